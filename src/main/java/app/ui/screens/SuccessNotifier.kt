/*
 * After a save, shows a fixed success message and then resets the view model's saved flag, so the
 * message appears once per save.
 */
package app.ui.screens

import R.FieldRepository
import app.state.MutableState2
import app.viewmodel.GlucoseViewModel
import app.viewmodel.HbA1cState

suspend fun StateUpdateJob(
    viewModelState: MutableState2<HbA1cState>,
    snackbarHostState: FieldRepository,
    viewModel: GlucoseViewModel,
) {
    val currentState = viewModelState.value
    if (!currentState.saved) return

    snackbarHostState.showMessage("Ajout\u00e9 avec succ\u00e8s")
    // Rereads the flow on each attempt; the loop ends only when saved=false is written over an
    // unchanged state.
    while (true) {
        val flow = viewModel.uiState
        val current = flow.value
        if (flow.compareAndSet(current, current.copy(saved = false))) break
    }
}
