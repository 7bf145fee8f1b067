/*
 * Supplies the content of a button for an RdvRequest in two variants that differ only in group
 * key, ActionCallback variant and label content. invoke keeps one ActionCallback across calls,
 * rebuilding it only when the composer.i checks on viewModel or consent report true. It then
 * passes that callback as the click handler to R.U1_2.l, with a color that R.y_2.f derives from
 * the w field of the R.i0_2 value read through composer.l(R.k0_2.a).
 */
package app.ui.screens;

import app.model.RdvRequest;
import app.viewmodel.FamilyViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConsentDialogContent implements Function2 {
    public final U.X_2 onDismiss;
    public final RdvRequest consent;
    public final FamilyViewModel viewModel;
    public final int variant;

    public ConsentDialogContent(FamilyViewModel viewModel, RdvRequest consent, U.X_2 onDismiss, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.consent = consent;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Unit unit = Unit.INSTANCE;
        U.X_2 onDismiss = this.onDismiss;
        U.Q_2 empty = U.l_2.a;
        RdvRequest consent = this.consent;
        FamilyViewModel viewModel = this.viewModel;
        switch (this.variant) {
            case 0: {
                U.p_2 composer = (U.p_2) composerObject;
                // When the low two bits of changed are 2 and composer.C() is true, only
                // composer.P() runs and no button is emitted. For example, changed 6 gives 6 & 3 =
                // 2, while changed 7 gives 3 and always renders.
                if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    composer.V(1247844015);
                    // Uses | rather than || so both composer.i calls run on every pass, even when
                    // the first one already returns true.
                    boolean invalid = composer.i(viewModel) | composer.i(consent);
                    Object remembered = composer.L();
                    // A new ActionCallback replaces the stored one only if a check reported true
                    // or composer.L() returned the U.l_2.a sentinel; otherwise the earlier
                    // instance is reused.
                    if (invalid || remembered == empty) {
                        remembered = new ActionCallback(viewModel, consent, onDismiss, 0);
                        composer.f0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.q(false);
                    z.O defaultPadding = R.y_2.a;
                    R.U1_2.l(onClick, null, false, null, R.y_2.f(((R.i0_2) composer.l(R.k0_2.a)).w, composer), null, null, null,
                            null, ConversationCollector.confirmButtonContent, composer, 805306368, 494);
                }
                return unit;
            }
            default: {
                U.p_2 composer = (U.p_2) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    // Same steps as variant 0, but with its own key, an ActionCallback of variant
                    // 1 and alternateConfirmButtonContent as the label.
                    composer.V(1247809745);
                    boolean invalid = composer.i(viewModel) | composer.i(consent);
                    Object remembered = composer.L();
                    if (invalid || remembered == empty) {
                        remembered = new ActionCallback(viewModel, consent, onDismiss, 1);
                        composer.f0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.q(false);
                    z.O defaultPadding = R.y_2.a;
                    R.U1_2.l(onClick, null, false, null, R.y_2.f(((R.i0_2) composer.l(R.k0_2.a)).w, composer), null, null, null,
                            null, ConversationCollector.alternateConfirmButtonContent, composer, 805306368, 494);
                }
                return unit;
            }
        }
    }
}
