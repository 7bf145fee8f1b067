/*
 * Builds the backup card body from state owned by the caller. When settingsState does not set
 * hideLocalExport, an export entry goes to b_2.i with a click handler that sets showExportDialog
 * to true, and b_2.c then gets the divider color. The sync entry always follows. Its click
 * launches syncBackup in the given scope with isSaving set around the call, and isSaving in turn
 * swaps the sync subtitle, so the caller's MutableStates both drive and reflect this content.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudSync
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.viewmodel.SettingsUiState
import app.viewmodel.SettingsViewModel
import com.google.firebase.storage.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of the backup settings card: a local export row (unless hidden by the settings state)
 * followed by the cloud sync row.
 */
class DataBackupCard(
    val titleColor: Color,
    val subtitleColor: Color,
    val dividerColor: Color,
    val scope: CoroutineScope,
    val settingsViewModel: SettingsViewModel,
    val context: Context,
    val settingsState: State<SettingsUiState>,
    val showExportDialog: MutableState<Boolean>,
    val isSaving: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        if (!settingsState.value.hideLocalExport) {
            // remember without keys keeps one lambda across recompositions; it only flips the
            // flag, leaving the dialog to whatever reads showExportDialog.
            val onExportClick: () -> Unit = remember { { showExportDialog.value = true } }
            b_2.i(
                Icons.Filled.FileDownload,
                Color(0xFF10B981),
                stringResource(2131690123),
                stringResource(2131690124),
                titleColor,
                subtitleColor,
                onExportClick
            )
            b_2.c(dividerColor)
        }
        val syncTitle = stringResource(2131690119)
        // Reading isSaving.value here subscribes this composable, so the subtitle changes whenever
        // the sync coroutine toggles the flag.
        val syncSubtitle = if (isSaving.value) "Sauvegarde en cours..." else stringResource(2131690118)
        // Keyed on scope, view model and context, so a new lambda is built only when one of them
        // changes; isSaving is read through its holder at click time.
        val onSyncClick: () -> Unit = remember(scope, settingsViewModel, context) {
            {
                scope.launch {
                    // isSaving stays true while syncBackup is suspended, which is what the
                    // in-progress subtitle shows.
                    isSaving.value = true
                    settingsViewModel.syncBackup(context)
                    isSaving.value = false
                }
            }
        }
        b_2.i(
            Icons.Filled.CloudSync,
            Color(0xFF3B82F6),
            syncTitle,
            syncSubtitle,
            titleColor,
            subtitleColor,
            onSyncClick
        )
    }
}
