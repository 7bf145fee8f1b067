// Stand-in for Jetpack Compose: FocusOwnerImpl under its short name: the root focus target (f) and
// what clears the owner's focus (c).
package androidx.compose.ui.focus

class b_2(@JvmField val c: () -> Unit, @JvmField val f: l0.r_2)
