package app.viewmodel

import kotlinx.coroutines.flow.update
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun updateSettingJob(viewModel: ValidationViewModel, key: String, value: Boolean, settingType: String) {
    try {
        // Only a failure touches UI state here; success leaves it unchanged.
        viewModel.validationRepository.updateSetting(key, value, settingType)
    } catch (e: Exception) {
        viewModel.mutableUiState.update { it.copy(error = e.message) }
    }
}

/**
 * Le corps que l'écran lance par m7.G_2.B (launch sous sa forme Java) : répond à la validation
 * [key]. Il s'y passe comme Function2 (portée, continuation), la forme compilée d'un bloc suspendu.
 */
class UpdateSettingJob(
    private val viewModel: ValidationViewModel,
    private val key: String,
    private val value: Boolean,
    private val settingType: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { updateSettingJob(viewModel, key, value, settingType) }
        return body.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}
