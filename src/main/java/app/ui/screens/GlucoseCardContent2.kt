/*
 * Renders the journal list's card for the day's average glucose. The value is fixed when the
 * instance is built, and the LazyItemScope receiver is not read.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Carte de la liste du journal (kind 1) : la glycémie moyenne du jour, [value] en mg/dL. */
class GlucoseCardContent2(private val kind: Int, private val value: Double) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text("Glycémie moyenne du jour")
                // toInt truncates toward zero, so an average of 123.9 shows as 123 mg/dL.
                Text("${value.toInt()} mg/dL", fontWeight = FontWeight.Bold)
            }
        }
    }
}
