/*
 * Lazy-list row content that holds colours as raw Long values and its states untyped. It turns
 * them into the typed values DataBackupCard needs only when the row is composed.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.viewmodel.SettingsUiState
import app.viewmodel.MainViewModel
import com.google.firebase.storage.b_2
import kotlinx.coroutines.CoroutineScope

/**
 * Lazy-list item that forwards every captured colour, scope, view model, context and state to
 * DataBackupCard, inside b_2.h with the background colour.
 */
class ListItemContent2(
    val backgroundColor: Long,
    val primaryColor: Long,
    val secondaryColor: Long,
    val accentColor: Long,
    val coroutineScope: CoroutineScope,
    val screenState: MainViewModel,
    val context: Context,
    val stateOne: MutableState<*>,
    val stateTwo: MutableState<*>,
    val stateThree: MutableState<*>,
) : @Composable (LazyItemScope) -> Unit {
    /**
     * The three states arrive as MutableState<*>, so the casts to State<SettingsUiState> and
     * MutableState<Boolean> are unchecked. A state holding another type fails only where its value
     * is later read, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val viewModel = screenState
        val isRefreshing = stateTwo
        val hasError = stateThree

        val bg = backgroundColor
        val primary = primaryColor
        val secondary = secondaryColor
        val alert = accentColor
        val scope = coroutineScope
        val ctx = context
        val query = stateOne
        b_2.h(bg) {
            // Each Long colour is wrapped in a Compose Color at this point. The function
            // DataBackupCard returns is then applied to the receiver of the b_2.h block.
            DataBackupCard(
                Color(primary),
                Color(secondary),
                Color(alert),
                scope,
                viewModel,
                ctx,
                query as State<SettingsUiState>, isRefreshing as MutableState<Boolean>, hasError as MutableState<Boolean>
            )(this)
        }
    }
}
