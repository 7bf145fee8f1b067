package app.speech

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

/** Téléchargement d'un fichier dans les fichiers de l'app, écrit d'abord en .tmp puis renommé (FileDownloadTask). */
object Downloader {
    @JvmField
    val client: Lazy<OkHttpClient> = lazy { OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build() }

    /** Télécharge [url] dans files/[fileName] et rend le fichier. */
    @Suppress("UNCHECKED_CAST")
    suspend fun download(context: Context, url: String, fileName: String): File {
        val target = File(context.filesDir, fileName)
        target.parentFile?.mkdirs()
        withContext(Dispatchers.IO, FileDownloadTask(url, target, null) as suspend CoroutineScope.() -> Any?)
        return target
    }
}
