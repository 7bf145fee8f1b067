/*
 * Builds c0.a_2 constants from content held in ScreenContent2, LabComposables, ComposableLambdas
 * and StaticContentLambda, pairing each with false and its own literal key. All fields are created
 * together when the class is first initialized, so every content reference is read at that moment.
 * Together with LambdaHolderTwo and LambdaHolderFour, this class uses
 * StaticContentLambda.INSTANCES 0 to 26 once each; this class takes 0 to 10.
 */
package app.ui.screens;

/** Singleton composable lambdas, each wrapping a content block under its Compose group key. */
public abstract class LambdaHolderOne {

    /**
     * ScreenContent2 supplies lambdaA to lambdaC, lambdaJ, lambdaM to lambdaP, lambdaR, lambdaFf
     * and lambdaGg.
     */
    public static final c0.a_2 lambdaA = new c0.a_2(ScreenContent2.captionLabel, false, -854258427);

    public static final c0.a_2 lambdaB = new c0.a_2(ScreenContent2.returnIcon, false, 1441848774);

    public static final c0.a_2 lambdaC = new c0.a_2(ScreenContent2.exportButtonIcon, false, -901924201);

    /**
     * lambdaD to lambdaI take INSTANCES 5 to 10 in order; indices 0 to 4 come later, at lambdaHh
     * to lambdaKk and lambdaMm.
     */
    public static final c0.a_2 lambdaD = new c0.a_2(StaticContentLambda.INSTANCES[5], false, -948555122);

    public static final c0.a_2 lambdaE = new c0.a_2(StaticContentLambda.INSTANCES[6], false, 1478727466);

    public static final c0.a_2 lambdaF = new c0.a_2(StaticContentLambda.INSTANCES[7], false, -1352601813);

    public static final c0.a_2 lambdaG = new c0.a_2(StaticContentLambda.INSTANCES[8], false, 1761816403);

    public static final c0.a_2 lambdaH = new c0.a_2(StaticContentLambda.INSTANCES[9], false, -431322348);

    public static final c0.a_2 lambdaI = new c0.a_2(StaticContentLambda.INSTANCES[10], false, -2120244686);

    public static final c0.a_2 lambdaJ = new c0.a_2(ScreenContent2.smallBadgeIcon, false, -18416141);

    /**
     * lambdaK, lambdaL, lambdaQ, lambdaS and lambdaT take ComposableLambdas INSTANCE_25 to
     * INSTANCE_29, in that order.
     */
    public static final c0.a_2 lambdaK = new c0.a_2(ComposableLambdas.INSTANCE_25, false, 443505723);

    public static final c0.a_2 lambdaL = new c0.a_2(ComposableLambdas.INSTANCE_26, false, 854116089);

    public static final c0.a_2 lambdaM = new c0.a_2(ScreenContent2.fieldLabel, false, -2126506668);

    public static final c0.a_2 lambdaN = new c0.a_2(ScreenContent2.requiredFieldLabel, false, -272881117);

    public static final c0.a_2 lambdaO = new c0.a_2(ScreenContent2.menuLabel, false, -1109676060);

    public static final c0.a_2 lambdaP = new c0.a_2(ScreenContent2.laboratoryFieldLabel, false, 2071490252);

    public static final c0.a_2 lambdaQ = new c0.a_2(ComposableLambdas.INSTANCE_27, false, 292974239);

    public static final c0.a_2 lambdaR = new c0.a_2(ScreenContent2.logoTitleRow, false, 1424866059);

    public static final c0.a_2 lambdaS = new c0.a_2(ComposableLambdas.INSTANCE_28, false, -1836501467);

    public static final c0.a_2 lambdaT = new c0.a_2(ComposableLambdas.INSTANCE_29, false, -1481068914);

    /**
     * From here through lambdaEe every content comes from LabComposables, and lambdaLl is the only
     * later field that does too.
     */
    public static final c0.a_2 lambdaU = new c0.a_2(LabComposables.resultButton, false, -1617492510);

    public static final c0.a_2 lambdaV = new c0.a_2(LabComposables.saveEstimateButton, false, 307080101);

    public static final c0.a_2 lambdaW = new c0.a_2(LabComposables.historyHeader, false, 223256314);

    public static final c0.a_2 lambdaX = new c0.a_2(LabComposables.emptyResultCard, false, 1670855199);

    public static final c0.a_2 lambdaY = new c0.a_2(LabComposables.divider, false, -471893295);

    public static final c0.a_2 lambdaZ = new c0.a_2(LabComposables.spacer16, false, -1631275874);

    public static final c0.a_2 lambdaAa = new c0.a_2(LabComposables.glycemiaButton, false, 1903886440);

    public static final c0.a_2 lambdaBb = new c0.a_2(LabComposables.hba1cButton, false, -944509103);

    public static final c0.a_2 lambdaCc = new c0.a_2(LabComposables.exportButton, false, 1686647718);

    public static final c0.a_2 lambdaDd = new c0.a_2(LabComposables.analyzeButton, false, -1893022891);

    public static final c0.a_2 lambdaEe = new c0.a_2(LabComposables.spacer16Alt, false, -1189473158);

    public static final c0.a_2 lambdaFf = new c0.a_2(ScreenContent2.emptyContent, false, -1108125661);

    public static final c0.a_2 lambdaGg = new c0.a_2(ScreenContent2.blankContent, false, -1223381887);

    /**
     * lambdaHh to lambdaKk take INSTANCES 0 to 3 and lambdaMm takes 4, with lambdaLl between them.
     */
    public static final c0.a_2 lambdaHh = new c0.a_2(StaticContentLambda.INSTANCES[0], false, 180277010);

    public static final c0.a_2 lambdaIi = new c0.a_2(StaticContentLambda.INSTANCES[1], false, -502712717);

    public static final c0.a_2 lambdaJj = new c0.a_2(StaticContentLambda.INSTANCES[2], false, 31457450);

    public static final c0.a_2 lambdaKk = new c0.a_2(StaticContentLambda.INSTANCES[3], false, -84394358);

    public static final c0.a_2 lambdaLl = new c0.a_2(LabComposables.addButton, false, 1868554469);

    public static final c0.a_2 lambdaMm = new c0.a_2(StaticContentLambda.INSTANCES[4], false, -464853149);
}
