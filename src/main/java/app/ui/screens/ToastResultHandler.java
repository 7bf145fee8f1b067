/*
 * Serves two unrelated uses, chosen by the value field. Value 0 ends a loading state and then
 * either stores a success string or shows a long Toast with the error text. Any other value calls
 * Dispatch.dispatch with the captured objects, unless the context field is Sentinels.UNDEFINED.
 */
package app.ui.screens;

import android.content.Context;
import android.widget.Toast;
import app.state.MutableState2;
import kotlin.coroutines.CoroutineContext;
import core.UnitValue;
import dispatching.Dispatch;
import flows.Sentinels;
import flows.Wrapper;
import kotlin.jvm.functions.Function3;
import selection.Base;
import selection.Handle;

public final class ToastResultHandler implements Function3 {
    /**
     * Typed as Object because its role depends on value: a Context in case 0, and an object
     * compared with the sentinel otherwise.
     */
    public final Object context;
    public final Object loadingState;
    public final Object successState;
    public final int value;

    public ToastResultHandler(Object obj, Object obj2, Object obj3, int i) {
        this.value = i;
        this.context = obj;
        this.loadingState = obj2;
        this.successState = obj3;
    }

    @Override // functions.ContentFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.value) {
            case 0:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                String str = (String) obj2;
                String str2 = (String) obj3;
                ((MutableState2) this.loadingState).setValue(Boolean.FALSE);
                if (zBooleanValue) {
                    ((MutableState2) this.successState).setValue(str);
                } else {
                    // A null error text is replaced, so the Toast then reads "Erreur : inconnue".
                    if (str2 == null) {
                        str2 = "inconnue";
                    }
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText((Context) this.context, "Erreur : ".concat(str2), 1).show();
                }
                return UnitValue.INSTANCE;
            default:
                Throwable th = (Throwable) obj;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                // Nothing is dispatched when the context equals the UNDEFINED sentinel; the
                // throwable and coroutine-context arguments are not used.
                if (this.context != Sentinels.UNDEFINED) {
                    Dispatch.dispatch(((Wrapper) this.loadingState).value, this.context, ((Handle) ((Base) this.successState)).sessionJsi);
                }
                return UnitValue.INSTANCE;
        }
    }
}
