package app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.UserRole
import app.report.DoctorReportData
import app.sync.CloudFileRepository
import app.sync.EmailReportSender
import app.sync.SessionScope
import app.sync.produceSharedData
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.update
import app.ui.screens.phone
import kotlinx.coroutines.launch

/**
 * Les rapports (FeatureServiceProvider id 23) : génération d'un rapport sur une période et son
 * envoi au cloud, export CSV des lectures, derniers fichiers envoyés. Le corps des tâches est dans
 * GenerateReport, ExportCsvContinuation et LoadRecentListContinuation.
 */
class ReportViewModel(
    val cloudFileRepository: CloudFileRepository
) : ViewModel() {

    val uiState = MutableStateFlow(DocumentUiState())

    // The job files and screens name the same state holder and repository under several names.
    val uiStateFlow get() = uiState
    val state get() = uiState
    val _state get() = uiState
    val _uiState get() = uiState
    val reportRepository get() = cloudFileRepository
    val csvExporter get() = cloudFileRepository

    init {
        loadRecentFiles()
    }

    /** OwnerRefreshAction and OwnerResetAction reload the recent files so. */
    fun refresh() = loadRecentFiles()

    fun loadRecentFiles() {
        viewModelScope.launch {
            runCatching { loadRecentListContinuation() }.onFailure { Log.w("ReportVM", "recent files failed", it) }
        }
    }

    fun setReportType(type: String) = uiState.update { it.copy(reportType = type, isReady = false) }

    /** Choisit une période des [days] derniers jours, aujourd'hui compris. */
    fun setPeriod(days: Int) = uiState.update {
        it.copy(fromDate = LocalDate.now().minusDays(days.toLong() - 1), toDate = LocalDate.now(), isReady = false, period = "${days}d",
            reportType = if (days == 7) "HEBDOMADAIRE" else "MENSUEL")
    }

    /** Choisit la période [key] de la carte du rapport : "7d", "30d", ou "custom" (les dates restent à choisir). */
    fun setPeriod(key: String) = key.removeSuffix("d").toIntOrNull()?.let { setPeriod(it) } ?: uiState.update { it.copy(period = key, reportType = "PERSONNALISE") }

    fun setCompteRendu(text: String) = uiState.update { it.copy(compteRendu = text) }
    fun setOrdonnance(text: String) = uiState.update { it.copy(ordonnance = text) }
    fun setRecommandations(text: String) = uiState.update { it.copy(recommandations = text) }

    fun setDates(from: LocalDate, to: LocalDate) = uiState.update { it.copy(fromDate = from, toDate = to, isReady = false) }

    fun setRecipientEmail(email: String) = uiState.update { it.copy(recipientEmail = email) }

    /**
     * Envoie le rapport [file] au cloud pour le destinataire choisi, sinon pour [recipientRole]
     * ([kind] : nature du rapport) ; le fichier rejoint les derniers fichiers envoyés.
     */
    suspend fun sendReport(file: File, reportState: DocumentUiState, recipientRole: String, kind: String) {
        uiState.update { it.copy(isSending = true, statusMessage = null) }
        try {
            val sent = cloudFileRepository.upload(file)
            val to = reportState.recipientEmail.ifBlank { reportState.selectedRecipient?.displayName ?: recipientRole.lowercase() }
            if (reportState.sendByEmail) {
                // Le serveur des rapports envoie au destinataire le lien du fichier envoyé.
                val email = reportState.recipientEmail.ifBlank { reportState.selectedRecipient?.email.orEmpty() }
                EmailReportSender(repository, email, "Rapport ($kind) : ${sent.name}",
                    "<p>Rapport ($kind) : <a href=\"${sent.url}\">${sent.name}</a></p>", sent.url, sent.name
                ).send(viewModelScope).getOrThrow()
            }
            val recipient = reportState.selectedRecipient
            if (reportState.sendByWhatsapp) {
                // Le lien du rapport part sur WhatsApp vers le téléphone du destinataire : l'écran le fait (whatsAppShare).
                uiState.update { it.copy(whatsappShare = WhatsappSharePayload(recipient?.phone.orEmpty(), sent.url, sent.name, "Rapport ($kind)")) }
            }
            if (reportState.sendByMessagerie && recipient != null) {
                // Le rapport part en pièce jointe dans la conversation du compte avec le destinataire.
                val chat = cloudFileRepository.chatRepository
                val conversationId = chat.sendRequest(recipient).getOrThrow()
                chat.postMessage(conversationId, "Rapport ($kind)", sent.url, sent.name, "application/pdf").getOrThrow()
            }
            uiState.update {
                it.copy(
                    isSending = false,
                    statusMessage = "Rapport ($kind) envoye a $to : ${sent.name}",
                    recentFiles = (listOf(sent) + it.recentFiles).take(50)
                )
            }
        } catch (e: Exception) {
            Log.e("ReportVM", "Envoi echoue", e)
            uiState.update { it.copy(isSending = false, errorMessage = "Envoi echoue: ${errorText(e)}") }
        }
    }

    /** Le compte rendu, l'ordonnance et les recommandations du médecin, en tête du rapport ; null s'ils sont vides. */
    suspend fun doctorData(reportState: DocumentUiState): DoctorReportData? =
        if (listOf(reportState.compteRendu, reportState.ordonnance, reportState.recommandations).any { it.isNotBlank() }) DoctorReportData(
            medecinNom = cloudFileRepository.authRepository.currentProfile()?.displayName.orEmpty(),
            patientNom = reportState.patient?.displayName.orEmpty(), patientEmail = reportState.patient?.email.orEmpty(),
            ordonnance = reportState.ordonnance, compteRendu = reportState.compteRendu, recommandations = reportState.recommandations
        ) else null

    /** Exporte toutes les lectures en CSV. */
    fun exportCsvFile() {
        viewModelScope.launch { exportCsv() }
    }

    fun clearMessages() = uiState.update { it.copy(error = null, errorMessage = null, statusMessage = null) }

    companion object {
        /** Le texte d'une erreur pour l'utilisateur : son message, ou son type quand elle n'en a pas. */
        @JvmStatic
        fun errorText(error: Throwable): String = error.message?.takeIf { it.isNotBlank() } ?: error.javaClass.simpleName
    }

    /** Le compte et Firestore sous la forme que lit la liste des destinataires (SharedDataListener). */
    val repository: SessionScope by lazy {
        object : SessionScope, CoroutineScope by viewModelScope {
            override val auth get() = cloudFileRepository.auth
            override val firestore get() = cloudFileRepository.firestore
            override val authRepository get() = cloudFileRepository.authRepository
            override val client get() = cloudFileRepository.httpClient
        }
    }

    init {
        // Les destinataires possibles et les fichiers reçus, tenus à jour tant que l'écran vit : pour un
        // médecin, les patients qui partagent leurs données avec lui ; pour un patient, les médecins
        // qui ont les siennes.
        viewModelScope.launch {
            if (cloudFileRepository.authRepository.getUserRole() == UserRole.MEDECIN) ObserveSessionsJob(this@ReportViewModel).run()
            else callbackFlow { produceSharedData(this, cloudFileRepository) }.collect(SessionListCollector(this@ReportViewModel, 1))
        }
        uiState.update { it.copy(isSyncing = true) }
        viewModelScope.launch { observeAlertsContinuation() }
    }
}

/** The recipients' and shared files' job files name the reports view model so. */
typealias HistoryViewModel = ReportViewModel
