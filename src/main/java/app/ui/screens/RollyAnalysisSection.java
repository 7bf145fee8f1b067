/*
 * Provides three button-content functions. Each builds one click handler for a GlucoseViewModel
 * and passes it to an R.U1_2 call together with a LambdaHolderOne content lambda. Every branch
 * first tests changedObject and the composer, and when both allow it, it only calls composer.P().
 * Otherwise it reads a stored value from the composer and rebuilds the handler only when
 * composer.i reports the view model as changed or the stored value is U.l_2.a. It then stores the
 * new handler with f0, so the earlier handler is kept while neither condition holds.
 */
package app.ui.screens;

import app.branerex.adapters.ActionReference;
import app.viewmodel.GlucoseViewModel;

public final class RollyAnalysisSection implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final GlucoseViewModel analysis;

    public RollyAnalysisSection(GlucoseViewModel glucoseViewModel, int n) {
        this.variant = n;
        this.analysis = glucoseViewModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                U.p_2 composer = (U.p_2) composerObject;
                // Only the two low bits of changedObject are tested: 6 & 3 = 2 takes this path
                // when composer.C() is true, while 7 & 3 = 3 always builds the button.
                if ((((Number) changedObject).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    // Each branch passes its own constant to V and closes it with q(false) once
                    // the handler is resolved, so the V and q calls stay paired.
                    composer.V(1834544680);
                    GlucoseViewModel glucoseViewModel = this.analysis;
                    boolean changed = composer.i(glucoseViewModel);
                    Object remembered = composer.L();
                    if (changed || remembered == U.l_2.a) {
                        // Variant 0 builds ViewModelActionLambda with 2 and variant 1 with 3, so
                        // the two buttons get different handler variants over the same view model.
                        remembered = new ViewModelActionLambda(glucoseViewModel, 2);
                        composer.f0(remembered);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                    composer.q(false);
                    // The handler goes first and the content lambda tenth; the eight arguments
                    // between them are null or false, and the two trailing ints are the same in
                    // all three branches.
                    R.U1_2.l(onClick, null, false, null, null, null, null, null, null, LambdaHolderOne.lambdaK, composer, 805306368, 510);
                }
                return O6.B_2.a;
            }
            case 1: {
                U.p_2 composer = (U.p_2) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    composer.V(1834548722);
                    GlucoseViewModel glucoseViewModel = this.analysis;
                    boolean changed = composer.i(glucoseViewModel);
                    Object remembered = composer.L();
                    if (changed || remembered == U.l_2.a) {
                        remembered = new ViewModelActionLambda(glucoseViewModel, 3);
                        composer.f0(remembered);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                    composer.q(false);
                    R.U1_2.l(onClick, null, false, null, null, null, null, null, null, LambdaHolderOne.lambdaL, composer, 805306368, 510);
                }
                return O6.B_2.a;
            }
            default: {
                U.p_2 composer = (U.p_2) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    composer.V(1834581551);
                    GlucoseViewModel glucoseViewModel = this.analysis;
                    boolean changed = composer.i(glucoseViewModel);
                    Object remembered = composer.L();
                    if (changed || remembered == U.l_2.a) {
                        // The default branch stores an ActionReference naming
                        // GlucoseViewModel.dismissRollyAnalysis with signature ()V instead of a
                        // ViewModelActionLambda.
                        ActionReference reference = new ActionReference(0, glucoseViewModel, GlucoseViewModel.class, "dismissRollyAnalysis",
                                "dismissRollyAnalysis()V", 0, 20);
                        composer.f0(reference);
                        remembered = reference;
                    }
                    // The stored value is cast to KFunction and then to Function0, so the object
                    // kept by f0 must implement both.
                    kotlin.reflect.KFunction dismiss = (kotlin.reflect.KFunction) remembered;
                    composer.q(false);
                    // Unlike the first two branches, this calls R.U1_2.b rather than l, with
                    // LambdaHolderOne.lambdaQ as its content.
                    R.U1_2.b((kotlin.jvm.functions.Function0) dismiss, null, false, null, null, null, null, null, null, LambdaHolderOne.lambdaQ, composer, 805306368,
                            510);
                }
                return O6.B_2.a;
            }
        }
    }
}
