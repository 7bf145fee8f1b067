/*
 * Asks the backend to email a code by sending an empty JSON POST with the user's ID token as a
 * bearer header on the IO dispatcher, and reports every outcome as a Result.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Demande l'envoi d'un code par email. */
suspend fun AuthRepository.sendEmailOtp(): Result<Unit> = withContext(Dispatchers.IO) {
    try {
        // With no token, this fails before any request is sent.
        val token = idToken() ?: return@withContext Result.failure(Exception("Connexion requise."))
        val request = Request.Builder()
            .url("$API_BASE_URL/api/send-email-otp")
            .addHeader("Authorization", "Bearer $token")
            .post("{}".toRequestBody(MEDIA_TYPE))
            .build()
        // use closes the response, which releases its connection, after any error body is read.
        client.value.newCall(request).execute().use { response ->
            if (response.isSuccessful) Result.success(Unit)
            else Result.failure(Exception(
                errorMessage(response.body?.string(), response.code)
            ))
        }
    } catch (e: Exception) {
        Result.failure(Exception("Erreur reseau : ${e.message ?: "inconnue"}"))
    }
}
