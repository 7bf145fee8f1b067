// Stand-in for compose-material-dialogs' time picker: a field holding the time (HH:mm).
@file:Suppress("unused", "UNUSED_PARAMETER")

package com.vanpra.composematerialdialogs.datetime.time

import androidx.compose.runtime.Composable
import androidx.compose.ui.node.Emit
import androidx.compose.ui.node.LayoutNode
import com.vanpra.composematerialdialogs.MaterialDialogScope
import java.time.LocalTime

@Composable
fun MaterialDialogScope.timepicker(
    initialTime: LocalTime = LocalTime.now(),
    title: String = "SELECT TIME",
    colors: Any? = null,
    waitForPositiveButton: Boolean = true,
    is24HourClock: Boolean = true,
    onTimeChange: (LocalTime) -> Unit = {}
) {
    val node = LayoutNode("TimePicker")
    node.label = title
    node.value = initialTime.toString()
    // Unlike the library, this ignores waitForPositiveButton: each edit calls onTimeChange at
    // once.
    node.onValueChange = { text -> onTimeChange(LocalTime.parse(text.trim())) }
    Emit(node)
}
