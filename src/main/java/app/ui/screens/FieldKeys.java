/*
 * Holds twenty shared c0.a_2 instances, created once when the class is initialized and read
 * through its static fields. Each one pairs a content member from ContentLambda, ActionContent,
 * ContentFunctions or SortOrder with false and a fixed int constant. The class is abstract and
 * declares no constructor or methods, so it serves only as a holder for these constants.
 */
package app.ui.screens;

public abstract class FieldKeys {
    /**
     * Every field here passes false as the second argument, and no two fields share an int
     * constant.
     */
    public static final c0.a_2 optionKeyA = new c0.a_2(ContentLambda.ICON_HELP, false, 510868498);
    public static final c0.a_2 optionKeyB = new c0.a_2(ActionContent.SPACER_8, false, 174312770);
    public static final c0.a_2 optionKeyC = new c0.a_2(ActionContent.SPACER_24, false, -504099646);
    public static final c0.a_2 optionKeyD = new c0.a_2(ActionContent.BUTTON_LABEL_1, false, 699284006);
    public static final c0.a_2 optionKeyE = new c0.a_2(ActionContent.TEXT_BUTTON_LABEL_3, false, 1466458871);
    public static final c0.a_2 optionKeyF = new c0.a_2(ContentFunctions.contentD, false, -46093069);
    public static final c0.a_2 optionKeyG = new c0.a_2(ActionContent.BUTTON_LABEL_2, false, -1841322824);
    public static final c0.a_2 optionKeyH = new c0.a_2(ContentFunctions.contentE, false, 1437225931);
    public static final c0.a_2 optionKeyI = new c0.a_2(ActionContent.ICON_TEXT_BUTTON, false, 707662784);
    /**
     * Keys J to M are the only ones in this class that take their content from SortOrder.
     */
    public static final c0.a_2 optionKeyJ = new c0.a_2(SortOrder.contentF, false, 1329780956);
    public static final c0.a_2 optionKeyK = new c0.a_2(SortOrder.contentG, false, -474398880);
    public static final c0.a_2 optionKeyL = new c0.a_2(SortOrder.contentH, false, -666260020);
    public static final c0.a_2 optionKeyM = new c0.a_2(SortOrder.contentI, false, 439410075);
    public static final c0.a_2 optionKeyN = new c0.a_2(ContentLambda.TITLE_K, false, 694903601);
    public static final c0.a_2 optionKeyO = new c0.a_2(ContentLambda.TITLE_L, false, -1095463832);
    public static final c0.a_2 optionKeyP = new c0.a_2(ActionContent.CANCEL_BUTTON, false, 1925289690);
    public static final c0.a_2 optionKeyQ = new c0.a_2(ContentFunctions.contentB, false, -644722701);
    public static final c0.a_2 optionKeyR = new c0.a_2(ActionContent.TEXT_BUTTON_LABEL_1, false, 160670439);
    public static final c0.a_2 optionKeyS = new c0.a_2(ActionContent.TEXT_BUTTON_LABEL_2, false, -1975212763);
    public static final c0.a_2 optionKeyT = new c0.a_2(ContentFunctions.contentC, false, -1741544008);
}
