// Stand-in for Jetpack Compose (androidx.compose.ui.graphics.vector): a vector image is its name.
package androidx.compose.ui.graphics.vector

typealias ImageVector = t0.f_2
