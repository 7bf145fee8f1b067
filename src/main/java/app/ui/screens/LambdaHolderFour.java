/*
 * Wraps stored content objects in c0.a_2 instances once, when the class is first initialized, and
 * exposes them as constants. Every field passes false as the second argument along with its own
 * literal key, and no key repeats within the class. Reading StaticContentLambda.INSTANCES[26]
 * requires that array to hold at least 27 entries; otherwise initialization fails on first access.
 */
package app.ui.screens;

/** Singleton composable lambdas, each wrapping a content block under its Compose group key. */
public abstract class LambdaHolderFour {

    public static final c0.a_2 lambdaA = new c0.a_2(LabComposables.materialDialog, false, 505457907);

    public static final c0.a_2 lambdaB = new c0.a_2(StaticContentLambda.INSTANCES[23], false, 184771835);

    public static final c0.a_2 lambdaC = new c0.a_2(StaticContentLambda.INSTANCES[24], false, 1865240730);

    public static final c0.a_2 lambdaD = new c0.a_2(StaticContentLambda.INSTANCES[25], false, 1515315154);

    public static final c0.a_2 lambdaE = new c0.a_2(LabComposables.spacer8, false, -2082908064);

    public static final c0.a_2 lambdaF = new c0.a_2(LabComposables.lazyItemSpacer, false, 1575697431);

    public static final c0.a_2 lambdaG = new c0.a_2(LabComposables.buttonLabel, false, 994903352);

    public static final c0.a_2 lambdaH = new c0.a_2(LabComposables.textButtonSecondary, false, -992479609);

    public static final c0.a_2 lambdaI = new c0.a_2(StaticContentLambda.INSTANCES[26], false, 1723811404);

    /**
     * Field order does not follow index order: lambdaJ to lambdaQ take INSTANCES 15 to 22, while
     * lambdaB to lambdaD and lambdaI take 23 to 26.
     */
    public static final c0.a_2 lambdaJ = new c0.a_2(StaticContentLambda.INSTANCES[15], false, -1606890723);

    public static final c0.a_2 lambdaK = new c0.a_2(StaticContentLambda.INSTANCES[16], false, -902637100);

    public static final c0.a_2 lambdaL = new c0.a_2(StaticContentLambda.INSTANCES[17], false, 1569219123);

    public static final c0.a_2 lambdaM = new c0.a_2(StaticContentLambda.INSTANCES[18], false, 569641493);

    public static final c0.a_2 lambdaN = new c0.a_2(StaticContentLambda.INSTANCES[19], false, 1079597045);

    public static final c0.a_2 lambdaO = new c0.a_2(StaticContentLambda.INSTANCES[20], false, 2041920086);

    public static final c0.a_2 lambdaP = new c0.a_2(StaticContentLambda.INSTANCES[21], false, -1834716303);

    public static final c0.a_2 lambdaQ = new c0.a_2(StaticContentLambda.INSTANCES[22], false, -1286824679);
}
