package app.viewmodel

import app.ui.screens.ToastResultHandler

suspend fun invokeResultCallback(viewModel: MainViewModel, callback: ToastResultHandler) {
    // Success passes the id; failure passes null and the error message.
    viewModel.authRepository.fetchCurrentUserId()
        .onSuccess { callback(true, it, null) }
        .onFailure { callback(false, null, it.message) }
}
