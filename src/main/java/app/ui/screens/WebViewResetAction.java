/*
 * Runs a callback in ways that depend on the variant. Variants 0 to 3 run it only when the
 * DashboardUiState in the holder reports online. Variants 4 and 5 run it and then set the holder
 * to false. Any higher variant first destroys the WebView in the holder, if there is one, and then
 * runs it. The holder therefore carries a different type per variant, and the casts rely on
 * callers pairing them correctly.
 */
package app.ui.screens;

import android.webkit.WebView;
import app.state.MutableState2;
import app.viewmodel.DashboardUiState;
import core.UnitValue;
import kotlin.jvm.functions.Function0;

public final class WebViewResetAction implements Function0 {
    // Selects which of the merged behaviours invoke() runs.
    public final int variant;
    public final Function0 action;
    public final MutableState2 state;

    public WebViewResetAction(Function0 actionCallback, MutableState2 mutableState2, int i) {
        this.variant = i;
        this.action = actionCallback;
        this.state = mutableState2;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // When the state is offline, the callback is skipped and nothing else changes.
                if (((DashboardUiState) this.state.getValue()).isOnline()) {
                    this.action.invoke();
                }
                return UnitValue.INSTANCE;
            case 1:
                if (((DashboardUiState) this.state.getValue()).isOnline()) {
                    this.action.invoke();
                }
                return UnitValue.INSTANCE;
            case 2:
                if (((DashboardUiState) this.state.getValue()).isOnline()) {
                    this.action.invoke();
                }
                return UnitValue.INSTANCE;
            case 3:
                if (((DashboardUiState) this.state.getValue()).isOnline()) {
                    this.action.invoke();
                }
                return UnitValue.INSTANCE;
            case 4:
                this.action.invoke();
                // The holder is written after the callback returns, so the callback still sees the
                // previous value.
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 5:
                this.action.invoke();
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 6:
                WebView webViewValue = (WebView) this.state.getValue();
                // A null holder skips destroy, but the callback still runs.
                if (webViewValue != null) {
                    webViewValue.destroy();
                }
                this.action.invoke();
                return UnitValue.INSTANCE;
            default:
                WebView webViewValue2 = (WebView) this.state.getValue();
                if (webViewValue2 != null) {
                    webViewValue2.destroy();
                }
                this.action.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
