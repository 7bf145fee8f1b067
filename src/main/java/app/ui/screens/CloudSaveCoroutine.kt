/*
 * Runs the cloud backup sync and shows a French toast for success or failure. savingState is set
 * back to false afterwards in every case, including when the sync throws.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import U.X_2
import app.viewmodel.MainViewModel

class CloudSaveCoroutine(
    val cloudRepository: MainViewModel,
    val context: Context,
    val savingState: X_2<Any?>
) {
    suspend operator fun invoke() {
        try {
            cloudRepository.syncCloudBackup()
            Toast.makeText(context, "Sauvegarde cloud r\u00e9ussie !", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(context, "Erreur de sauvegarde", Toast.LENGTH_SHORT).show()
        } finally {
            savingState.value = false
        }
    }
}
