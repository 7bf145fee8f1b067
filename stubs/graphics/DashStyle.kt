// Stand-in for Jetpack Compose: PathEffect (androidx.compose.ui.graphics, AndroidPathEffect) under the
// name some decompiled callers give it: the android.graphics.PathEffect it wraps.
package graphics

class DashStyle(@JvmField val nativePathEffect: android.graphics.PathEffect)
