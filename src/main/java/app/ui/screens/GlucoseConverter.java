/*
 * Turns a number into a level id and hands it to n0.v_2.INSTANCE. Type 0 uses getGlycemiaLevelId
 * and any other type uses getHbA1cLevelId.
 */
package app.ui.screens;

import app.viewmodel.GlucoseViewModel;
import kotlin.jvm.functions.Function1;

public final class GlucoseConverter implements Function1 {
    public final int type;

    /**
     * Only the type is kept; the view model argument is not stored.
     */
    public GlucoseConverter(GlucoseViewModel glucoseViewModel, int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted; for example, Integer 120 becomes 120.0.
        double d = ((Number) obj).doubleValue();
        switch (this.type) {
            case 0:
                return n0.v_2.INSTANCE.invoke(GlucoseViewModel.Companion.getGlycemiaLevelId(d));
            default:
                return n0.v_2.INSTANCE.invoke(GlucoseViewModel.Companion.getHbA1cLevelId(d));
        }
    }
}
