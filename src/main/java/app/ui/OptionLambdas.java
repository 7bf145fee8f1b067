package app.ui;

/**
 * Builds one c0.a_2 at class initialisation around ScreenBodies.messagePage with false and a fixed
 * key.
 */
public abstract class OptionLambdas {
    public static final c0.a_2 lambda;

    static {
        lambda = new c0.a_2(ScreenBodies.messagePage, false, -1899824582);
    }
}
