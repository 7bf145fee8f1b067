// Stand-in for Jetpack Compose (androidx.compose.ui.layout): how an image fills its box, kept by name.
package androidx.compose.ui.layout

class ContentScale private constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        val Crop = ContentScale("Crop")
        val Fit = ContentScale("Fit")
        val FillBounds = ContentScale("FillBounds")
        val FillWidth = ContentScale("FillWidth")
        val Inside = ContentScale("Inside")
        val None = ContentScale("None")
    }
}
