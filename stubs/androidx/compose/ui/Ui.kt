// Stand-in for Jetpack Compose (androidx.compose.ui): Modifier and Alignment. Layout is not
// rebuilt, so an alignment is only its name.
package androidx.compose.ui

typealias Modifier = g0.r_2

interface Alignment {
    interface Horizontal
    interface Vertical

    companion object {
        val TopStart: Alignment = g0.b_2.a
        val TopCenter: Alignment = g0.b_2.b
        val TopEnd: Alignment = g0.b_2.c
        val CenterStart: Alignment = g0.b_2.d
        val Center: Alignment = g0.b_2.e
        val CenterEnd: Alignment = g0.b_2.f
        val BottomStart: Alignment = g0.b_2.g
        val BottomCenter: Alignment = g0.b_2.h
        val BottomEnd: Alignment = g0.b_2.i
        val Top: Vertical = g0.b_2.n
        val CenterVertically: Vertical = g0.b_2.o
        val Bottom: Vertical = g0.b_2.p
        val Start: Horizontal = g0.b_2.q
        val CenterHorizontally: Horizontal = g0.b_2.r
        val End: Horizontal = g0.b_2.s

        /** The same, under the names some decompiled callers use. */
        val start: Horizontal @JvmName("startLower") get() = Start
        val center: Alignment @JvmName("centerLower") get() = Center
        val topStart: Alignment @JvmName("topStartLower") get() = TopStart
        val centerVertically: Vertical @JvmName("centerVerticallyLower") get() = CenterVertically
        val centerHorizontally: Horizontal @JvmName("centerHorizontallyLower") get() = CenterHorizontally
    }
}

/** Modifier.composed: the factory runs where the modifier is used. */
fun Modifier.composed(factory: @androidx.compose.runtime.Composable Modifier.() -> Modifier): Modifier =
    this then g0.r_2.Element("composed", factory)
