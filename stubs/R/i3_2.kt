// Stand-in for Jetpack Compose: Typography (androidx.compose.material3.Typography) under its short
// name. The fields a to o are its styles in Typography's order (displayLarge ... labelSmall).
package R

import O0.J_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Each default style sets only a font size and, for some, a weight. material3's default Typography
 * styles also carry a line height, letter spacing and font family.
 */
class i3_2(
    @JvmField val a: J_2 = J_2(fontSize = 57.sp), @JvmField val b: J_2 = J_2(fontSize = 45.sp),
    @JvmField val c: J_2 = J_2(fontSize = 36.sp), @JvmField val d: J_2 = J_2(fontSize = 32.sp),
    @JvmField val e: J_2 = J_2(fontSize = 28.sp), @JvmField val f: J_2 = J_2(fontSize = 24.sp),
    @JvmField val g: J_2 = J_2(fontSize = 22.sp), @JvmField val h: J_2 = J_2(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    @JvmField val i: J_2 = J_2(fontSize = 14.sp, fontWeight = FontWeight.Medium), @JvmField val j: J_2 = J_2(fontSize = 16.sp),
    @JvmField val k: J_2 = J_2(fontSize = 14.sp), @JvmField val l: J_2 = J_2(fontSize = 12.sp),
    @JvmField val m: J_2 = J_2(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    @JvmField val n: J_2 = J_2(fontSize = 12.sp, fontWeight = FontWeight.Medium),
    @JvmField val o: J_2 = J_2(fontSize = 11.sp, fontWeight = FontWeight.Medium)
) {
    val displayLarge get() = a
    val displayMedium get() = b
    val displaySmall get() = c
    val headlineLarge get() = d
    val headlineMedium get() = e
    val headlineSmall get() = f
    val titleLarge get() = g
    val titleMedium get() = h
    val titleSmall get() = i
    val bodyLarge get() = j
    val bodyMedium get() = k
    val bodySmall get() = l
    val labelLarge get() = m
    val labelMedium get() = n
    val labelSmall get() = o
}
