/*
 * Holds one conversation's screen state in a single MutableStateFlow, exposed read-only as state
 * and writable as uiState and mutableState for the job and action functions. Construction records
 * the current user and, when the id is not blank, launches three coroutines that fill the state.
 * sendMessage hands trimmed input to LoadStateAction. sendFile uploads a file with deliverFile,
 * posts it as an attachment, and brackets the work with isSending. observeMessages keeps the
 * message list current.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.AuthRepository
import app.sync.ChatRepository2
import app.sync.CloudFileRepository
import app.sync.deliverFile
import java.io.File
import java.net.URLConnection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConversationViewModel(
    savedStateHandle: SavedStateHandle,
    val messagerieRepository: ChatRepository2,
    private val authRepository: AuthRepository,
    private val cloudFileRepository: CloudFileRepository
) : ViewModel() {
    /**
     * A missing key gives an empty id, and a blank id makes init start no jobs and both send
     * methods do nothing.
     */
    val conversationId = savedStateHandle.get<String>("conversationId") ?: ""
    internal val _state = MutableStateFlow(
        ConversationUiState(
            messages = emptyList(),
            inputText = "",
            isLoading = false,
            isSending = false,
            error = null,
            currentUserId = null
        )
    )

    val state: kotlinx.coroutines.flow.StateFlow<ConversationUiState> = _state.asStateFlow()

    // The job files and the screen's actions write the state under these names.
    val uiState get() = _state
    val mutableState get() = _state
    @JvmField var draft = ""

    init {
        // The user id is filled in once at construction, before any job starts.
        _state.update { it.copy(currentUserId = this.authRepository.getCurrentUserId()) }
        val id = this.conversationId
        // The three jobs run concurrently in viewModelScope and are cancelled with it.
        if (!id.isBlank()) {
            viewModelScope.launch { collectPatientFlow() }
            viewModelScope.launch { loadConversationJob() }
            viewModelScope.launch { observeMessages() }
        }
    }

    fun sendMessage() {
        // Whitespace-only input sends nothing, and "  bonjour " goes out as "bonjour".
        val msg = _state.value.inputText.trim()
        if (msg.isNotBlank()) {
            val id = this.conversationId
            if (!id.isBlank()) {
                viewModelScope.launch { LoadStateAction(this@ConversationViewModel, msg)() }
            }
        }
    }

    /** Envoie [file] (un PDF, une ordonnance) dans la conversation : déposé par deliverFile, il part en pièce jointe d'un message. */
    fun sendFile(file: File) {
        if (conversationId.isBlank()) return
        viewModelScope.launch {
            _state.update { it.copy(isSending = true, error = null) }
            deliverFile(cloudFileRepository, file).mapCatching { (url, name, _) ->
                val type = URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
                // The message text is empty, and getOrThrow turns a failed post into a failure of
                // mapCatching, so onFailure reports it as well.
                messagerieRepository.postMessage(conversationId, "", url, name, type).getOrThrow()
            }.onFailure { e -> _state.update { it.copy(error = "Envoi du fichier impossible : ${e.message}") } }
            // isSending is cleared whether the upload and post succeeded or failed.
            _state.update { it.copy(isSending = false) }
        }
    }

    /** Les messages de la conversation, à chaque changement ; le chargement s'arrête au premier. */
    private suspend fun observeMessages() {
        // Each emission replaces the whole list instead of merging it.
        messagerieRepository.getMessages(conversationId).collect { list ->
            _state.update { it.copy(messages = list, isLoading = false) }
        }
    }
}
