// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
package j7;

import kotlin.text.StringsKt;

/**
 * Short name of kotlin.text's string functions (StringsKt) as the files call them: d0 is replace of
 * every occurrence, case kept.
 */
public final class s_2 {
    private s_2() {
    }

    public static String d0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
