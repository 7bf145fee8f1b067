package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.Nodes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branerex.data.entity.PatientEntity

/**
 * Body of a patient's card in the list: the initials (PatientHeaderContent2 0) beside the full name
 * over the age (2) and the diabetes type (1). The variant is kept as the list item hands it over;
 * every variant draws the same body.
 */
class PatientCardContent(
    @JvmField val patient: PatientEntity,
    @JvmField val variant: Int
) : Function3<z.w_2, U.p_2, Int, Unit> {

    override fun invoke(cardScope: z.w_2, composer: U.p_2, changed: Int) {
        androidx.compose.ui.node.Nodes.call(@Composable { Body() }, composer, cardScope)
    }

    @Composable
    private fun Body() {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Nodes.call(PatientHeaderContent2(patient, 0), currentComposer, null)
            Spacer(Modifier.width(12.dp))
            Column {
                Text(text = patient.nomComplet, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                Row {
                    Nodes.call(PatientHeaderContent2(patient, 2), currentComposer, null)
                    Text(" - ", fontSize = 13.sp)
                    Nodes.call(PatientHeaderContent2(patient, 1), currentComposer, null)
                }
            }
        }
    }
}
