/*
 * Callback with two modes chosen by the constructor. Mode 0 turns a Number into a French range
 * label through fixed thresholds. Mode 1 writes a Boolean into field c of target when target is
 * non-null.
 */
package app.ui.screens;

import app.viewmodel.GlucoseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GlucoseRangeClassifier implements Function1 {
    public final int type;
    public Object target;

    /**
     * Mode 0 keeps the view model in target so that its repository can be reached.
     */
    public GlucoseRangeClassifier(GlucoseViewModel glucoseViewModel) {
        this.type = 0;
        this.target = glucoseViewModel;
    }

    /**
     * Mode 1 leaves target at its default of null.
     */
    public GlucoseRangeClassifier() {
        this.type = 1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                double doubleValue = ((Number) obj).doubleValue();
                ((GlucoseViewModel) this.target).glucoseRepository.getClass();
                // Checks run from low to high and the first match wins. 53.9 gives "Hypoglycémie
                // sévère", 54 and 69.9 give "Hypoglycémie", 180 gives "Dans la cible" because that
                // test runs first, 250 gives "Hyperglycémie", and 250.1 gives "Hyperglycémie
                // sévère". NaN fails every comparison and so also gives the last label.
                return doubleValue < 54.0d ? "Hypoglycémie sévère" :
                        doubleValue < 70.0d ? "Hypoglycémie" :
                                70.0d <= doubleValue && doubleValue <= 180.0d ? "Dans la cible" :
                                        180.0d <= doubleValue && doubleValue <= 250.0d ? "Hyperglycémie" :
                                                "Hyperglycémie sévère";
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                z0.u_2 interactionSource = (z0.u_2) this.target;
                // When target is null the Boolean is read but nothing is written, and Unit is
                // still returned.
                if (interactionSource != null) {
                    interactionSource.c = booleanValue;
                }
                return Unit.INSTANCE;
        }
    }
}
