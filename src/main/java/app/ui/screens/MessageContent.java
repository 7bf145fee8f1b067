/*
 * Shows one line of text about ending data sharing for an RdvRequest. Variant 0 names the
 * consent's ownerName, and any other variant names its viewerName. Both build the string first and
 * pass it, with the composer, to R.a3_2.b, leaving most other arguments null, zero or false.
 */
package app.ui.screens;

import app.model.RdvRequest;
import r3.c_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageContent implements Function2 {
    public final RdvRequest consent;
    public final int variant;

    public MessageContent(RdvRequest consent, int variant) {
        this.variant = variant;
        this.consent = consent;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        U.p_2 composer;
        String string;
        switch (this.variant) {
            case 0: {
                composer = (U.p_2) composerObject;
                int n = ((Number) changed).intValue() & 3;
                // For changed 2 or 6, whose low bits are 2, with composer.C() true, only
                // composer.P() runs and the text is neither built nor shown.
                if (n == 2 && composer.C()) {
                    composer.P();
                } else {
                    string = c_2.h("Tu ne suivras plus les donnees de ", this.consent.ownerName, ". Il pourra te re-inviter plus tard.");
                    R.a3_2.b(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                composer = (U.p_2) composerObject;
                int n = ((Number) changed).intValue() & 3;
                if (n == 2 && composer.C()) {
                    composer.P();
                } else {
                    // Here the viewer's name comes first and the sentence follows it, whereas
                    // variant 0 places the owner's name between a prefix and a suffix.
                    string = com.google.android.recaptcha.internal.a_2.k(this.consent.viewerName, " ne verra plus tes donnees. Tu pourras le re-inviter plus tard si tu changes d'avis.");
                    R.a3_2.b(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
