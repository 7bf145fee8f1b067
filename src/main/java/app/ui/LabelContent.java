/*
 * Draws a stored text in one of four styles, picked by kind, when invoked as a two-argument
 * function. Each branch first checks the low two bits of the second argument and the U.p_2
 * argument's C(); it either makes its drawing call with the stored text and colour or calls P()
 * instead.
 */
package app.ui;

import R.a3_2;
import R.e1_2;
import R.i3_2;
import R.j3_2;

public final class LabelContent implements kotlin.jvm.functions.Function2 {
    // Selects which label style invoke renders.
    public final int kind;
    public final long color;
    public final String text;

    public LabelContent(String text, long color, int kind) {
        this.kind = kind;
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                U.p_2 composer = (U.p_2) composerArg;
                // skip recomposition when nothing changed and the composer may skip
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.C()) {
                    // Prepends a string resource read through y2.e_2.y and a single space to the
                    // text, so a text of 12 yields the resource, a space, then 12.
                    e1_2.a(y2.e_2.n(), y2.e_2.y(com.branerex.R.string.mcp_display_document_prompt, composer) + " " +
                            this.text, null, this.color, composer, 0, 4);
                    break;
                } else {
                    composer.P();
                    break;
                }
            case 1:
                U.p_2 composer2 = (U.p_2) composerArg;
                // Same test as case 0: flags 6 give 6 & 3 = 2, so drawing then depends on C();
                // flags 5 give 1, so drawing always happens.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.C()) {
                    g0.r_2 modifier = androidx.compose.foundation.layout.a_2.k(g0.o.a, 16, 12);
                    a3_2.b(this.text, modifier, this.color, p2.D_2.s(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3120, 0, 131056);
                    break;
                } else {
                    composer2.P();
                    break;
                }
            case 2:
                U.p_2 composer3 = (U.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer3.C()) {
                    // Reads field o of the i3_2 that composer3.l returns for j3_2.a and passes it
                    // as the style argument, alongside T0.l_2.f.
                    O0.J_2 style = ((i3_2) composer3.l(j3_2.a)).o;
                    long textColor = this.color;
                    T0.l_2 fontWeight = T0.l_2.f;
                    g0.r_2 modifier2 = androidx.compose.foundation.layout.a_2.k(g0.o.a, 8, 2);
                    a3_2.b(this.text, modifier2, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer3, 196656, 0, 65496);
                    break;
                } else {
                    composer3.P();
                    break;
                }
            default:
                U.p_2 composer4 = (U.p_2) composerArg;
                // Any kind other than 0 to 2, negatives included, draws this style, with
                // p2.D_2.s(11) and T0.l_2.k.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer4.C()) {
                    g0.r_2 modifier3 = androidx.compose.foundation.layout.a_2.k(g0.o.a, 10, 4);
                    a3_2.b(this.text, modifier3, this.color, p2.D_2.s(11), null, T0.l_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 199728, 0, 131024);
                    break;
                } else {
                    composer4.P();
                    break;
                }
        }
        return O6.B_2.a;
    }
}
