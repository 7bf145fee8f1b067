// Stand-in for the Kotlin runtime: kotlin.ResultKt again, under a second short name; the members are
// base.MaterialIcons's.
package results;

public final class MaterialIcons extends base.MaterialIcons {
    private MaterialIcons() {
    }
}
