package app.ui;

/**
 * Builds one c0.a_2 at class initialisation around ButtonLabels.setupListening with false and a
 * fixed key.
 */
public abstract class IconLambdas {
    public static final c0.a_2 lambda;

    static {
        lambda = new c0.a_2(ButtonLabels.setupListening, false, 1951435398);
    }
}
