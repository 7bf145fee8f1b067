/*
 * Draws one navigation tab, either its icon or its label depending on the variant. Both parts
 * compare the tab's index with the selected index. For the icon, that choice is between filled and
 * outlined images, or between primary and secondary colours for a pulsing indicator when isRolly
 * is true. For the label, it is between bold and normal weight.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.c_2;
import app.state.Composer;
import core.UnitValue;
import fonts.FontWeight;
import kotlin.jvm.functions.Function2;
import app.ui.LoadingIcons;
import R.IconDisplay;
import R.TextDisplay;
import theme.AppColorPalette;
import g0.r_2;
import g0.o;
import app.units.FontSizes;
import vector.Painter;

public final class TabRowItem implements Function2 {
    // 0 draws the tab icon, any other value draws the tab label.
    public final int variant;
    public final NavItem $tab;
    public final int $index;
    /**
     * Index of the currently selected tab; when it equals $index, this tab is drawn as selected.
     */
    public final int $selectedTab$inlined;

    public TabRowItem(NavItem navItem, int i, int i2, int i3) {
        this.variant = i3;
        this.$tab = navItem;
        this.$index = i;
        this.$selectedTab$inlined = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer reports skipping,
                // the earlier output is kept.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else if (this.$tab.isRolly()) {
                    composer2.startReplaceableGroup(-81638993);
                    LoadingIcons.pulsingIndicator(null, 24, this.$index == this.$selectedTab$inlined ? AppColorPalette.primary : AppColorPalette.secondary, composer2, 48);
                    composer2.endReplaceableGroup();
                } else {
                    composer2.startReplaceableGroup(-81380763);
                    // For a selected tab, such as index 2 with selected index 2, the filled icon
                    // is used; any other tab uses the outlined one.
                    androidx.compose.ui.graphics.vector.ImageVector filledIcon = this.$index == this.$selectedTab$inlined ? this.$tab.getFilled() : this.$tab.getOutlined();
                    r_2 modifierS = c_2.k(o.a, 22);
                    NavItem navItem = this.$tab;
                    IconDisplay.render(filledIcon, navItem.getLabel(), modifierS, 0L, composer2, 384, 8);
                    composer2.endReplaceableGroup();
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label is drawn at size 10 and is bold only when this tab's index matches
                    // the selected index.
                    TextDisplay.render(this.$tab.getLabel(), null, 0L, FontSizes.size(10), null, this.$index == this.$selectedTab$inlined ? FontWeight.Bold : FontWeight.Normal, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122838);
                }
                return UnitValue.INSTANCE;
        }
    }
}
