/*
 * Supplies the composable body for two NavHost destinations, and the constructor overload picks
 * which one: passing navController first gives the conversation screen, and passing callState
 * first gives the call screen. Callbacks are created with remember keyed on the NavController, so
 * recomposition reuses them.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.call.CallManager
import app.call.CallScreen
import app.ui.ConversationScreen
import java.net.URLDecoder

/** Contenu des écrans de conversation (kind 0) et d'appel (kind 1) du NavHost. */
internal class ScreenComposer {
    private val kind: Int
    private val navController: NavController
    private val callState: CallManager?

    constructor(navController: NavController, callState: CallManager?) {
        kind = 0
        this.navController = navController
        this.callState = callState
    }

    constructor(callState: CallManager?, navController: NavController) {
        kind = 1
        this.navController = navController
        this.callState = callState
    }

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        back: NavBackStackEntry
    ) {
        when (kind) {
            1 -> {
                val navController = navController
                // Without a CallManager, this destination draws nothing.
                val callState = callState ?: return
                val onBack = remember(navController) { FlowAction(navController, 15) }
                CallScreen(callState, onBack)
            }
            else -> {
                val navController = navController
                val backEntry = back
                val id = backEntry.arguments?.getString("conversationId") ?: ""
                // Callers build this argument with URLEncoder, so it is decoded back, turning +
                // into a space; a missing argument becomes an empty string.
                val fallback = backEntry.arguments?.getString("interlocuteur")?.let { URLDecoder.decode(it, "UTF-8") } ?: ""
                val onBack = remember(navController) { FlowAction(navController, 12) }
                val onStartCall = remember(navController) {
                    // The conversation's call action opens voip_call or a videocall route through
                    // kind 0.
                    CallActionHandler(navController, 0)
                }
                ConversationScreen(id, fallback, onBack, onStartCall, callState, null)
            }
        }
    }
}
