// Stand-in for Jetpack Compose: MutableState (androidx.compose.runtime.MutableState) under its short name.
package U

interface i0_2<T> : S0_2<T> {
    override var value: T
    operator fun component1(): T
    operator fun component2(): (T) -> Unit
}
