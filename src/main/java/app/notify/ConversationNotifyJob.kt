/*
 * Sends a message notification for one conversation with the signed-in user's Firebase ID token,
 * returning true only when the HTTP status is successful. The steps match the community job: token
 * lookup, a JSON body with conversationId and preview, then a blocking OkHttp call on the shared
 * client. Every failure, whether thrown or an HTTP error, becomes false with a warning log.
 */
package app.notify

import android.util.Log
import kotlinx.coroutines.tasks.await
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ConversationNotifyJob(
    private val service: NotificationClient,
    private val conversationId: String,
    private val preview: String,
    private val attachmentName: String?,
) {
    suspend fun send(): Boolean = runCatching {
        val user = service.auth.currentUser ?: return@runCatching false
        val token = user.getIdToken(false)
            ?.await()
            ?.token
            ?: return@runCatching false

        val bodyJson = JSONObject().apply {
            put("conversationId", conversationId)
            put("preview", preview)
            // A null or blank attachmentName leaves the key out of the body instead of sending it
            // blank.
            attachmentName?.takeIf { !it.isBlank() }?.let { put("attachmentName", it) }
        }.toString()

        val request = Request.Builder()
            .url("$NOTIFY_BASE_URL/api/notify-message")
            .header("Authorization", "Bearer $token")
            .post(bodyJson.toRequestBody(NotificationClient.JSON_MEDIA_TYPE))
            .build()

        service.client.value.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                val errBody = response.body?.string()
                Log.w(
                    "NotificationApi",
                    "notify-message HTTP ${response.code} : ${errBody?.take(120)}",
                )
                return@runCatching false
            }
            true
        }
    }.getOrElse { e ->
        Log.w("NotificationApi", "notify-message failed: ${e.message}")
        false
    }
}
