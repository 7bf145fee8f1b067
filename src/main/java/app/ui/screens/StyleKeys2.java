/*
 * Six shared c0.a_2 constants created when the class is initialized; four wrap ContentFunctions
 * members and two wrap ActionContent.ICON_BUTTON_A and ICON_BUTTON_B, each with false and its own
 * int constant.
 */
package app.ui.screens;

public abstract class StyleKeys2 {
    public static final c0.a_2 styleKeyA = new c0.a_2(ContentFunctions.contentK, false, -2070950446);
    public static final c0.a_2 styleKeyB = new c0.a_2(ContentFunctions.contentL, false, -1165598479);
    public static final c0.a_2 styleKeyC = new c0.a_2(ContentFunctions.contentM, false, -2058616140);
    public static final c0.a_2 styleKeyD = new c0.a_2(ContentFunctions.contentN, false, -419749077);
    public static final c0.a_2 styleKeyE = new c0.a_2(ActionContent.ICON_BUTTON_A, false, -930846608);
    public static final c0.a_2 styleKeyF = new c0.a_2(ActionContent.ICON_BUTTON_B, false, 2117191897);
}
