// Stand-in for Jetpack Compose: LazyListState under its short name.
package A

typealias G_2 = androidx.compose.foundation.lazy.LazyListState
