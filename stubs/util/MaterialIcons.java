// Stand-in for the Kotlin runtime: kotlin.ResultKt (base.MaterialIcons's members) and
// kotlin.comparisons.ComparisonsKt.compareValues, under a third short name.
package util;

public final class MaterialIcons extends base.MaterialIcons {
    private MaterialIcons() {
    }

    /** Compares two values, null first. */
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
