/*
 * Restores the local database from the cloud backup, but only when the database is empty and a
 * backup exists. After a successful restore it launches device registration. Restore failures and
 * exceptions are logged rather than thrown.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AutoRestoreCheck(
    private val viewModel: DataSharingViewModel,
) {
    suspend fun run() {
        try {
            if (!viewModel.cloudBackupRepository.isLocalDbEmpty()) {
                return
            }
            if (!viewModel.cloudBackupRepository.hasCloudBackup()) {
                return
            }
            Log.d(
                "DashboardVM",
                "Local DB empty, restoring from cloud backup...",
            )
            val result = viewModel.cloudBackupRepository.restoreFromCloud()
            result.onSuccess {
                Log.d(
                    "DashboardVM",
                    "Cloud restore complete: $it documents restored",
                )
                // Launched separately in the view model scope, so this check returns without
                // waiting for registration to finish.
                viewModel.viewModelScope.launch { DeviceRegistrationApi(viewModel).run() }
            }
            result.onFailure {
                Log.e("DashboardVM", "Cloud restore failed", it)
            }
        } catch (e: Exception) {
            Log.e("DashboardVM", "Auto-restore check failed", e)
        }
    }
}
