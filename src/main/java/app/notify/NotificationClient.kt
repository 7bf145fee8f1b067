package app.notify

import com.google.firebase.auth.FirebaseAuth
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

/**
 * Dépendances partagées des appels de notification : authentification Firebase et client HTTP créé à la demande.
 */
class NotificationClient(val auth: FirebaseAuth) {
    /**
     * Built on the first read of value, then shared by every later call.
     */
    val client = lazy { OkHttpClient() }

    companion object {
        /**
         * Parsed once and used as the content type of every JSON body.
         */
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
