// Stand-in for Jetpack Compose: Alignment (androidx.compose.ui.Alignment) under the name some
// decompiled callers use.
package ui

typealias Alignment = androidx.compose.ui.Alignment
