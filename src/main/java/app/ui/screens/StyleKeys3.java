/*
 * Declares 28 constants, each a c0.a_2 built from a member of ScreenContent2 or ComposableLambdas,
 * the flag false and an int. All are created during class initialization in declaration order.
 * Reading those members makes ScreenContent2 and ComposableLambdas initialize, if they have not
 * already, when this class is first used. No two entries share an int, and nothing here derives
 * them, so they cannot be rebuilt from the other arguments.
 */
package app.ui.screens;

public abstract class StyleKeys3 {
    public static final c0.a_2 styleKeyA = new c0.a_2(ScreenContent2.actionLabel, false, -806707950);
    public static final c0.a_2 styleKeyB = new c0.a_2(ScreenContent2.backButtonIcon, false, -1579544621);
    public static final c0.a_2 styleKeyC = new c0.a_2(ScreenContent2.noteLabel, false, -328292691);
    public static final c0.a_2 styleKeyD = new c0.a_2(ScreenContent2.plainAccentIcon, false, -64595666);
    public static final c0.a_2 styleKeyE = new c0.a_2(ScreenContent2.inviteCaregiverCard, false, 1656759762);
    public static final c0.a_2 styleKeyF = new c0.a_2(ComposableLambdas.INSTANCE_21, false, -720256563);
    public static final c0.a_2 styleKeyG = new c0.a_2(ComposableLambdas.INSTANCE_22, false, -208796206);
    public static final c0.a_2 styleKeyH = new c0.a_2(ComposableLambdas.INSTANCE_23, false, 1090338197);
    public static final c0.a_2 styleKeyI = new c0.a_2(ComposableLambdas.INSTANCE_24, false, -280487365);
    public static final c0.a_2 styleKeyJ = new c0.a_2(ComposableLambdas.INSTANCE_11, false, -983682605);
    public static final c0.a_2 styleKeyK = new c0.a_2(ComposableLambdas.INSTANCE_12, false, 752458438);
    public static final c0.a_2 styleKeyL = new c0.a_2(ComposableLambdas.INSTANCE_13, false, 1401051208);
    /**
     * ScreenContent2 members are mixed in with the ComposableLambdas ones rather than grouped, so
     * M, N, Q to S and Y to Ab again read from ScreenContent2.
     */
    public static final c0.a_2 styleKeyM = new c0.a_2(ScreenContent2.infoIcon, false, -2087477300);
    public static final c0.a_2 styleKeyN = new c0.a_2(ScreenContent2.dismissLabel, false, 384302733);
    public static final c0.a_2 styleKeyO = new c0.a_2(ComposableLambdas.INSTANCE_14, false, -127973059);
    public static final c0.a_2 styleKeyP = new c0.a_2(ComposableLambdas.INSTANCE_15, false, 399420991);
    public static final c0.a_2 styleKeyQ = new c0.a_2(ScreenContent2.moreIcon, false, -2001984317);
    public static final c0.a_2 styleKeyR = new c0.a_2(ScreenContent2.submitLabel, false, -1738287292);
    public static final c0.a_2 styleKeyS = new c0.a_2(ScreenContent2.detailsIcon, false, -69522979);
    public static final c0.a_2 styleKeyT = new c0.a_2(ComposableLambdas.INSTANCE_16, false, -646442166);
    public static final c0.a_2 styleKeyU = new c0.a_2(ComposableLambdas.INSTANCE_17, false, 2068986956);
    public static final c0.a_2 styleKeyV = new c0.a_2(ComposableLambdas.INSTANCE_18, false, 1565947740);
    public static final c0.a_2 styleKeyW = new c0.a_2(ComposableLambdas.INSTANCE_19, false, -38056133);
    public static final c0.a_2 styleKeyX = new c0.a_2(ComposableLambdas.INSTANCE_20, false, -1709008727);
    public static final c0.a_2 styleKeyY = new c0.a_2(ScreenContent2.accentIcon, false, -1850820443);
    public static final c0.a_2 styleKeyZ = new c0.a_2(ScreenContent2.sectionLabel, false, -728541244);
    public static final c0.a_2 styleKeyAa = new c0.a_2(ScreenContent2.headerLabel, false, -1314041261);
    public static final c0.a_2 styleKeyAb = new c0.a_2(ScreenContent2.detailLabel, false, -1722704068);
}
