/*
 * Runs as a coroutine: if the MedecinUiState in loginState carries a message, it shows it through
 * fieldRepository.showMessage and then clears it in the view model's UI state. The body is a
 * resumable state machine whose label records progress, so a suspension inside showMessage resumes
 * past the call.
 */
package app.ui.screens

import R.FieldRepository
import kotlin.coroutines.Continuation
import app.state.CoroutineScope
import app.state.CoroutineSingletons
import app.state.MutableState2
import app.state.ResultKt
import app.state.SuspendLambda
import app.util.ContentFunction2
import app.viewmodel.MedecinUiState
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.viewmodel.SharingViewModel

class LoadDetailCoroutine(
    val loginState: MutableState2<*>,
    val fieldRepository: FieldRepository,
    val viewModel: SharingViewModel,
    continuation: Continuation<*>
) : SuspendLambda(2, continuation), ContentFunction2 {
    /**
     * Keeps the view model across the suspension, so the resumed run clears the message on the
     * same model.
     */
    lateinit var savedViewModel: SharingViewModel
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val viewModel = this.viewModel
        return LoadDetailCoroutine(loginState, fieldRepository, viewModel, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as LoadDetailCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        val model: SharingViewModel
        // Label 1 is the resume after showMessage, where throwOnFailure rethrows its failure; any
        // other nonzero label throws.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            model = savedViewModel
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            // With no message there is nothing to show or clear, so the coroutine finishes without
            // suspending.
            val message = (loginState.value as MedecinUiState).message ?: return Unit
            model = viewModel
            savedViewModel = model
            // The label is set before the call so that a resume lands in the label 1 branch.
            this.label = 1
            if (suspend { fieldRepository.showMessage(message) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
        }
        val flow = model._uiState
        // Clears the shown message and keeps every other field
        while (true) {
            val value = flow.value
            // compareAndSet fails if another writer changed the state after it was read, and the
            // loop then retries with the fresh value.
            if (flow.compareAndSet(
                    value,
                    value.copy(message = null)
                )
            ) {
                break
            }
        }
        return Unit
    }
}
