// Stand-in for Jetpack Compose: SolidColor under its short name.
package n0

class W_2(@JvmField val value: Long)
