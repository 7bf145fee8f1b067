// Stand-in for Jetpack Compose (androidx.compose.ui.graphics): colours, brushes, shapes, paths and
// strokes as values. Nothing is drawn.
@file:Suppress("unused")

package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/** This colour, or [block]'s when it is [Color.Unspecified]. */
inline fun Color.takeOrElse(block: () -> Color): Color = if (this != Color.Unspecified) this else block()

/** An ARGB colour (0xAARRGGBB). */
@JvmInline
value class Color(val value: Long) {
    constructor(argb: Int) : this(argb.toLong() and 0xFFFFFFFFL)
    constructor(red: Float, green: Float, blue: Float, alpha: Float = 1f) :
        this(channel(alpha) shl 24 or (channel(red) shl 16) or (channel(green) shl 8) or channel(blue))
    constructor(red: Int, green: Int, blue: Int, alpha: Int = 0xFF) :
        this((alpha.toLong() and 0xFF) shl 24 or ((red.toLong() and 0xFF) shl 16) or ((green.toLong() and 0xFF) shl 8) or (blue.toLong() and 0xFF))

    val alpha: Float get() = ((value shr 24) and 0xFF) / 255f
    val red: Float get() = ((value shr 16) and 0xFF) / 255f
    val green: Float get() = ((value shr 8) and 0xFF) / 255f
    val blue: Float get() = (value and 0xFF) / 255f

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        Color(red, green, blue, alpha)

    override fun toString(): String = "Color(#%08X)".format(value and 0xFFFFFFFFL)

    companion object {
        val Black = Color(0xFF000000)
        val DarkGray = Color(0xFF444444)
        val Gray = Color(0xFF888888)
        val LightGray = Color(0xFFCCCCCC)
        val White = Color(0xFFFFFFFF)
        val Red = Color(0xFFFF0000)
        val Green = Color(0xFF00FF00)
        val Blue = Color(0xFF0000FF)
        val Yellow = Color(0xFFFFFF00)
        val Cyan = Color(0xFF00FFFF)
        val Magenta = Color(0xFFFF00FF)
        val Transparent = Color(0x00000000L)
        // This has the same value as Transparent, so takeOrElse also replaces a transparent
        // colour; in Compose the two colours differ.
        val Unspecified = Color(0x00000000L)

        /** White, under the short name some callers use. */
        val d = White

        /** [color] with [alpha], under the short name some callers use. */
        fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
        fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

        private fun channel(v: Float): Long = (v.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
    }
}

fun Color.toArgb(): Int = value.toInt()

val DefaultShadowColor = Color.Black

open class Brush internal constructor(val colors: List<Color>) {
    /**
     * Each gradient factory keeps only its colours, and the positions, centres and radii are
     * ignored, whereas Compose builds a shader from them.
     */
    companion object {
        fun linearGradient(colors: List<Color>, start: Offset = Offset.Zero, end: Offset = Offset.Infinite): Brush = Brush(colors)
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY): Brush = Brush(colors)
        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY): Brush = Brush(colors)
        fun radialGradient(colors: List<Color>, center: Offset = Offset.Unspecified, radius: Float = Float.POSITIVE_INFINITY): Brush = Brush(colors)
        fun sweepGradient(colors: List<Color>, center: Offset = Offset.Unspecified): Brush = Brush(colors)
    }
}

class SolidColor(val value: Color) : Brush(listOf(value))

interface Shape

val RectangleShape: Shape = object : Shape {
    override fun toString() = "RectangleShape"
}

class Path {
    private val ops = ArrayList<String>()
    fun moveTo(x: Float, y: Float) { ops.add("M$x,$y") }
    fun lineTo(x: Float, y: Float) { ops.add("L$x,$y") }
    fun quadraticTo(x1: Float, y1: Float, x2: Float, y2: Float) { ops.add("Q$x1,$y1,$x2,$y2") }
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { ops.add("C$x1,$y1,$x2,$y2,$x3,$y3") }
    fun close() { ops.add("Z") }
    fun reset() = ops.clear()
    val isEmpty: Boolean get() = ops.isEmpty()
}

@JvmInline
value class StrokeCap(val value: Int) {
    companion object {
        val Butt = StrokeCap(0)
        val Round = StrokeCap(1)
        val Square = StrokeCap(2)
    }
}

@JvmInline
value class StrokeJoin(val value: Int) {
    companion object {
        val Miter = StrokeJoin(0)
        val Round = StrokeJoin(1)
        val Bevel = StrokeJoin(2)
    }
}

/**
 * This holds only the size; Compose's ImageBitmap also exposes config, colour space, alpha and
 * pixel reading.
 */
interface ImageBitmap {
    val width: Int
    val height: Int
}

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap {
    val bitmap = this
    return object : ImageBitmap {
        override val width: Int get() = bitmap.width
        override val height: Int get() = bitmap.height
    }
}

class Canvas internal constructor(val nativeCanvas: android.graphics.Canvas)

val Canvas.nativeCanvas: android.graphics.Canvas get() = nativeCanvas

/** What a graphicsLayer modifier was given; nothing is drawn. */
class GraphicsLayerScope {
    var alpha: Float = 1f
    var scaleX: Float = 1f
    var scaleY: Float = 1f
    var rotationZ: Float = 0f
    var translationX: Float = 0f
    var translationY: Float = 0f
    var shadowElevation: Float = 0f
    var clip: Boolean = false
    var shape: Shape = RectangleShape
}

/**
 * The block is stored and never run, so no GraphicsLayerScope is ever filled; Compose runs it when
 * it updates the layer.
 */
fun androidx.compose.ui.Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): androidx.compose.ui.Modifier =
    this then g0.r_2.Element("graphicsLayer", block)
