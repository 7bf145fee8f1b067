/*
 * Draws the reset-blocks row of a settings card through b_2.i, with a delete icon, a title, the
 * given colors and a click action. While suppressing is true, the description shows an in-progress
 * French text instead of the string resource.
 */
package app.ui.screens

import app.ui.icons.AppIcons as MaterialIcons
import app.state.MutableState
import androidx.compose.foundation.layout.ColumnScope as CardScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.branerex.R

@Composable
fun CardScope.DayLifeSettingsCardContent3(
    contentColor: Long,
    containerColor: Long,
    suppressing: MutableState<Boolean>,
    showConfirmDialog: MutableState<Boolean>,
) {
        // The click lambda is remembered without keys but reads suppressing when clicked, so a
        // click during suppression never opens the confirmation dialog.
        com.google.firebase.storage.b_2.i(
            MaterialIcons.deleteIcon(),
            Color(0xFFEF4444),
            stringResource(R.string.reset_blocks_title),
            if (suppressing.value) "Suppression en cours..." else stringResource(R.string.reset_blocks_desc),
            contentColor,
            containerColor,
            remember { { if (!suppressing.value) showConfirmDialog.value = true } },
        )
}
