package app.ui.screens

import app.viewmodel.AppointmentState
import java.time.LocalDate
import java.time.LocalTime

/** Forwards an edited appointment form value to the view model; caseIndex selects the field. */
class RendezvousFieldCallback(@JvmField val viewModel: AppointmentState, @JvmField val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // caseIndex 0 to 4 each map to one field, and any other value writes "notes". Each case
        // casts p1 to that field's type, so a value of the wrong type throws ClassCastException.
        when (caseIndex) {
            0 -> {
                val d = p1 as LocalDate
                viewModel.set(d, "date")
            }
            1 -> {
                val t = p1 as LocalTime
                viewModel.set(t, "heure")
            }
            2 -> {
                val s = p1 as String
                viewModel.set(s, "titre")
            }
            3 -> {
                val s = p1 as String
                // Text such as "3h" gives null, while "45" gives 45.
                val parsed = s.toIntOrNull()
                // Falls back to a 30 minute duration when the input is not a number
                val d = parsed ?: 30
                viewModel.set(d, "duree")
            }
            4 -> {
                val s = p1 as String
                viewModel.set(s, "lieu")
            }
            else -> {
                val s = p1 as String
                viewModel.set(s, "notes")
            }
        }
        return Unit
    }

}
