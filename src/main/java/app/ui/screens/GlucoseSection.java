/*
 * Captures the arguments for one of three calls and replays them in invoke with a composer object.
 * variant picks the target: 0 calls com.google.firebase.messaging.e_2.x with a UserProfile and an
 * Integer, 1 calls com.google.firebase.messaging.t_2.a with a ContexteGlucose, and 2 calls
 * MealComponents.INSTANCE.ExpandableMealList with a List. The field names do not match their
 * contents in every variant; for instance, contextGlucose holds a Function1 in variant 2. Any edit
 * must therefore keep each constructor's storage and the matching casts in invoke in step.
 */
package app.ui.screens;

import app.model.UserProfile;
import com.branerex.data.entity.ContexteGlucose;
import java.util.List;

public final class GlucoseSection implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object value;
    public final Object contextGlucose;
    public final String label;
    public final boolean enabled;
    /**
     * Declared as kotlin.Function so it can hold a Function2 in variant 0, a Function0 in variant
     * 1 or a Function1 in variant 2; invoke casts it to the type its branch needs.
     */
    public final kotlin.Function onAutoSave;
    public final kotlin.jvm.functions.Function0 onValueChange;
    public final int changed;

    public GlucoseSection(UserProfile value, Integer contextGlucose, String label, boolean enabled, kotlin.jvm.functions.Function2 onAutoSave, kotlin.jvm.functions.Function0 onValueChange, int changed) {
        this.variant = 0;
        this.value = value;
        this.contextGlucose = contextGlucose;
        this.label = label;
        this.enabled = enabled;
        this.onAutoSave = onAutoSave;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    /**
     * Variant 1 takes onValueChange before onAutoSave, and invoke passes them to t_2.a in that
     * same order.
     */
    public GlucoseSection(String label, kotlin.jvm.functions.Function1 value, ContexteGlucose contextGlucose, kotlin.jvm.functions.Function0 onValueChange, kotlin.jvm.functions.Function0 onAutoSave, boolean enabled, int changed) {
        this.variant = 1;
        this.label = label;
        this.value = value;
        this.contextGlucose = contextGlucose;
        this.onValueChange = onValueChange;
        this.onAutoSave = onAutoSave;
        this.enabled = enabled;
        this.changed = changed;
    }

    public GlucoseSection(List value, boolean enabled, String label, kotlin.jvm.functions.Function1 contextGlucose, kotlin.jvm.functions.Function1 onAutoSave, kotlin.jvm.functions.Function0 onValueChange, int changed) {
        this.variant = 2;
        this.value = value;
        this.enabled = enabled;
        this.label = label;
        this.contextGlucose = contextGlucose;
        this.onAutoSave = onAutoSave;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                U.p_2 composer = (U.p_2) composerObject;
                // changed has its low bit forced on before it goes through U.d_2.a0, so 4 becomes
                // 5; every branch repeats this step.
                int updatedFlags = U.d_2.a0(this.changed | 1);
                com.google.firebase.messaging.e_2.x((UserProfile) this.value, (Integer) this.contextGlucose, this.label, this.enabled, (kotlin.jvm.functions.Function2) this.onAutoSave, this.onValueChange, composer, updatedFlags);
                return O6.B_2.a;
            }
            case 1: {
                U.p_2 composer = (U.p_2) composerObject;
                int updatedFlags = U.d_2.a0(this.changed | 1);
                com.google.firebase.messaging.t_2.a(this.label, (kotlin.jvm.functions.Function1) this.value, (ContexteGlucose) this.contextGlucose, this.onValueChange, (kotlin.jvm.functions.Function0) this.onAutoSave, this.enabled, composer, updatedFlags);
                return O6.B_2.a;
            }
            default: {
                U.p_2 composer = (U.p_2) composerObject;
                int updatedFlags = U.d_2.a0(this.changed | 1);
                // Here contextGlucose and onAutoSave are both passed as Function1 values, in that
                // order, after the label.
                MealComponents.INSTANCE.ExpandableMealList((List) this.value, this.enabled, this.label, (kotlin.jvm.functions.Function1) this.contextGlucose, (kotlin.jvm.functions.Function1) this.onAutoSave, this.onValueChange, composer, updatedFlags);
                return O6.B_2.a;
            }
        }
    }
}
