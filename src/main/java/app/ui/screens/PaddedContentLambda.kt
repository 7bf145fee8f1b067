/*
 * Shows the prediction's ROLLY analysis as a list item, with a full-width button that asks the
 * view model for it and the analysis text below once it exists.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.viewmodel.MealRepository
import app.viewmodel.PredictiveUiState

/** L'analyse ROLLY de la prédiction, dans la liste : le bouton qui la demande, puis son texte. */
class PaddedContentLambda(private val viewModel: MealRepository, private val state: MutableState<Any?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The shared state is expected to hold a PredictiveUiState; it is read again on each
        // recomposition.
        val current = state.value as PredictiveUiState
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            // Disabled while isAnalyzing is true, so no second request can start while one is
            // pending.
            Button(onClick = { viewModel.analyze() }, enabled = !current.isAnalyzing, modifier = Modifier.fillMaxWidth()) {
                Text(if (current.isAnalyzing) "Analyse en cours..." else "Analyse ROLLY")
            }
            // Draws nothing while rollyAnalysis is null.
            current.rollyAnalysis?.let { Text(it) }
        }
    }
}
