// Stand-in for compose-material-dialogs (datetime): the date picker as the decompiled callers call it, the dialog's scope first.
package datepicker

import androidx.compose.runtime.Composable
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.datetime.date.datepicker
import java.time.LocalDate

/** datepicker: [onCloseRequest] tells which dates may be chosen, [onDateChange] gets the chosen one. */
@Composable
fun RdvRequestMapper(
    scope: MaterialDialogScope, initialDate: LocalDate, title: String, onCloseRequest: (Any?) -> Any?, onDateChange: (Any?) -> Any?,
) = scope.datepicker(initialDate, title, allowedDateValidator = { onCloseRequest(it) as Boolean }, onDateChange = { onDateChange(it) })
