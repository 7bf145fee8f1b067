/*
 * AppBarMenuContent is a function object whose kind picks one of two UI bodies. Kind 0 emits up to
 * three R.U1_2.i entries, each bound to a GlucoseViewModelAction on the same view model; the
 * middle entry appears only when contextState holds an HbA1cState whose measurementType is
 * GLYCEMIE. Any other kind emits one R.n_2.b item per ContexteGlucose entry, each bound to a
 * SelectContextAction. Both bodies take the composer and change flags from the second and third
 * arguments and never read the first. Each click object is reused from composer.L unless a change
 * check says otherwise.
 */
package app.ui.screens

import com.branerex.data.entity.ContexteGlucose
import glucose.SelectContextAction
import app.ui.DiaryScreenContent
import screens.DropdownContent
import app.viewmodel.GlucoseViewModel
import app.viewmodel.HbA1cState
import app.viewmodel.MeasurementType

/**
 * viewModel is captured by every click action. For kind 0, contextState must hold an HbA1cState,
 * since its value is cast without a check. Every kind other than 0 takes the context list.
 */
class AppBarMenuContent(
    val viewModel: GlucoseViewModel,
    val contextState: U.X_2<*>,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any {
    /**
     * rawComposer must be a U.p_2 and rawChanged a Number, or the casts throw. The result is
     * always Unit.
     */
    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any {
        when (kind) {
            0 -> {
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                // Masking with 0x11 keeps two flag bits. Only the pattern 16 (0x10 set, 0x01
                // clear), together with composer.C() returning true, takes the short path that
                // just calls composer.P. For example, changed = 16 gives 16 and can skip, while 17
                // or 0 gives 17 or 0 and always builds the menu.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    composer.V(17937329)
                    val firstChanged = composer.i(viewModel)
                    var firstClick = composer.L()
                    val empty = U.l_2.a
                    // A new action is built when composer.i reports a change for the view model,
                    // or when L yields the U.l_2.a marker. Otherwise the object from L is reused,
                    // so the click target stays the same across runs with the same view model.
                    if (firstChanged || firstClick === empty) {
                        firstClick = GlucoseViewModelAction(viewModel, 4)
                        composer.f0(firstClick)
                    }
                    val firstOnClick = firstClick as () -> Unit
                    composer.q(false)
                    R.U1_2.i(firstOnClick, null, false, null, null, ComposableLambdas.leadingActionIcon, composer, 196608, 30)
                    // Every composer.V in this branch is matched by one composer.q(false). This V
                    // encloses the optional block and is closed after it, so the sequence of calls
                    // stays balanced whether or not the GLYCEMIE entry is emitted.
                    composer.V(17942125)
                    // Extra action only shown for glucose readings
                    if ((contextState.value as HbA1cState).measurementType == MeasurementType.GLYCEMIE) {
                        // The value is cast and compared afresh on each invoke. This entry's
                        // content comes from DropdownContent, built over the same contextState
                        // with 16.
                        composer.V(17944845)
                        val glycemiaChanged = composer.i(viewModel)
                        var glycemiaClick = composer.L()
                        if (glycemiaChanged || glycemiaClick === empty) {
                            glycemiaClick = GlucoseViewModelAction(viewModel, 5)
                            composer.f0(glycemiaClick)
                        }
                        val glycemiaOnClick = glycemiaClick as () -> Unit
                        composer.q(false)
                        R.U1_2.i(
                            glycemiaOnClick,
                            null,
                            false,
                            null,
                            null,
                            c0.b_2.c(-1345801806, DropdownContent(contextState, 16), composer),
                            composer,
                            196608,
                            30,
                        )
                    }
                    composer.q(false)
                    composer.V(17953779)
                    // This entry is built like the first one but with index 6 and
                    // ComposableLambdas.trailingActionIcon, so it always comes after the optional
                    // entry.
                    val lastChanged = composer.i(viewModel)
                    var lastClick = composer.L()
                    if (lastChanged || lastClick === empty) {
                        lastClick = GlucoseViewModelAction(viewModel, 6)
                        composer.f0(lastClick)
                    }
                    val lastOnClick = lastClick as () -> Unit
                    composer.q(false)
                    R.U1_2.i(lastOnClick, null, false, null, null, ComposableLambdas.trailingActionIcon, composer, 196608, 30)
                }
            }
            else -> {
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // One menu item per glucose context
                    for (glucose in ContexteGlucose.entries) {
                        // Each item's label comes from DiaryScreenContent for that context, passed
                        // through c0.b_2.c with the same fixed key on every iteration.
                        val itemText = c0.b_2.c(-198622631, DiaryScreenContent(glucose, 3), composer)
                        composer.V(18075244)
                        // The non-short-circuit or calls both composer.i and composer.g on every
                        // pass. The action is rebuilt when either reports a change for this entry
                        // or when L returns the U.l_2.a marker.
                        val itemChanged = composer.i(viewModel) or composer.g(glucose)
                        var itemClick = composer.L()
                        if (itemChanged || itemClick === U.l_2.a) {
                            // Each item's action captures its own ContexteGlucose along with the
                            // view model and contextState.
                            itemClick = SelectContextAction(viewModel, glucose, contextState, 5)
                            composer.f0(itemClick)
                        }
                        val itemOnClick = itemClick as () -> Unit
                        composer.q(false)
                        R.n_2.b(itemText, itemOnClick, null, null, null, false, null, null, null, composer, 6)
                    }
                }
            }
        }
        return Unit
    }
}
