/*
 * One Function2 class serves three content blocks, picked by variant. Variant 0 draws
 * ChatUiHelpers.ActionChip from a string, a callback and a flag. Variant 1 calls s_2.i. Any other
 * value calls t_2.t with a DocumentUiState and a ReportViewModel. The untyped first and second
 * fields are cast to whatever the chosen branch expects.
 */
package app.ui.screens;

import app.state.Composer;
import app.state.ComposerUpdater;
import app.ui.ChatUiHelpers;
import app.viewmodel.DocumentUiState;
import app.viewmodel.ReportViewModel;
import com.google.firebase.messaging.s_2;
import com.google.firebase.messaging.t_2;
import core.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GenericComposableLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changed;

    /**
     * Callers must pair the variant with matching field types; a mismatch surfaces only when
     * invoke casts first or second.
     */
    public GenericComposableLambda(Object obj, Object obj2, boolean z, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Each branch sets bit 0 of the stored flags, so 2 becomes 3.
                int iA0 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                ChatUiHelpers.INSTANCE.ActionChip((String) this.first, (Function0) this.second, this.flag, composer, iA0);
                return UnitValue.INSTANCE;
            case 1:
                int iA02 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                s_2.i(this.flag, (Function0) this.second, (Function2) this.first, composer, iA02);
                return UnitValue.INSTANCE;
            default:
                int iA03 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                t_2.t((DocumentUiState) this.first, (ReportViewModel) this.second, this.flag, composer, iA03);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Fixes variant to 1 and stores the Function2 as first and the callback as second, which is
     * the order branch 1 reads them in.
     */
    public GenericComposableLambda(boolean z, Function0 actionCallback, Function2 function2, int i) {
        this.variant = 1;
        this.flag = z;
        this.second = actionCallback;
        this.first = function2;
        this.changed = i;
    }
}
