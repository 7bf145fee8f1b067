/*
 * Shows at most one feedback line under password fields, chosen from the captured flags and the
 * current password and confirmation text. A PIN-length or strength error takes priority, then a
 * mismatch error, then a success message in a fixed green; when none of these applies, an empty
 * group is emitted. Each branch sits in its own replaceable group with a distinct key, so the
 * composer can tell the branches apart between runs.
 */
package app.ui.screens;

import app.state.Composer;
import app.state.MutableState2;
import core.UnitValue;
import kotlin.jvm.functions.Function2;
import graphics.PathFactory;
import R.AppColors;
import R.ContentColorLocal;
import R.TextDisplay;
import app.units.FontSizes;

public final class PasswordValidationContent implements Function2 {
    public final boolean $isAuthStep;
    public final boolean $hasSecurityWarning;
    public final boolean $canGoBack;
    public final boolean $isAuthStep$inlined;
    public final MutableState2 $password$delegate;
    public final MutableState2 $passwordConfirm$delegate;

    public PasswordValidationContent(boolean z, boolean z2, boolean z3, boolean z4, MutableState2 mutableState2, MutableState2 mutableState22) {
        this.$isAuthStep = z;
        this.$hasSecurityWarning = z2;
        this.$canGoBack = z3;
        this.$isAuthStep$inlined = z4;
        this.$password$delegate = mutableState2;
        this.$passwordConfirm$delegate = mutableState22;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!this.$isAuthStep && ((String) this.$password$delegate.getValue()).length() > 0) {
            composer.startReplaceableGroup(1538161189);
            // The text colour is the error field of the AppColors that composer.consume returns
            // for ContentColorLocal.key.
            TextDisplay.render(this.$hasSecurityWarning ? "Le PIN doit contenir 4 chiffres."
                    : "Mot de passe trop faible : 8+ caracteres avec lettre, chiffre et caractere special.", null,
                    ((AppColors) composer.consume(ContentColorLocal.key)).error, FontSizes.size(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3072, 0, 131058);
            composer.endReplaceableGroup(false);
        } else if (((String) this.$passwordConfirm$delegate.getValue()).length() > 0 && !this.$canGoBack) {
            composer.startReplaceableGroup(1538174597);
            TextDisplay.render("Les deux saisies ne correspondent pas.", null, ((AppColors) composer.consume(ContentColorLocal.key)).error, FontSizes.size(11), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.endReplaceableGroup(false);
        } else if (this.$isAuthStep$inlined) {
            composer.startReplaceableGroup(1538183349);
            // opaque green, 0xFF10B981
            long color = PathFactory.color(4279286145L);
            long sp = FontSizes.size(11);
            TextDisplay.render("Tout est bon, vous pouvez confirmer.", null, color, sp, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3462, 0, 131058);
            composer.endReplaceableGroup(false);
        } else {
            // An empty group is still opened and closed, so the group structure stays in place
            // when no message is shown.
            composer.startReplaceableGroup(439275972);
            composer.endReplaceableGroup(false);
        }
        return UnitValue.INSTANCE;
    }
}
