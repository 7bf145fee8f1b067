package a;

import kotlin.ResultKt;

/**
 * A merged short-named class (several libraries' static members under one name). Kotlin's part: E
 * is kotlin.ResultKt.throwOnFailure. The Compose stand-in adds its icon members here.
 */
public final class a_2 {
    private a_2() {
    }

    public static void E(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
