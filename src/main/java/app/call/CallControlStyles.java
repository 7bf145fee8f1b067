/*
 * Wraps the flip-camera and hang-up icon contents from CallControlIcons as static composable
 * lambdas, each with a fixed integer key.
 */
package app.call;

import composables.ComposableLambda;

public abstract class CallControlStyles {
    public static final ComposableLambda flipCameraComposable = new ComposableLambda(CallControlIcons.flipCameraContent, false, -2009117576);
    public static final ComposableLambda hangupComposable = new ComposableLambda(CallControlIcons.hangupContent, false, -1189261336);
}
