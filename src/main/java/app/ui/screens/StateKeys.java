/*
 * Four shared c0.a_2 constants built once at class initialization, one from ContentFunctions and
 * three from ActionContent, each with false and a fixed int.
 */
package app.ui.screens;

public abstract class StateKeys {
    public static final c0.a_2 stateKeyA = new c0.a_2(ContentFunctions.contentF, false, 1364450517);
    public static final c0.a_2 stateKeyB = new c0.a_2(ActionContent.EMPTY_GLYCEMIA_MESSAGE, false, 1151172698);
    public static final c0.a_2 stateKeyC = new c0.a_2(ActionContent.EMPTY_MEAL_MESSAGE, false, -733691631);
    public static final c0.a_2 stateKeyD = new c0.a_2(ActionContent.SPACER_16, false, -1033741191);
}
