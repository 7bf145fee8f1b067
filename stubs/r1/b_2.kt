// Stand-in for androidx.core (core-splashscreen): SplashScreen.Impl31 under its short name, the
// splash screen from API 31, where the platform shows it and the app only sets the theme after it.
package r1

import android.app.Activity

class b_2(activity: Activity) : d6.b1_2(activity, 16)
