package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.viewmodel.ChatbotUiState as ChatUiState
import app.viewmodel.ChatbotViewModel

/**
 * Shows the pending message in a snackbar, then clears it from the view model's state.
 */
internal fun loadStateCoroutine(
    state: State<ChatUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: ChatbotViewModel,
): suspend CoroutineScope.() -> Unit = {
    val chatId = state.value.error
    if (chatId != null) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so the id is cleared
        // only after it has been shown. If cancelled first, it stays pending.
        snackbarHostState.showSnackbar(chatId)
        // The update replaces only conversationId and keeps every other field of the current
        // state.
        viewModel.uiState.update { it.copy(error = null) }
    }
}
