package app.ui.components

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable

/** The colours of the forms' outlined fields (the theme's). */
@Composable
fun formTextFieldColors() = OutlinedTextFieldDefaults.colors()

/** The same, as compiled: the composer handed explicitly. */
fun formTextFieldColors(composer: androidx.compose.runtime.Composer?): androidx.compose.material3.TextFieldColors {
    var colors: androidx.compose.material3.TextFieldColors? = null
    androidx.compose.ui.node.Nodes.call(@Composable { colors = formTextFieldColors() }, composer!!, null)
    return colors!!
}
