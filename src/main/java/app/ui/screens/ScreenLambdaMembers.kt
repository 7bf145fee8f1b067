package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.model.UserProfile
import app.viewmodel.AppointmentState
import app.viewmodel.ConversationUiState
import app.viewmodel.ConversationViewModel
import app.viewmodel.DataSharingViewModel
import app.viewmodel.DocumentUiState
import app.viewmodel.JournalViewModel
import app.viewmodel.PatientSummaryViewModel
import app.viewmodel.PreferencesViewModel
import app.viewmodel.RendezVousUiState
import app.viewmodel.ReportViewModel
import app.viewmodel.refreshSession
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Les membres des view models et des états sous les noms que lisent ComposeScreenLambda et
// ComposeSectionLambda.

/** Un formulaire de la liste des rendez-vous est ouvert : l'ajout (médecin) ou la demande (patient). */
internal val RendezVousUiState.isEditing: Boolean get() = showAddDialog || showBookDialog

/** Ouvre le formulaire du compte : l'ajout d'un rendez-vous pour le médecin, la demande pour le patient. */
internal fun AppointmentState.startEditing() = if (uiState.value.isMedecin) showAddDialog(true) else showBookDialog(true)

/** Ferme le formulaire ouvert. */
internal fun AppointmentState.cancelEditing() {
    showAddDialog(false)
    showBookDialog(false)
}

/** Le bouton du tableau de bord recharge ses données. */
internal fun DataSharingViewModel.onFabClick() = reload()

/** La conversation (cas 6) : la saisie et son envoi. */
internal val ConversationUiState.input: String get() = inputText

internal fun ConversationViewModel.onInputChange(text: String) = _state.update { it.copy(inputText = text) }

internal fun ConversationViewModel.envoyerMessage() = sendMessage()

/** Le résumé du patient (cas 8) : la fiche courante est écrite dans [target], que l'écran montre. */
@Suppress("UNCHECKED_CAST")
internal fun PatientSummaryViewModel.openSummary(target: MutableState<*>) {
    (target as MutableState<Any?>).value = uiState.value
}

internal fun JournalViewModel.save() = saveEntry()

/** L'aide de l'écran des rapports : fermée une fois, elle ne revient plus (la préférence la retient). */
internal val PreferencesViewModel.reportsDismissed: StateFlow<Boolean> get() = fourthSetting

internal fun PreferencesViewModel.dismissReports() {
    viewModelScope.launch { refreshSession() }
}

/** L'envoi d'un rapport : l'adresse saisie remplace celle du destinataire ; la génération compte comme chargement. */
internal val DocumentUiState.emailOverride: String get() = recipientEmail

internal val DocumentUiState.isLoading: Boolean get() = isGenerating

internal fun ReportViewModel.setEmailOverride(email: String) = setRecipientEmail(email)

internal fun ReportViewModel.setSendByMessagerie(value: Boolean) = uiState.update { it.copy(sendByMessagerie = value) }

internal fun ReportViewModel.setSendByEmail(value: Boolean) = uiState.update { it.copy(sendByEmail = value) }

internal fun ReportViewModel.setSendByWhatsapp(value: Boolean) = uiState.update { it.copy(sendByWhatsapp = value) }

/** Le numéro d'un destinataire, que le partage WhatsApp demande. */
internal val UserProfile.phone: String get() = telephone
