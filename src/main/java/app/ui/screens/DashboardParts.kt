package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.viewmodel.GlucoseFilter
import app.viewmodel.GlucoseViewModel
import app.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Le bouton de la carte HbA1c ouvre l'onglet HbA1c de l'écran glycémie. */
internal fun onStatsDetailsClick(store: GlucoseViewModel) = store.setFilter(GlucoseFilter.HBA1C)

@Composable
internal fun StatsButtonContent() = Text("Détails")

/**
 * La carte des données des paramètres : la sauvegarde cloud (désactivée pendant qu'elle tourne,
 * [saving] vrai) et l'export (il ouvre le choix du format, [exportShown]) ; [failed] signale un échec.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ListItemContent2Body(
    primary: Long, secondary: Long, alert: Long, scope: CoroutineScope, viewModel: MainViewModel, context: Context,
    saving: MutableState<*>, exportShown: MutableState<*>, failed: MutableState<*>,
) {
    Column {
        Button(
            onClick = {
                (saving as MutableState<Any?>).value = true
                scope.launch { CloudSaveCoroutine(viewModel, context, saving as U.X_2<Any?>)() }
            },
            enabled = saving.value != true,
            colors = ButtonDefaults.buttonColors(containerColor = Color(primary)),
        ) { Text(if (saving.value == true) "Sauvegarde en cours..." else "Sauvegarde cloud") }
        Button(
            onClick = { (exportShown as MutableState<Any?>).value = true },
            colors = ButtonDefaults.buttonColors(containerColor = Color(secondary)),
        ) { Text("Exporter mes données") }
        if (failed.value == true) Text("Erreur de sauvegarde", color = Color(alert))
    }
}
