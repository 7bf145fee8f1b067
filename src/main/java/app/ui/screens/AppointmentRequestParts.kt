package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.Nodes
import app.model.Appointment

/** Le médecin et le motif d'une demande, sous les noms que lit la carte de demande. */
val Appointment.doctorName: String get() = medecinName
val Appointment.reason: String get() = motif

object AppointmentSingletons {
    /** Le libellé du bouton qui annule une demande en attente. */
    @JvmField
    val cancelButtonContent = c0.a_2({ composer: U.p_2, _: Int -> Nodes.call(@Composable { Text("Annuler la demande") }, composer, null) }, false, 1402256417)
}
