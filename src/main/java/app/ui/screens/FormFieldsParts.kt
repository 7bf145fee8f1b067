package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.TableChart
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.res.stringResource
import app.ui.ColorPalette
import app.ui.theme.TextSecondary
import com.branerex.R

// The parts FormFieldsContent (the HbA1c form fields and the measurement type tabs) hands on.

/** The hint under the HbA1c form and the tabs not selected. */
val ColorPalette.hint: Long get() = TextSecondary.value
val ColorPalette.neutral: Long get() = TextSecondary.value

/** The fields' labels and the tabs' texts and icons. */
object FormFieldSingletons {
    @JvmField val hba1cValueLabel = slot(-1702131921) { Text(stringResource(R.string.hba1c_value_label)) }
    @JvmField val hba1cValuePlaceholder = slot(-1702131922) { Text("6.5") }
    @JvmField val hba1cLabLabel = slot(-1702131923) { Text("Laboratoire") }
    @JvmField val glycemiaChipLabel = slot(-1702131924) { Text("Glycémie") }
    @JvmField val glycemiaChipIcon = slot(-1702131925) { Icon(Icons.Filled.TrendingUp, null) }
    @JvmField val hba1cChipLabel = slot(-1702131926) { Text("HbA1c") }
    @JvmField val hba1cChipIcon = slot(-1702131927) { Icon(Icons.Filled.TableChart, null) }
    @JvmField val followUpChipLabel = slot(-1702131928) { Text("Suivi") }
    @JvmField val followUpChipIcon = slot(-1702131929) { Icon(Icons.Filled.DateRange, null) }

    private fun slot(key: Int, content: @Composable () -> Unit) =
        c0.a_2({ composer: U.p_2, _: Int -> Nodes.call(content, composer, null) }, false, key)
}
