/*
 * Captures every argument of one PhotoMealCard call so the same call can be replayed later. The
 * constructor stores the values; invoke takes a Composer and an ignored Integer, recomputes two
 * flag masks and forwards everything else unchanged. All fields are final, so one instance replays
 * the same call each time it is invoked.
 */
package app.ui.screens;

import android.graphics.Bitmap;

import core.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.state.Composer;
import app.state.ComposerUpdater;

// Composable lambda that re-invokes MealComponents.PhotoMealCard with its captured arguments.
public final class DataTileContent implements Function2 {

    public final String title;
    public final Function1 onClick;
    public final Function0 onLongClick;
    public final Function0 onEdit;
    public final Function1 onDelete;
    public final Function0 onDismiss;
    public final Bitmap image;
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final long paddingStart;
    public final long paddingTop;
    public final long paddingEnd;
    public final long paddingBottom;
    public final long elevation;
    public final long radius;
    /**
     * Changed-flag bits from the caller. invoke sets bit 0 on top of them before handing them to
     * PhotoMealCard.
     */
    public final int changedBits;
    /**
     * Default-argument bits. They pass through withChangedFlags with no extra bit added.
     */
    public final int defaultBits;

    public DataTileContent(String title, Function1 onClick, Function0 onLongClick,
                           Function0 onEdit, Function1 onDelete, Function0 onDismiss,
                           Bitmap image, boolean enabled, boolean selected, boolean visible,
                           long paddingStart, long paddingTop, long paddingEnd, long paddingBottom,
                           long elevation, long radius, int changedBits, int defaultBits) {
        this.title = title;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onDismiss = onDismiss;
        this.image = image;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.elevation = elevation;
        this.radius = radius;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // After this cast, the second argument is unboxed and its value discarded, because the
        // replay uses the stored masks instead. A non-Integer there throws ClassCastException.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is forced on before conversion, so changedBits 6 becomes 7 and the callee always
        // sees that bit set, whatever the first call passed.
        int i = ComposerUpdater.withChangedFlags(this.changedBits | 1);
        int d = ComposerUpdater.withChangedFlags(this.defaultBits);
        // The six long values are passed by position in the order start, top, end, bottom,
        // elevation, radius. Swapping two locals in the call would swap those measurements in the
        // card.
        long eStart = this.paddingStart;
        long eTop = this.paddingTop;
        long eEnd = this.paddingEnd;
        long eBottom = this.paddingBottom;
        long eElev = this.elevation;
        long eRad = this.radius;
        MealComponents.INSTANCE.PhotoMealCard(
                this.title, this.onClick, this.onLongClick, this.onEdit,
                this.onDelete, this.onDismiss, this.image,
                this.enabled, this.selected, this.visible,
                eStart, eTop, eEnd, eBottom, eElev, eRad,
                composer, i, d);
        // Returns the shared unit value because the Function2 contract needs an Object result.
        return UnitValue.value;
    }
}
