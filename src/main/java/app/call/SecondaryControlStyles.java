/*
 * Wraps the empty and decline icon contents from CallControlIcons as static composable lambdas,
 * each with its own fixed integer key.
 */
package app.call;

import composables.ComposableLambda;

public abstract class SecondaryControlStyles {
    public static final ComposableLambda emptyComposable = new ComposableLambda(CallControlIcons.emptyContent, false, 58780229);
    public static final ComposableLambda declineComposable = new ComposableLambda(CallControlIcons.declineContent, false, -1275236489);
}
