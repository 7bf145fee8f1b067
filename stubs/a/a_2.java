// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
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

    /** The DirectionsWalk and MyLocation icons, kept once a caller has built them. */
    public static t0.f_2 a;
    public static t0.f_2 k;

    /** An icon, known by its name. */
    public static t0.f_2 p() {
        return t0.f_2.named("a.a_2.p");
    }

    /** An icon, known by its name. */
    public static t0.f_2 r() {
        return t0.f_2.named("a.a_2.r");
    }

    /** An icon, known by its name. */
    public static t0.f_2 s() {
        return t0.f_2.named("a.a_2.s");
    }

    /** An icon, known by its name. */
    public static t0.f_2 t() {
        return t0.f_2.named("a.a_2.t");
    }

    /** An icon, known by its name. */
    public static t0.f_2 v() {
        return t0.f_2.named("a.a_2.v");
    }
}
