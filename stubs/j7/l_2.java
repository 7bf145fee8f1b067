// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
package j7;

import kotlin.text.StringsKt;

/**
 * Short name of kotlin.text's string functions (StringsKt) as the files call them: Q0 is take, t0
 * isBlank, S0 trim and U0 trimStart.
 */
public final class l_2 {
    private l_2() {
    }

    public static String Q0(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static boolean t0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence S0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence U0(CharSequence text) {
        return StringsKt.trimStart(text);
    }
}
