package app.ui;

import app.splash.SplashKt;
import app.ui.screens.MealComponents;
import app.viewmodel.GlucoseViewModel;
import app.viewmodel.MedicamentViewModel;

/**
 * Defers one of four composable calls until invoked with the first argument and a flag value,
 * choosing by kind. Each constructor fills target and data with different types, and invoke casts
 * them back according to kind, so kind and the stored types must agree.
 */
public final class DeferredContent implements kotlin.jvm.functions.Function2 {
    // Selects which composable invoke renders.
    public final int kind;
    public final int size;
    public final long value;
    public final Object target;
    public final Object data;

    /**
     * Always kind 3, which reaches the default branch; data and target are both strings and are
     * passed to CaptionRow in that order.
     */
    public DeferredContent(int size, long value, String data, String target) {
        this.kind = 3;
        this.data = data;
        this.target = target;
        this.value = value;
        this.size = size;
    }

    /**
     * kind must be 1 or 2 here: any other value reaches a branch that casts target or data to
     * g0.r_2 or String and fails with ClassCastException.
     */
    public DeferredContent(long value, kotlin.jvm.functions.Function0 callback, androidx.lifecycle.c0_2 viewModel, int size, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = callback;
        this.data = viewModel;
        this.size = size;
    }

    /**
     * Always kind 0, storing the modifier in target and the text in data.
     */
    public DeferredContent(g0.r_2 modifier, String text, long value, int size) {
        this.kind = 0;
        this.target = modifier;
        this.data = text;
        this.value = value;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                U.p_2 comp = (U.p_2) composerArg;
                ((Integer) changedArg).intValue();
                ChatUiHelpers.PhoneNumberRow((g0.r_2) this.target, (String) this.data, this.value, comp, U.d_2.a0(this.size | 1));
                break;
            case 1:
                U.p_2 comp2 = (U.p_2) composerArg;
                ((Integer) changedArg).intValue();
                com.google.firebase.messaging.t_2.h(this.value, (kotlin.jvm.functions.Function0) this.target, (GlucoseViewModel) this.data, comp2, U.d_2.a0(this.size | 1));
                break;
            case 2:
                U.p_2 composer = (U.p_2) composerArg;
                ((Integer) changedArg).intValue();
                // Unlike the other branches, this call takes an extra trailing 0 after the flag
                // value.
                SplashKt.DetailScreen(this.value, (kotlin.jvm.functions.Function0) this.target, (MedicamentViewModel) this.data, composer, U.d_2.a0(this.size | 1), 0);
                break;
            default:
                U.p_2 comp3 = (U.p_2) composerArg;
                ((Integer) changedArg).intValue();
                MealComponents.INSTANCE.CaptionRow((String) this.data, (String) this.target, this.value, comp3, U.d_2.a0(this.size | 1));
                break;
        }
        return O6.B_2.a;
    }
}
