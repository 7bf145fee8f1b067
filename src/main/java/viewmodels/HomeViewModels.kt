package viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import models.NotificationLog

// Les view models et états que nomme HomeScreenContent : ceux de app.viewmodel.

typealias ConversationsUiState = app.viewmodel.MessagerieUiState

/** L'aide de la messagerie se referme par le drapeau enregistré « onboarding_messagerie_seen ». */
typealias MessagingViewModel = app.viewmodel.PreferencesViewModel

typealias RollyUiState = app.viewmodel.PredictiveUiState

typealias RollyViewModel = app.viewmodel.MealRepository

typealias MessageStateViewModel = app.viewmodel.ReportViewModel

typealias ListScreenViewModel = app.viewmodel.SelectionViewModel

/** Les éléments d'une liste et son chargement. */
data class ListScreenUiState(val items: List<Any?> = emptyList(), val isLoading: Boolean = false)

data class NotificationsUiState(val notifications: List<NotificationLog> = emptyList())

/** Les notifications reçues : [markAsRead] en marque une lue, [delete] l'enlève. */
class NotificationsViewModel : ViewModel() {
    val uiState = MutableStateFlow(NotificationsUiState())

    fun markAsRead(notification: NotificationLog) = uiState.update { s ->
        s.copy(notifications = s.notifications.map { if (it == notification) it.copy(read = true) else it })
    }

    fun delete(notification: NotificationLog) = uiState.update { it.copy(notifications = it.notifications - notification) }
}
