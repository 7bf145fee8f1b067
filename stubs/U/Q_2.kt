// Stand-in for Jetpack Compose: the runtime's small singletons under one short name: the empty
// slot marker (Composer.Empty, U.l_2.a) and the equality policies of mutable state.
package U

import androidx.compose.runtime.SnapshotMutationPolicy

class Q_2 private constructor(private val kind: Int) : app.state.ComposerEmpty(), SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = when (kind) {
        STRUCTURAL -> a == b
        REFERENTIAL -> a === b
        else -> false
    }

    override fun toString(): String = if (kind == EMPTY) "Empty" else "Policy($kind)"

    companion object {
        private const val EMPTY = 0
        private const val STRUCTURAL = 1
        private const val REFERENTIAL = 2
        private const val NEVER = 3

        @JvmField val e = Q_2(EMPTY)
        /** structuralEqualityPolicy */
        @JvmField val f = Q_2(STRUCTURAL)
        /** referentialEqualityPolicy */
        @JvmField val g = Q_2(REFERENTIAL)
        /** neverEqualPolicy */
        @JvmField val h = Q_2(NEVER)
    }
}
