// Stand-in for Jetpack Compose: ColumnScope under its short name.
package z

typealias w_2 = androidx.compose.foundation.layout.ColumnScope
