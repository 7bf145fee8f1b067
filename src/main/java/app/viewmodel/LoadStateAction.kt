/*
 * Posts a message in a ConversationViewModel's conversation as a suspend function object. The
 * input is cleared and loading is shown before the call. On failure the text goes back into the
 * input with the error message.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

class LoadStateAction(
    private val viewModel: ConversationViewModel,
    private val text: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val uiState = viewModel.uiState
        uiState.update {
            it.copy(inputText = "", isLoading = true)
        }
        val result = viewModel.messagerieRepository.postMessage(viewModel.conversationId, text)
        val exception = result.exceptionOrNull()
        if (exception == null) {
            uiState.update {
                it.copy(isLoading = false, error = null)
            }
        } else {
            // Putting the text back means a failed send loses nothing the user typed.
            uiState.update {
                it.copy(inputText = text, isLoading = false, error = exception.message)
            }
        }
    }
}
