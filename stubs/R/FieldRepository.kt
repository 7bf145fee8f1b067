// Stand-in for Jetpack Compose: material3's SnackbarHostState under the short name the decompiled
// callers give it.
package R

typealias FieldRepository = androidx.compose.material3.SnackbarHostState
