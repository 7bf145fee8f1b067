package app.ui.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.model.ChatMessageItem

/** Ouvre la pièce jointe d'un message ([kind] 9) dans l'application qui sait la lire. */
class ChatClick(private val kind: Int, private val context: Context, private val chat: ChatMessageItem) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(chat.attachmentUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}
