// Stand-in for compose-material-dialogs as compiled (composer and flags last): rememberMaterialDialogState
// and MaterialDialog under the names some decompiled callers use.
package dialoghelpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.Nodes
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.MaterialDialogState
import com.vanpra.composematerialdialogs.rememberMaterialDialogState

object DialogHelpers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun rememberDialogState(composer: Composer): MaterialDialogState {
        val read: @Composable () -> MaterialDialogState = { rememberMaterialDialogState() }
        return (read as (Composer, Int) -> MaterialDialogState)(composer, 0)
    }

    /** MaterialDialog: [buttons] and [content] are lambdas of their scope, the composer and flags. */
    @JvmStatic
    fun materialDialog(
        state: MaterialDialogState, properties: Any?, backgroundColor: Long, shape: Any?, border: Any?, elevation: Float,
        autoDismiss: Boolean, onCloseRequest: Any?, buttons: Any?, content: Any?, composer: Composer, changed: Int
    ) {
        val dialog: @Composable () -> Unit = {
            MaterialDialog(state, autoDismiss = autoDismiss, buttons = { Nodes.call(buttons, currentComposer, this) }) { Nodes.call(content, currentComposer, this) }
        }
        Nodes.call(dialog, composer, null)
    }
}
