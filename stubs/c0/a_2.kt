// Stand-in for Jetpack Compose: the composable-lambda holder (ComposableLambdaImpl) under its
// short name; androidx.compose.runtime.internal.ComposableLambda holds and calls the lambda.
package c0

import androidx.compose.runtime.internal.ComposableLambda

class a_2(block: Any?, tracked: Boolean, key: Int) : ComposableLambda(block, tracked, key)
