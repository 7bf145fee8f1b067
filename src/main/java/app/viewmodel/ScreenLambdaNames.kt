package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

// Les view models et états sous les noms que lisent les parts d'écran (ComposeScreenLambda,
// ComposeSectionLambda) ; leurs membres sous ces noms sont dans app.ui.screens (ScreenLambdaMembers).

/** La liste des rendez-vous (cas 13) : son bouton ouvre ou ferme le formulaire. */
typealias AgendaViewModel = AppointmentState
typealias AgendaUiState = RendezVousUiState

/** Le tableau de bord (cas 4) : son état est un DashboardUiState. */
typealias DashboardViewModel = DataSharingViewModel

/** Le formulaire d'une note du journal (cas 5) : son titre et son texte. */
data class JournalFormState(val title: String = "", val content: String = "")

/** La recherche (cas 9 et 10) : la saisie et si une recherche a été lancée. */
data class SearchUiState(val query: String = "", val hasSearched: Boolean = false)

class SearchViewModel : ViewModel() {
    val uiState = MutableStateFlow(SearchUiState())

    /** Efface la saisie : l'écran revient à son état d'avant la recherche. */
    fun clearQuery() = uiState.update { it.copy(query = "", hasSearched = false) }
}

/** L'aide de l'écran des rapports (ComposeSectionLambda) : montrée tant qu'elle n'a pas été fermée. */
typealias UserProfileViewModel = PreferencesViewModel
