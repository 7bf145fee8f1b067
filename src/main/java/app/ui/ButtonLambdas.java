package app.ui;

/**
 * Builds two c0.a_2 values once, when the class is initialised, each wrapping a shared lambda with
 * false and a fixed integer key.
 */
public abstract class ButtonLambdas {
    public static final c0.a_2 firstLambda;
    public static final c0.a_2 secondLambda;

    static {
        firstLambda = new c0.a_2(ButtonLabels.setupDefault, false, 276254930);
        secondLambda = new c0.a_2(ScreenBodies.mainPage, false, -573390055);
    }
}
