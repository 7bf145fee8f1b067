package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.functions.ValueCallback
import app.state.MutableState2
import app.viewmodel.DashboardUiState
import app.viewmodel.MainViewModel
import com.branerex.data.entity.PatientEntity

/** A recent patient's name (any other entry as it prints). */
private fun patientName(patient: Any?): String =
    if (patient is PatientEntity) "${patient.prenom} ${patient.nom}" else patient.toString()

/** LazyItemComposable's list of the dashboard's recent patients: a tap hands the patient to [onSelect]. */
internal class PatientListContent(
    private val kind: Int,
    private val state: MutableState2<*>,
    private val onSelect: ValueCallback,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        for (patient in (state.value as DashboardUiState).recentPatients) {
            (scope as LazyListScope).item { Text(patientName(patient), Modifier.clickable { onSelect(patient) }) }
        }
    }
}
