/*
 * Sets the loading state, starts context.syncGlucoseData() in a separate coroutine, waits three
 * seconds, then calls onFinished with the flag fixed at construction.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LoadingTimeoutAction(
    private val onFinished: (Boolean) -> Unit,
    private val showSuccess: Boolean,
    private val loadingState: MutableState<Boolean>,
    private val context: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        // The sync is launched, not awaited, so the 3000 ms wait starts at once and onFinished can
        // run before the sync ends.
        scope.launch { context.syncGlucoseData() }
        // Keep the loading state visible for a fixed time before reporting back.
        delay(3000L)
        onFinished(showSuccess)
    }
}
