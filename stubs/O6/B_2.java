// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
package O6;

/**
 * Short name of kotlin.Unit as the files read it: a holds kotlin.Unit.INSTANCE (the type itself is
 * named kotlin.Unit where a file declares it).
 */
public final class B_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private B_2() {
    }
}
