package app.splash

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import app.sync.DoctorReview
import app.model.PatientSummary
import app.model.PatientSummaryStatus
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import app.ui.screens.AppointmentCard
import app.ui.screens.PendingStatusMapping
import app.ui.theme.AppColorPalette

/** Lignes de liste sous ce nom court : un avis (PatientHeaderContent : le patient, la note en étoiles, le commentaire, son âge), une demande de validation. */
object JournalItemContent {
    /** La même ligne sous le nom que les lambdas Java appellent (SwitchedComposable). */
    @JvmStatic
    fun render(detail: DoctorReview, composer: Composer, changed: Int) = invoke(detail, composer, changed)

    operator fun invoke(detail: DoctorReview, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) { Nodes.call(app.ui.screens.PatientHeaderContent(detail, 1), currentComposer, null) }
        }, composer, null)

    /** Une demande de validation reçue par le médecin : sa carte, où il répond par [onValidate] / [onRefuse] avec un commentaire. */
    @JvmStatic
    fun ValidationItem(summary: PatientSummary, isProcessing: Boolean, onValidate: (Any?) -> Unit, onRefuse: (Any?) -> Unit, composer: Composer, changed: Int) =
        Nodes.call(@Composable { ValidationCard(summary, true, onValidate, onRefuse) }, composer, null)

    /**
     * La carte d'une demande de validation (AppointmentCard) : pour le médecin ([forDoctor]) le patient
     * et, en attente, le commentaire et Valider / Refuser ; pour le patient le médecin et sa réponse.
     */
    @Composable
    fun ValidationCard(summary: PatientSummary, forDoctor: Boolean, onValidate: (Any?) -> Unit = {}, onRefuse: (Any?) -> Unit = {}) {
        val comment = remember(summary.validationId) { mutableStateOf("") }
        // PendingStatusMapping range l'état : 1 validée, 2 en attente, 3 refusée.
        val (label, color) = when (PendingStatusMapping.`$SwitchMap$app$data$RequestStatus`[summary.status.ordinal]) {
            1 -> "Validée" to Color(AppColorPalette.success)
            2 -> "En attente" to Color(AppColorPalette.warning)
            else -> "Refusée" to Color(AppColorPalette.error)
        }
        Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) { AppointmentCard(summary, forDoctor, color, label, comment, onValidate, onRefuse)(this) }
    }
}
