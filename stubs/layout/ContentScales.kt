// Stand-in for Jetpack Compose: ContentScale and its Fit under the names some decompiled callers use.
package layout

typealias ContentScale = androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField val Fit: ContentScale = androidx.compose.ui.layout.ContentScale.Fit
}
