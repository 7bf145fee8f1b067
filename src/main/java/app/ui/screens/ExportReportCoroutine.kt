package app.ui.screens

import android.content.Context
import app.model.ReportItem
import app.speech.ExportResult
import app.speech.PdfExporter

internal class ExportReportCoroutine(
    private val context: Context,
    private val item: ReportItem,
) {
    suspend operator fun invoke() {
        val name = item.fileName
        val result = PdfExporter.saveToDownloads(
            context  = context,
            reportId = item.reportId,
            fileName = if (name.isBlank()) "rapport.pdf" else name,
            mimeType = "application/pdf"
        )
        // Any result other than Success opens the fallback for the same report id.
        if (result !is ExportResult.Success) PdfExporter.openReportFallback(context, item.reportId)
    }
}
