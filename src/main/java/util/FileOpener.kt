package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast

/** Ouvre, nomme et signale les fichiers partagés dans la messagerie. */
object FileOpener {
    /** Ouvre [url] dans l'application qui sait l'afficher ; sans application, le dit par un toast. */
    @JvmStatic
    fun open(context: Context, url: String) {
        if (url.isBlank()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.e("FileOpener", "open failed", e)
            showToast(context, "Aucune application pour ouvrir ce fichier")
        }
    }

    /** Un nom de fichier sûr : tout caractère hors lettres, chiffres, point, tiret et souligné devient "_". */
    @JvmStatic
    fun sanitizeFileName(name: String): String {
        val cleaned = name.trim().replace(Regex("[^A-Za-z0-9._-]"), "_")
        return cleaned.ifEmpty { "fichier" }
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
