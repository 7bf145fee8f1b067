/*
 * Keeps the community screen's state: who is signed in, the member count, the typed text, a
 * loading flag and any error. On creation it stores the current user id, then starts two
 * coroutines, one that fetches the member count and one that runs ReadingsObserver with this view
 * model. Both run in viewModelScope, so they stop when the view model is cleared. submitPost posts
 * the trimmed input under the user's name, then notifies members. A notification failure is only
 * logged, while a failed post puts the error into the state.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notify.CommunityNotifyJob
import app.notify.NotificationClient
import app.sync.AuthRepository
import app.sync.FirestoreDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CommunityViewModel(
    private val authRepository: AuthRepository,
    val communityRepository: FirestoreDataSource,
    private val notificationApi: NotificationClient
) : ViewModel() {

    /**
     * Internal rather than private, so other classes in the module can write state, while the UI
     * reads the read-only uiState view below.
     */
    internal val _uiState = MutableStateFlow(CommunityUiState(emptyList(), "", true, false, "", 0, null))
    val uiState: StateFlow<CommunityUiState> = _uiState.asStateFlow()

    init {
        // An unsigned user gets an empty id instead of null. It is set before the two loaders
        // start, so it is already in the state they update.
        val userId = authRepository.currentUserId() ?: ""
        _uiState.update { it.copy(currentUserId = userId) }
        loadMessages()
        observeMembersCount()
    }

    private fun observeMembersCount() {
        viewModelScope.launch {
            // Fetched once, not observed. On failure it is only logged and membersCount keeps its
            // initial value.
            val res = communityRepository.getCommunityMembersCount()
            res.onSuccess { count ->
                _uiState.update { it.copy(membersCount = count) }
            }.onFailure { e ->
                Log.w("CommunityVM", "members count", e)
            }
        }
    }

    private fun loadMessages() {
        viewModelScope.launch {
            ReadingsObserver(this@CommunityViewModel).run()
        }
    }

    fun submitPost() {
        // Read before launching, so the text posted is the text present at the moment of the call.
        // Blank or whitespace-only input returns without touching the state.
        val text = _uiState.value.inputText.trim()
        if (text.isBlank()) return
        
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                val user = authRepository.getCurrentUser()
                // The account name is only used when the display name is present but blank
                val name = user?.displayName?.let { displayName ->
                    if (displayName.isBlank()) user?.nom else displayName
                } ?: "Anonyme"
                
                val userId = authRepository.currentUserId() ?: ""
                // getOrThrow turns a failed Result into an exception. That skips the notification
                // and input clearing and lands in the outer catch.
                communityRepository.postCommunityMessage(userId, name, text).getOrThrow()
                // Send notification to all members
                try {
                    // The notification is sent on the IO dispatcher inside its own try, so an
                    // error there cannot undo or fail a post that already succeeded.
                    withContext(Dispatchers.IO) {
                        CommunityNotifyJob(
                            notificationApi,
                            text,
                            name
                        ).send()
                    }
                } catch (e: Exception) {
                    Log.w("CommunityVM", "notifyCommunity failed: ${e.message}")
                }
                // The input is cleared only after a successful post.
                _uiState.update { it.copy(inputText = "", isLoading = false) }
            } catch (e: Exception) {
                // On failure inputText is left as it was, so the user can retry without retyping.
                _uiState.update { it.copy(isLoading = false, error = "Erreur: ${e.message}") }
            }
        }
    }
}
