// Stand-in for androidx.activity (activity): SystemBarStyle's companion under its short name; b is
// the default dark-mode test of an automatic style (the configuration's night mode is yes).
package b

import android.content.res.Configuration
import android.content.res.Resources

object D_2 {
    @JvmField
    val b: (Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
