package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Appointment
import app.model.RdvRequest
import app.ui.screens.AppointmentActionsRow
import app.ui.screens.RequestAction
import app.model.RequestStatus
import app.viewmodel.AppointmentState
import app.viewmodel.FamilyViewModel
import app.viewmodel.RdvFilter
import app.viewmodel.RendezVousUiState
import com.branerex.data.entity.RendezVousAvecPatient
import com.google.firebase.messaging.MessagingUi
import com.google.firebase.messaging.s_2
import components.LoadingIndicator
import components.ScreenPart
import components.composerImpl
import runtime.ComposerImpl

// Les morceaux des écrans de MessagingUi rangés sous « screens » : corps de la liste des
// rendez-vous, boutons qui ouvrent ou ferment un dialogue, texte d'un bandeau, relances.

/** Le corps de la liste : le filtre, les demandes de rendez-vous du cloud, puis les rendez-vous locaux. */
class ScreenBody(
    private val viewModel: AppointmentState, private val patientId: Long?, private val uiState: State<RendezVousUiState>, private val kind: Int,
    private val onNavigateToAdd: Function1<*, *>? = null
) : ScreenPart() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(scope: Any?) {
        val state = uiState.value
        val local = viewModel.localRendezVous.collectAsState().value
        val composer = composerImpl
        // Back from the editor, the list is read again.
        LaunchedEffect(Unit) { viewModel.refresh() }
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (state.isLoading) LoadingIndicator()
            val requests = if (state.isMedecin) state.appointmentRequests else state.patientRendezVous
            if (requests.isNotEmpty()) {
                MessagingUi.LabeledBadge(if (state.isMedecin) "Demandes reçues" else "Mes demandes", requests.size, composer, 0)
                for (request in requests) {
                    if (state.isMedecin) {
                        MessagingUi.ConsultationRequestCard(request, RequestAction(viewModel, request, 0), { viewModel.decline(request) }, composer, 0)
                    } else {
                        MessagingUi.RequestStatusCard(request, RequestAction(viewModel, request, 2), composer, 0)
                    }
                }
            }
            // Les demandes acceptées sont des rendez-vous des deux côtés.
            val accepted = state.rendezVous.filter { it.requestStatus == RequestStatus.ACCEPTEE }
            MessagingUi.LabeledBadge("Rendez-vous", local.size + accepted.size, composer, 0)
            // Le médecin ouvre l'éditeur d'un nouveau rendez-vous ou relit la liste (AppointmentActionsRow).
            if (state.isMedecin && onNavigateToAdd != null) androidx.compose.foundation.lazy.LazyColumn {
                item { AppointmentActionsRow({ (onNavigateToAdd as (Any?) -> Any?)(patientId) }, viewModel) }
            }
            for (rdv in accepted) {
                Text("${if (state.isMedecin) rdv.patientName else "Dr ${rdv.medecinName}"} · ${rdv.motif} · ${rdv.dateTime.replace('T', ' ')} · Acceptée")
            }
            Row {
                for ((filter, label) in listOf(RdvFilter.TOUS to "Tous", RdvFilter.A_VENIR to "À venir", RdvFilter.PASSES to "Passés")) {
                    TextButton(onClick = { viewModel.setFilter(filter) }) { Text(if (state.filter == filter) "[$label]" else label) }
                }
            }
            if (local.isEmpty() && accepted.isEmpty() && !state.isLoading) s_2.e("Aucun rendez-vous")
            for (rdv in local) {
                MessagingUi.RendezVousCard(rdv, true, { viewModel.confirm(rdv.rendezVous) }, { viewModel.delete(rdv.rendezVous) }, composer, 0)
                if (onNavigateToAdd != null) {
                    TextButton(onClick = { (onNavigateToAdd as (Any?) -> Any?)(rdv.rendezVous) }) { Text("Modifier") }
                }
            }
        }
    }
}

/**
 * Le bouton « Inviter un proche » (le nom que lui donnent la carte d'en-tête et la liste vide) qui
 * ouvre le dialogue d'invitation (13), ou le bouton « Annuler » d'un dialogue ouvert tant que
 * [state] est vrai (28) ou tient un lien (12, 14).
 */
class DialogDismissContent(private val state: MutableState<Any?>, private val kind: Int) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) {
        if (kind == 13) {
            FloatingActionButton(onClick = { state.value = true }) { Text("Inviter un proche") }
        } else {
            TextButton(onClick = DismissAction(state, kind)) { Text("Annuler") }
        }
    }
}

/** Ferme un dialogue : l'état repasse à faux, ou à null quand il tient un lien. */
class DismissAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = if (state.value is Boolean) false else null
    }
}

/** Le texte d'un bandeau. */
class TextLambda(private val text: String, private val kind: Int) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) = Text(text, modifier = Modifier.padding(12.dp))
}

private fun impl(composer: Composer): ComposerImpl = composer as ComposerImpl

/** Relance d'une carte de statut de partage (5), de l'écran de partage familial (4) ou d'une carte de demande (18). */
class RestartCallback private constructor(private val first: Any?, private val second: Any?, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    constructor(first: Any?, second: () -> Unit, changed: Int, kind: Int) : this(first, second as Any?, changed, kind)
    constructor(onNavigateBack: () -> Unit, changed: Int, kind: Int, viewModel: FamilyViewModel?) : this(onNavigateBack as Any?, viewModel, changed, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        val c = impl(composer)
        when (kind) {
            4 -> MessagingUi.FamilySharingScreen(first as () -> Unit, second as FamilyViewModel?, c, changed or 1)
            5 -> MessagingUi.SharingStatusCard(first as RdvRequest, second as () -> Unit, c, changed or 1)
            else -> MessagingUi.RequestStatusCard(first as Appointment, second as () -> Unit, c, changed or 1)
        }
    }
}

class CardRestartCallback(
    private val rdv: RendezVousAvecPatient, private val isClickable: Boolean, private val onClick: () -> Unit,
    private val onDelete: () -> Unit, private val changed: Int, private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        MessagingUi.RendezVousCard(rdv, isClickable, onClick, onDelete, impl(composer), changed or 1)
}

class RequestCardRestart(
    private val changed: Int, private val kind: Int, private val request: Appointment,
    private val onAccept: () -> Unit, private val onReject: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        MessagingUi.ConsultationRequestCard(request, onAccept, onReject, impl(composer), changed or 1)
}
