// Stand-in for Jetpack Compose (androidx.compose.ui.unit): dp and sp as values.
@file:Suppress("unused")

package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun unaryMinus() = Dp(-value)
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    operator fun div(other: Dp): Float = value / other.value
    override fun compareTo(other: Dp): Int = value.compareTo(other.value)
    /**
     * Compose prints Unspecified as "Dp.Unspecified"; this prints "NaN.dp".
     */
    override fun toString(): String = "$value.dp"

    companion object {
        val Hairline = Dp(0f)
        val Infinity = Dp(Float.POSITIVE_INFINITY)
        val Unspecified = Dp(Float.NaN)
    }
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())
operator fun Float.times(other: Dp) = Dp(this * other.value)
operator fun Int.times(other: Dp) = Dp(this * other.value)

/** A text size: the kind (1 sp, 2 em, 0 unspecified) in the high 32 bits, the value in the low. */
@JvmInline
value class TextUnit(val packedValue: Long) {
    val value: Float get() = Float.fromBits(packedValue.toInt())
    val isSp: Boolean get() = (packedValue ushr 32) == 1L
    // An em size prints with ".sp" here, where Compose prints ".em".
    override fun toString(): String = if (packedValue == 0L) "Unspecified" else "$value.sp"

    companion object {
        val Unspecified = TextUnit(0L)
    }
}

fun TextUnit(value: Float, kind: Long): TextUnit = TextUnit((kind shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFFL))

val Int.sp: TextUnit get() = TextUnit(toFloat(), 1L)
val Float.sp: TextUnit get() = TextUnit(this, 1L)
val Double.sp: TextUnit get() = TextUnit(toFloat(), 1L)
val Int.em: TextUnit get() = TextUnit(toFloat(), 2L)
val Float.em: TextUnit get() = TextUnit(this, 2L)

interface Density {
    val density: Float
    val fontScale: Float
    fun Dp.toPx(): Float = value * density
    // Adding 0.5 and truncating rounds toward zero for negative values. At density 1, -0.7 dp
    // gives 0 here, where Compose's rounding gives -1.
    fun Dp.roundToPx(): Int = (value * density + 0.5f).toInt()
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
}

fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density: Float = density
    override val fontScale: Float = fontScale
}
