// Stand-in for Jetpack Compose: a composition local (ProvidableCompositionLocal) under its short name.
package U

typealias T0_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
