package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.ChatUiHelpers
import app.ui.DialogCancelButton
import app.ui.theme.Primary
import app.viewmodel.ChatbotUiState
import app.viewmodel.ChatbotViewModel

// The parts HistoryScreenContent (the chatbot screen's body) hands its state and colours to.

/** The action chips shown for a patient: glycaemic analysis and a doctor's validation of the last answer. */
class LimitBannerContent(val chat: ChatbotViewModel, val uiState: U.X_2<ChatbotUiState>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        list.item { ChatUiHelpers.ActionChip("Analyse glycémique", { chat.analyserGlycemie() }, !uiState.value.isAnalyzing) }
        list.item {
            val state = uiState.value
            val hasAnswer = state.messages.any { !it.isUser } && state.messages.any { it.isUser }
            ChatUiHelpers.ActionChip("Validation médecin", { chat.requestValidation() }, hasAnswer && !state.isLoading)
        }
        return Unit
    }
}

/** A dialog's closing button: 0 closes the analysis, 1 cancels the doctor's choice. */
class DialogButtonContent(val chat: ChatbotViewModel, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Nodes.call(@Composable {
        if (kind == 0) TextButton(onClick = { chat.dismissAnalyse() }) { Text("Fermer") }
        else DialogCancelButton { chat.dismissValidation() }
    }, composer, null)
}

/** A dialog's title: 2 the analysis, 3 the doctor's choice. */
class DialogTitleContent(val kind: Int, val isDark: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Nodes.call(@Composable {
        Text(if (kind == 2) "Analyse glycémique" else "Choisir un médecin", fontWeight = FontWeight.Bold,
            color = if (isDark) Color.White else Color.Unspecified)
    }, composer, null)
}

class AnalysisDialogText(val uiState: U.X_2<ChatbotUiState>, val isDark: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Nodes.call(@Composable {
        ChatUiHelpers.MarkdownText(uiState.value.analysis ?: "", if (isDark) Color.White else Color.Unspecified)
    }, composer, null)
}

/** The doctors the last answer can be sent to for validation. */
class ValidationDialogText(val kind: Int, val uiState: U.X_2<ChatbotUiState>, val chat: ChatbotViewModel) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Nodes.call(@Composable {
        // La liste des médecins (ScreenContentLambda2, ses éléments ChatItemContent).
        androidx.compose.foundation.lazy.LazyColumn { ScreenContentLambda2(uiState, chat)(this) }
    }, composer, null)
}

object HistoryScreenSingletons {
    /** The doctor's choice is made in the dialog's text: its confirm slot is empty. */
    @JvmField val validationConfirmButton: c0.a_2 = c0.b_2.c(-1, { _: Composer, _: Int -> }, null)
}

/** The messages, then the answer being written (or the typing dots) and the emergency notice. */
class HistoryListContent(
    val uiState: U.X_2<ChatbotUiState>, val hintColor: Long, val chat: ChatbotViewModel,
    val dividerColor: Long, val bubbleColor: Long, val bodyTextColor: Long,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        val state = uiState.value
        // Les messages, la réponse en cours et l'analyse : ScreenContentLambda2 0 (LoginViewModel 1 à 3).
        ScreenContentLambda2(chat, uiState, 0)(list)
        if (state.showEmergency) {
            list.item {
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("Situation urgente ? Appelez les secours.", color = Color(bodyTextColor), modifier = Modifier.weight(1f))
                    ChatUiHelpers.EmergencyCallButton(color = Color(bubbleColor))
                    TextButton(onClick = { chat.dismissEmergency() }) { Text("Fermer") }
                }
            }
        }
        return Unit
    }
}
