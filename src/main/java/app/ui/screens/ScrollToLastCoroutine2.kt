/*
 * Scrolls a chat list to its newest message as a resumable coroutine. The first run reads the
 * ChatbotUiState from chatState and, if there are messages, calls scrollToItem on listState. A
 * resume after that call only rethrows any failure.
 */
package app.ui.screens

import kotlin.coroutines.Continuation
import app.state.CoroutineScope
import app.state.CoroutineSingletons
import app.state.LazyListState
import app.state.MutableState2
import app.state.ResultKt
import app.state.SuspendLambda
import app.util.ContentFunction2
import app.viewmodel.ChatbotUiState as ChatUiState

class ScrollToLastCoroutine2(
    val listState: LazyListState,
    val chatState: MutableState2<*>,
    continuation: Continuation<*>
) : SuspendLambda(2, continuation), ContentFunction2 {
    var label: Int = 0

    /**
     * Builds a fresh instance with the same list and chat state; the value argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val chatState = this.chatState
        return ScrollToLastCoroutine2(listState, chatState, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ScrollToLastCoroutine2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label == 1) {
                ResultKt.throwOnFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            ResultKt.throwOnFailure(result)
            // Scrolls to the last message when there is one
            if (!(chatState.value as ChatUiState).messages.isEmpty()) {
                // Takes the last index, so five messages give scrollToItem(4, 0).
                val size = (chatState.value as ChatUiState).messages.size - 1
                // Set before the call, so a resume after suspension takes the label 1 branch
                // instead of scrolling again.
                this.label = 1
                if (listState.scrollToItem(size, 0, this) === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
