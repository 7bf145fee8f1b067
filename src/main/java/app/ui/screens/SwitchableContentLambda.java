/*
 * Two-argument content callback that shows one of two button variants. Each variant caches a
 * ClearFieldAction in the composer keyed on onValue and source, then hands it to R.U1_2.l. Type 0
 * adds a value from R.y_2.f and the colored label; any other type passes null there and the plain
 * label.
 */
package app.ui.screens;

import app.model.ConfirmationItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchableContentLambda implements Function2 {
    public final Function1 onValue;
    public final ConfirmationItem source;
    public final U.X_2 state;
    public final int type;

    public SwitchableContentLambda(Function1 valueCallback, ConfirmationItem payload, U.X_2 mutableState2, int i) {
        this.type = i;
        this.onValue = valueCallback;
        this.source = payload;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result = Unit.INSTANCE;
        U.X_2 state2 = this.state;
        U.Q_2 composerEmpty = U.l_2.a;
        ConfirmationItem payload = this.source;
        Function1 valueCallback = this.onValue;
        switch (this.type) {
            case 0:
                U.p_2 composer = (U.p_2) obj;
                // When the low two bits of the second argument equal 2 and composer.C() returns
                // true, only composer.P() runs; for example, a value of 2 with C() true skips the
                // body.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    // Each branch opens its group with its own fixed key, and q(false) closes it.
                    composer.V(585214768);
                    // Only onValue, through g, and source, through i, are checked; a new state
                    // holder alone does not rebuild the action, so the cached one keeps the
                    // earlier holder.
                    boolean groupChanged = composer.g(valueCallback) | composer.i(payload);
                    Object object = composer.L();
                    if (groupChanged || object == composerEmpty) {
                        // The ClearFieldAction type matches this branch's type, though both
                        // ClearFieldAction branches act the same.
                        Function0 function0 = new ClearFieldAction(valueCallback, payload, state2, 0);
                        composer.f0(function0);
                        object = function0;
                    }
                    Function0 action = (Function0) object;
                    composer.q(false);
                    z.O buttonDefaultsSpec = R.y_2.a;
                    // The fifth slot gets R.y_2.f applied to field w of the R.i0_2 read from
                    // composer.l(R.k0_2.a); this branch pairs coloredButtonLabel with 494, while
                    // the other passes null there and uses 510.
                    R.U1_2.l(
                            action, null, false, null, R.y_2.f(((R.i0_2) composer.l(R.k0_2.a)).w, composer),
                            null, null, null, null, LocalStyleKeys.coloredButtonLabel, composer, 805306368, 494);
                }
                return result;
            default:
                U.p_2 composer2 = (U.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.P();
                } else {
                    composer2.V(585251145);
                    boolean groupChanged2 = composer2.g(valueCallback) | composer2.i(payload);
                    Object object2 = composer2.L();
                    if (groupChanged2 || object2 == composerEmpty) {
                        Function0 function02 = new ClearFieldAction(valueCallback, payload, state2, 1);
                        composer2.f0(function02);
                        object2 = function02;
                    }
                    Function0 action2 = (Function0) object2;
                    composer2.q(false);
                    // Same call as above, with no fifth argument and plainButtonLabel as the
                    // label.
                    R.U1_2.l(
                            action2, null, false, null, null, null, null,
                            null, null, LocalStyleKeys.plainButtonLabel, composer2, 805306368, 510);
                }
                return result;
        }
    }
}
