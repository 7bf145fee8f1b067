/*
 * Fetches the current user id and reports the outcome through a callback; ResultCallbackInvoker
 * wraps this as a coroutine body.
 */
package app.viewmodel

import app.ui.screens.ToastResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * On success the callback gets (true, the id, null); on failure it gets (false, null, the
 * exception message).
 */
suspend fun invokeResultCallback(viewModel: MainViewModel, callback: ToastResultHandler) {
    viewModel.authRepository.fetchCurrentUserId()
        .onSuccess { callback(true, it, null) }
        .onFailure { callback(false, null, it.message) }
}

/** The profile screen launches this; the continuation argument (null) is not used. */
class ResultCallbackInvoker(
    private val viewModel: MainViewModel,
    private val callback: ToastResultHandler,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the work runs in whichever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeResultCallback(viewModel, callback)
}
