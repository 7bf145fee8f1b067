/*
 * Draws one icon button per kind, all bound to the same FlagHolder. Kinds 0 to 6 and the default
 * branch each pair a distinct group key with a SetFlagLambda kind and an icon from
 * LambdaHolderFour, LambdaHolderTwo or ComposableLambdaCache. Every branch skips when allowed,
 * otherwise opens a replaceable group, reuses or rebuilds its remembered click callback, closes
 * the group and emits the button. Because SetFlagLambda runs the same code for every kind, the
 * branches differ in what is drawn, not in what a click does.
 */
package app.ui.screens;

import core.UnitValue;
import flags.FlagHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import R.MaterialTheme;
import app.state.Composer;
import app.state.ComposerEmptyHolder;

// Composable icon buttons whose click sets the FlagHolder's flag to true.
// The kind field selects the group key, the remembered callback and the icon content.
public final class SettingsItemsLambda implements Function2 {

    /**
     * Values 0 to 6 pick their own branch. Any other value, such as 7 or 42, uses the default
     * branch with SetFlagLambda kind 8 instead of throwing.
     */
    public final int kind;
    public final FlagHolder state;

    public SettingsItemsLambda(FlagHolder state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // Skips the body when the low two bits of the changed mask are 2 and the composer
                // allows skipping. A mask of 2 skips; a mask of 3 does not, since its low bits are
                // 3.
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each branch uses a different group key, so each keeps its own remembered
                    // slot.
                    composer.startReplaceableGroup(809039453);
                    FlagHolder state = this.state;
                    // changed compares the holder with the value stored at the previous
                    // composition, so a different holder instance forces a new callback.
                    boolean changed = composer.changed(state);
                    Object onClick = composer.rememberedValue();
                    // The callback is built on first composition, when the slot still holds the
                    // empty marker, or when the holder changed. Otherwise the stored callback is
                    // reused, so the button keeps the same click object.
                    if (changed || onClick == ComposerEmptyHolder.empty) {
                        // SetFlagLambda kind 0. The other branches pass 2 through 8, and none
                        // passes 1.
                        onClick = new SetFlagLambda(state, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 cb = (Function0) onClick;
                    // The group is closed before the button is emitted, so only the remember step
                    // lives inside it.
                    composer.endGroup(false);
                    // Only the click callback and the icon content vary between branches. The
                    // other arguments, including 196608 and 30, are the same in every branch.
                    MaterialTheme.iconButton(cb, null, false, null, null, LambdaHolderFour.firstActionIcon, composer, 196608, 30);
                }
                return UnitValue.value;
            }
            case 1: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 1 maps to SetFlagLambda kind 2 and the LambdaHolderTwo icon.
                    composer.startReplaceableGroup(-1286827813);
                    FlagHolder state = this.state;
                    boolean changed = composer.changed(state);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerEmptyHolder.empty) {
                        onClick = new SetFlagLambda(state, 2);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 cb = (Function0) onClick;
                    composer.endGroup(false);
                    MaterialTheme.iconButton(cb, null, false, null, null, LambdaHolderTwo.secondActionIcon, composer, 196608, 30);
                }
                return UnitValue.value;
            }
            case 2: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // From this branch on, icons come from ComposableLambdaCache and the
                    // SetFlagLambda kind is this kind plus one, so kind 2 gives 3.
                    composer.startReplaceableGroup(2113136532);
                    FlagHolder state = this.state;
                    boolean changed = composer.changed(state);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerEmptyHolder.empty) {
                        onClick = new SetFlagLambda(state, 3);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 cb = (Function0) onClick;
                    composer.endGroup(false);
                    MaterialTheme.iconButton(cb, null, false, null, null, ComposableLambdaCache.thirdActionIcon, composer, 196608, 30);
                }
                return UnitValue.value;
            }
            case 3: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 3 gives SetFlagLambda kind 4 and the fourth icon.
                    composer.startReplaceableGroup(2113159060);
                    FlagHolder state = this.state;
                    boolean changed = composer.changed(state);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerEmptyHolder.empty) {
                        onClick = new SetFlagLambda(state, 4);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 cb = (Function0) onClick;
                    composer.endGroup(false);
                    MaterialTheme.iconButton(cb, null, false, null, null, ComposableLambdaCache.fourthActionIcon, composer, 196608, 30);
                }
                return UnitValue.value;
            }
            case 4: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 4 gives SetFlagLambda kind 5 and the fifth icon.
                    composer.startReplaceableGroup(1899817761);
                    FlagHolder state = this.state;
                    boolean changed = composer.changed(state);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerEmptyHolder.empty) {
                        onClick = new SetFlagLambda(state, 5);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 cb = (Function0) onClick;
                    composer.endGroup(false);
                    MaterialTheme.iconButton(cb, null, false, null, null, ComposableLambdaCache.fifthActionIcon, composer, 196608, 30);
                }
                return UnitValue.value;
            }
            case 5: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 5 gives SetFlagLambda kind 6 and the sixth icon.
                    composer.startReplaceableGroup(1899839073);
                    FlagHolder state = this.state;
                    boolean changed = composer.changed(state);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerEmptyHolder.empty) {
                        onClick = new SetFlagLambda(state, 6);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 cb = (Function0) onClick;
                    composer.endGroup(false);
                    MaterialTheme.iconButton(cb, null, false, null, null, ComposableLambdaCache.sixthActionIcon, composer, 196608, 30);
                }
                return UnitValue.value;
            }
            case 6: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 6 gives SetFlagLambda kind 7 and the seventh icon.
                    composer.startReplaceableGroup(-1340033242);
                    FlagHolder state = this.state;
                    boolean changed = composer.changed(state);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerEmptyHolder.empty) {
                        onClick = new SetFlagLambda(state, 7);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 cb = (Function0) onClick;
                    composer.endGroup(false);
                    MaterialTheme.iconButton(cb, null, false, null, null, ComposableLambdaCache.seventhActionIcon, composer, 196608, 30);
                }
                return UnitValue.value;
            }
            default: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Any other kind gives SetFlagLambda kind 8 and the eighth icon.
                    composer.startReplaceableGroup(-1340010714);
                    FlagHolder state = this.state;
                    boolean changed = composer.changed(state);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerEmptyHolder.empty) {
                        onClick = new SetFlagLambda(state, 8);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 cb = (Function0) onClick;
                    composer.endGroup(false);
                    MaterialTheme.iconButton(cb, null, false, null, null, ComposableLambdaCache.eighthActionIcon, composer, 196608, 30);
                }
                return UnitValue.value;
            }
        }
    }
}
