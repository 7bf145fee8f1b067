/*
 * Draws the chatbot's input row: a text field and a send button. The field reads the question from
 * the shared UI state, and each keystroke goes to the view model's onMessageChange. The field
 * therefore shows new text only once the view model updates that state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import app.viewmodel.ChatbotUiState
import app.viewmodel.ChatbotViewModel

/** La barre de saisie posée dans ModalContent : la question en cours et l'envoi [onSend], actif selon [enabled]. */
class ModalBody(private val onSend: () -> Unit, private val viewModel: ChatbotViewModel, private val color: Long, private val uiState: app.state.MutableState2<*>, private val enabled: Boolean) : (U.p_2, Int) -> Unit {
    override fun invoke(composer: U.p_2, changed: Int) = Nodes.call(@Composable {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The value of uiState must be a ChatbotUiState, or the cast throws. weight(1f) gives
            // the field all the width the button leaves.
            OutlinedTextField(value = (uiState.value as ChatbotUiState).inputText, onValueChange = { viewModel.onMessageChange(it) }, modifier = Modifier.weight(1f), placeholder = { Text("Écris à ROLLY...") })
            // While enabled is false the button ignores taps, so onSend never runs.
            TextButton(onClick = onSend, enabled = enabled) { Text("Envoyer", color = Color(color)) }
        }
    }, composer, null)
}
