/*
 * Exports a generated report PDF out of app storage. reportFile looks for reports/{reportId}.pdf
 * first under filesDir, then under cacheDir. saveToDownloads copies it on the IO dispatcher,
 * through MediaStore on Android 10 and later or by a plain file copy before that, and returns the
 * outcome as an ExportResult instead of throwing. openReportFallback hands the same file to a PDF
 * viewer through a FileProvider URI.
 */
package app.speech

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Issue d'un export : l'adresse du fichier écrit, ou la raison de l'échec. */
sealed class ExportResult {
    data class Success(val uri: Uri) : ExportResult()
    data class Error(val message: String) : ExportResult()
}

/**
 * Copie un rapport PDF généré (reports/{reportId}.pdf dans les fichiers de l'app) dans le dossier
 * Téléchargements, ou l'ouvre directement quand la copie échoue.
 */
object PdfExporter {

    /** Le rapport généré [reportId], ou null s'il n'existe pas. */
    private fun reportFile(context: Context, reportId: String): File? =
        listOf(context.filesDir, context.cacheDir).map { File(File(it, "reports"), "$reportId.pdf") }.firstOrNull { it.exists() }

    suspend fun saveToDownloads(context: Context, reportId: String, fileName: String, mimeType: String): ExportResult =
        withContext(Dispatchers.IO) {
            // A missing report is returned as an Error before any storage is touched.
            val source = reportFile(context, reportId) ?: return@withContext ExportResult.Error("Rapport introuvable : $reportId")
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                    }
                    val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                        ?: return@withContext ExportResult.Error("Création du fichier impossible")
                    // use closes both streams even when copyTo throws, and the catch below turns
                    // that exception into an Error.
                    context.contentResolver.openOutputStream(uri)?.use { out -> source.inputStream().use { it.copyTo(out) } }
                        ?: return@withContext ExportResult.Error("Écriture impossible")
                    ExportResult.Success(uri)
                } else {
                    @Suppress("DEPRECATION")
                    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    dir.mkdirs()
                    val target = File(dir, fileName)
                    // overwrite = true replaces an existing file of the same name in Downloads.
                    source.copyTo(target, overwrite = true)
                    ExportResult.Success(Uri.fromFile(target))
                }
            } catch (e: Exception) {
                // An exception without a message falls back to its class name, so Error.message is
                // never empty of text from the failure.
                ExportResult.Error(e.message ?: e.javaClass.simpleName)
            }
        }

    /** Ouvre le rapport dans une application de lecture PDF. */
    fun openReportFallback(context: Context, reportId: String) {
        val file = reportFile(context, reportId) ?: return
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The authority must match a FileProvider declared as packageName.fileprovider, and
            // the file must lie under one of its configured paths, or getUriForFile throws.
            setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file), "application/pdf")
            // NEW_TASK allows starting from a non-Activity context, and the read grant lets the
            // viewer open the content URI.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // When no PDF viewer is installed, startActivity throws and runCatching makes the call do
        // nothing.
        runCatching { context.startActivity(intent) }
    }
}
