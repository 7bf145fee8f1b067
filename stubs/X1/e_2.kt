// Stand-in for Jetpack Navigation: NamedNavArgument under its short name.
package X1

import androidx.navigation.NavArgumentBuilder

class e_2(val name: String, val argument: NavArgumentBuilder)
