// Stand-in for Jetpack Compose: the FontWeight constants (T0.l_2) some decompiled callers read
// under these names.
package app.text

object TextWeights {
    @JvmField val titleWeight: T0.l_2 = T0.l_2.Bold
    @JvmField val sectionWeight: T0.l_2 = T0.l_2.SemiBold
}
