package com.branerex

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.splash.SplashRoute

/**
 * L'application : le NavHost de SplashRoute, qui s'ouvre sur "splash". Le CallManager des écrans
 * de conversation et d'appel est celui que Hilt a injecté dans MainActivity.
 */
@Composable
fun RenraLinApp() {
    val activity = LocalContext.current as MainActivity
    SplashRoute(viewModel = activity.analyticsHelper)
}
