package app.ui.components

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import app.viewmodel.DashboardState
import app.viewmodel.MedicamentViewModel
import com.branerex.data.entity.FrequencePrise

/** Bouton retour d'une barre de titre : [onBack] au toucher (le bouton de [NavigationIconContent]). */
fun BackNavigationIcon(onBack: () -> Any?, kind: Int) = NavigationIconContent({ onBack(); Unit }, kind)

/** Couleurs des champs encadrés, comme les écrans compilés les demandent (avec le composer). */
object TextFieldStyles {
    @JvmStatic
    fun outlinedColors(composer: Composer?) = TextFieldColors(Color.Unspecified, Color.Unspecified)
}

/**
 * Le choix de la fréquence du formulaire de médicament, dans sa boîte déroulante : le champ (lecture
 * seule) et, ouvert, le menu des fréquences ; un choix met le formulaire à jour et ferme le menu.
 */
class DropdownContent(
    private val form: U.X_2<*>,
    private val expanded: U.X_2<*>,
    private val viewModel: MedicamentViewModel
) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val box = scope as R.F0_2
        val open = expanded as U.X_2<Any?>
        val content: @Composable () -> Unit = {
            with(box) {
                R.K1_2.a((form.value as DashboardState).frequence.displayName, {}, box.b(androidx.compose.ui.Modifier),
                    readOnly = true, label = { app.ui.DbUtil.fieldLabel("Frequence") })
                ExposedDropdownMenu(open.value as Boolean, { open.value = false }) {
                    FrequencePrise.entries.forEach { frequence ->
                        DropdownMenuItem(text = { Text(frequence.displayName) }, onClick = {
                            viewModel.updateField(frequence, "frequence")
                            open.value = false
                        })
                    }
                }
            }
        }
        Nodes.call(content, composer as Composer, null)
    }
}
