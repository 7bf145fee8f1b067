/*
 * Uploads a local file for a recipient and reports progress through the report view model's state
 * flow. The suspend function marks the state as sending, calls the uploadFile extension, and then
 * sets either a status message or an error message. The extension uploads through app.sync's
 * uploadFile and then adds a record under the recipient's files in Firestore. ShareFileCoroutine
 * wraps the call as a suspend lambda that takes a scope.
 */
package app.viewmodel

import android.net.Uri
import android.util.Log
import app.model.UserProfile
import app.sync.CloudFileRepository
import app.sync.uploadFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

internal suspend fun shareFileCoroutine(viewModel: ReportViewModel, fileUri: Uri, file: UserProfile, caption: String) {
        val userId = file.uid
        // The loop rereads the value and retries so that another writer's changes are not lost;
        // clearing both messages removes text left by a previous send.
        while (true) {
            val value = viewModel.uiStateFlow.value
            if (viewModel.uiStateFlow.compareAndSet(value, value.copy(isSending = true, errorMessage = null, statusMessage = null))) break
        }
        // Only the failure is kept, and a blank uid or a failed Firestore write also arrives here
        // through mapCatching.
        val uploadErr = viewModel.cloudFileRepository.uploadFile(fileUri, userId, caption).exceptionOrNull()
        if (uploadErr == null) {
            while (true) {
                val value = viewModel.uiStateFlow.value
                if (viewModel.uiStateFlow.compareAndSet(value, value.copy(isSending = false, statusMessage = "Fichier envoye a " + file.displayName))) break
            }
            // Data is reloaded only after a successful upload.
            viewModel.refresh()
        } else {
            Log.e("ReportVM", "shareLocalFile failed", uploadErr)
            while (true) {
                val value = viewModel.uiStateFlow.value
                if (viewModel.uiStateFlow.compareAndSet(value, value.copy(isSending = false, errorMessage = "Envoi fichier echoue: " + ReportViewModel.errorText(uploadErr)))) break
            }
        }
}

/** The report screen's send action launches this (ViewActionTask). */
class ShareFileCoroutine(
    private val viewModel: ReportViewModel,
    private val fileUri: Uri,
    private val recipient: UserProfile,
    private val comment: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes recipient as the file parameter and comment as the caption.
     */
    override suspend fun invoke(scope: CoroutineScope) = shareFileCoroutine(viewModel, fileUri, recipient, comment)
}

/**
 * Envoie le fichier [uri] au serveur d'upload et le dépose, avec [caption], dans les fichiers du
 * destinataire (users/{recipientUid}/files).
 */
suspend fun CloudFileRepository.uploadFile(uri: Uri, recipientUid: String, caption: String): Result<Unit> =
    uploadFile(this, uri).mapCatching { (url, name, size) ->
        if (recipientUid.isBlank()) error("Destinataire inconnu")
        // senderUid is null when no user is signed in, and uploadedAt is the device clock in
        // milliseconds.
        firestore.collection("users").document(recipientUid).collection("files").add(
            mapOf("name" to name, "url" to url, "size" to size, "uploadedAt" to System.currentTimeMillis(),
                "senderUid" to auth.currentUser?.uid, "caption" to caption)
        ).await()
        // await() suspends until the add completes and rethrows its failure inside mapCatching;
        // returning Unit gives Result<Unit>.
        Unit
    }
