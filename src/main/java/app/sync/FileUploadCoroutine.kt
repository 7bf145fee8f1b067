/*
 * Reads a content URI fully into memory, checks its size, and posts it as base64 JSON with a
 * bearer ID token to the upload endpoint. On success it returns the URL from the response, the
 * display name and the byte count. All of the work runs on the IO dispatcher inside runCatching,
 * so each error call, token failure or network failure becomes a failed Result rather than a
 * throw.
 */
package app.sync

import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

    /**
     * Upload a file to Supabase Storage via Vercel proxy (/api/upload-supabase).
     */
    suspend fun uploadFile(
        repository: CloudFileRepository,
        uri: Uri
    ): Result<Triple<String, String, Long>> = withContext(Dispatchers.IO) {
        runCatching {
            val contentResolver = repository.context.contentResolver
            val mimeType = contentResolver.getType(uri) ?: "application/octet-stream"

            // This default is kept when the query returns null, finds no row, or the row has a
            // null display name.
            var fileName = "fichier"
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // Index 0 is DISPLAY_NAME because of the order of the projection array.
                    cursor.getString(0)?.let { fileName = it }
                }
            }

            val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() }
                ?: error("Lecture du fichier impossible")
            if (bytes.isEmpty()) error("Fichier vide")
            // Any file over 3 MB already fails the next check, so only files above 10 MB get this
            // message; a 5 MB file reports 5120 KB in the next one.
            if (bytes.size > 10 * 1024 * 1024) error("Fichier > 10 MB (taille = ${bytes.size / 1024} KB)")
            if (bytes.size > 3 * 1024 * 1024) error("Fichier ${bytes.size / 1024} KB depasse la limite Vercel (3 MB). Reduisez la taille.")

            val auth = repository.auth.currentUser ?: error("Aucun utilisateur connecte")
            // With false, the cached token is reused and is refreshed only when it has expired.
            val idToken = auth.getIdToken(false)?.await()?.token ?: error("Aucun utilisateur connecte")

            // NO_WRAP keeps the base64 text free of line breaks inside the JSON string.
            val base64Data = Base64.encodeToString(bytes, Base64.NO_WRAP)
            val body = JSONObject().apply {
                put("folder", "shared")
                put("fileName", fileName)
                put("contentType", mimeType)
                put("base64", base64Data)
            }

            val request = Request.Builder()
                .url("$API_BASE_URL/api/upload-supabase")
                .header("Authorization", "Bearer $idToken")
                .post(body.toString().toRequestBody(CloudFileRepository.JSON_MEDIA_TYPE))
                .build()

            // execute blocks the calling thread, which is why the whole call runs on
            // Dispatchers.IO; use closes the response on every path.
            repository.httpClient.value.newCall(request).execute().use { response ->
                val responseBody = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    error("HTTP ${response.code}: ${responseBody.take(200)}")
                }
                // A body that is not valid JSON throws here and ends up as a failed Result.
                val json = JSONObject(responseBody)
                val url = json.optString("url")
                if (url.isBlank()) error("URL de retour vide")
                Triple(url, fileName, bytes.size.toLong())
            }
        }
    }
