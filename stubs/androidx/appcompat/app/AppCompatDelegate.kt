// Stand-in for androidx.appcompat (appcompat): AppCompatDelegate; the app-wide locales the app sets
// are kept here and applied to the activities created after.
package androidx.appcompat.app

import androidx.core.os.LocaleListCompat

abstract class AppCompatDelegate {
    companion object {
        @Volatile
        private var applicationLocales: LocaleListCompat = LocaleListCompat.getEmptyLocaleList()

        @JvmStatic
        fun setApplicationLocales(locales: LocaleListCompat) {
            applicationLocales = locales
        }

        @JvmStatic
        fun getApplicationLocales(): LocaleListCompat = applicationLocales
    }
}
