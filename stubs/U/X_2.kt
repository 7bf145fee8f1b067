// Stand-in for Jetpack Compose: the state holder behind mutableStateOf (SnapshotMutableStateImpl)
// under its short name.
package U

import androidx.compose.runtime.SnapshotMutationPolicy

/** Tells the compositions that read it when a new value, not equivalent by [policy], is set. */
class X_2<T>(private var held: T, @JvmField val policy: SnapshotMutationPolicy<T>) : app.state.MutableState2<T> {
    override var value: T
        get() {
            p_2.recordRead(this)
            return held
        }
        set(v) {
            if (!policy.equivalent(held, v)) {
                held = v
                p_2.stateChanged(this)
            }
        }

    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
    override fun toString(): String = "MutableState(value=$held)"
}
