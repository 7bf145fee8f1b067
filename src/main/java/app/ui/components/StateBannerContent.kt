package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import app.viewmodel.ChatbotUiState

/**
 * A banner's line of the chatbot screen, by kind. 2: the messages of the discussion. 3: an answer
 * sent to a doctor for validation (sendValidationContinuation sets isSending with its target). 4: the few
 * requests left today.
 */
class StateBannerContent(private val uiState: U.X_2<ChatbotUiState>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Nodes.call(@Composable {
        val state = uiState.value
        Text(
            when (kind) {
                2 -> "${state.entryCount} messages dans cette discussion"
                3 -> state.validationTarget?.let { "En attente de validation par Dr. $it" } ?: "Envoi en cours…"
                else -> "Plus que ${state.syncState.pendingCount} requête(s) aujourd'hui"
            },
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
        )
    }, composer, null)
}
