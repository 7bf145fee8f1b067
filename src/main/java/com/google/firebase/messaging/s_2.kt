package com.google.firebase.messaging

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.model.Appointment
import app.model.RdvRequest
import app.viewmodel.AddRendezVousState
import app.viewmodel.AppointmentState
import app.viewmodel.BookAppointmentState
import app.viewmodel.FamilyViewModel
import com.branerex.data.entity.RendezVousAvecPatient
import runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composables des listes de partage sous ce nom court : le message d'une liste vide (e) et un
 * libellé suivi de son nombre (s). Les autres membres sont les écrans de MessagingUi sous leur nom
 * compilé : les routes de la navigation (q la liste des rendez-vous, p l'éditeur, f le partage
 * familial) et les cartes et dialogues que les listes composent.
 */
object s_2 {
    /** Message d'une liste vide, centré. */
    @Composable
    @JvmStatic
    fun e(message: String) {
        Text(message, modifier = Modifier.fillMaxWidth().padding(24.dp), textAlign = TextAlign.Center, fontSize = 14.sp)
    }

    /** [label] et, à côté, le nombre [count]. */
    @JvmStatic
    fun s(label: String, count: Int, composer: Composer?, changed: Int) = Nodes.call(@Composable { labelCount(label, count) }, composer!!, null)

    /** Un rendez-vous du patient : titre, date et durée, type et lieu, médecin, confirmé ou non. */
    @JvmStatic
    fun n(rdv: app.viewmodel.RendezVousPatientItem, composer: Composer?, changed: Int) = Nodes.call(@Composable {
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
            Text(rdv.titre, fontWeight = FontWeight.Bold, fontSize = 15.sp)
            Text(rdv.dateHeure.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")) + " - ${rdv.dureeMinutes} min", fontSize = 13.sp)
            Text(listOf(rdv.type, rdv.lieu).filter { it.isNotBlank() }.joinToString(" - "), fontSize = 13.sp)
            if (rdv.medecinNom.isNotBlank()) Text("Dr. ${rdv.medecinNom}", fontSize = 13.sp)
            Text(if (rdv.estConfirme) "Confirmé" else "En attente", fontSize = 12.sp)
        }
    }, composer!!, null)

    /** La liste des rendez-vous ([patientId] : ceux d'un patient) ; le view model vient de la navigation quand il est null. */
    @JvmStatic
    fun q(patientId: Long?, onNavigateBack: () -> Unit, onNavigateToAdd: Function1<*, *>, viewModel: AppointmentState?, composer: Composer?, changed: Int) =
        MessagingUi.AppointmentsScreen(patientId, onNavigateBack, onNavigateToAdd, viewModel, composer as ComposerImpl, changed)

    /**
     * L'éditeur d'un rendez-vous, ouvert par la route avec rdvId puis patientId, dans cet ordre : le
     * premier titre sa barre du haut, le second fixe le patient du formulaire.
     */
    @JvmStatic
    fun p(rdvId: Long?, patientId: Long?, onNavigateBack: () -> Unit, onSaveSuccess: () -> Unit, viewModel: AppointmentState?, composer: Composer?, changed: Int) =
        MessagingUi.AppointmentEditorScreen(rdvId, patientId, onNavigateBack, onSaveSuccess, viewModel, composer as ComposerImpl, changed)

    /** Le partage familial. */
    @JvmStatic
    fun f(onNavigateBack: () -> Unit, viewModel: FamilyViewModel?, composer: Composer?, changed: Int) =
        MessagingUi.FamilySharingScreen(onNavigateBack, viewModel, composer as ComposerImpl, changed)

    @JvmStatic
    fun a(invitation: RdvRequest, onClick: () -> Unit, composer: Composer?, changed: Int) =
        MessagingUi.SharingStatusCard(invitation, onClick, composer as ComposerImpl, changed)

    @JvmStatic
    fun b(form: BookAppointmentState, medecins: List<*>, onClose: () -> Unit, onSend: Function2<*, *, *>, onConfirm: () -> Unit, composer: Composer?, changed: Int) =
        MessagingUi.AppointmentFormDialog(form, medecins, onClose, onSend, onConfirm, composer as ComposerImpl, changed)

    @JvmStatic
    fun k(rdv: RendezVousAvecPatient, isClickable: Boolean, onClick: () -> Unit, onDelete: () -> Unit, composer: Composer?, changed: Int) =
        MessagingUi.RendezVousCard(rdv, isClickable, onClick, onDelete, composer as ComposerImpl, changed)

    @Composable
    @JvmStatic
    fun l(request: Appointment, onAccept: () -> Unit, onReject: () -> Unit) =
        MessagingUi.ConsultationRequestCard(request, onAccept, onReject, currentComposer as ComposerImpl, 0)

    @JvmStatic
    fun m(
        member: RdvRequest, onAccept: () -> Unit, onReject: () -> Unit, onDelete: () -> Unit, onConfirmDelete: () -> Unit,
        composer: Composer?, changed: Int
    ) = MessagingUi.FamilyMemberCard(member, onAccept, onReject, onDelete, onConfirmDelete, composer as ComposerImpl, changed)

    @Composable
    @JvmStatic
    fun o(request: Appointment, onClick: () -> Unit) = MessagingUi.RequestStatusCard(request, onClick, currentComposer as ComposerImpl, 0)

    @JvmStatic
    fun r(
        form: AddRendezVousState, patients: List<*>, patientId: Long?, onClose: () -> Unit, onSave: Function2<*, *, *>, onConfirm: () -> Unit,
        composer: Composer?, changed: Int
    ) = MessagingUi.RendezVousFormDialog(form, patients, patientId, onClose, onSave, onConfirm, composer as ComposerImpl, changed)

    @Composable
    private fun labelCount(label: String, count: Int) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, fontSize = 14.sp)
            Spacer(Modifier.width(6.dp))
            Text(count.toString(), fontWeight = FontWeight.Bold, fontSize = 14.sp)
        }
    }
}
