package app.ui.screens;

import composition.ComposableLambda;

/**
 * Static holders created once when this class loads, wrapping content from ScreenContent2 and
 * ComposableLambdas.
 */
public abstract class ThemeColorKeys {
    public static final ComposableLambda keyA = new ComposableLambda(ScreenContent2.themeKeyAContent, false, -359487063);
    public static final ComposableLambda keyB = new ComposableLambda(ComposableLambdas.resendCodeButton, false, -1573782739);
    public static final ComposableLambda keyC = new ComposableLambda(ComposableLambdas.cancelButton, false, 1939033572);
}
