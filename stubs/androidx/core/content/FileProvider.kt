// Stand-in for androidx.core (core): FileProvider gives the app's own files (under its files and
// cache folders, the roots that res/xml/file_paths.xml names) content:// addresses, and opens them
// read-only for the app that such an address is handed to.
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException

open class FileProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    /**
     * mode is ignored and the file always opens read-only, where the library's FileProvider honors
     * write modes.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileFor(context!!, uri), ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * An unknown or missing extension gives null here, where the library returns
     * application/octet-stream.
     */
    override fun getType(uri: Uri): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(uri.lastPathSegment.orEmpty().substringAfterLast('.', ""))

    /**
     * projection is ignored, so both columns always come back.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val file = fileFor(context!!, uri)
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(file.name, file.length())) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("No external inserts")
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = throw UnsupportedOperationException("No external updates")
    /**
     * The library's delete removes the file and returns 1 or 0, but this one throws.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = throw UnsupportedOperationException("No external deletes")

    companion object {
        private fun roots(context: Context) = mapOf("files" to context.filesDir.canonicalFile, "cache" to context.cacheDir.canonicalFile)

        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            val path = file.canonicalPath
            val root = roots(context).entries.firstOrNull { path.startsWith(it.value.path + File.separator) }
                ?: throw IllegalArgumentException("Failed to find configured root that contains $path")
            return Uri.Builder().scheme("content").authority(authority).appendPath(root.key)
                .appendEncodedPath(Uri.encode(path.substring(root.value.path.length + 1), "/")).build()
        }

        private fun fileFor(context: Context, uri: Uri): File {
            val root = roots(context)[uri.pathSegments.firstOrNull()] ?: throw FileNotFoundException("Unknown root: $uri")
            val file = File(root, uri.pathSegments.drop(1).joinToString(File.separator)).canonicalFile
            if (!file.path.startsWith(root.path + File.separator)) throw SecurityException("Resolved path jumped beyond root")
            return file
        }
    }
}
