package app.ui;

/**
 * Builds five c0.a_2 values once at class initialisation, each wrapping a ButtonLabels or
 * ScreenBodies lambda with false and its own fixed integer key.
 */
public abstract class ComposeLambdas {
    public static final c0.a_2 firstLambda;
    public static final c0.a_2 fifthLambda;
    public static final c0.a_2 secondLambda;
    public static final c0.a_2 fourthLambda;
    public static final c0.a_2 thirdLambda;

    static {
        // Assignment order, first to fifth, differs from declaration order; each field is set only
        // here.
        firstLambda = new c0.a_2(ButtonLabels.openFilePicker, false, 698649046);
        secondLambda = new c0.a_2(ButtonLabels.backspace, false, -1933671666);
        thirdLambda = new c0.a_2(ScreenBodies.passwordPage, false, -1107989043);
        fourthLambda = new c0.a_2(ButtonLabels.openFilePickerLabel, false, 1941860420);
        fifthLambda = new c0.a_2(ButtonLabels.quitApp, false, -1383763847);
    }
}
