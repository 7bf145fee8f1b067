// Stand-in for Jetpack Compose: WindowInsets under a short name (the sides and the kind of the
// insets); nothing is measured, so they pad nothing.
package z

class e0_2(@JvmField val sides: Int, @JvmField val kind: Int)
