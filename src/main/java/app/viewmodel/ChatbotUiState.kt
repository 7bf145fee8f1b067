package app.viewmodel

import app.model.ChatMessage
import app.model.UserProfile
import app.sync.ChatSession
import app.sync.FirebaseAuthRepository
import app.sync.UsageQuota
import com.branerex.data.entity.PatientEntity

/**
 * État de l'écran de l'assistant ROLLY : discussion en cours, sessions, quota, analyse glycémique,
 * prévision de risque, conseils et validation par un médecin. messageCount vaut Int ou Long selon
 * la tâche qui l'écrit.
 */
data class ChatbotUiState(
    val messages: List<ChatMessage> = emptyList(),
    val inputText: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
    val showSessions: Boolean = false,
    val showSessionsPanel: Boolean = false,
    val sessions: List<ChatSession> = emptyList(),
    val currentSessionId: String? = null,
    val currentSessionTitle: String = "Nouvelle discussion",
    val messageCount: Number = 0,
    val lastSync: Long = 0L,
    val lastSyncMillis: Long = 0L,
    val doctors: List<UserProfile> = emptyList(),
    val patient: PatientEntity? = null,
    val quota: UsageQuota = UsageQuota(FirebaseAuthRepository.DAILY_LIMIT, 0),
    val streamingText: String = "",
    val isStreaming: Boolean = false,
    val showEmergency: Boolean = false,
    val lastQuestion: String? = null,
    val lastResponse: String? = null,
    val modelName: String = "",
    val quickReplies: List<String> = emptyList(),
    val showDoctorDialog: Boolean = false,
    val isSending: Boolean = false,
    val validationTarget: String? = null,
    val requestId: String = "",
    val requestToken: String = "",
    val isAnalyzing: Boolean = false,
    val analyseDisponible: Boolean = false,
    val analysisResult: String = "",
    val loading: Boolean = false,
    val showPrediction: Boolean = false,
    val prediction: String = "",
    val advice: String = "",
    val hasAdvice: Boolean = false,
    val recommandations: String = "",
    val isRecommandationsLoading: Boolean = false
) {
    /** Messages enregistrés dans la session courante. */
    val savedMessageCount: Long get() = messageCount.toLong()

    // Les noms que lit l'écran de l'historique (HistoryScreenContent).
    val showAnalysis: Boolean get() = analyseDisponible
    val analysis: String? get() = analysisResult.ifEmpty { null }
    val showValidation: Boolean get() = showDoctorDialog
    val validationIssues: List<UserProfile> get() = doctors
    val isLoadingHistory: Boolean get() = loading
    val entryCount: Long get() = savedMessageCount
    /** Envoi en cours et requêtes restantes du jour. */
    val syncState: ChatSyncState get() = ChatSyncState(isSending, quota.remainingRequests)
}

data class ChatSyncState(val isSyncing: Boolean, val pendingCount: Int)
