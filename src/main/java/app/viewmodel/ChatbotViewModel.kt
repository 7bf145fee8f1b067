package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ChatMessage
import app.model.UserProfile
import app.sync.AnalysisRepository
import app.sync.ChatRepository
import app.sync.ChatSession
import app.sync.DoctorRepository
import app.sync.FirebaseAuthRepository
import app.sync.GlucoseRepository
import app.sync.PatientSync
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sync.AuthRepository

/** The job files of this view model name it AssistantViewModel too. */
typealias AssistantViewModel = ChatbotViewModel

/**
 * Assistant ROLLY : discussion avec l'IA sur les données du patient (patientId de la route),
 * sessions de discussion sauvegardées, analyse glycémique et envoi d'une réponse à un médecin pour
 * validation. Le corps des fonctions longues est dans les fichiers de tâches (LoadHistoryJob,
 * LoadDoctors, envoyerMessage, switchSessionContinuation, CreateChatSessionCoroutine,
 * DeleteSessionCoroutine, sendValidationContinuation, GlycemicAnalysisCoroutine).
 */
class ChatbotViewModel(
    savedStateHandle: SavedStateHandle,
    val analysisRepository: AnalysisRepository,
    val patientSync: PatientSync,
    val glucoseRepository: GlucoseRepository,
    val authRepository: AuthRepository,
    val firebaseAuthRepository: FirebaseAuthRepository,
    val doctorRepository: DoctorRepository,
    val chatRepository: ChatRepository
) : ViewModel() {
    /** Null when the screen is opened without a patient: the chat then has no patient context. */
    var patientId: Long? = savedStateHandle.get<Long>("patientId")?.takeIf { it > 0 }

    /** The patient the analysis actions run on, under the name the screen's actions read. */
    val selectedId: Long? get() = patientId

    val uiState = MutableStateFlow(ChatbotUiState())

    /** Les réponses rapides proposées sous la conversation. */
    val suggestions: List<String> get() = uiState.value.quickReplies

    // The job files name the same state holder and repositories under several names.
    val _uiState get() = uiState
    val _state get() = uiState
    val state get() = uiState
    val mutableState get() = uiState
    val repository get() = chatRepository
    val patientRepository get() = patientSync
    val chatbot get() = analysisRepository

    var userId: String? = null
    var summary: String = ""
    var lastAdvice: String = ""
    var patientContext: String = ""
    var conversationContext: String = ""
    var riskSummary: String = ""

    /** Mots qui font proposer l'appel d'urgence quand la question ou la réponse les contient. */
    val emergencyPattern = Regex(
        "urgence|hypoglyc[ée]mie s[ée]v[èe]re|malaise|perte de connaissance|convulsion|acidoc[ée]tose|coma",
        RegexOption.IGNORE_CASE
    )

    init {
        uiState.update { it.copy(messages = listOf(welcomeMessage())) }
        reload()
        viewModelScope.launch {
            // Sans patient sur la route (le tableau de bord), celui du compte connecté.
            (patientId?.let { id -> patientSync.patientDao.getPatientById(id) } ?: patientSync.getOwnPatient())
                ?.let { patient -> patientId = patient.id; uiState.update { it.copy(patient = patient) } }
            runCatching { firebaseAuthRepository.getUsageQuota() }.getOrNull()
                ?.let { quota -> uiState.update { it.copy(quota = quota) } }
        }
    }

    fun onMessageChange(text: String) {
        uiState.update { it.copy(inputText = text) }
    }

    /** Envoie le texte saisi ; une saisie vide ou une réponse en cours n'envoie rien. */
    /** Envoie la question saisie (le bouton d'envoi). */
    fun envoyerMessage() = sendMessage()

    fun sendMessage(text: String = uiState.value.inputText) {
        val question = text.trim()
        if (question.isEmpty() || uiState.value.isLoading) return
        val userMessage = ChatMessage(content = question, isUser = true)
        uiState.update {
            it.copy(
                messages = it.messages + userMessage,
                inputText = "",
                isLoading = true,
                isStreaming = true,
                streamingText = "",
                error = null
            )
        }
        viewModelScope.launch { envoyerMessage(question, userMessage) }
    }

    fun clearError() {
        uiState.update { it.copy(error = null) }
    }

    fun showSessions() {
        uiState.update { it.copy(showSessions = true, showSessionsPanel = true) }
        viewModelScope.launch { refreshSessions() }
    }

    fun hideSessions() {
        uiState.update { it.copy(showSessions = false, showSessionsPanel = false) }
    }

    fun selectSession(session: ChatSession) {
        uiState.update { it.copy(showSessions = false) }
        viewModelScope.launch { switchSessionContinuation(session.id) }
    }

    /** Ouvre une nouvelle discussion vide, avec le message d'accueil. */
    fun startNewSession() {
        uiState.update {
            it.copy(messages = listOf(welcomeMessage()), messageCount = 0, showSessions = false, error = null)
        }
        viewModelScope.launch { CreateChatSessionCoroutine(this@ChatbotViewModel).create() }
    }

    fun deleteSession(session: ChatSession) {
        viewModelScope.launch(block = DeleteSessionCoroutine(this, session.id))
    }

    /**
     * Efface la discussion ouverte : sa session et ses messages (ClearSessionCoroutine, par le dépôt que
     * [store] partage avec l'assistant) ; l'écran repart du message d'accueil.
     */
    fun clearDiscussion(store: ConfirmationController) {
        uiState.update { it.copy(messages = listOf(welcomeMessage()), messageCount = 0, error = null) }
        analysisRepository.reinitialiserChat()
        patientContext = ""
        viewModelScope.launch {
            // Une discussion tenue avant toute session rejoint d'abord la sienne (restoreSession).
            if (chatRepository.currentSessionId == null) chatRepository.restoreSession()
            chatRepository.currentSessionId?.let { ClearSessionCoroutine(store, it)(this) }
            refreshSessions()
        }
    }

    /**
     * La discussion ouverte ([messages]) fait le contexte et l'historique envoyés avec la question suivante :
     * ses réponses aux questions posées (une analyse demandée, « [...] », n'en est pas une).
     */
    suspend fun reprendreDiscussion(messages: List<ChatMessage>) {
        patientContext = chatRepository.loadPatientContext()
        analysisRepository.reinitialiserChat(messages.zipWithNext().filter { (q, r) -> q.isUser && !q.content.startsWith("[") && !r.isUser }.map { it.second.content })
    }

    /** Relit la liste des sessions et l'heure de cette lecture. */
    suspend fun refreshSessions() = LoadSessionsJob(this).run()

    /** Analyse glycémique du patient de l'écran. */
    fun analyserGlycemie() {
        val id = patientId ?: return
        viewModelScope.launch { GlycemicAnalysisCoroutine(this@ChatbotViewModel, id) }
    }

    /** True when a patient is set; otherwise the analysis stops with an error. */
    fun prepareIsReady(): Boolean {
        if (patientId != null) return true
        uiState.update { it.copy(isAnalyzing = false, error = "Aucun patient sélectionné.") }
        return false
    }

    /** Makes sure a session exists, so the analysis exchange is saved with the others. */
    suspend fun prepareConversation() {
        if (chatRepository.currentSessionId == null) {
            val id = chatRepository.createSession("Analyse glycémique")
            uiState.update { it.copy(currentSessionId = id, currentSessionTitle = "Analyse glycémique") }
        }
        refreshSessions()
    }

    // The advice and risk-prediction jobs check and prepare the same way as the analysis.
    fun hasConsent(): Boolean = prepareIsReady()

    fun isPredictionNeeded(): Boolean = prepareIsReady()

    suspend fun refreshAdvice() = prepareConversation()

    fun dismissAnalyse() {
        uiState.update { it.copy(analyseDisponible = false, analysisResult = "") }
    }

    // The screen's action table calls dismissAnalyse and dismissValidation under these names.
    fun dismissDialog() = dismissAnalyse()

    fun clearSelection() = dismissValidation()

    /** Relit l'historique des discussions et les médecins. */
    fun reload() {
        viewModelScope.launch { LoadHistoryJob(this@ChatbotViewModel)() }
        viewModelScope.launch { LoadDoctors(this@ChatbotViewModel)() }
    }

    /** Ouvre le choix du médecin qui validera la dernière réponse. */
    fun requestValidation() {
        val state = uiState.value
        uiState.update {
            it.copy(
                showDoctorDialog = true,
                requestId = state.currentSessionId ?: "",
                requestToken = state.messages.lastOrNull { m -> !m.isUser }?.id ?: ""
            )
        }
    }

    fun dismissValidation() {
        uiState.update { it.copy(showDoctorDialog = false) }
    }

    fun sendValidation(doctor: UserProfile) {
        viewModelScope.launch { sendValidationContinuation(doctor) }
    }

    fun dismissEmergency() {
        uiState.update { it.copy(showEmergency = false) }
    }

    private fun welcomeMessage() = ChatMessage(
        content = "Bonjour. Je suis **ROLLY**, assistant clinique IA de GlucoNova.\n\nComment puis-je vous aider ?",
        isUser = false
    )

    // reinitialiseChat (ReinitialiseChatContinuation) names the assistant's client and the state so.
    val chatSession get() = analysisRepository
    val _chatState get() = uiState

    /** Le médecin choisi dans la discussion ; vidé quand elle repart de zéro. */
    var selectedMedecinUid: String = ""

    /** Repart d'une discussion vide, en gardant les médecins et le patient. */
    fun reinitialiserChat() {
        viewModelScope.launch { reinitialiseChat() }
    }
}

/** L'assistant efface sa conversation sous ce nom (ReinitialiseChatContinuation). */
fun AnalysisRepository.reset() = reinitialiserChat()
