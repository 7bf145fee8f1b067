package app.ui.screens;

/** Singleton composable lambdas, each wrapping a content block under its Compose group key. */
public abstract class LambdaHolderThree {

    /**
     * Each key repeats its content field's number, with "Neg" meaning minus.
     */
    public static final c0.a_2 lambdaA = new c0.a_2(LabComposables.content1536642570, false, 1536642570);

    public static final c0.a_2 lambdaB = new c0.a_2(LabComposables.contentNeg224918950, false, -224918950);

    public static final c0.a_2 lambdaC = new c0.a_2(LabComposables.content1075746563, false, 1075746563);
}
