// Stand-in for Jetpack Compose: ColorScheme (androidx.compose.material3.ColorScheme) under its
// short name. The fields a, b, c, ... are its colours as ARGB longs, in ColorScheme's order.
package R

import androidx.compose.ui.graphics.Color

/**
 * Every colour has a default here, so i0_2() alone builds a full scheme, and each colour is held
 * as a Long. material3's ColorScheme takes every colour as a required Color and is usually built
 * through lightColorScheme or darkColorScheme.
 */
class i0_2(
    @JvmField val a: Long = 0xFF6650A4, @JvmField val b: Long = 0xFFFFFFFF, @JvmField val c: Long = 0xFFEADDFF,
    @JvmField val d: Long = 0xFF21005D, @JvmField val e: Long = 0xFFD0BCFF, @JvmField val f: Long = 0xFF625B71,
    @JvmField val g: Long = 0xFFFFFFFF, @JvmField val h: Long = 0xFFE8DEF8, @JvmField val i: Long = 0xFF1D192B,
    @JvmField val j: Long = 0xFF7D5260, @JvmField val k: Long = 0xFFFFFFFF, @JvmField val l: Long = 0xFFFFD8E4,
    @JvmField val m: Long = 0xFF31111D, @JvmField val n: Long = 0xFFFFFBFE, @JvmField val o: Long = 0xFF1C1B1F,
    @JvmField val p: Long = 0xFFFFFBFE, @JvmField val q: Long = 0xFF1C1B1F, @JvmField val r: Long = 0xFFE7E0EC,
    @JvmField val s: Long = 0xFF49454F, @JvmField val t: Long = 0xFF6650A4, @JvmField val u: Long = 0xFF313033,
    @JvmField val v: Long = 0xFFF4EFF4, @JvmField val w: Long = 0xFFB3261E, @JvmField val x: Long = 0xFFFFFFFF,
    @JvmField val y: Long = 0xFFF9DEDC, @JvmField val z: Long = 0xFF410E0B, @JvmField val A: Long = 0xFF79747E,
    @JvmField val B: Long = 0xFFCAC4D0, @JvmField val C: Long = 0xFF000000
) {
    val primary get() = Color(a)
    val onPrimary get() = Color(b)
    val primaryContainer get() = Color(c)
    val onPrimaryContainer get() = Color(d)
    val inversePrimary get() = Color(e)
    val secondary get() = Color(f)
    val onSecondary get() = Color(g)
    val secondaryContainer get() = Color(h)
    val onSecondaryContainer get() = Color(i)
    val tertiary get() = Color(j)
    val onTertiary get() = Color(k)
    val tertiaryContainer get() = Color(l)
    val onTertiaryContainer get() = Color(m)
    val background get() = Color(n)
    val onBackground get() = Color(o)
    val surface get() = Color(p)
    val onSurface get() = Color(q)
    val surfaceVariant get() = Color(r)
    val onSurfaceVariant get() = Color(s)
    val surfaceTint get() = Color(t)
    val inverseSurface get() = Color(u)
    val inverseOnSurface get() = Color(v)
    val error get() = Color(w)
    val onError get() = Color(x)
    val errorContainer get() = Color(y)
    val onErrorContainer get() = Color(z)
    val outline get() = Color(A)
    val outlineVariant get() = Color(B)
    val scrim get() = Color(C)
}
