package app.viewmodel

import android.util.Log

/**
 * Restores cloud data automatically when this device has no local data and a cloud backup exists.
 *
 * @receiver ProfileRepository auth session orchestrator.
 */
internal suspend fun ProfileRepository.autoRestore() {
    try {
        // Restore runs only into an empty local database, so this function never overwrites local
        // data with the cloud copy.
        if (!backupRepository.isLocalDatabaseEmpty()) {
            return
        }
        if (!backupRepository.hasCloudBackup()) {
            return
        }
        Log.d("AuthVM", "Local DB empty + cloud backup found \u2192 restoring...")
        backupRepository.restoreFromCloud()
            .onSuccess { count ->
                Log.d("AuthVM", "Auto-restore complete: $count documents restored")
            }
            .onFailure { error ->
                Log.e("AuthVM", "Auto-restore failed", error)
            }
    } catch (e: Exception) {
        // Failures in either check are logged and swallowed, so callers never get an exception
        // from here.
        Log.e("AuthVM", "Auto-restore check failed", e)
    }
}
