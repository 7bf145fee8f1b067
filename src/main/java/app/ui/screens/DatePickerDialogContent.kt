/*
 * Fills a date picker dialog for one of two patient dates: kind 0 edits the birth date, and any
 * other kind edits the diagnosis date. Each branch reads its starting date from the current edit
 * state and takes a localized title. It then hands the picker a FormFieldSetter keyed by the same
 * index, remembered per repository so recompositions reuse it.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.viewmodel.ContactRepository
import app.viewmodel.PatientEditUiState
import com.branerex.R
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.datetime.date.datepicker
import java.time.LocalDate

/**
 * Date picker dialog body for the given [kind].
 */
internal class DatePickerDialogContent(
    private val kind: Int,
    private val viewModel: ContactRepository,
    private val dateState: State<PatientEditUiState>,
) {
    @Composable
    operator fun invoke(receiver: MaterialDialogScope) {
        when (kind) {
            0 -> {
                val c = dateState.value.birthDate
                val s = androidx.compose.ui.res.stringResource(R.string.date_de_naissance)
                val b = viewModel
                val c_ = remember(b) { FormFieldSetter(b, 0) }
                receiver.datepicker(initialDate = c, title = s, onDateChange = c_)
            }
            else -> {
                // A missing diagnosis date opens the picker on today, while the birth date is
                // passed on as it stands.
                val i: LocalDate = dateState.value.diagnosisDate ?: LocalDate.now()
                val s = androidx.compose.ui.res.stringResource(R.string.date_du_diagnostic)
                val b = viewModel
                val c_ = remember(b) { FormFieldSetter(b, 1) }
                receiver.datepicker(initialDate = i, title = s, onDateChange = c_)
            }
        }
    }
}
