/*
 * Renders one of two dialogs for a ChatbotViewModel, each wired to a remembered dismiss callback.
 * Kind 0 draws the alert dialog with palette-based button colours and a rounded shape; any other
 * kind draws the validation dialog. Both branches follow the same steps: skip when allowed,
 * otherwise open a replaceable group, reuse or rebuild the callback, close the group, then emit
 * the dialog. Only the remember step sits inside the group.
 */
package app.ui.screens;

import app.branerex.adapters.ActionReference;
import core.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import layout.PaddingSpec;
import R.ButtonColors;
import R.ButtonDefaults;
import R.MaterialTheme;
import app.reflect.Function;
import shapes.Shape;
import shapes.ShapeDefaults;
import app.state.Composer;
import app.state.ComposerEmptyHolder;
import theme.AppColorPalette;
import app.viewmodel.ChatbotViewModel;

// Composable buttons whose click calls ChatbotViewModel.dismissAnalyse or
// dismissValidation; the kind selects which one.
public final class DialogContentLambda implements Function2 {

    /**
     * 0 selects the alert-dialog branch, and every other value falls to the validation branch.
     */
    public final int kind;
    public final ChatbotViewModel owner;

    public DialogContentLambda(ChatbotViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // The body is skipped when the low two bits of the changed mask equal 2 and the
                // composer reports it can skip. For example, a mask of 6 (binary 110) has low bits
                // 2.
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each branch opens its group under its own constant key, so its remembered
                    // callback stays apart from the other branch's.
                    composer.startReplaceableGroup(-697776528);
                    ChatbotViewModel vm = this.owner;
                    boolean changed = composer.changed(vm);
                    Object fn = composer.rememberedValue();
                    // The reference is rebuilt on first composition, when the slot still holds the
                    // empty marker, or when the view model differs from the one seen last time.
                    // Otherwise the stored one is reused, so the dialog gets the same callback
                    // object across recompositions.
                    if (changed || fn == ComposerEmptyHolder.empty) {
                        // Bound reference to the no-argument dismissAnalyse method on this view
                        // model.
                        fn = new ActionReference(0, vm, ChatbotViewModel.class,
                                "dismissAnalyse", "dismissAnalyse()V", 0, 14);
                        composer.updateRememberedValue(fn);
                    }
                    Function fn2 = (Function) fn;
                    composer.endGroup(false);
                    PaddingSpec padding = ButtonDefaults.instance;
                    long primary = AppColorPalette.primary;
                    // Zero is passed as the second colour; only the first comes from the app
                    // palette.
                    long fallback = 0;
                    ButtonColors buttons = ButtonDefaults.colors(primary, fallback, composer, 14);
                    Shape shape = ShapeDefaults.rounded(20);
                    // The dismiss callback comes first, and the content is the shared
                    // ConfigState.dialogContent lambda.
                    MaterialTheme.alertDialog(
                            (Function0) fn2, null, false, shape, buttons,
                            null, null, null, null,
                            ConfigState.dialogContent, composer, 805306368, 486);
                }
                return UnitValue.value;
            }
            default: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(-697597389);
                    ChatbotViewModel vm = this.owner;
                    boolean changed = composer.changed(vm);
                    Object fn = composer.rememberedValue();
                    // Same reuse rule as the other branch, but a rebuilt reference targets
                    // dismissValidation.
                    if (changed || fn == ComposerEmptyHolder.empty) {
                        fn = new ActionReference(0, vm, ChatbotViewModel.class,
                                "dismissValidation", "dismissValidation()V", 0, 16);
                        composer.updateRememberedValue(fn);
                    }
                    Function fn2 = (Function) fn;
                    composer.endGroup(false);
                    // Unlike the alert branch, this call receives no shape or colours; those
                    // arguments are null.
                    MaterialTheme.validationDialog(
                            (Function0) fn2, null, false, null, null, null,
                            null, null, null,
                            ConfigState.validationContent, composer, 805306368, 510);
                }
                return UnitValue.value;
            }
        }
    }
}
