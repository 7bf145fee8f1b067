/*
 * Replays a call to one of two ComposeUiHelpers functions with a stored Map and flag value:
 * variant 0 renders MealItem, and any other variant renders GlucoseReadingItem.
 */
package app.ui.screens;

import app.splash.ComposeUiHelpers;
import java.util.Map;

public final class MapSection implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Map meal;
    public final int changed;

    /**
     * The first argument becomes changed and the second becomes variant, so callers must pass them
     * in that order.
     */
    public MapSection(int n, int n2, Map map) {
        this.variant = n2;
        this.meal = map;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int currentVariant = this.variant;
        U.p_2 composer = (U.p_2) composerObject;
        switch (currentVariant) {
            case 0: {
                int updatedFlags = U.d_2.a0(this.changed | 1);
                ComposeUiHelpers.MealItem(this.meal, composer, updatedFlags);
                return O6.B_2.a;
            }
            default: {
                // changed gets its low bit set before U.d_2.a0, as in branch 0.
                int updatedFlags = U.d_2.a0(this.changed | 1);
                ComposeUiHelpers.GlucoseReadingItem(this.meal, composer, updatedFlags);
                return O6.B_2.a;
            }
        }
    }
}
