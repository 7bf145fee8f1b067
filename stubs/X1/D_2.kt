// Stand-in for Jetpack Navigation: NavHostController under its short name.
package X1

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

open class D_2 : androidx.navigation.NavController() {
    /** The entry on top of the back stack (currentBackStackEntry), as the decompiled callers call it. */
    fun currentEntry(): l_2? = currentBackStackEntry

    companion object {
        /**
         * navigate(route, builder) as the decompiled callers call it (navigate$default): [builder], when
         * given, is the options block; [mask] marks the arguments left to their defaults.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun navigateTo(controller: NavController, route: String, builder: Any?, mask: Int) {
            val options = builder as? Function1<Any?, Any?>
            controller.navigate(route) { options?.invoke(this) }
        }
    }
}
