// Stand-in for Jetpack Compose (ui-text, Android): a bidi run (start a, end b, right-to-left c).
package P0

class m_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Boolean)
