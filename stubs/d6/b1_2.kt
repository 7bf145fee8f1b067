// Stand-in for androidx.core (core-splashscreen): SplashScreen.Impl under its short name (kind is
// the tag of the merged class, 16 for the splash screen). t installs the splash screen: once the
// app draws, the activity takes the theme its own theme names as postSplashScreenTheme.
package d6

import android.app.Activity
import android.util.TypedValue

open class b1_2(@JvmField val a: Activity, @JvmField val kind: Int) {

    open fun t() {
        val attr = a.resources.getIdentifier("postSplashScreenTheme", "attr", a.packageName)
        if (attr == 0) return
        val value = TypedValue()
        if (a.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            a.setTheme(value.resourceId)
        }
    }
}
