/*
 * Holds a list of items and three colors, and on invoke draws them as a table through
 * ChatUiHelpers.MarkdownTable with the given Composer. Both variant branches make the identical
 * call, so the variant value does not change the output.
 */
package app.ui.screens;

import app.state.Composer;
import app.state.ComposerUpdater;
import app.ui.ChatUiHelpers;
import core.UnitValue;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

public final class TimedListContentLambda implements Function2 {
    /**
     * Any int is accepted; 0 and every other value reach the same MarkdownTable call.
     */
    public final int variant;
    public final ArrayList items;
    public final long textColor;
    public final long headerColor;
    public final long borderColor;
    public final int changed;

    public TimedListContentLambda(ArrayList arrayList, long j, long j2, long j3, int i, int i2) {
        this.variant = i2;
        this.items = arrayList;
        this.textColor = j;
        this.headerColor = j2;
        this.borderColor = j3;
        this.changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets bit 0 of the stored flags before passing them on, so 8 becomes 9.
                int iA0 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                long j = this.borderColor;
                ChatUiHelpers.MarkdownTable(this.items, this.textColor, this.headerColor, j, composer, iA0);
                break;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iA02 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                long j2 = this.borderColor;
                ChatUiHelpers.MarkdownTable(this.items, this.textColor, this.headerColor, j2, composer, iA02);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
