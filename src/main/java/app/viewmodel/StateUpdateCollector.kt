/*
 * Receives streamed text, stores each value in the shared reference and writes it into the
 * assistant state. Branch 2 replaces the last chat message with a non-user message holding the
 * value. Every other branch overwrites the recommendations text and sets the recommendations
 * loading flag.
 */
package app.viewmodel

import app.model.ChatMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class StateUpdateCollector(
    // Shared with the caller, which keeps the last received text
    private val latestValue: Ref.ObjectRef<String>,
    private val viewModel: AssistantViewModel,
    private val branch: Int
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        when (branch) {
            0 -> {
                latestValue.element = value
                // Each value replaces the text rather than adding to it, so emissions "A" then
                // "AB" leave "AB" shown.
                viewModel.mutableState.update {
                    it.copy(
                        recommandations = value,
                        isRecommandationsLoading = true
                    )
                }
            }
            1 -> {
                latestValue.element = value
                viewModel.mutableState.update {
                    it.copy(
                        recommandations = value,
                        isRecommandationsLoading = true
                    )
                }
            }
            2 -> {
                latestValue.element = value
                // Dropping then appending keeps the list length fixed across emissions; on an
                // empty list it just appends one message.
                viewModel.mutableState.update { state ->
                    state.copy(
                        messages = state.messages.dropLast(1) + ChatMessage(content = value, isUser = false)
                    )
                }
            }
            else -> {
                latestValue.element = value
                viewModel.mutableState.update {
                    it.copy(
                        recommandations = value,
                        isRecommandationsLoading = true
                    )
                }
            }
        }
    }
}
