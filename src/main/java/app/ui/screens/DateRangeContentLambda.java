/*
 * A reusable content block that renders one line of chat markdown through ChatUiHelpers with the
 * captured text and two colors. Variant 0 draws inline markdown, and any other variant draws a
 * numbered list item.
 */
package app.ui.screens;

import app.state.Composer;
import app.state.ComposerUpdater;
import app.ui.ChatUiHelpers;
import core.UnitValue;
import kotlin.jvm.functions.Function2;

public final class DateRangeContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 goes to InlineMarkdown, and any other value goes to
     * NumberedListItem.
     */
    public final int variant;
    public final String text;
    public final long textColor;
    public final long accentColor;
    public final int changed;

    public DateRangeContentLambda(String str, long j, long j2, int i, int i2) {
        this.variant = i2;
        this.text = str;
        this.textColor = j;
        this.accentColor = j2;
        this.changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // Sets bit 0 of the captured flags before passing them on, so stored flags of 6
                // become 7. The second invoke argument is only unboxed and otherwise ignored.
                int iA0 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                ChatUiHelpers.InlineMarkdown(this.text, this.textColor, this.accentColor, composer, iA0);
                break;
            default:
                ((Integer) obj2).intValue();
                int iA02 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                ChatUiHelpers.NumberedListItem(this.text, this.textColor, this.accentColor, composer, iA02);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
