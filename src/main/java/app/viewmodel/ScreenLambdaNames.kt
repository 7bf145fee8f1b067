package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.UserProfile
import app.model.UserRole
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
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

/** La recherche (cas 9 et 10) : la saisie, si une recherche a été lancée et les patients trouvés. */
data class SearchUiState(val query: String = "", val hasSearched: Boolean = false, val results: List<UserProfile> = emptyList())

/** La recherche d'un patient sur la plateforme (route "patients/search") parmi les profils de rôle PATIENT. */
class SearchViewModel(private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()) : ViewModel() {
    val uiState = MutableStateFlow(SearchUiState())

    fun onQueryChange(query: String) = uiState.update { it.copy(query = query) }

    /** Les patients dont le nom ou l'e-mail contient la saisie, sans tenir compte de la casse ; aucun si elle est vide. */
    fun search() {
        val query = uiState.value.query.trim()
        viewModelScope.launch {
            val found: List<UserProfile>? = if (query.isEmpty()) emptyList() else runCatching {
                firestore.collection("users").whereEqualTo("role", UserRole.PATIENT.name).get().await()
                    .documents.mapNotNull { UserProfile.fromDocument(it) }
                    .filter { it.displayName.contains(query, ignoreCase = true) || it.email.contains(query, ignoreCase = true) }
            }.getOrNull()
            uiState.update {
                if (found == null) it.copy(hasSearched = false, results = emptyList())
                else it.copy(hasSearched = true, results = found)
            }
        }
    }

    /** Efface la saisie : l'écran revient à son état d'avant la recherche. */
    fun clearQuery() = uiState.update { it.copy(query = "", hasSearched = false) }
}

/** L'aide de l'écran des rapports (ComposeSectionLambda) : montrée tant qu'elle n'a pas été fermée. */
typealias UserProfileViewModel = PreferencesViewModel
