package app.viewmodel

/** Le formulaire de médicament tel que ComposeScreenContent le lit (cas 2). */
typealias EntryFormState = DashboardState
typealias EntryFormViewModel = MedicamentViewModel

/** Le view model d'un écran dont la barre de titre montre un menu d'actions (ComposeScreenContent, cas 1). */
typealias ActionsViewModel = androidx.lifecycle.ViewModel

/** Un champ de saisie et son nombre associé : l'envoi n'est possible qu'avec un texte et un nombre positif (ou un identifiant). */
data class InputState(val text: String = "", val number: Long = 0L)

/** Une sélection en cours (null : rien de choisi). */
data class SelectionUiState(val selection: Any? = null)

/** Tient la sélection d'un écran parmi [options] : [select] la fixe, [clearSelection] l'efface. */
class SelectionViewModel(val options: List<Any?> = emptyList()) : androidx.lifecycle.ViewModel() {
    val uiState = kotlinx.coroutines.flow.MutableStateFlow(SelectionUiState())

    fun select(selection: Any?) {
        uiState.value = SelectionUiState(selection)
    }

    fun clearSelection() = select(null)
}
