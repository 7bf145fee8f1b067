/*
 * A two-argument callback with one shared instance per variant, 0 to 29, each emitting one fixed
 * piece of content. Every call first checks the changed value and, on the composer.P() path, emits
 * nothing. Otherwise the variant selects one of three calls: R.e1_2.a with a value from a static
 * helper and a text, R.a3_2.b with a text and many defaulted arguments, or DbUtil.label with a
 * text and a boolean. Each text comes either from y2.e_2.y with a numeric key or from a fixed
 * French literal.
 */
package app.ui.screens;

import app.ui.DbUtil;
import app.ui.theme.AppColorPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormLabelContent implements Function2 {

    /**
     * Each field holds the instance for one variant, assigned in declaration order from 0
     * (cardTitle) to 29 (cancelLabel).
     */
    public static final FormLabelContent cardTitle;
    public static final FormLabelContent cardSubtitle;
    public static final FormLabelContent emailLabel;
    public static final FormLabelContent phoneLabel;
    public static final FormLabelContent addressLabel;
    public static final FormLabelContent birthDateLabel;
    public static final FormLabelContent genderLabel;
    public static final FormLabelContent heightLabel;
    public static final FormLabelContent weightLabel;
    public static final FormLabelContent waistLabel;
    public static final FormLabelContent bodyFatLabel;
    public static final FormLabelContent notesLabel;
    public static final FormLabelContent rendezVousIcon;
    public static final FormLabelContent helperIcon;
    public static final FormLabelContent titleLabel;
    public static final FormLabelContent subtitleLabel;
    public static final FormLabelContent helperTextA;
    public static final FormLabelContent helperTextB;
    public static final FormLabelContent helperTextC;
    public static final FormLabelContent clearButton;
    public static final FormLabelContent pickDateButton;
    public static final FormLabelContent weightHint;
    public static final FormLabelContent heightHint;
    public static final FormLabelContent waistHint;
    public static final FormLabelContent bodyFatHint;
    public static final FormLabelContent notesHint;
    public static final FormLabelContent infoLabel;
    public static final FormLabelContent backButton;
    public static final FormLabelContent submitLabel;
    public static final FormLabelContent cancelLabel;

    /**
     * Values 0 to 28 select their own case. Both 29 and any value outside 0 to 28 reach the
     * default branch, which is where cancelLabel ends up.
     */
    public final int variant;

    static {
        // Runs once at class load; each constructor call only stores its variant, so no content is
        // built here.
        cardTitle = new FormLabelContent(0);
        cardSubtitle = new FormLabelContent(1);
        emailLabel = new FormLabelContent(2);
        phoneLabel = new FormLabelContent(3);
        addressLabel = new FormLabelContent(4);
        birthDateLabel = new FormLabelContent(5);
        genderLabel = new FormLabelContent(6);
        heightLabel = new FormLabelContent(7);
        weightLabel = new FormLabelContent(8);
        waistLabel = new FormLabelContent(9);
        bodyFatLabel = new FormLabelContent(10);
        notesLabel = new FormLabelContent(11);
        rendezVousIcon = new FormLabelContent(12);
        helperIcon = new FormLabelContent(13);
        titleLabel = new FormLabelContent(14);
        subtitleLabel = new FormLabelContent(15);
        helperTextA = new FormLabelContent(16);
        helperTextB = new FormLabelContent(17);
        helperTextC = new FormLabelContent(18);
        clearButton = new FormLabelContent(19);
        pickDateButton = new FormLabelContent(20);
        weightHint = new FormLabelContent(21);
        heightHint = new FormLabelContent(22);
        waistHint = new FormLabelContent(23);
        bodyFatHint = new FormLabelContent(24);
        notesHint = new FormLabelContent(25);
        infoLabel = new FormLabelContent(26);
        backButton = new FormLabelContent(27);
        submitLabel = new FormLabelContent(28);
        cancelLabel = new FormLabelContent(29);
    }

    /**
     * The constructor is public, so instances beyond the 30 shared ones can be made, and an
     * out-of-range variant behaves like 29.
     */
    public FormLabelContent(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        // The first argument must be a U.p_2 and the second a Number, or these casts throw
        // ClassCastException.
        U.p_2 composer = (U.p_2) obj;
        int n = ((Number) changedObj).intValue();
        // Content is chosen by variant alone; the changed value is read only for the P() check at
        // the top of each case.
        switch (this.variant) {
            case 0: {
                // For example, n of 2 or 6 gives n & 3 == 2, and if composer.C() is also true,
                // only composer.P() runs. An n of 0, 1 or 3 always reaches the emit call.
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // Cases 0, 7 and 11 make exactly this call, so cardTitle, heightLabel and
                // notesLabel produce the same content.
                R.e1_2.a(Y3.b_2.n(), y2.e_2.y(2131689583, composer), null, 0L, composer, 0, 12);
                break;
            }
            case 1: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // Unlike every other R.a3_2.b call here, this one passes p2.D_2.s(14) instead of
                // 0L as the fourth argument, with 3072 in place of 0 as the first flag.
                R.a3_2.b(y2.e_2.y(2131689913, composer), null, 0L, p2.D_2.s(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                break;
            }
            case 2: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // Cases 2, 3, 10, 14, 15 and 26 share this exact form and differ only in the key
                // passed to y2.e_2.y.
                R.a3_2.b(y2.e_2.y(2131689908, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }
            case 3: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.a3_2.b(y2.e_2.y(2131689902, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }
            case 4: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // This has the same shape as case 0, but with J5.G_2.q() as the leading value and
                // a different key.
                R.e1_2.a(J5.G_2.q(), y2.e_2.y(2131689588, composer), null, 0L, composer, 0, 12);
                break;
            }
            case 5: {
                // Variant 5 has no emit call: whether or not P() runs, control reaches the break,
                // so birthDateLabel produces nothing.
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                }
                break;
            }
            case 6: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // This passes T0.l_2.l as the sixth argument, with 196608 and 131038 as flags in
                // place of 0 and 131070.
                R.a3_2.b(y2.e_2.y(2131689912, composer), null, 0L, 0L, null, T0.l_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                break;
            }
            case 7: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.e1_2.a(Y3.b_2.n(), y2.e_2.y(2131689583, composer), null, 0L, composer, 0, 12);
                break;
            }
            case 8: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // Cases 8 and 9 pass a fixed literal instead of a keyed text and a value from
                // AppColorPalette instead of 0L, with 48 and 4 as trailing flags instead of 0 and
                // 12.
                R.e1_2.a(y2.e_2.t(), "Appel video", null, AppColorPalette.videoCallColor, composer, 48, 4);
                break;
            }
            case 9: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // This mirrors case 8, with y2.e_2.n(), "Appel audio" and
                // AppColorPalette.audioCallColor.
                R.e1_2.a(y2.e_2.n(), "Appel audio", null, AppColorPalette.audioCallColor, composer, 48, 4);
                break;
            }
            case 10: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.a3_2.b(y2.e_2.y(2131690013, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }
            case 11: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.e1_2.a(Y3.b_2.n(), y2.e_2.y(2131689583, composer), null, 0L, composer, 0, 12);
                break;
            }
            case 12: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // rendezVousIcon uses z4.b_2.y() with its own key and 0L as the fourth argument.
                R.e1_2.a(z4.b_2.y(), y2.e_2.y(2131689629, composer), null, 0L, composer, 0, 12);
                break;
            }
            case 13: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // This is the only keyed R.e1_2.a call that passes a palette value, and like cases
                // 8 and 9 it ends with 4 rather than 12.
                R.e1_2.a(q2.r_2.x(), y2.e_2.y(2131689585, composer), null, AppColorPalette.infoColor, composer, 0, 4);
                break;
            }
            case 14: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.a3_2.b(y2.e_2.y(2131689996, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }
            case 15: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.a3_2.b(y2.e_2.y(2131689995, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }
            case 16: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // Cases 16 to 18 call DbUtil.label with a keyed text, false and trailing 0 and 14;
                // only the key differs.
                DbUtil.label(y2.e_2.y(2131690027, composer), false, 0L, 0L, composer, 0, 14);
                break;
            }
            case 17: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                DbUtil.label(y2.e_2.y(2131690023, composer), false, 0L, 0L, composer, 0, 14);
                break;
            }
            case 18: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                DbUtil.label(y2.e_2.y(2131690026, composer), false, 0L, 0L, composer, 0, 14);
                break;
            }
            case 19: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // Cases 19 and 20 pass the fixed literals "Effacer" and "Choisir date" with 48 as
                // the first flag, where keyed calls pass 0.
                R.e1_2.a(a4.g_2.j(), "Effacer", null, 0L, composer, 48, 12);
                break;
            }
            case 20: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.e1_2.a(q2.r_2.w(), "Choisir date", null, 0L, composer, 48, 12);
                break;
            }
            case 21: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // Cases 21 to 25 pass fixed literals instead of keyed texts, with 6 in place of 0
                // as the first trailing flag.
                DbUtil.label("Poids (kg)", false, 0L, 0L, composer, 6, 14);
                break;
            }
            case 22: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                DbUtil.label("Taille (cm)", false, 0L, 0L, composer, 6, 14);
                break;
            }
            case 23: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                DbUtil.label("Tour de taille (cm)", false, 0L, 0L, composer, 6, 14);
                break;
            }
            case 24: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                DbUtil.label("Masse grasse (%)", false, 0L, 0L, composer, 6, 14);
                break;
            }
            case 25: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                DbUtil.label("Notes", false, 0L, 0L, composer, 6, 14);
                break;
            }
            case 26: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.a3_2.b(y2.e_2.y(2131689970, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }
            case 27: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // The leading value is the same as in case 0, but with the literal "Retour" and 48
                // as the first flag.
                R.e1_2.a(Y3.b_2.n(), "Retour", null, 0L, composer, 48, 12);
                break;
            }
            case 28: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // Case 28 and the default pass true as the second argument, where the other
                // DbUtil.label calls here pass false, and use 48 and 12 as trailing flags.
                DbUtil.label(y2.e_2.y(2131690029, composer), true, 0L, 0L, composer, 48, 12);
                break;
            }
            // Reached by variant 29 and by every value outside 0 to 28.
            default: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                DbUtil.label(y2.e_2.y(2131690028, composer), true, 0L, 0L, composer, 48, 12);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
