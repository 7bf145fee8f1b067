package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.branerex.data.entity.MedicamentEntity

/** The edit icon (kind 0) or the reminders switch (kind 1) of a medication's card, described with the medication's name. */
class MedicationIconContent(
    @JvmField val medication: MedicamentEntity,
    @JvmField val kind: Int
) : Function2<U.p_2, Int, Unit> {
    override fun invoke(composer: U.p_2, changed: Int) {
        androidx.compose.ui.node.Nodes.call(@Composable { Body() }, composer, null)
    }

    @Composable
    private fun Body() {
        // kind 1 : l'interrupteur des rappels du médicament (le texte à côté dit s'ils sont activés).
        if (kind == 1) Icon(imageVector = Icons.Filled.NotificationsActive, contentDescription = "Rappels ${medication.nom}")
        else Icon(imageVector = Icons.Filled.Edit, contentDescription = "Modifier ${medication.nom}")
    }
}
