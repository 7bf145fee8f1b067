package app.ui.screens

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun recipientPhoneSync(
	stateHolder: U.X_2<*>,
	onResult: R.r2_2,
	viewModel: app.viewmodel.PatientSummaryViewModel,
) {
	// When g is null this returns at once, so nothing is sent and the state is left as it is.
	val message = (stateHolder.value as app.viewmodel.PatientDetailUiState).error ?: return

	// Hands the pending message to the host and suspends until it returns
	suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
		R.r2_2.b(onResult, message, 0, continuation, 14)
	}
	// Clears the pending message in the view model's state
	val state = viewModel.mutableState
	// Re-reads the value on each try until state.g accepts the update.
	while (true) {
		val value = state.value
		if (state.compareAndSet(value, value.copy(error = null))) {
			break
		}
	}
}
