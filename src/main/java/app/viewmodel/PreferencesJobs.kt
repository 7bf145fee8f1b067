package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Corps lancés par les écrans dans le viewModelScope de PreferencesViewModel, un par écran
 * d'accueil marqué comme vu. The continuation argument is the one the callers pass (null); it is
 * not used.
 */
class RefreshDoctors(private val viewModel: PreferencesViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshDoctors()
}

class PreferencesLoadCoroutine(private val viewModel: PreferencesViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.preferencesLoadCoroutine()
}

class PreferencesSyncCoroutine(private val viewModel: PreferencesViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.preferencesSyncCoroutine()
}

class RefreshSession(private val viewModel: PreferencesViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshSession()
}
