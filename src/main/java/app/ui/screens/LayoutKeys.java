/*
 * Holds thirteen static ComposableLambda instances, each wrapping a content lambda from
 * ContentLambda or SortOrder together with a false flag and its own integer key. They are created
 * once when the class initializes and are then shared by every caller, so the wrapped lambdas are
 * not rebuilt on each composition.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;

// Composable lambda singletons, each wrapping one content lambda under its own key.
public abstract class LayoutKeys {

    /**
     * The thirteen keys are all distinct from one another, and also distinct from those in
     * StyleKeys. A new field needs a key not already used here.
     */
    public static final ComposableLambda layoutKeyA =
            new ComposableLambda(ContentLambda.ICON_TITLE, false, -1388668083);
    public static final ComposableLambda layoutKeyB =
            new ComposableLambda(SortOrder.ORDER_D, false, -899618360);
    public static final ComposableLambda layoutKeyC =
            new ComposableLambda(ContentLambda.TITLE_E, false, -1371543169);
    public static final ComposableLambda layoutKeyD =
            new ComposableLambda(ContentLambda.TITLE_F, false, 222507432);
    public static final ComposableLambda layoutKeyE =
            new ComposableLambda(ContentLambda.TITLE_G, false, 880890311);
    public static final ComposableLambda layoutKeyF =
            new ComposableLambda(ContentLambda.TITLE_H, false, -1501880183);
    public static final ComposableLambda layoutKeyG =
            new ComposableLambda(ContentLambda.TITLE_I, false, -66748928);
    public static final ComposableLambda layoutKeyH =
            new ComposableLambda(ContentLambda.TITLE_J, false, 2145667009);
    public static final ComposableLambda layoutKeyI =
            new ComposableLambda(SortOrder.ORDER_E, false, 1563586985);
    public static final ComposableLambda layoutKeyJ =
            new ComposableLambda(ContentLambda.TITLE_A, false, -411737416);
    public static final ComposableLambda layoutKeyK =
            new ComposableLambda(ContentLambda.TITLE_B, false, -1364706894);
    public static final ComposableLambda layoutKeyL =
            new ComposableLambda(ContentLambda.TITLE_C, false, 1698967859);
    public static final ComposableLambda layoutKeyM =
            new ComposableLambda(ContentLambda.TITLE_D, false, 1441054065);
}
