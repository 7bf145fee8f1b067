// Stand-in for androidx.appcompat (appcompat): AppCompatDelegateImpl under its short name, as the
// activity's context listener drives it: c = installViewFactory, e = onCreate (restored state
// already consumed from the activity's saved-state registry).
package h

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

class k_2(@JvmField val a: b.m_2) : AppCompatDelegate() {
    @JvmField var viewFactoryInstalled = false
    @JvmField var created = false

    fun c() {
        // The platform inflater already makes the views of the layouts this app uses.
        viewFactoryInstalled = true
    }

    /** Applies the app-wide locales, if the app set some, to the activity's resources. */
    fun e() {
        created = true
        val locales = AppCompatDelegate.getApplicationLocales()
        if (locales.isEmpty) return
        val configuration = Configuration(a.resources.configuration)
        configuration.setLocales(locales.unwrap())
        @Suppress("DEPRECATION")
        a.resources.updateConfiguration(configuration, a.resources.displayMetrics)
    }
}
