// Stand-in for Jetpack Navigation: navArgument(name, builder) under a short name.
package X1

import androidx.navigation.NavArgumentBuilder

object f_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun f(name: String, builder: Any?): e_2 {
        val argument = NavArgumentBuilder()
        (builder as? Function1<Any?, Any?>)?.invoke(argument)
        return e_2(name, argument)
    }
}
