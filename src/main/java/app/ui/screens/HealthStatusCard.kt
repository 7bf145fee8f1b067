/*
 * A health questionnaire step that shows mood, stress and sleep chip rows, text fields for
 * pathologies, current treatment and notes, a switch that reveals the treatment field, and
 * previous/next buttons. It holds no state of its own: every value comes in as a parameter and
 * every edit goes out through the matching callback. The caller must store what it receives and
 * recompose with the new values, or chips, switch and fields will not visibly change. Once
 * hasCompletedSurvey is true, the next button is disabled and its label changes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branerex.R
import com.branerex.data.entity.Humeur
import com.branerex.data.entity.NiveauStress
import com.branerex.data.entity.QualiteSommeil

/**
 * The ColumnScope receiver means this can only be called inside a Column or a similar column
 * scope. Its own content is laid out in a nested padded Column with 16dp between children.
 */
@Composable
fun ColumnScope.HealthStatusCard(
    humeur: Humeur,
    onHumeurChanged: (Humeur) -> Unit,
    niveauStress: NiveauStress,
    onNiveauStressChanged: (NiveauStress) -> Unit,
    qualiteSommeil: QualiteSommeil,
    onQualiteSommeilChanged: (QualiteSommeil) -> Unit,
    pathologiesTexte: String,
    onPathologiesTexteChanged: (String) -> Unit,
    traitementActuelEstConnu: Boolean,
    traitementActuelTexte: String,
    onTraitementActuelTexteChanged: (String) -> Unit,
    notes: String,
    onNotesChanged: (String) -> Unit,
    onTraitementActuelAprofondChanged: (Boolean) -> Unit,
    onPrecedent: () -> Unit,
    onSuivant: () -> Unit,
    hasCompletedSurvey: Boolean
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(R.string.dashboard_welcome),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = stringResource(R.string.error_table_absent_updates),
            fontWeight = FontWeight.Medium
        )
        
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip is built per Humeur constant, in declaration order, labelled with the raw
            // enum name. A chip counts as selected only when it equals the current humeur.
            // Clicking reports the option and leaves the selection to the caller.
            items(Humeur.entries) { option ->
                FilterChip(
                    selected = option == humeur,
                    onClick = { onHumeurChanged(option) },
                    label = { Text(option.name) }
                )
            }
        }

        Text(
            text = stringResource(R.string.settings_token_security_subtitle),
            fontWeight = FontWeight.Medium
        )

        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Same pattern as the mood row, driven by NiveauStress and its callback.
            items(NiveauStress.entries) { option ->
                FilterChip(
                    selected = option == niveauStress,
                    onClick = { onNiveauStressChanged(option) },
                    label = { Text(option.name) }
                )
            }
        }

        Text(
            text = stringResource(R.string.tab_settings),
            fontWeight = FontWeight.Medium
        )

        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Same pattern again for QualiteSommeil. Each of the three rows compares by enum
            // equality, so exactly one chip per row shows as selected.
            items(QualiteSommeil.entries) { option ->
                FilterChip(
                    selected = option == qualiteSommeil,
                    onClick = { onQualiteSommeilChanged(option) },
                    label = { Text(option.name) }
                )
            }
        }

        // A controlled single-line field. Each keystroke is passed to onPathologiesTexteChanged,
        // and the shown text only updates when the caller feeds back a new pathologiesTexte.
        OutlinedTextField(
            value = pathologiesTexte,
            onValueChange = onPathologiesTexteChanged,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Pathologies") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            singleLine = true
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the label column take all remaining width, which pushes the switch to
            // the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.tab_alerts),
                    fontWeight = FontWeight.Medium
                )
            }
            // The switch shows traitementActuelEstConnu but reports toggles through
            // onTraitementActuelAprofondChanged. The caller must write that value back into
            // traitementActuelEstConnu, or the switch and the treatment field below will not
            // react.
            Switch(
                checked = traitementActuelEstConnu,
                onCheckedChange = onTraitementActuelAprofondChanged
            )
        }

        // The extra field only shows while the switch is on
        if (traitementActuelEstConnu) {
            // Hiding this field does not clear traitementActuelTexte, so earlier text reappears
            // when the switch is turned on again.
            OutlinedTextField(
                value = traitementActuelTexte,
                onValueChange = onTraitementActuelTexteChanged,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Traitement actuel") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                singleLine = true
            )
        }

        // Multi-line notes start at 2 visible lines and grow to 4, after which the content
        // scrolls. No keyboard options are set here.
        OutlinedTextField(
            value = notes,
            onValueChange = onNotesChanged,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Notes") },
            singleLine = false,
            maxLines = 4,
            minLines = 2
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedButton(
                onClick = onPrecedent,
                modifier = Modifier.weight(1f)
            ) {
                Text(text = "Précédent")
            }
            // The next button is clickable only while hasCompletedSurvey is false. After
            // completion it reads "Terminé" and is disabled, while the previous button stays
            // active.
            Button(
                onClick = onSuivant,
                enabled = !hasCompletedSurvey,
                modifier = Modifier.weight(1f)
            ) {
                Text(text = if (hasCompletedSurvey) "Terminé" else "Suivant")
            }
        }
    }
}
