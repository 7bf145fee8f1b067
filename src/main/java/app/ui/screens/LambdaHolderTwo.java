/*
 * Builds nine c0.a_2 constants at class initialization, each with false and its own literal key.
 * StaticContentLambda.INSTANCES 11 to 14 fill lambdaA and lambdaF to lambdaH, and every other
 * field takes a LabComposables value.
 */
package app.ui.screens;

/** Singleton composable lambdas, each wrapping a content block under its Compose group key. */
public abstract class LambdaHolderTwo {

    /**
     * Index 11 follows the 0 to 10 used by LambdaHolderOne and precedes the 15 onward used by
     * LambdaHolderFour.
     */
    public static final c0.a_2 lambdaA = new c0.a_2(StaticContentLambda.INSTANCES[11], false, 170727011);

    public static final c0.a_2 lambdaB = new c0.a_2(LabComposables.spacer4, false, -1338069824);

    public static final c0.a_2 lambdaC = new c0.a_2(LabComposables.historyItem, false, -301952961);

    public static final c0.a_2 lambdaD = new c0.a_2(LabComposables.menuBookSection, false, 1120849974);

    public static final c0.a_2 lambdaE = new c0.a_2(LabComposables.spacer80, false, 1768218231);

    public static final c0.a_2 lambdaF = new c0.a_2(StaticContentLambda.INSTANCES[12], false, 1186296303);

    public static final c0.a_2 lambdaG = new c0.a_2(StaticContentLambda.INSTANCES[13], false, 794585930);

    public static final c0.a_2 lambdaH = new c0.a_2(StaticContentLambda.INSTANCES[14], false, -831247578);

    public static final c0.a_2 lambdaI = new c0.a_2(LabComposables.outlinedLabel, false, -694339998);
}
