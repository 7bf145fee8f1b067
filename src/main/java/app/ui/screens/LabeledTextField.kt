/*
 * Renders a labelled pair of masked text fields, the first bound to valueState and the second to
 * secondaryState. Both fields share expandedState to switch masking on or off. isCompact selects a
 * numeric password keyboard and is passed to each field's DigitFilteredSetter, while the
 * supporting content under the second field reads both values.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import U.X_2 as MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColorPalette

@Composable
internal fun LabeledTextField(isHighlighted: Boolean, label: String, isCompact: Boolean, isReadOnly: Boolean, valueState: MutableState<String>, expandedState: MutableState<Boolean>, secondaryState: MutableState<String>, isFocusable: Boolean, isEnabled: Boolean) {
    Column {
        // Only the label's colour depends on isHighlighted; its size stays at 13sp.
        Text(label, color = if (isHighlighted) AppColorPalette.highlight else AppColorPalette.neutral, fontSize = 13.sp)
        Spacer(Modifier.height(14.dp))
        // Keying remember on isCompact rebuilds the change handler only when isCompact changes.
        // The trailing 1 here versus 2 on the second field is the only difference between the two
        // setters. When expandedState is true, both fields show plain text.
        OutlinedTextField(value = valueState.value, onValueChange = remember(isCompact) { DigitFilteredSetter(isCompact, valueState, 1) }, modifier = Modifier.fillMaxWidth(), label = { PasswordFieldLabel(isCompact) }, trailingIcon = { PasswordVisibilityToggle(expandedState) }, visualTransformation = if (expandedState.value) VisualTransformation.None else PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = if (isCompact) KeyboardType.NumberPassword else KeyboardType.Password), singleLine = true)
        Spacer(Modifier.height(8.dp))
        // Shows the error state whenever the second field holds any text and isReadOnly is false,
        // so an empty field is never flagged.
        OutlinedTextField(value = secondaryState.value, onValueChange = remember(isCompact) { DigitFilteredSetter(isCompact, secondaryState, 2) }, modifier = Modifier.fillMaxWidth(), isError = secondaryState.value.length > 0 && !isReadOnly, supportingText = { PasswordValidationContent(isFocusable, isCompact, isReadOnly, isEnabled, valueState, secondaryState) }, visualTransformation = if (expandedState.value) VisualTransformation.None else PasswordVisualTransformation(), keyboardOptions = KeyboardOptions(keyboardType = if (isCompact) KeyboardType.NumberPassword else KeyboardType.Password), singleLine = true, label = { ConfirmPasswordLabel() })
    }
}
