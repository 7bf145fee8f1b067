package app.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.viewmodel.ConversationUiState

/**
 * Scrolls to the last message, at offset zero, when the conversation state holds any messages;
 * when it holds none, the scroll position stays unchanged.
 */
suspend fun ScrollToEndEffect(listState: LazyListState, lazyListState: MutableState<ConversationUiState>) {
    if (lazyListState.value.messages.isNotEmpty()) {
        listState.scrollToItem(lazyListState.value.messages.size - 1, 0)
    }
}
