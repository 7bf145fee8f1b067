package app.ui.screens

import androidx.compose.runtime.State
import app.call.CallManager
import app.viewmodel.ConversationViewModel

/**
 * The click of a call button of the conversation's top bar: ShareActionRunnable with the same
 * arguments, [kind] 0 for the video call and 1 for the audio call.
 */
fun TopBarAction(
    viewModel: ConversationViewModel,
    manager: CallManager?,
    userId: String,
    onStartCall: (Any?, Any?, Any?) -> Any?,
    title: String,
    state: State<*>,
    kind: Int
): () -> Unit {
    val action = ShareActionRunnable(viewModel, manager, userId, onStartCall, title, state as U.X_2<*>, kind)
    return { action.invoke() }
}
