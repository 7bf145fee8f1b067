/*
 * Draws one section of a report screen inside a card, chosen by kind: editable fields for the
 * consultation texts, a CSV export action, or a period selector. All three read the same
 * DocumentUiState and send every user action to ReportViewModel. What appears after an action
 * therefore depends on the ViewModel producing a new state and the caller passing it in. The
 * two-argument constructor always builds the export section, while the three-argument one takes
 * kind from the caller, so any value other than 0 or 1 gives the period selector.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel.DocumentUiState
import app.viewmodel.ReportViewModel

/**
 * Card content of the report screen: kind 0 edits the document texts,
 * kind 1 offers the CSV export, any other kind selects the period.
 */
class ReportCardContent {
  /**
   * 0 selects the text fields, 1 the export section, and any other value the period selector.
   */
  private val kind: Int
  /**
   * Every widget reads this one state object, so the fields, button and chips reflect only the
   * state given at construction.
   */
  private val state: DocumentUiState
  private val viewModel: ReportViewModel

  /**
   * The caller chooses kind here; passing 1 gives the same result as the two-argument constructor.
   */
  constructor(state: DocumentUiState, viewModel: ReportViewModel, kind: Int) {
    this.kind = kind
    this.state = state
    this.viewModel = viewModel
  }

  /**
   * Fixes kind at 1, so this overload can only build the export section.
   */
  constructor(viewModel: ReportViewModel, state: DocumentUiState) {
    this.kind = 1
    this.viewModel = viewModel
    this.state = state
  }

  @Composable
  operator fun invoke(scope: ColumnScope) {
    when (kind) {
      0 -> {
        Column(
          modifier = Modifier.padding(16.dp),
          verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
          // Each of the three fields is preceded by a semibold heading taken from string
          // resources.
          Text(stringResource(2131690084), fontWeight = FontWeight.SemiBold)
          // The field is controlled: it shows state.compteRendu and forwards each edit to the
          // ViewModel, so typed text appears only once an updated state reaches this card.
          OutlinedTextField(
            value = state.compteRendu,
            onValueChange = viewModel::setCompteRendu,
            modifier = Modifier.fillMaxWidth().heightIn(min = 110.dp),
            placeholder = { Text("Compte rendu de la consultation") },
            minLines = 4
          )
          HorizontalDivider()
          Text(stringResource(2131690101), fontWeight = FontWeight.SemiBold)
          OutlinedTextField(
            value = state.ordonnance,
            onValueChange = viewModel::setOrdonnance,
            modifier = Modifier.fillMaxWidth().heightIn(min = 110.dp),
            placeholder = { Text("Médicaments et posologie") },
            minLines = 4
          )
          HorizontalDivider()
          Text(stringResource(2131690103), fontWeight = FontWeight.SemiBold)
          // Unlike the two fields above, this one has no minimum height or line count, so it
          // starts at one line and grows with its content.
          OutlinedTextField(
            value = state.recommandations,
            onValueChange = viewModel::setRecommandations,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Recommandations au patient") }
          )
        }
      }
      1 -> {
        Column(
          modifier = Modifier.padding(16.dp),
          verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
          // Header row pairing a decorative icon with the export section's title.
          Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(y2.e_2.s(), contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Text(stringResource(2131690091), fontWeight = FontWeight.SemiBold)
          }
          // Explanatory text is shown smaller and in the muted onSurfaceVariant color to set it
          // apart from the title.
          Text(
            text = stringResource(2131690086),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp
          )
          // Disabled while an export is running
          Button(
            onClick = viewModel::exportCsvFile,
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isExporting
          ) {
            // The same isExporting flag swaps the label for an 18 dp spinner, so the button shows
            // progress instead of text until the ViewModel clears the flag.
            if (state.isExporting) {
              CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
              Text("Exporter CSV")
            }
          }
        }
      }
      else -> {
        Column(
          modifier = Modifier.padding(16.dp),
          verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
          Text(stringResource(2131690098), fontWeight = FontWeight.SemiBold)
          // Each chip is selected only when state.period equals the exact string it sends to
          // setPeriod. For example, after setPeriod("30d") and a new state holding "30d", only the
          // middle chip is selected; any other stored string leaves none selected.
          Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(
              selected = state.period == "7d",
              onClick = { viewModel.setPeriod("7d") },
              label = { Text("7 jours") }
            )
            FilterChip(
              selected = state.period == "30d",
              onClick = { viewModel.setPeriod("30d") },
              label = { Text("30 jours") }
            )
            // Choosing this chip only records "custom" through setPeriod; this card offers no date
            // inputs.
            FilterChip(
              selected = state.period == "custom",
              onClick = { viewModel.setPeriod("custom") },
              label = { Text("Personnalisé") }
            )
          }
          // A muted note below the chips, drawn in the same small style as the export section's
          // explanation.
          Text(
            text = stringResource(2131690085),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp
          )
        }
      }
    }
  }
}
