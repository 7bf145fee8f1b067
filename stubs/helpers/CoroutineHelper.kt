// Stand-in for Jetpack Compose's material icons: the cache of an icon built on first use
// (FlipCameraAndroid) under the name some decompiled callers give it.
package helpers

object CoroutineHelper {
    /** Filled.FlipCameraAndroid once built, null before. */
    @JvmField var flipCameraIcon: vector.Painter? = null
}
