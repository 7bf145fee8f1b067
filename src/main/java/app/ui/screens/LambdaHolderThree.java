package app.ui.screens;

/** Singleton composable lambdas, each wrapping a content block under its Compose group key. */
public abstract class LambdaHolderThree {

    /**
     * Each key repeats its content field's number, with "Neg" meaning minus.
     */
    public static final c0.a_2 lambdaA = new c0.a_2(LabComposables.textButtonLabel, false, 1536642570);

    public static final c0.a_2 lambdaB = new c0.a_2(LabComposables.outlinedButtonIcon, false, -224918950);

    public static final c0.a_2 lambdaC = new c0.a_2(LabComposables.outlinedButtonIconAlt, false, 1075746563);
}
