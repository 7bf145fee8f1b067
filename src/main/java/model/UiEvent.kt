package model

/** Un événement d'écran remis à un EventHandler (CaseFunction 6 et 7). */
interface UiEvent
