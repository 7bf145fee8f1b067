/*
 * Replays a captured AppLockMethod, enabled flag, value callback and dismiss callback into b_2.a
 * for variant 0, or into b_2.b for any other variant. It passes the given Composer and the stored
 * flags with bit 0 set, so 4 becomes 5.
 */
package app.ui.screens;

import app.state.Composer;
import app.state.ComposerUpdater;
import com.google.firebase.storage.b_2;
import core.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.sync.AppLockMethod;

public final class StorageContentLambda implements Function2 {
    public final int variant;
    public final AppLockMethod lockMethod;
    public final Function1 onValueChange;
    public final Function0 onDismiss;
    public final int changed;
    public final boolean enabled;

    /**
     * The last int selects the variant and the one before it holds the changed flags; the boolean
     * is stored as enabled.
     */
    public StorageContentLambda(AppLockMethod lockMethod, boolean z, Function1 valueCallback, Function0 actionCallback, int i, int i2) {
        this.variant = i2;
        this.lockMethod = lockMethod;
        this.enabled = z;
        this.onValueChange = valueCallback;
        this.onDismiss = actionCallback;
        this.changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iA0 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                // Both branches pass identical arguments and differ only in which b_2 function
                // receives them.
                b_2.a(this.lockMethod, this.enabled, this.onValueChange, this.onDismiss, composer, iA0);
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iA02 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                b_2.b(this.lockMethod, this.enabled, this.onValueChange, this.onDismiss, composer2, iA02);
                return UnitValue.INSTANCE;
        }
    }
}
