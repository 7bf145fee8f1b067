package events

import model.UiEvent

/** Ce qui reçoit les événements d'un écran (CaseFunction 6 et 7). */
interface EventHandler {
    fun onEvent(event: UiEvent)
}
