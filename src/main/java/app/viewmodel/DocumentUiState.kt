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
    val fromDate: LocalDate = LocalDate.now().minusDays(30),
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
    val recentFiles: List<CloudFile> = emptyList()
) {
    /** La période du rapport en jours, bornes incluses. */
    val period: Long get() = java.time.temporal.ChronoUnit.DAYS.between(fromDate, toDate) + 1
    /** Le bouton d'envoi nomme la génération du rapport (PDF) ainsi. */
    val isGeneratingPdf: Boolean get() = isGenerating
}
