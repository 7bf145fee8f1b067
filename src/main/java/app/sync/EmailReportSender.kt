/*
 * Emails a report link through the reports backend. send gets the signed-in user's ID token, then
 * posts the recipient, subject, HTML body, download URL and file name as JSON with that token as a
 * bearer credential.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class EmailReportSender(
    private val repository: SessionScope,
    private val toEmail: String,
    private val subject: String,
    private val bodyHtml: String,
    private val downloadUrl: String,
    private val fileName: String,
) {
    /**
     * Each error call below throws inside runCatching, so a missing user or token, or a non-2xx
     * reply, comes back as a failed Result.
     */
    suspend fun send(receiver: CoroutineScope): Result<Unit> = runCatching {
        val user = repository.auth.currentUser ?: error("ID token indisponible")
        val task = user.getIdToken(false) ?: error("ID token indisponible")
        val token = task.await()?.token
            ?: error("ID token indisponible")
        val body = JSONObject().apply {
            put("toEmail", toEmail)
            put("subject", subject)
            put("bodyHtml", bodyHtml)
            put("downloadUrl", downloadUrl)
            put("fileName", fileName)
        }.toString()
        val response = repository.client.value.newCall(
            Request.Builder()
                .url("$REPORTS_BASE_URL/api/send-report-email")
                .addHeader("Authorization", "Bearer $token")
                .post(body.toRequestBody(SessionScope.mediaType))
                .build(),
        ).execute()
        response.use { resp ->
            if (!resp.isSuccessful) {
                // Only the first 200 characters of the reply body go into the error message.
                error("Email HTTP ${resp.code}: ${resp.body?.string()?.take(200)}")
            }
        }
    }
}
