/*
 * Holds the two parts of the HbA1c card's details button. The click handler changes only the
 * filter held by the glucose store, and the content is a fixed text label.
 */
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

/**
 * The label reads no state, so it shows the same text on every composition.
 */
@Composable
internal fun StatsButtonContent() = Text("Détails")
