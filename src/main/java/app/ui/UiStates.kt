package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.PatientConversation
import app.model.UserProfile

/** Helpers the screens' actions call on their states. */
object UiStates {
    /** Sets a Boolean flag state. */
    @JvmStatic
    fun setFlag(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /** Une conversation de la messagerie : l'interlocuteur [label], le dernier message et [count] non lus ; [onClick] l'ouvre. */
    @JvmStatic
    fun ConversationItem(conversation: PatientConversation, label: String, count: Int, onClick: () -> Unit, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                Row {
                    Text(label, fontWeight = FontWeight.Bold)
                    if (count > 0) Text("  $count non lu(s)")
                }
                Text(conversation.dernierMessage)
            }
        }, composer, null)

    /** Un contact à qui écrire : son nom et son rôle ; [onClick] ouvre la conversation. */
    @JvmStatic
    fun ContactItem(profile: UserProfile, onClick: () -> Unit, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                Text(profile.displayName, fontWeight = FontWeight.Bold)
                Text(profile.role.toString())
            }
        }, composer, null)
}
