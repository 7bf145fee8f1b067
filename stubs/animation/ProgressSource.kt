// Stand-in for Jetpack Compose: the State<Float> an animation's progress is read from
// (animateFloatAsState) under the name some decompiled callers give it.
package animation

typealias ProgressSource = androidx.compose.runtime.State<Float>
