// Stand-in for Jetpack Compose: the composable-lambda holder (ComposableLambdaImpl) under the name
// some decompiled callers give it; the same as c0.a_2.
package composelambda

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
