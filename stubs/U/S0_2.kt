// Stand-in for Jetpack Compose: State (androidx.compose.runtime.State) under its short name.
package U

/** A value that a composition reads and is told about when it changes. */
interface S0_2<T> {
    val value: T
}
