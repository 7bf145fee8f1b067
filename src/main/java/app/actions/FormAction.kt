package app.actions

import androidx.compose.runtime.MutableState
import app.viewmodel.AppointmentState

/** Le choix [value] d'un menu du formulaire de rendez-vous ; [kind] 12 : le type du rendez-vous. */
class FormAction(
    private val viewModel: AppointmentState,
    private val value: Any?,
    private val formState: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (kind == 12) viewModel.set(value, "type")
    }
}
