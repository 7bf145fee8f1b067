// Stand-in for androidx.activity (activity): SystemBarStyle under its short name: an automatic style
// with the scrim a for light mode and b for dark mode, c telling which mode the resources are in.
package b

import android.content.res.Resources

class E_2(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: (Resources) -> Boolean,
) {
    /** The scrim drawn behind the bar. */
    fun scrim(isDark: Boolean): Int = if (isDark) b else a
}
