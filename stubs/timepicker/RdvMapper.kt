// Stand-in for compose-material-dialogs (datetime): the time picker as the decompiled callers call it, the dialog's scope first.
package timepicker

import androidx.compose.runtime.Composable
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.datetime.time.timepicker
import java.time.LocalTime

/** timepicker: [onTimeChange] gets the chosen time. */
@Composable
fun RdvMapper(
    scope: MaterialDialogScope, initialTime: LocalTime, title: String, colors: Any?, waitForPositiveButton: Boolean, timeRange: Any?,
    is24HourClock: Boolean, onTimeChange: (Any?) -> Any?,
) = scope.timepicker(initialTime, title, colors, waitForPositiveButton, is24HourClock, onTimeChange = { onTimeChange(it) })
