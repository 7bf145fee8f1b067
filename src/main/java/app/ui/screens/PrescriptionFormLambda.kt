/*
 * Supplies three content bodies for the prescription form behind one three-argument function type,
 * and kind decides which one invoke runs. Each body casts its second argument to U.p_2 and its
 * third to a Number of flags. Kind 0 builds one menu item per FrequencePrise value. Kind 1 passes
 * the time from PrescriptionFormState to z4.b_2.K with a titled time callback. Any other kind
 * fills a padded layout through a builder callback. Every body captures viewModel in its callback,
 * and kinds 0 and 2 also capture stateHolder.
 */
package app.ui.screens

import app.branerex.ui.ViewActionTask
import com.branerex.data.entity.FrequencePrise
import content.ItemLabelContent
import java.time.LocalTime
import app.viewmodel.MedicamentViewModel
import viewmodel.PrescriptionFormState

/**
 * Composable content lambdas of the prescription form; [kind] selects the body run by [invoke].
 */
class PrescriptionFormLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Only 0 and 1 have their own bodies, and every other value runs the else branch. The
     * two-argument constructor fixes it at 2.
     */
    val kind: Int
    /**
     * Kind 1 casts its value to PrescriptionFormState, so a value of any other type throws there.
     * Kinds 0 and 2 pass the holder itself into their callbacks.
     */
    val stateHolder: U.X_2<*>
    val viewModel: MedicamentViewModel

    constructor(stateHolder: U.X_2<*>, viewModel: MedicamentViewModel) {
        this.kind = 2
        this.stateHolder = stateHolder
        this.viewModel = viewModel
    }

    /**
     * The parameters come in a different order from the other constructor. Kind is stored with no
     * range check.
     */
    constructor(viewModel: MedicamentViewModel, stateHolder: U.X_2<*>, kind: Int) {
        this.kind = kind
        this.viewModel = viewModel
        this.stateHolder = stateHolder
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val menuScope = p1 as z.w_2
                val composer = p2 as U.p_2
                val changed = (p3 as Number).toInt()
                // Worked bits: with changed = 16, the mask gives 16, so the body reduces to
                // composer.P() when composer.C() is also true. With changed = 17, the mask gives
                // 17, and the menu is always built.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // One menu item per intake frequency
                    for (freq in FrequencePrise.entries) {
                        val label = c0.b_2.c(1406322967, ItemLabelContent(freq, 8), composer)
                        composer.V(-1868917803)
                        val model = viewModel
                        // The or here does not short-circuit, so both composer.i(model) and
                        // composer.g(freq) run on every item.
                        val invalid = composer.i(model) or composer.g(freq)
                        var remembered = composer.L()
                        // A new callback is built when either check is true or composer.L()
                        // returns the U.l_2.a marker. Otherwise the object from composer.L() is
                        // reused.
                        if (invalid || remembered === U.l_2.a) {
                            // The task captures the model, this frequency and stateHolder with tag
                            // 7. It goes to composer.f0 before it is used.
                            remembered = ViewActionTask(model, freq, stateHolder, 7)
                            composer.f0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.q(false)
                        R.n_2.b(label, onClick, null, null, null, false, null, null, null, composer, 6)
                    }
                }
                return Unit
            }

            1 -> {
                val dialogScope = p1 as O5.r_2
                val composer = p2 as U.p_2
                val changed = (p3 as Number).toInt()
                // The time is read once per invocation from whatever stateHolder holds at that
                // moment.
                val time: LocalTime = (stateHolder.value as PrescriptionFormState).time
                val title = y2.e_2.y(2131689878, composer)
                composer.V(-1499451407)
                val model = viewModel
                // Only the model is checked here, so the TimeChangeCallback with tag 4 does not
                // depend on the time or the holder.
                val invalid = composer.i(model)
                var remembered = composer.L()
                if (invalid || remembered === U.l_2.a) {
                    remembered = TimeChangeCallback(model, 4)
                    composer.f0(remembered)
                }
                val onTimeChange = remembered as (LocalTime) -> Unit
                composer.q(false)
                // Only the masked bits of changed are forwarded. For example, 0x17 and 0xe gives
                // 6.
                z4.b_2.K(dialogScope, time, title, null, false, null, false, onTimeChange, composer, changed and 0xe)
                return Unit
            }

            else -> {
                val padding = p1 as z.N
                val composer = p2 as U.p_2
                val changed = (p3 as Number).toInt()
                // Record whether the padding argument changed before the skip check
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                // With dirty = 18, the mask gives 18, so the body can be skipped. With dirty = 20,
                // it gives 16, so the layout is rebuilt.
                if ((dirty and 0x13) == 18 && composer.C()) {
                    composer.P()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, padding),
                            16f, 0.0f, 2)
                    val arrangement = z.m_2.g(8f)
                    composer.V(-1499413722)
                    val holder = stateHolder
                    val holderChanged = composer.g(holder)
                    val model = viewModel
                    // Both holder and model are checked with a non-short-circuit or. The
                    // MultiplexLambda with tag 8 captures both of them.
                    val invalid = holderChanged or composer.i(model)
                    var remembered = composer.L()
                    if (invalid || remembered === U.l_2.a) {
                        remembered = com.google.firebase.firestore.pipeline.MultiplexLambda(8, holder, model)
                        composer.f0(remembered)
                    }
                    val listBuilder = remembered as (Any?) -> Unit
                    composer.q(false)
                    // The remembered builder is the only content passed to J5.G_2.c, beside the
                    // padded modifier and the 8f arrangement.
                    J5.G_2.c(modifier, null, null, false, arrangement, null, null, false, listBuilder, composer, 24576, 238)
                }
                return Unit
            }
        }
    }
}
