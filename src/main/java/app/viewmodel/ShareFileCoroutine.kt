package app.viewmodel

import android.net.Uri
import android.util.Log
import app.model.UserProfile

internal suspend fun shareFileCoroutine(viewModel: ReportViewModel, fileUri: Uri, file: UserProfile, caption: String) {
        val userId = file.userId
        // compareAndSet fails when another update landed after the read; looping rebuilds the copy
        // from the newer state rather than overwriting it.
        while (true) {
            val value = viewModel.uiStateFlow.value
            // Both messages are cleared so an earlier result never shows during this send.
            if (viewModel.uiStateFlow.compareAndSet(value, value.copy(isSending = true, errorMessage = null, successMessage = null))) break
        }
        val uploadErr = viewModel.repository.uploadFile(fileUri, userId, caption).exceptionOrNull()
        if (uploadErr == null) {
            while (true) {
                val value = viewModel.uiStateFlow.value
                if (viewModel.uiStateFlow.compareAndSet(value, value.copy(isSending = false, successMessage = "Fichier envoye a " + file.displayName()))) break
            }
            viewModel.onFileSent()
        } else {
            Log.e("ReportVM", "shareLocalFile failed", uploadErr)
            while (true) {
                val value = viewModel.uiStateFlow.value
                if (viewModel.uiStateFlow.compareAndSet(value, value.copy(isSending = false, errorMessage = "Envoi fichier echoue: " + ReportViewModel.describeError(uploadErr)))) break
            }
        }
}
