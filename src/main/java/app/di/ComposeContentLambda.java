/*
 * Compose content callback with two modes that share the same three state holders and
 * MainActivity. Any non-zero kind calls D2_2.a with a fill element and a color read from the
 * composer. It passes a new kind 0 instance built from the same fields as the content. Kind 0
 * reads the three states and calls UiStates.render with an ActivityScreenLambda for the activity.
 */
package app.di;

import O6.B_2;

import R.D2_2;
import R.i0_2;
import R.k0_2;

import U.X_2;
import U.p_2;

import g0.r_2;

import com.branerex.MainActivity;

import app.ui.UiStates;

import app.sync.AppLockMethod;

import c0.b_2;

import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int kind;

    public final X_2 state0, state1, state2;
    public final MainActivity activity;

    public ComposeContentLambda(X_2 state0,
                                X_2 state1,
                                X_2 state2,
                                MainActivity activity,
                                int kind) {
        this.kind = kind;
        this.state0 = state0;
        this.state1 = state1;
        this.state2 = state2;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    p_2 composer = (p_2) p1;
                    Number changed = (Number) p2;

                    // When the low two bits of changed equal 2 and composer.C() is true, only
                    // composer.P() runs. For example, changed 6 gives 6 & 3 = 2 and takes this
                    // path, while 7 gives 3 and renders.
                    if ((changed.intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        // These are unchecked casts. state0 must hold a Boolean, state1 a
                        // AppLockMethod and state2 a String, or this throws ClassCastException.
                        UiStates.render((Boolean) state0.getValue(), (AppLockMethod) state1.getValue(), (String) state2.getValue(),
                                b_2.c(232265467, new ActivityScreenLambda(activity, 0), composer), composer, 3072);
                    }
                    return B_2.a;
                }
            default:
                {
                    p_2 composer = (p_2) p1;
                    Number changed = (Number) p2;

                    if ((changed.intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        r_2 fillElement = androidx.compose.foundation.layout.c_2.c;
                        // The color is field n of the value composer.l returns for k0_2.a, cast to
                        // R.i0_2.
                        long color = ((i0_2) composer.l(k0_2.a)).n;
                        D2_2.a(fillElement, null, color, 0L, 0.0F, 0.0F, null,
                                b_2.c(-2055063950, new ComposeContentLambda(state0, state1, state2, activity, 0), composer),
                                composer, 12582918, 122);
                    }
                    return B_2.a;
                }
        }
    }
}
