package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.Nodes
import com.branerex.data.entity.TypeRendezVous

/** Le libellé d'un type de rendez-vous dans le menu des types. */
class TypeRendezVousLabel(private val type: TypeRendezVous, private val kind: Int) : (U.p_2, Int) -> Unit {
    override fun invoke(composer: U.p_2, changed: Int) = Nodes.call(@Composable { Text(type.displayName) }, composer, null)
}

/** L'heure choisie dans le sélecteur du formulaire de médicament ; [kind] 4 : l'heure de prise. */
class TimeChangeCallback(private val viewModel: app.viewmodel.MedicamentViewModel, private val kind: Int) : (java.time.LocalTime) -> Unit {
    override fun invoke(time: java.time.LocalTime) = viewModel.updateField(time, "heure")
}
