package app.splash

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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

/** Lignes de liste sous ce nom court : un avis en bref (la note en étoiles, puis le commentaire), une demande de validation. */
object JournalItemContent {
    /** La même ligne sous le nom que les lambdas Java appellent (SwitchedComposable). */
    @JvmStatic
    fun render(detail: DoctorReview, composer: Composer, changed: Int) = invoke(detail, composer, changed)

    operator fun invoke(detail: DoctorReview, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            Row(Modifier.padding(vertical = 4.dp)) {
                com.google.firebase.messaging.e_2.stars(detail.rating.toDouble(), 12)
                Text(detail.comment.ifBlank { "-" }, modifier = Modifier.padding(start = 8.dp))
            }
        }, composer, null)

    /**
     * Une demande de validation reçue par le médecin : le patient, l'état et les notes ; tant
     * qu'elle est en attente, un commentaire et Valider / Refuser, qui le passent à [onValidate] /
     * [onRefuse] (inactifs pendant [isProcessing]).
     */
    @JvmStatic
    fun ValidationItem(summary: PatientSummary, isProcessing: Boolean, onValidate: (Any?) -> Unit, onRefuse: (Any?) -> Unit, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            val comment = remember(summary.validationId) { mutableStateOf(summary.notes) }
            Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text(summary.patientName, fontWeight = FontWeight.Bold)
                Text(summary.status.stored)
                if (summary.status == PatientSummaryStatus.PENDING) {
                    OutlinedTextField(value = comment.value, onValueChange = { comment.value = it }, label = { Text("Commentaire") })
                    Row {
                        Button(onClick = { onValidate(comment.value) }, enabled = !isProcessing) { Text("Valider") }
                        TextButton(onClick = { onRefuse(comment.value) }, enabled = !isProcessing) { Text("Refuser") }
                    }
                } else if (summary.notes.isNotBlank()) Text(summary.notes)
            }
        }, composer, null)
}
