// Stand-in for Jetpack Compose: the composable-lambda holder (ComposableLambdaImpl) under the name
// some decompiled callers give it; the same as c0.a_2.
package composables

class ComposableLambda(block: Any?, tracked: Boolean, key: Int) : androidx.compose.runtime.internal.ComposableLambda(block, tracked, key)
