/*
 * Holds twenty-six static ComposableLambda instances, one per letter from A to Z. Each wraps a
 * content lambda from ContentLambda, SortOrder or AppointmentFieldContent with a false flag and
 * its own integer key. They are built once at class initialization and then shared, so screens
 * reuse the same instances instead of rebuilding them on every composition. Nothing in this class
 * reassigns them, since all are final.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;

// Composable lambda singletons, each wrapping one content lambda under its own key.
public abstract class StyleKeys {

    /**
     * All twenty-six keys are distinct from one another and from those in LayoutKeys, so a new
     * entry needs a key not already used in either class.
     */
    public static final ComposableLambda styleKeyA =
            new ComposableLambda(SortOrder.ORDER_U, false, 1140520399);
    public static final ComposableLambda styleKeyB =
            new ComposableLambda(ContentLambda.ICON_SECTION, false, -513848248);
    public static final ComposableLambda styleKeyC =
            new ComposableLambda(ContentLambda.ESTIMATES_NOTE, false, 715834604);
    public static final ComposableLambda styleKeyD =
            new ComposableLambda(ContentLambda.SAVE_NOTE, false, 411197653);
    public static final ComposableLambda styleKeyE =
            new ComposableLambda(SortOrder.ORDER_Z, false, 760175290);
    /**
     * styleKeyF, G and H wrap SortOrder A, B and C in that order. styleKeyA, N, O, Q, R and E wrap
     * SortOrder U, V, W, X, Y and Z.
     */
    public static final ComposableLambda styleKeyF =
            new ComposableLambda(SortOrder.ORDER_A, false, -1077009412);
    public static final ComposableLambda styleKeyG =
            new ComposableLambda(SortOrder.ORDER_B, false, -1077099097);
    public static final ComposableLambda styleKeyH =
            new ComposableLambda(SortOrder.ORDER_C, false, -1015112138);
    public static final ComposableLambda styleKeyI =
            new ComposableLambda(ContentLambda.ICON_CLOSE, false, -135854406);
    /**
     * The only entry whose content comes from AppointmentFieldContent rather than ContentLambda or
     * SortOrder.
     */
    public static final ComposableLambda styleKeyJ =
            new ComposableLambda(AppointmentFieldContent.defaultContent, false, -101030469);
    public static final ComposableLambda styleKeyK =
            new ComposableLambda(ContentLambda.CLOSE, false, 1493585462);
    public static final ComposableLambda styleKeyL =
            new ComposableLambda(ContentLambda.NEW_ANALYSIS, false, -1044460592);
    public static final ComposableLambda styleKeyM =
            new ComposableLambda(ContentLambda.DELETE, false, -4304175);
    public static final ComposableLambda styleKeyN =
            new ComposableLambda(SortOrder.ORDER_V, false, 550534317);
    public static final ComposableLambda styleKeyO =
            new ComposableLambda(SortOrder.ORDER_W, false, -346050986);
    public static final ComposableLambda styleKeyP =
            new ComposableLambda(ContentLambda.REMOVE, false, -1673412283);
    public static final ComposableLambda styleKeyQ =
            new ComposableLambda(SortOrder.ORDER_X, false, 1901328664);
    public static final ComposableLambda styleKeyR =
            new ComposableLambda(SortOrder.ORDER_Y, false, 144708801);
    public static final ComposableLambda styleKeyS =
            new ComposableLambda(ContentLambda.CARBS, false, -133677196);
    public static final ComposableLambda styleKeyT =
            new ComposableLambda(ContentLambda.PROTEIN, false, -1405895829);
    public static final ComposableLambda styleKeyU =
            new ComposableLambda(ContentLambda.LIPIDS, false, 699253365);
    public static final ComposableLambda styleKeyV =
            new ComposableLambda(ContentLambda.FIBRES, false, -572965268);
    public static final ComposableLambda styleKeyW =
            new ComposableLambda(ContentLambda.CALORIES, false, 1532183926);
    public static final ComposableLambda styleKeyX =
            new ComposableLambda(ContentLambda.GLYCEMIC_INDEX, false, 259965293);
    public static final ComposableLambda styleKeyY =
            new ComposableLambda(ContentLambda.BEFORE_MEAL, false, -1929852809);
    public static final ComposableLambda styleKeyZ =
            new ComposableLambda(ContentLambda.AFTER_MEAL, false, 1092895854);
}
