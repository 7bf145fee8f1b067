// Stand-in for Jetpack Navigation: NavHostController under its short name.
package X1

open class D_2 : androidx.navigation.NavController()
