/*
 * Four shared c0.a_2 constants, built at class initialization from three ContentFunctions members
 * and one ActionContent member, each with false and its own int.
 */
package app.ui.screens;

public abstract class FilterKeys {
    public static final c0.a_2 filterKeyA = new c0.a_2(ContentFunctions.contentO, false, -283396375);
    public static final c0.a_2 filterKeyB = new c0.a_2(ContentFunctions.contentP, false, -1432725803);
    public static final c0.a_2 filterKeyC = new c0.a_2(ContentFunctions.contentQ, false, -1515084742);
    public static final c0.a_2 filterKeyD = new c0.a_2(ActionContent.DEFAULT_BUTTON_LABEL, false, 324249552);
}
