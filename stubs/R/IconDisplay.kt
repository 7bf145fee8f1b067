// Stand-in for Jetpack Compose: material3's Icon as compiled (R.e1_2.a), under the readable names
// the decompiled callers use.
package R

import androidx.compose.runtime.Composer

/**
 * Each name takes any icon object, unlike material3's Icon, whose overloads take an ImageVector,
 * ImageBitmap or Painter.
 */
object IconDisplay {
    @JvmStatic
    fun icon(icon: Any?, contentDescription: String?, modifier: g0.r_2?, tint: Long, composer: Composer?, changed: Int, default: Int) =
        e1_2.a(icon, contentDescription, modifier, tint, composer, changed, default)

    @JvmStatic
    fun Icon(icon: Any?, contentDescription: String?, modifier: g0.r_2?, tint: Long, composer: Composer?, changed: Int, default: Int) =
        e1_2.a(icon, contentDescription, modifier, tint, composer, changed, default)

    @JvmStatic
    fun draw(icon: Any?, contentDescription: String?, modifier: g0.r_2?, tint: Long, composer: Composer?, changed: Int, default: Int) =
        e1_2.a(icon, contentDescription, modifier, tint, composer, changed, default)

    @JvmStatic
    fun render(icon: Any?, contentDescription: String?, modifier: g0.r_2?, tint: Long, composer: Composer?, changed: Int, default: Int) =
        e1_2.a(icon, contentDescription, modifier, tint, composer, changed, default)
}
