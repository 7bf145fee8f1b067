/*
 * Restarts the appointments list's composition by calling MessagingUi.AppointmentsScreen again
 * with the arguments captured here, casting the composer it receives to ComposerImpl.
 */
package appointments

import androidx.compose.runtime.Composer
import app.viewmodel.AppointmentState
import com.google.firebase.messaging.MessagingUi
import runtime.ComposerImpl

/** Relance de la liste des rendez-vous : elle est recomposée avec les mêmes arguments. */
class ScreenRestartCallback(
    private val patientId: Long?, private val onNavigateBack: () -> Unit, private val onNavigateToAdd: Function1<*, *>,
    private val viewModel: AppointmentState?, private val changed: Int, private val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * The stored changed mask is passed on with its lowest bit set.
     */
    override fun invoke(composer: Composer, flags: Int) =
        MessagingUi.AppointmentsScreen(patientId, onNavigateBack, onNavigateToAdd, viewModel, composer as ComposerImpl, changed or 1)
}
