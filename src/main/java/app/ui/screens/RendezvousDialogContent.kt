/*
 * Supplies three pieces of appointment-form content: caseIndex 0 gives a date field, 1 gives a
 * time field, and any other value gives a menu listing every TypeRendezVous entry. The date and
 * time cases read their current values from formState as AddRendezVousState. They hand the field a
 * RendezvousFieldCallback that writes the picked value to the view model under "date" or "heure".
 * The menu case builds one item per entry, each with a FormAction over the view model, that entry
 * and formState.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.actions.FormAction
import app.viewmodel.AddRendezVousState
import app.viewmodel.AppointmentState
import com.branerex.data.entity.TypeRendezVous

/** Content of the appointment date/time pickers and of the appointment type menu. */
class RendezvousDialogContent(@JvmField val viewModel: AppointmentState, @JvmField val formState: MutableState<Any?>, @JvmField val caseIndex: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val inner = p1 as O5.r_2
                val composer = p2 as U.p_2
                val flags = (p3 as Number).toInt()
                    // The date and time cases have no skip test and draw on every call. A
                    // formState that does not hold an AddRendezVousState throws ClassCastException
                    // here.
                    val s = formState.value as AddRendezVousState
                    val date = s.date
                    composer.V(2058302928)
                    val viewModelChanged = composer.i(viewModel)
                    var remembered: Any? = composer.L()
                    // The callback is rebuilt when composer.i(viewModel) returns true or
                    // composer.L returns U.l_2.a, so a different view model gets a new callback.
                    if (viewModelChanged || remembered == U.l_2.a) {
                        remembered = RendezvousFieldCallback(viewModel, 0)
                        composer.f0(remembered)
                    }
                    val onDateSelected = remembered as (Any?) -> Any?
                    composer.q(false)
                    // Only the low flag bits pass through: (flags and 14) or 384. For example,
                    // flags 6 gives 6 or 384 = 390.
                    x0.c_2.p(inner, date, "Date du rendez-vous", null, null, false, null, null, onDateSelected, composer, flags and 14 or 384, 124)
                }
            1 -> {
                val inner = p1 as O5.r_2
                val composer = p2 as U.p_2
                val flags = (p3 as Number).toInt()
                    val s = formState.value as AddRendezVousState
                    val time = s.heure
                    composer.V(2058314481)
                    val viewModelChanged = composer.i(viewModel)
                    var remembered: Any? = composer.L()
                    if (viewModelChanged || remembered == U.l_2.a) {
                        remembered = RendezvousFieldCallback(viewModel, 1)
                        composer.f0(remembered)
                    }
                    val onTimeSelected = remembered as (Any?) -> Any?
                    composer.q(false)
                    // This uses the same masking as the date field, and the callback writes the
                    // picked LocalTime under "heure".
                    z4.b_2.K(inner, time, "Heure du rendez-vous", null, false, null, false, onTimeSelected, composer, flags and 14 or 384)
                }
            else -> {
                val rowScope = p1 as z.w_2
                val composer = p2 as U.p_2
                val flags = (p3 as Number).toInt()
                    if ((flags and 0x11) != 16 || !composer.C()) {
                        // entries lists the constants in declaration order, so menu items follow
                        // the enum's order, and each added constant adds an item.
                        for (entry in TypeRendezVous.entries) {
                            val label = TypeRendezVousLabel(entry, 0)
                            val content = c0.b_2.c(-332230766, label, composer)
                            composer.V(1763134625)
                            val viewModelChanged = composer.i(viewModel)
                            val entryChanged = composer.g(entry)
                            var action: Any? = composer.L()
                            // Each item's FormAction is rebuilt when either composer check returns
                            // true or nothing is stored yet. Action code 12 is the same for every
                            // entry.
                            if (viewModelChanged or entryChanged || action == U.l_2.a) {
                                action = FormAction(viewModel, entry, formState, 12)
                                composer.f0(action)
                            }
                            val onAction = action as () -> Unit
                            composer.q(false)
                            R.n_2.b(content, onAction, null, null, null, false, null, null, null, composer, 6)
                        }
                    } else {
                        composer.P()
                    }
            }
        }
        return Unit
    }

}
