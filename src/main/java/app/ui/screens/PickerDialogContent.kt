package app.ui.screens

import androidx.compose.runtime.Composable
import app.viewmodel.BookAppointmentState
import com.vanpra.composematerialdialogs.MaterialDialogScope
import components.DateOrTime
import components.ScreenPart

/** Le choix de la date (0) ou de l'heure (1) de la demande de rendez-vous à un médecin. */
class PickerDialogContent(private val form: BookAppointmentState, private val onSend: Function2<*, *, *>, private val kind: Int) : ScreenPart() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(scope: Any?) =
        (scope as MaterialDialogScope).DateOrTime(kind, form.date, form.heure) { value, field -> (onSend as (Any?, Any?) -> Unit)(field, value) }
}
