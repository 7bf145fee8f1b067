/*
 * Holds two shared ComposableLambda constants, built once at class initialisation with the flag
 * false and fixed ints.
 */
package app.ui.screens;

import composables.ComposableLambda;

public abstract class ScreenLambdas {

    public static final ComposableLambda lambda0 = new ComposableLambda(LabComposables.textButtonDefault, false, -2083501579);

    public static final ComposableLambda lambda1 = new ComposableLambda(OptionLabelContent.screenLambda1, false, 1200174161);
}
