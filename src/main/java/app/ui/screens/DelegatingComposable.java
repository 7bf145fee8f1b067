/*
 * Forwards a painter, text, a long value and a modifier to one of two rendering functions, chosen
 * by the constructor that built the object. The constructor taking a Function0 sets variant 1 and
 * routes to ComposeUiHelpers.TextActionButton; the constructor taking a second String sets variant
 * 0 and routes to z_2.l. Both routes take the composer from the first argument of invoke.
 */
package app.ui.screens;

import app.state.Composer;
import app.state.ComposerUpdater;
import com.google.android.gms.common.api.internal.z_2;
import core.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import g0.r_2;
import vector.Painter;
import app.splash.ComposeUiHelpers;

public final class DelegatingComposable implements Function2 {
    // 1 when item is an ActionCallback, 0 when item is a String.
    public final int variant;
    public final String contentDescription;
    public final long initialValue;
    /**
     * Typed as Object because it holds a Function0 or a String; the variant set by the constructor
     * decides which cast invoke makes.
     */
    public final Object item;
    public final r_2 modifier;
    public final Painter painter;
    /**
     * Changed-flags supplied by the caller; each forward ORs them with 1 before passing them
     * through ComposerUpdater.updateChangedFlags.
     */
    public final int value;

    public DelegatingComposable(Painter painter, String str, long j, Function0 actionCallback, r_2 modifier, int i) {
        this.variant = 1;
        this.painter = painter;
        this.contentDescription = str;
        this.item = actionCallback;
        this.initialValue = j;
        this.modifier = modifier;
        this.value = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 1:
                Composer composer = (Composer) obj;
                // The low bit is forced on before the flags are updated, so a stored value of 4 is
                // passed on as 5.
                int iUpdateChangedFlags = ComposerUpdater.updateChangedFlags(this.value | 1);
                ComposeUiHelpers.TextActionButton(this.painter, this.contentDescription, this.initialValue, (Function0) this.item, this.modifier, composer, iUpdateChangedFlags);
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // The String cast holds only because this branch runs for objects made by the
                // String constructor, which sets variant 0.
                z_2.l(this.painter, this.contentDescription, (String) this.item, this.initialValue, this.modifier, composer2, ComposerUpdater.updateChangedFlags(this.value | 1));
                return UnitValue.INSTANCE;
        }
    }

    public DelegatingComposable(Painter painter, String str, String str2, long j, r_2 modifier, int i) {
        this.variant = 0;
        this.painter = painter;
        this.contentDescription = str;
        this.item = str2;
        this.initialValue = j;
        this.modifier = modifier;
        this.value = i;
    }
}
