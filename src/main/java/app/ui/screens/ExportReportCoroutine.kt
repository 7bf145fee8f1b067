/*
 * Hands a report to PdfExporter.saveToDownloads as a PDF, and on any result other than
 * ExportResult.Success calls openReportFallback for the same reportId.
 */
package app.ui.screens

import android.content.Context
import app.model.ReportItem
import app.speech.ExportResult
import app.speech.PdfExporter

internal class ExportReportCoroutine(
    private val context: Context,
    private val item: ReportItem,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val name = item.fileName
        val result = PdfExporter.saveToDownloads(
            context  = context,
            reportId = item.reportId,
            fileName = if (name.isBlank()) "rapport.pdf" else name,
            mimeType = "application/pdf"
        )
        if (result !is ExportResult.Success) PdfExporter.openReportFallback(context, item.reportId)
    }
}
