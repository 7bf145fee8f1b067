/*
 * Holds a large set of shared composable lambdas, built once at class load, each pairing a content
 * object with the flag argument false and a fixed integer key. The content comes from static
 * fields on FlowCollectorAdapter, RequestViewModel, ComposableLambdas and ScreenContent2, so
 * initialising this class also loads those four. Callers reuse these single instances instead of
 * creating a new lambda at each composition.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Abstract and purely static. Entries are named keyA to keyZ, then keyUpperA to keyUpperL, 38 in
 * all.
 */
public abstract class LocalStyleKeys {
    /**
     * The first three entries take their content from FlowCollectorAdapter style fields.
     */
    public static final ComposableLambda keyA = new ComposableLambda(FlowCollectorAdapter.styleKeyAContent, false, -972230823);
    public static final ComposableLambda keyB = new ComposableLambda(FlowCollectorAdapter.styleKeyBContent, false, 155333455);
    public static final ComposableLambda keyC = new ComposableLambda(FlowCollectorAdapter.styleKeyCContent, false, 1085361286);
    /**
     * ComposableLambdas INSTANCE_4 through INSTANCE_8 feed keyD and keyF to keyI, with keyE
     * between them taking ScreenContent2.logoBox. The INSTANCE numbering does not follow the key
     * order.
     */
    public static final ComposableLambda keyD = new ComposableLambda(ComposableLambdas.INSTANCE_4, false, 386350470);
    public static final ComposableLambda keyE = new ComposableLambda(ScreenContent2.logoBox, false, -2056843622);
    public static final ComposableLambda keyF = new ComposableLambda(ComposableLambdas.INSTANCE_5, false, 470844549);
    public static final ComposableLambda keyG = new ComposableLambda(ComposableLambdas.INSTANCE_6, false, 485947677);
    public static final ComposableLambda keyH = new ComposableLambda(ComposableLambdas.INSTANCE_7, false, -490781946);
    public static final ComposableLambda keyI = new ComposableLambda(ComposableLambdas.INSTANCE_8, false, -2027907834);
    /**
     * keyJ to keyM all come from RequestViewModel.
     */
    public static final ComposableLambda keyJ = new ComposableLambda(RequestViewModel.styleKeyJContent, false, -814553699);
    public static final ComposableLambda keyK = new ComposableLambda(RequestViewModel.styleKeyKContent, false, -1281954920);
    public static final ComposableLambda keyL = new ComposableLambda(RequestViewModel.styleKeyLContent, false, -960136315);
    public static final ComposableLambda keyM = new ComposableLambda(RequestViewModel.styleKeyMContent, false, -1224783805);
    /**
     * keyN to keyV all come from FlowCollectorAdapter.
     */
    public static final ComposableLambda keyN = new ComposableLambda(FlowCollectorAdapter.styleKeyNContent, false, 1415521599);
    public static final ComposableLambda keyO = new ComposableLambda(FlowCollectorAdapter.styleKeyOContent, false, 1283197854);
    public static final ComposableLambda keyP = new ComposableLambda(FlowCollectorAdapter.styleKeyPContent, false, 2090345472);
    public static final ComposableLambda keyQ = new ComposableLambda(FlowCollectorAdapter.styleKeyQContent, false, -1678079114);
    public static final ComposableLambda keyR = new ComposableLambda(FlowCollectorAdapter.styleKeyRContent, false, -160486206);
    public static final ComposableLambda keyS = new ComposableLambda(FlowCollectorAdapter.styleKeySContent, false, -983081991);
    public static final ComposableLambda keyT = new ComposableLambda(FlowCollectorAdapter.styleKeyTContent, false, -1404989372);
    public static final ComposableLambda keyU = new ComposableLambda(FlowCollectorAdapter.styleKeyUContent, false, -2070574782);
    public static final ComposableLambda keyV = new ComposableLambda(FlowCollectorAdapter.styleKeyVContent, false, 389750315);
    /**
     * From here the sources alternate in pairs: keyW and keyX from RequestViewModel, keyY and keyZ
     * from FlowCollectorAdapter, keyUpperA and keyUpperB from RequestViewModel, and keyUpperC and
     * keyUpperD from FlowCollectorAdapter.
     */
    public static final ComposableLambda keyW = new ComposableLambda(RequestViewModel.styleKeyWContent, false, -1484287680);
    public static final ComposableLambda keyX = new ComposableLambda(RequestViewModel.styleKeyXContent, false, -1753453058);
    public static final ComposableLambda keyY = new ComposableLambda(FlowCollectorAdapter.styleKeyYContent, false, -797545734);
    public static final ComposableLambda keyZ = new ComposableLambda(FlowCollectorAdapter.styleKeyZContent, false, -932128423);
    public static final ComposableLambda keyUpperA = new ComposableLambda(RequestViewModel.styleKeyUpperAContent, false, 1575850025);
    public static final ComposableLambda keyUpperB = new ComposableLambda(RequestViewModel.styleKeyUpperBContent, false, 605959527);
    public static final ComposableLambda keyUpperC = new ComposableLambda(FlowCollectorAdapter.styleKeyUpperCContent, false, 109896547);
    public static final ComposableLambda keyUpperD = new ComposableLambda(FlowCollectorAdapter.styleKeyUpperDContent, false, -375048702);
    /**
     * keyUpperE wraps ScreenContent2.hintIcon, and keyUpperF wraps a RequestViewModel field.
     */
    public static final ComposableLambda keyUpperE = new ComposableLambda(ScreenContent2.hintIcon, false, -71234460);
    public static final ComposableLambda keyUpperF = new ComposableLambda(RequestViewModel.styleKeyUpperFContent, false, -56985772);
    /**
     * The remaining entries draw only on ComposableLambdas and ScreenContent2: INSTANCE,
     * INSTANCE_1 and INSTANCE_2, then the title and subtitle labels, and INSTANCE_3 last.
     */
    public static final ComposableLambda keyUpperG = new ComposableLambda(ComposableLambdas.INSTANCE, false, 891420589);
    public static final ComposableLambda keyUpperH = new ComposableLambda(ComposableLambdas.INSTANCE_1, false, 392488550);
    public static final ComposableLambda keyUpperI = new ComposableLambda(ComposableLambdas.INSTANCE_2, false, -973405174);
    public static final ComposableLambda keyUpperJ = new ComposableLambda(ScreenContent2.titleLabel, false, -906650316);
    public static final ComposableLambda keyUpperK = new ComposableLambda(ScreenContent2.subtitleLabel, false, 1582813685);
    public static final ComposableLambda keyUpperL = new ComposableLambda(ComposableLambdas.INSTANCE_3, false, 1314847191);
}
