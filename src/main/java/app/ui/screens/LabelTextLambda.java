/*
 * Draws one of two text badges for a RendezVousPatientItem. Variant 0 shows the item's type in a
 * fixed label color. Any other variant shows a status text whose wording and color both follow
 * getEstConfirme. Both read the badge style from the typography provided through the composer.
 */
package app.ui.screens;

import app.state.Composer;
import app.viewmodel.RendezVousPatientItem;
import core.UnitValue;
import font.FontWeight;
import kotlin.jvm.functions.Function2;
import R.AppTypography;
import R.LocalTypography;
import R.TextDisplay;
import g0.o;
import O0.J_2;
import theme.AppColorPalette;

public final class LabelTextLambda implements Function2 {
    /**
     * 0 selects the type badge; any other value selects the status badge.
     */
    public final int variant;
    public final RendezVousPatientItem item;

    public LabelTextLambda(RendezVousPatientItem rendezVousPatientItem, int i) {
        this.variant = i;
        this.item = rendezVousPatientItem;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // When the low two bits of the incoming flags equal 2 and the composer reports
                // skipping, the body is skipped. For example, flags 6 give 6 & 3 = 2.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Every underscore is replaced, so a type A_B_C displays as A B C.
                    String str = this.item.getType().replace("_", " ");
                    J_2 textStyle = ((AppTypography) composer.consume(LocalTypography.local)).badgeStyle;
                    long j = AppColorPalette.typeLabelColor;
                    TextDisplay.Text(str, androidx.compose.foundation.layout.a_2.k(o.a, 8, 2), j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    RendezVousPatientItem rendezVousPatientItem = this.item;
                    // The same getEstConfirme result chooses both the text and the color, so the
                    // label and its color always agree.
                    String str2 = rendezVousPatientItem.getEstConfirme() ? "Confirm\u00e9" : "En attente";
                    J_2 textStyle2 = ((AppTypography) composer.consume(LocalTypography.local)).badgeStyle;
                    long j2 = rendezVousPatientItem.getEstConfirme() ? AppColorPalette.confirmedColor : AppColorPalette.pendingColor;
                    // Unlike the type badge, this text also passes FontWeight.emphasis, and the
                    // flag arguments differ to match.
                    TextDisplay.Text(str2, androidx.compose.foundation.layout.a_2.k(o.a, 8, 2), j2, 0L, null, FontWeight.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 196656, 0, 65496);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
