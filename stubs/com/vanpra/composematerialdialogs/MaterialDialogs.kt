// Stand-in for compose-material-dialogs (com.vanpra.composematerialdialogs), a dialog library on
// Jetpack Compose: a dialog shown while its state says so, with its buttons and content as nodes.
@file:Suppress("unused", "UNUSED_PARAMETER")

package com.vanpra.composematerialdialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.node.Emit
import androidx.compose.ui.node.EmitText
import androidx.compose.ui.node.LayoutNode
import androidx.compose.material3.ClickableNode
import androidx.compose.ui.Modifier

class MaterialDialogState(initialValue: Boolean = false) {
    private val shown = mutableStateOf(initialValue)
    val showing: Boolean get() = shown.value
    fun show() { shown.value = true }
    fun hide() { shown.value = false }
}

@Composable
fun rememberMaterialDialogState(initialValue: Boolean = false): MaterialDialogState = remember { MaterialDialogState(initialValue) }

/** What a dialog's content is composed in; it closes the dialog when a button asks. */
class MaterialDialogScope(val dialogState: MaterialDialogState)

class MaterialDialogButtons(val scope: MaterialDialogScope) {
    @Composable
    fun positiveButton(text: String? = null, res: Int? = null, disableDismiss: Boolean = false, onClick: () -> Unit = {}) =
        ClickableNode("Button", { onClick(); if (!disableDismiss) scope.dialogState.hide() }, true, Modifier) { EmitText("Text", text ?: "OK") }

    @Composable
    fun negativeButton(text: String? = null, res: Int? = null, onClick: () -> Unit = {}) =
        ClickableNode("Button", { onClick(); scope.dialogState.hide() }, true, Modifier) { EmitText("Text", text ?: "Annuler") }

    /** positiveButton as compiled: text, text style, text resource, disableDismiss, onClick, composer, flags. */
    fun b(text: String?, textStyle: Any?, res: Int?, disableDismiss: Boolean, onClick: (() -> Unit)?, composer: androidx.compose.runtime.Composer, changed: Int) =
        androidx.compose.ui.node.Nodes.call(@Composable { positiveButton(text, res, disableDismiss, onClick ?: {}) }, composer, null)

    /** negativeButton as compiled: text, text style, text resource, onClick, composer, flags. */
    fun a(text: String?, textStyle: Any?, res: Int?, onClick: (() -> Unit)?, composer: androidx.compose.runtime.Composer, changed: Int) =
        androidx.compose.ui.node.Nodes.call(@Composable { negativeButton(text, res, onClick ?: {}) }, composer, null)
}

@Composable
fun MaterialDialog(
    dialogState: MaterialDialogState = rememberMaterialDialogState(),
    properties: Any? = null,
    backgroundColor: Any? = null,
    shape: Any? = null,
    border: Any? = null,
    elevation: Any? = null,
    autoDismiss: Boolean = true,
    onCloseRequest: (MaterialDialogState) -> Unit = { it.hide() },
    buttons: @Composable MaterialDialogButtons.() -> Unit = {},
    content: @Composable MaterialDialogScope.() -> Unit
) {
    if (!dialogState.showing) return
    val scope = MaterialDialogScope(dialogState)
    Emit(LayoutNode("Dialog").also { it.onDismiss = { onCloseRequest(dialogState) } }) {
        scope.content()
        MaterialDialogButtons(scope).buttons()
    }
}
