package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import app.model.Appointment
import com.branerex.data.entity.GlucoseStatistics
import com.branerex.data.entity.PatientEntity
import app.ui.screens.StatisticsTab

// Les parts des contenus de app.ui.screens.ComposeLambda, sous les noms qu'il appelle.

/** Couleurs des champs, comme les écrans compilés les demandent (avec le composer). */
object FieldStyles {
    @JvmStatic
    fun textFieldColors(composer: Composer?) = TextFieldColors(Color.Unspecified, Color.Unspecified)
}

/** La fiche d'un patient : en-tête, statistiques de glycémie, actions et informations. */
object PatientDetail {
    @JvmStatic
    fun patientHeader(patient: PatientEntity, composer: Composer, changed: Int) = Nodes.call(@Composable {
        Column {
            Text("${patient.prenom} ${patient.nom}")
            Text(patient.typeDiabete.toString())
        }
    }, composer, null)

    /** Les statistiques : StatisticsTab (moyenne, min-max, temps dans la cible, dernière mesure). */
    @JvmStatic
    fun statsSection(stats: GlucoseStatistics, latest: Double?, composer: Composer, changed: Int) =
        Nodes.call(@Composable { Column { StatisticsTab(stats, latest) } }, composer, null)

    @JvmStatic
    fun actionButtons(onEdit: () -> Unit, onGlucose: () -> Unit, onDelete: () -> Unit, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            Row {
                Button(onClick = onEdit) { Text("Fiche patient") }
                Button(onClick = onGlucose) { Text("Glycémie") }
                OutlinedButton(onClick = onDelete) { Text("Supprimer le patient") }
            }
        }, composer, null)

    @JvmStatic
    fun patientInfo(patient: PatientEntity, composer: Composer, changed: Int) = Nodes.call(@Composable {
        Column {
            Text("Né(e) le ${patient.dateNaissance}")
            if (patient.telephone.isNotBlank()) Text("Téléphone : ${patient.telephone}")
            if (patient.email.isNotBlank()) Text("Email : ${patient.email}")
            if (patient.adresse.isNotBlank()) Text("Adresse : ${patient.adresse}")
            patient.dateDiagnostic?.let { Text("Diagnostic : $it") }
            if (patient.notes.isNotBlank()) Text("Notes : ${patient.notes}")
        }
    }, composer, null)
}

/**
 * Le contenu d'un champ tenu par un état : 26, l'icône de menu d'un champ à choix (ouvert ou
 * fermé selon l'état) ; sinon, la valeur de l'état en texte.
 */
class StateSlot(private val state: U.X_2<*>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 26) R.B0_2.a.a(state.value as Boolean, null, composer, 0)
        else Nodes.call(@Composable { Text(state.value?.toString() ?: "") }, composer, null)
    }
}

/** Envoie le formulaire : lance [launcher] avec la valeur de [inputState]. */
class SubmitAction(
    private val viewModel: androidx.lifecycle.ViewModel,
    private val formState: U.X_2<*>,
    private val inputState: U.X_2<*>,
    private val launcher: c.g_2,
    private val kind: Int
) : () -> Unit {
    override fun invoke() = launcher.a(inputState.value)
}

/** La pastille d'un rendez-vous : son type. */
class AppointmentContent(private val appointment: Appointment, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        Nodes.call(@Composable { Text(appointment.type.ifBlank { "Consultation" }) }, composer, null)
}
