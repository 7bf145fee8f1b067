// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
package core;

/**
 * Another name of kotlin.Unit as the files read it: INSTANCE, instance and value all hold
 * kotlin.Unit.INSTANCE (the type itself is named kotlin.Unit where a file declares it).
 */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit instance = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit value = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
