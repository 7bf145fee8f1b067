package content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.Nodes
import com.branerex.data.entity.FrequencePrise

/** Le libellé d'une fréquence de prise dans le menu des fréquences du formulaire d'ordonnance. */
class ItemLabelContent(private val frequence: FrequencePrise, private val kind: Int) : (U.p_2, Int) -> Unit {
    override fun invoke(composer: U.p_2, changed: Int) = Nodes.call(@Composable { Text(frequence.displayName) }, composer, null)
}
