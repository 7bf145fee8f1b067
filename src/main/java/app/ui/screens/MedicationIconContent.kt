package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.branerex.data.entity.MedicamentEntity

/** The edit icon of a medication's card, described with the medication's name. */
class MedicationIconContent(
    @JvmField val medication: MedicamentEntity,
    @JvmField val kind: Int
) : Function2<U.p_2, Int, Unit> {
    override fun invoke(composer: U.p_2, changed: Int) {
        androidx.compose.ui.node.Nodes.call(@Composable { Body() }, composer, null)
    }

    @Composable
    private fun Body() {
        Icon(imageVector = Icons.Filled.Edit, contentDescription = "Modifier ${medication.nom}")
    }
}
