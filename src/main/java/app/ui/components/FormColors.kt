package app.ui.components

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable

/** The colours of the forms' outlined fields (the theme's). */
@Composable
fun formTextFieldColors() = OutlinedTextFieldDefaults.colors()
