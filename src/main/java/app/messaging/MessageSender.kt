package app.messaging

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Envoie un message texte à un destinataire : ouvre l'application de messagerie sur lui, le texte déjà saisi. */
class MessageSender(private val context: Context) {
    fun send(recipient: String, text: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$recipient"))
            .putExtra("sms_body", text)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
