// Stand-in for Jetpack Compose: FillElement (the fillMaxSize/fillMaxWidth modifier element) is a
// Modifier here (c_2.c).
package androidx.compose.foundation.layout

typealias FillElement = androidx.compose.ui.Modifier
