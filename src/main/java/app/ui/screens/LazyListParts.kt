package app.ui.screens

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.viewmodel.GlucoseViewModel
import app.viewmodel.HbA1cState

/** LazyListContent2's header: kind 1 the HbA1c estimate once asked for, any other kind the 30-day readings. */
internal class RealKey1(
    private val state: HbA1cState,
    private val viewModel: GlucoseViewModel,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        if (kind == 1) {
            // L'estimation, une fois demandée (« Estimer l'HbA1c », CheckHbA1cAvailable).
            Text(state.currentValue?.takeIf { state.canComputeHbA1c }?.let { "HbA1c estimée : ${"%.1f".format(it)} %" } ?: "HbA1c", fontWeight = FontWeight.Bold)
        } else {
            val stats = state.statistics
            Text("Moyenne 30 j : ${stats.moyenne.toInt()} mg/dL (${stats.totalLectures} mesures)", fontWeight = FontWeight.Bold)
        }
    }
}

/** LazyListContent2's state item: loading, error, status and analysis of the screen. */
internal class Balance2(private val state: HbA1cState, private val kind: Int) {
    @Composable
    operator fun invoke() {
        if (state.isLoading) CircularProgressIndicator()
        state.error?.let { Text(it, color = Color(0xFFDC2626)) }
        state.statusMessage?.let { Text(it) }
        state.rollyAnalysis?.let { Text(it) }
    }
}
