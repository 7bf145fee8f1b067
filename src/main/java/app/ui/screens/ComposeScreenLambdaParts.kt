package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.viewmodel.BookAppointmentState
import app.viewmodel.ChatbotUiState
import app.viewmodel.ChatbotViewModel
import app.viewmodel.ConversationUiState
import java.time.LocalDate

// Les parts que ComposeScreenLambda compose : libellés, icônes et contenus de ses boutons.

/** Le bouton de la liste des rendez-vous (cas 13) : fermer le formulaire ouvert, ou en ouvrir un. */
@Composable
internal fun ActiveFabText() = Text("Annuler")

@Composable
internal fun ActiveFabIcon() = Icon(Icons.Filled.Close, contentDescription = null)

@Composable
internal fun InactiveFabText() = Text("Nouveau rendez-vous")

@Composable
internal fun InactiveFabIcon() = Icon(Icons.Filled.Add, contentDescription = null)

/** La barre du haut de l'éditeur d'un rendez-vous (cas 12). */
@Composable
internal fun RecordTitle(recordId: Long?) = Text(if (recordId != null) "Modifier le rendez-vous" else "Nouveau rendez-vous")

/** Le bouton d'envoi de la demande (cas 11), qui montre l'envoi en cours. */
@Composable
internal fun SubmitButtonContent(form: BookAppointmentState) = Text(if (form.isSubmitting) "Envoi..." else "Envoyer")

/** La date de la demande est un LocalDate : une date choisie n'est jamais vide. */
internal fun LocalDate?.isNotBlank(): Boolean = this != null

@Composable
internal fun ClearSearchIcon() = Icon(Icons.Filled.Close, contentDescription = "Effacer")

@Composable
internal fun SummaryButtonContent() = Text("Résumé")

@Composable
internal fun NewConversationText() = Text("Nouvelle conversation")

@Composable
internal fun NewConversationIcon() = Icon(Icons.Filled.Add, contentDescription = null)

@Composable
internal fun MessagePlaceholder() = Text("Votre message...")

/** Le bouton d'envoi d'un message (cas 6) : l'attente pendant l'envoi. */
@Composable
internal fun SendButtonContent(state: MutableState<*>) {
    if ((state.value as ConversationUiState).isSending) {
        CircularProgressIndicator(color = Color.White)
    } else {
        Icon(Icons.Filled.Send, contentDescription = "Envoyer", tint = Color.White)
    }
}

@Composable
internal fun SaveButtonContent() = Text("Enregistrer")

/** Le bouton du tableau de bord (cas 4), qui recharge ses données. */
@Composable
internal fun DashboardFabContent(state: MutableState<*>) = Icon(Icons.Filled.Refresh, contentDescription = "Actualiser", tint = Color.White)

@Composable
internal fun CommentLabel() = Text("Commentaire")

@Composable
internal fun CommentPlaceholder() = Text("Votre avis (facultatif)")

/** L'action d'une conversation du chatbot (cas 1) : la supprimer. */
@Composable
internal fun ChatActionIcon() = Icon(Icons.Filled.Delete, contentDescription = "Supprimer", tint = Color.White)

/** Les médecins à qui faire valider la réponse (cas 0) : un médecin touché reçoit la demande. */
internal fun LazyListScope.doctorChoiceItems(state: MutableState<*>, viewModel: ChatbotViewModel) {
    items((state.value as ChatbotUiState).doctors) { doctor ->
        TextButton(onClick = { viewModel.sendValidation(doctor) }) { Text("Dr. ${doctor.displayName}") }
    }
}

/** Le bouton du cas 14 ouvre ce que [state] montre. */
@Suppress("UNCHECKED_CAST")
internal fun openWithContext(context: Context, state: MutableState<*>) {
    (state as MutableState<Any?>).value = true
}

@Composable
internal fun ContextButtonContent() = Text("Ouvrir")

@Composable
internal fun TopBarTitle(title: String) = Text(title)
