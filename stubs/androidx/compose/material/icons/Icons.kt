// Stand-in for Jetpack Compose (androidx.compose.material.icons): the icon sets. An icon is its
// name (t0.f_2): nothing is drawn.
package androidx.compose.material.icons

object Icons {
    object Filled
    object Outlined
    object Rounded

    val Default: Filled get() = Filled
}
