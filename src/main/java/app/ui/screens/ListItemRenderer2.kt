/*
 * Renders the lazy-list row at a given index, with kind deciding how items and selectedState are
 * read: 0 for community messages, 1 for appointment requests, any other value for chat messages.
 * selectedState is shared by every row; for the two message kinds it holds the screen state whose
 * currentUserId marks the row as the user's own.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import U.X_2 as MutableState
import app.model.ChatMessageItem
import app.model.RdvRequest
import app.ui.ChatMessageBubble
import app.ui.CommunityMessageBubble
import app.viewmodel.CommunityMessage
import app.viewmodel.CommunityUiState
import app.viewmodel.ConversationUiState
import com.google.firebase.messaging.s_2

class ListItemRenderer2(
    val items: List<*>,
    val selectedState: MutableState<*>,
    val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // index must lie within items, and each element must match the kind's type, or the
                // cast throws.
                val msg = items[index] as CommunityMessage
                CommunityMessageBubble(msg, msg.userId == (selectedState.value as CommunityUiState).currentUserId)
            }
            1 -> {
                val req = items[index] as RdvRequest
                // The request and selectedState go into a SetValueAction, which is passed on as
                // the click handler.
                s_2.a(req, SetValueAction(req, selectedState, 0) as () -> Unit, currentComposer, 0)
            }
            else -> {
                val item = items[index] as ChatMessageItem
                ChatMessageBubble(item, item.senderId == (selectedState.value as ConversationUiState).currentUserId)
            }
        }
    }
}
