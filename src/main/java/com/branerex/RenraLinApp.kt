package com.branerex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.call.CallManager
import app.call.CallState
import app.navigation.CallActionHandler
import app.splash.SplashRoute

/**
 * L'application : le NavHost de SplashRoute, qui s'ouvre sur "splash". Le CallManager des écrans
 * de conversation et d'appel est celui que Hilt a injecté dans MainActivity ; un appel entrant
 * pris (IncomingCallActivity) y ouvre l'écran d'appel.
 */
@Composable
fun RenraLinApp() {
    val activity = LocalContext.current as MainActivity
    val navController = rememberNavController()
    LaunchedEffect(Unit) { showAnsweredCalls(activity.callManager, navController) }
    SplashRoute(navController = navController, viewModel = activity.callManager)
}

/** Un appel qui sonnait et vient d'être pris ouvre l'écran d'appel (CallActionHandler 0, salle "voip"). */
private suspend fun showAnsweredCalls(callManager: CallManager, navController: NavController) {
    var ringing = false
    callManager.callInfo.collect { info ->
        if (ringing && info.state != CallState.ENDED && info.state != CallState.IDLE) {
            CallActionHandler(navController, 0).invoke("voip", info.remoteNom, !info.isVideo)
        }
        ringing = info.state == CallState.RINGING
    }
}
