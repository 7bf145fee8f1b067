package app.ui

import app.call.CallManager

/** Ce que les écrans partagent hors de la composition : le CallManager du graphe (l'écran d'appel entrant y répond). */
object ComposeScreens {
    @JvmField var callManager: CallManager? = null
}
