// Stand-in for Jetpack Compose: holder of the empty Modifier under its short name.
package g0

object o {
    @JvmField val a: r_2 = r_2.Companion
}
