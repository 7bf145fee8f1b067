// Stand-in for Jetpack Navigation: NavBackStackEntry under its short name: a destination shown
// with its arguments (b() gives them).
package X1

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphDestination

class l_2(val destination: NavDestination, val arguments: Bundle?, internal val graphDestination: NavGraphDestination) {
    fun b(): Bundle? = arguments

    /** The entry's SavedStateHandle, made when first asked for (savedStateLazy is its delegate). */
    @JvmField val savedStateLazy: Lazy<androidx.lifecycle.U_2> = lazy { androidx.lifecycle.U_2() }
    val savedStateHandle: androidx.lifecycle.U_2 get() = savedStateLazy.value
}
