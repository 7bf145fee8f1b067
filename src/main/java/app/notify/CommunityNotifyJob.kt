/*
 * Posts a community notification authenticated with the signed-in user's Firebase ID token and
 * reports the outcome as a Boolean. send() looks up the token, builds a small JSON body, then runs
 * a blocking OkHttp call on the client shared through NotificationClient. A missing user or token,
 * a non-success HTTP status or any thrown exception all end as false, and the last two also log a
 * warning.
 */
package app.notify

import android.util.Log
import kotlinx.coroutines.tasks.await
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Notification communauté : envoie `preview` (et `senderName` s’il n’est pas vide) à `/api/notify-community`
 * avec le jeton Firebase de l’utilisateur connecté.
 */
class CommunityNotifyJob(
    private val service: NotificationClient,
    private val preview: String,
    private val senderName: String?,
) {
    suspend fun send(): Boolean = runCatching {
        val user = service.auth.currentUser ?: return@runCatching false
        // getIdToken(false) reuses the cached token unless it has expired, and a null task or null
        // token returns false before any request is built.
        val token = user.getIdToken(false)
            ?.await()
            ?.token
            ?: return@runCatching false

        val bodyJson = JSONObject().apply {
            put("preview", preview)
            senderName?.takeIf { !it.isBlank() }?.let { put("senderName", it) }
        }.toString()

        val request = Request.Builder()
            .url("$NOTIFY_BASE_URL/api/notify-community")
            .header("Authorization", "Bearer $token")
            .post(bodyJson.toRequestBody(NotificationClient.JSON_MEDIA_TYPE))
            .build()

        // use closes the response on both paths, including the early false return for a failed
        // status.
        service.client.value.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                val errBody = response.body?.string()
                // Only the first 120 characters of the error body reach the log.
                Log.w(
                    "NotificationApi",
                    "notify-community HTTP ${response.code} : ${errBody?.take(120)}",
                )
                return@runCatching false
            }
            true
        }
    }.getOrElse { e ->
        Log.w("NotificationApi", "notify-community failed: ${e.message}")
        false
    }
}
