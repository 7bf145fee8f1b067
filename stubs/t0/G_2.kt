// Stand-in for Jetpack Compose: the vector path defaults (VectorKt) under their short name: a is
// the default fill type (PathFillType.NonZero).
package t0

object G_2 {
    @JvmField val a: Int = 0
}
