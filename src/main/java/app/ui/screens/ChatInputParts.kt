package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.BotAvatar
import app.viewmodel.ChatbotUiState
import app.viewmodel.ChatbotViewModel

// Les morceaux de la saisie et de la barre du haut de la discussion avec ROLLY (ChatScreenContent).

/** La touche « envoyer » du clavier envoie la question saisie. */
class SendKeyboardAction(private val viewModel: ChatbotViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) = viewModel.sendMessage()
}

/** L'invite du champ de saisie. */
class PlaceholderContent(private val kind: Int, private val dark: Boolean) : (U.p_2, Int) -> Unit {
    override fun invoke(composer: U.p_2, changed: Int) = Nodes.call(@Composable { Text("Écris à ROLLY...") }, composer, null)
}

/** Le contenu du bouton d'envoi : l'attente pendant une réponse, sinon l'icône d'envoi. */
class SendIconContent(private val dark: Boolean, private val uiState: U.X_2<*>) : (U.p_2, Int) -> Unit {
    override fun invoke(composer: U.p_2, changed: Int) = Nodes.call(@Composable {
        if ((uiState.value as ChatbotUiState).isLoading) CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        else Icon(t0.f_2.named("Send"), "Envoyer", tint = Color.White)
    }, composer, null)
}

/** Le titre de la barre du haut. */
class ChatTopBarTitle(private val dark: Boolean, private val color: Long) : (U.p_2, Int) -> Unit {
    override fun invoke(composer: U.p_2, changed: Int) = Nodes.call(@Composable { Text("ROLLY", color = Color(color), fontWeight = FontWeight.Bold) }, composer, null)
}

/** Le badge de ROLLY, animé pendant une réponse. */
class ChatTopBarNavigation(private val uiState: U.X_2<*>, private val kind: Int, private val color: Long) : (U.p_2, Int) -> Unit {
    override fun invoke(composer: U.p_2, changed: Int) =
        Nodes.call(@Composable { BotAvatar(36.dp, (uiState.value as ChatbotUiState).isLoading) }, composer, null)
}

/** Le retour à l'écran précédent. */
class ChatTopBarActions(private val onBack: (() -> Unit)?, private val kind: Int, private val color: Long) : (U.p_2, Int) -> Unit {
    override fun invoke(composer: U.p_2, changed: Int) =
        Nodes.call(@Composable { TextButton(onClick = { onBack?.invoke() }) { Text("Retour", color = Color(color)) } }, composer, null)
}
