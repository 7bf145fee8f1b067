/*
 * Runs one of three actions on a ChatbotViewModel, picked by kind. The first is reset. The second
 * copies the ChatUiState with its last slot forced to false. The third flips that slot and calls
 * onMenuOpened when menuOpen ends up true. Both state updates use a compareAndSet retry loop on
 * the view model's MutableStateFlow.
 */
package app.ui.screens;

import app.viewmodel.ChatUiState;
import app.viewmodel.ChatbotViewModel;

public final class StateActionRunnable implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final ChatbotViewModel store;

    public StateActionRunnable(ChatbotViewModel store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 calls reset, and so does every kind other than 1 or 2 (see default).
            case 0:
                store.reset();
                return O6.B_2.a;
            case 1: {
                ChatbotViewModel store = this.store;
                kotlinx.coroutines.flow.MutableStateFlow uiState;
                Object value;
                // Retry until the compare-and-set wins; the mask keeps every field except the last one.
                do {
                    // Each retry re-reads the current value, so a write made by another thread
                    // between the read and compareAndSet is kept rather than overwritten. 262143
                    // is 2^18 − 1, which gives 18 set bits against the 19 value arguments.
                    uiState = store.getUiState();
                } while (!uiState.compareAndSet(value = uiState.getValue(),
                        ChatUiState.copy((ChatUiState) value, null, null, false, false, null, null, false, null, 0L, false, null,
                        null, null, false, null, null, null, null, false, 262143)));
                return O6.B_2.a;
            }
            case 2: {
                ChatbotViewModel store = this.store;
                kotlinx.coroutines.flow.MutableStateFlow uiState;
                Object current;
                ChatUiState state;
                do {
                    uiState = store.getUiState();
                    current = uiState.getValue();
                    state = (ChatUiState) current;
                } while (!uiState.compareAndSet(current,
                        ChatUiState.copy(state, null, null, false, false, null, null, false, null, 0L, false, null, null, null,
                        false, null, null, null, null, !state.menuOpen, 262143)));
                // Reads the flow again rather than the value it wrote, so a concurrent change
                // after the swap decides the call. For example, menuOpen false is flipped to true
                // and onMenuOpened runs, while true flips to false and nothing more happens.
                if (((ChatUiState) uiState.getValue()).menuOpen) {
                    store.onMenuOpened();
                }
                return O6.B_2.a;
            }
            // Any kind besides 1 and 2 ends here and resets, the same as kind 0.
            default:
                store.reset();
                return O6.B_2.a;
        }
    }
}
