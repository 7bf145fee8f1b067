package app.model

/** Un rapport PDF généré (reports/{reportId}.pdf dans les fichiers de l'app) et le nom sous lequel l'exporter. */
data class ReportItem(
    val reportId: String,
    val fileName: String
)
