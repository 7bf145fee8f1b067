package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.UserProfile
import app.ui.ChatUiHelpers
import app.viewmodel.ChatbotUiState
import app.viewmodel.ChatbotViewModel

/** Les médecins proposés pour valider une réponse de ROLLY, sous le nom que lit ScreenContentLambda2. */
internal val ChatbotUiState.items: List<UserProfile> get() = doctors

/** La saisie de l'assistant, sous le nom que lit la dictée vocale. */
internal fun ChatbotViewModel.updateInputText(text: String) = onMessageChange(text)

/** Un médecin de la liste de validation : un appui lui envoie la demande de validation. */
class ChatItemContent(private val items: List<*>, private val viewModel: ChatbotViewModel, private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val doctor = items[index] as UserProfile
        Column(Modifier.fillMaxWidth().clickable { viewModel.sendValidation(doctor) }.padding(vertical = 10.dp)) {
            Text("Dr. " + doctor.displayName, fontWeight = FontWeight.Medium, fontSize = 14.sp)
            if (doctor.specialite.isNotBlank()) Text(doctor.specialite, color = Color.Gray, fontSize = 12.sp)
        }
    }
}

/**
 * Les éléments fixes de la discussion avec ROLLY, par [kind] : 1 les messages, 2 la réponse en
 * cours (ou l'indicateur de saisie), 3 le résultat de l'analyse glycémique.
 */
class LoginViewModel(private val viewModel: ChatbotViewModel, private val uiState: U.X_2<*>, private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val state = uiState.value as ChatbotUiState
        when (kind) {
            1 -> Column { state.messages.forEach { ChatUiHelpers.ChatMessageItem(it) } }
            2 -> if (state.isLoading) {
                if (state.streamingText.isNotEmpty()) ChatUiHelpers.MarkdownText(state.streamingText) else ChatUiHelpers.TypingIndicator()
            }
            else -> if (state.analysisResult.isNotBlank()) ChatUiHelpers.MarkdownText(state.analysisResult)
        }
    }
}
