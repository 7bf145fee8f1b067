/*
 * Three shared composable lambdas, built once at class load: one wraps
 * ScreenContent2.dashesPlaceholder, and two wrap ComposableLambdas INSTANCE_9 and INSTANCE_10,
 * each with the flag argument false and a fixed integer key.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ThemeColorKeys {
    public static final ComposableLambda keyA = new ComposableLambda(ScreenContent2.dashesPlaceholder, false, -359487063);
    public static final ComposableLambda keyB = new ComposableLambda(ComposableLambdas.INSTANCE_9, false, -1573782739);
    public static final ComposableLambda keyC = new ComposableLambda(ComposableLambdas.INSTANCE_10, false, 1939033572);
}
