// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
package kotlin.jvm.internal;

/**
 * Short name of kotlin.jvm.internal.Intrinsics as the files call it: a is areEqual.
 */
public final class l_2 {
    private l_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
