/*
 * Holds a fixed set of shared composable lambdas, each wrapping a content object stored as a
 * static field on RequestViewModel or FlowCollectorAdapter. Every entry is built once when the
 * class first loads, with the flag argument false and a fixed integer key. Callers reuse these
 * same objects rather than allocating a new lambda at each composition.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Abstract and purely static, so it is never instantiated; callers read the fields directly.
 */
public abstract class ComposeStateKeys {
    /**
     * Static initialisation reads RequestViewModel's static content fields, so reaching this class
     * also loads RequestViewModel.
     */
    public static final ComposableLambda keyA = new ComposableLambda(RequestViewModel.stateKeyAContent, false, -188141947);
    public static final ComposableLambda keyB = new ComposableLambda(RequestViewModel.stateKeyBContent, false, -1721102702);
    public static final ComposableLambda keyC = new ComposableLambda(RequestViewModel.stateKeyCContent, false, 448087502);
    public static final ComposableLambda keyD = new ComposableLambda(RequestViewModel.stateKeyDContent, false, 558703006);
    /**
     * keyE to keyH and keyJ take their content from FlowCollectorAdapter; every other entry takes
     * it from RequestViewModel.
     */
    public static final ComposableLambda keyE = new ComposableLambda(FlowCollectorAdapter.stateKeyEContent, false, 140243591);
    public static final ComposableLambda keyF = new ComposableLambda(FlowCollectorAdapter.stateKeyFContent, false, -183764792);
    public static final ComposableLambda keyG = new ComposableLambda(FlowCollectorAdapter.stateKeyGContent, false, 358630324);
    public static final ComposableLambda keyH = new ComposableLambda(FlowCollectorAdapter.stateKeyHContent, false, -1279883541);
    public static final ComposableLambda keyI = new ComposableLambda(RequestViewModel.stateKeyIContent, false, 1879986835);
    public static final ComposableLambda keyJ = new ComposableLambda(FlowCollectorAdapter.stateKeyJContent, false, -1089297198);
    public static final ComposableLambda keyK = new ComposableLambda(RequestViewModel.stateKeyKContent, false, 246090423);
    public static final ComposableLambda keyL = new ComposableLambda(RequestViewModel.stateKeyLContent, false, -724506194);
    public static final ComposableLambda keyM = new ComposableLambda(RequestViewModel.stateKeyMContent, false, 1993613717);
    public static final ComposableLambda keyN = new ComposableLambda(RequestViewModel.stateKeyNContent, false, 2107240599);
    public static final ComposableLambda keyO = new ComposableLambda(RequestViewModel.stateKeyOContent, false, 540759269);
    public static final ComposableLambda keyP = new ComposableLambda(RequestViewModel.stateKeyPContent, false, -154619673);
    public static final ComposableLambda keyQ = new ComposableLambda(RequestViewModel.stateKeyQContent, false, -849998615);
    public static final ComposableLambda keyR = new ComposableLambda(RequestViewModel.stateKeyRContent, false, 597572710);
    public static final ComposableLambda keyS = new ComposableLambda(RequestViewModel.stateKeySContent, false, -97806232);
    public static final ComposableLambda keyT = new ComposableLambda(RequestViewModel.stateKeyTContent, false, 1389831856);
    public static final ComposableLambda keyU = new ComposableLambda(RequestViewModel.stateKeyUContent, false, -2130913256);
    public static final ComposableLambda keyV = new ComposableLambda(RequestViewModel.stateKeyVContent, false, -1960472933);
    /**
     * Adding an entry means pairing a new content field with its own integer key in the same
     * constructor form.
     */
    public static final ComposableLambda keyW = new ComposableLambda(RequestViewModel.stateKeyWContent, false, -1720154665);
}
