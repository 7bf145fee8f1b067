// Stand-in for Jetpack Navigation: NavGraphBuilder under its short name: the destinations a
// NavHost's builder declares.
package X1

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphDestination

open class B_2 {
    val destinations = ArrayList<NavGraphDestination>()

    fun addDestination(route: String, arguments: List<NamedNavArgument>, content: Any?) {
        destinations.add(NavGraphDestination(route, arguments, content))
    }
}
