/*
 * Restart callback for two composables that each take a no-argument action and a one-argument
 * callback; which constructor overload is used fixes which composable runs. Putting the callback
 * first selects variant 0 and renderFilterRow, while putting the action first selects variant 1
 * and IconActionButton. Both receive the stored mask with bit 0 set, passed ahead of the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForwardLambda implements Function2 {
    public final int variant;
    public final Function0 action;
    public final Function1 callback;
    public final int changed;

    public ForwardLambda(Function0 action, Function1 callback, int changed) {
        variant = 1;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
    }

    public ForwardLambda(Function1 callback, Function0 action, int changed) {
        variant = 0;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int variant = this.variant;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch (variant) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function1 onChange = callback;
                    UiStates.renderFilterRow(flags, composer, action, onChange);
                    return Unit.INSTANCE;
                }
            default:
                ChatUiHelpers.IconActionButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, action, callback);
                return Unit.INSTANCE;
        }
    }
}
