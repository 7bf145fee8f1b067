/*
 * Builds three static c0.a_2 values once at class load, each wrapping a shared StaticContentLambda
 * instance with false and a fixed int.
 */
package app.ui.screens;

public abstract class ComposableCache {

    public static final c0.a_2 lambda1;
    public static final c0.a_2 lambda2;
    public static final c0.a_2 lambda3;

    static {
        // Indices 27, 28 and 29 feed lambda1, lambda2 and lambda3, in that order.
        StaticContentLambda content = StaticContentLambda.INSTANCES[27];
        lambda1 = new c0.a_2(content, false, -1087891758);
        StaticContentLambda content2 = StaticContentLambda.INSTANCES[28];
        lambda2 = new c0.a_2(content2, false, 654516337);
        StaticContentLambda content3 = StaticContentLambda.INSTANCES[29];
        lambda3 = new c0.a_2(content3, false, -947171541);
    }
}
