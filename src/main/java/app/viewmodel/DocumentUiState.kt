package app.viewmodel

import app.sync.CloudFile
import java.io.File
import java.time.LocalDate

/**
 * État de l'écran des rapports : le rapport demandé (type et période), sa génération et son envoi,
 * l'export CSV des lectures et les derniers fichiers envoyés.
 */
data class DocumentUiState(
    val reportType: String = "MENSUEL",
    val fromDate: LocalDate = LocalDate.now().minusDays(29),
    val toDate: LocalDate = LocalDate.now(),
    val recipientEmail: String = "",
    val isGenerating: Boolean = false,
    val isReady: Boolean = false,
    val file: File? = null,
    val isSending: Boolean = false,
    val statusMessage: String? = null,
    val errorMessage: String? = null,
    val error: String? = null,
    val isExportingCsv: Boolean = false,
    val csvExportPath: String? = null,
    val csvShareUri: String? = null,
    val csvShareFileName: String? = null,
    val recentFiles: List<CloudFile> = emptyList(),
    /** L'ordonnance et le compte-rendu que le médecin saisit. */
    val ordonnance: String = "",
    val compteRendu: String = "",
    val recommandations: String = "",
    /** La période choisie sur la carte du rapport : "7d", "30d" ou "custom". */
    val period: String = "30d",
    /** Le partage WhatsApp à ouvrir (WhatsAppShareCoroutine), puis effacé. */
    val whatsappShare: WhatsappSharePayload? = null,
    /** Le destinataire choisi pour l'envoi d'un fichier local (ShareFileCoroutine). */
    val selectedRecipient: app.model.UserProfile? = null,
    val recipientName: String = "",
    /** Un document choisi est en cours d'analyse (le bouton d'ajout montre l'attente). */
    val isAnalyzing: Boolean = false,
    /** Les destinataires possibles : les patients qui partagent leurs données avec le compte (ObserveSessionsJob). */
    val recipients: List<app.model.UserProfile> = emptyList(),
    /** Les fichiers déposés dans le dossier du compte par un autre compte, et leur suivi en cours. */
    val sharedFiles: List<CloudFile> = emptyList(),
    val isSyncing: Boolean = false,
    /** Les voies d'envoi du rapport cochées sur sa carte : la messagerie, l'e-mail, WhatsApp. */
    val sendByMessagerie: Boolean = true,
    val sendByEmail: Boolean = false,
    val sendByWhatsapp: Boolean = false
) {
    /** Le patient destinataire du compte-rendu du médecin : le destinataire choisi. */
    val patient: app.model.UserProfile? get() = selectedRecipient
    /** La période du rapport en jours, bornes incluses. */
    val days: Long get() = java.time.temporal.ChronoUnit.DAYS.between(fromDate, toDate) + 1
    val isExporting: Boolean get() = isExportingCsv
    /** Le bouton d'envoi nomme la génération du rapport (PDF) ainsi. */
    val isGeneratingPdf: Boolean get() = isGenerating
}
