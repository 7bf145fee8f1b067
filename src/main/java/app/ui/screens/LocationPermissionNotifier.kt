package app.ui.screens

import androidx.compose.material3.SnackbarHostState

/**
 * Suspends the caller until the snackbar is dismissed or times out.
 */
suspend fun locationPermissionNotifier(snackbarHostState: SnackbarHostState) { snackbarHostState.showSnackbar("Permission de localisation refusee") }
