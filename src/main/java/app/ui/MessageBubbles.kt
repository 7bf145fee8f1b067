package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.ChatMessageItem
import app.viewmodel.CommunityMessage

/** Un message de la communauté : son auteur ("Moi" pour les siens) et son texte, à droite si [isMine]. */
@Composable
fun CommunityMessageBubble(message: CommunityMessage, isMine: Boolean) =
    Bubble(if (isMine) "Moi" else message.userName, message.content, isMine)

/** Un message d'une conversation : son envoyeur ("Moi" pour les siens) et son texte, à droite si [isMine]. */
@Composable
fun ChatMessageBubble(message: ChatMessageItem, isMine: Boolean) =
    Bubble(if (isMine) "Moi" else message.envoyeurNom, message.contenu, isMine)

@Composable
private fun Bubble(sender: String, text: String, isMine: Boolean) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalAlignment = if (isMine) Alignment.End else Alignment.Start) {
        Text(sender, fontWeight = FontWeight.Bold)
        Text(text)
    }
}
