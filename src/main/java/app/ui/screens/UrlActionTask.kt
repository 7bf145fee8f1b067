/*
 * Wraps a URL action on a chat item as a no-argument function object, so an instance can be passed
 * wherever a () -> Unit click handler is expected and runs only when invoked. Every branch ends by
 * writing false to state, including when the URL is blank and nothing else happens.
 */
package app.ui.screens

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.compose.runtime.MutableState
import app.model.ChatMessageItem
import util.FileOpener

/** Runs a URL action on an item: open (0), download (1) or copy the link (any other value), then hides the menu. */
class UrlActionTask(
    val context: Context,
    val item: ChatMessageItem,
    val state: MutableState<Boolean>,
    val action: Int,
) : () -> Unit {

        override fun invoke() {
            val item = item
            val context = context
            val show = state
            when (action) {
                0 -> {
                    FileOpener.open(context, item.url)
                    show.value = false
                }
                1 -> {
                    val url = item.url
                    // A blank URL skips the download entirely; the menu still closes below.
                    if (!url.isBlank()) {
                        // A null fileName falls back to "fichier" before sanitizing, so the title
                        // and target name come from a non-null value.
                        val filename = FileOpener.sanitizeFileName(item.fileName ?: "fichier")
                        try {
                            // Any exception raised while building or enqueueing the request is
                            // caught below, and the user sees a toast naming only the exception's
                            // class.
                            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                            val request = DownloadManager.Request(Uri.parse(url))
                            request.setTitle(filename)
                            request.setDescription("Telechargement SampleApp")
                            // The notification stays visible during and after the download, and
                            // both metered and roaming networks are allowed.
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                            request.setAllowedOverMetered(true)
                            request.setAllowedOverRoaming(true)
                            manager.enqueue(request)
                            FileOpener.showToast(context, "Telechargement lance \u2014 voir la notification")
                        } catch (e: Exception) {
                            Log.e("FileOpener", "downloadToDownloads failed", e)
                            FileOpener.showToast(context, "Echec telechargement : " + e.javaClass.simpleName)
                        }
                    }
                    show.value = false
                }
                else -> {
                    val url = item.url
                    if (!url.isBlank()) {
                        // The safe cast gives null if the service is not a ClipboardManager, in
                        // which case nothing is copied.
                        val cb = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        cb?.setPrimaryClip(ClipData.newPlainText("URL", url))
                        FileOpener.showToast(context, "Lien copie")
                    }
                    show.value = false
                }
            }
        }
}
