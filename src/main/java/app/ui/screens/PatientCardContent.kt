package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branerex.data.entity.PatientEntity

/**
 * Body of a patient's card in the list: the full name over the age and the diabetes type. The
 * variant is kept as the list item hands it over; every variant draws the same body.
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
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = patient.nomComplet, fontWeight = FontWeight.Bold, fontSize = 16.sp)
            Text(text = "${patient.age} ans - ${patient.typeDiabete.name.replace("_", " ")}", fontSize = 13.sp)
        }
    }
}
