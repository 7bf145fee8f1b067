// Stand-in for compose-material-dialogs' date picker: a field holding the date (yyyy-MM-dd).
@file:Suppress("unused", "UNUSED_PARAMETER")

package com.vanpra.composematerialdialogs.datetime.date

import androidx.compose.runtime.Composable
import androidx.compose.ui.node.Emit
import androidx.compose.ui.node.LayoutNode
import com.vanpra.composematerialdialogs.MaterialDialogScope
import java.time.LocalDate

@Composable
fun MaterialDialogScope.datepicker(
    initialDate: LocalDate = LocalDate.now(),
    title: String = "SELECT DATE",
    colors: Any? = null,
    waitForPositiveButton: Boolean = true,
    allowedDateValidator: (LocalDate) -> Boolean = { true },
    onDateChange: (LocalDate) -> Unit = {}
) {
    val node = LayoutNode("DatePicker")
    node.label = title
    node.value = initialDate.toString()
    // Unlike the library, waitForPositiveButton is ignored: each edit calls onDateChange at once.
    node.onValueChange = { text -> LocalDate.parse(text.trim()).takeIf(allowedDateValidator)?.let(onDateChange) }
    Emit(node)
}
