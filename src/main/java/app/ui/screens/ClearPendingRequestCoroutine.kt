/*
 * Takes the pending error text from the view state, passes it to repository.analyze, then sets
 * error to null in holder.state; when no error is set it returns at once and changes nothing.
 */
package app.ui.screens

import app.viewmodel.MealRepository
import app.viewmodel.PredictiveUiState
import app.state.MutableState
import R.FieldRepository
import kotlinx.coroutines.CoroutineScope

// Shows the pending message, then clears it from the UI state.
internal class ClearPendingRequestCoroutine(
    private val viewState: MutableState<PredictiveUiState>,
    private val repository: FieldRepository,
    private val holder: MealRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = viewState.value.error ?: return
        repository.analyze(text)
        val stateFlow = holder.state
        while (true) {
            val previous = stateFlow.value
            val next = previous.copy(error = null)
            // A failed compareAndSet means the state changed after it was read, so the loop
            // re-reads and retries instead of overwriting that change.
            if (stateFlow.compareAndSet(previous, next)) break
        }
    }
}
