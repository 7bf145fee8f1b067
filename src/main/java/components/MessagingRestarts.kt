/*
 * Holds restart callbacks for MessagingUi's composable functions. Each class keeps the arguments
 * of one call, and when invoked with a Composer it calls that same MessagingUi function again with
 * them. The Composer is cast to ComposerImpl, and the saved changed flags are passed with bit 0
 * set. RestartLambda covers three functions in one class by storing its arguments in an array and
 * choosing the function by kind; every other class serves a single function. The flags argument of
 * invoke is not read by any class here.
 */
package components

import androidx.compose.runtime.Composer
import app.model.RdvRequest
import app.viewmodel.AddRendezVousState
import app.viewmodel.AppointmentState
import app.viewmodel.BookAppointmentState
import com.branerex.data.entity.RendezVousEntity
import com.google.firebase.messaging.MessagingUi
import runtime.ComposerImpl

// Les relances des écrans de MessagingUi : chacune recompose son écran avec les mêmes arguments.

private fun impl(composer: Composer): ComposerImpl = composer as ComposerImpl

class AddMemberRestart(private val isLoading: Boolean, private val onDismiss: () -> Unit, private val onSubmit: Function2<*, *, *>, private val changed: Int) :
    (Composer, Int) -> Unit {
    /**
     * changed or 1 sets bit 0 of the saved flags before the call is repeated; each class below
     * does the same.
     */
    override fun invoke(composer: Composer, flags: Int) = MessagingUi.AddMemberDialog(isLoading, onDismiss, onSubmit, impl(composer), changed or 1)
}

class AppointmentRestart(private val appointment: RendezVousEntity, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = MessagingUi.AppointmentCard(appointment, impl(composer), changed or 1)
}

class BadgeRestart(private val label: String, private val count: Int, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = MessagingUi.LabeledBadge(label, count, impl(composer), changed or 1)
}

class BannerRestart(private val text: String, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = MessagingUi.InfoBanner(text, impl(composer), changed or 1)
}

class ReminderRestart(
    private val form: AddRendezVousState, private val options: List<*>, private val linkedPatientId: Long?, private val onClose: () -> Unit,
    private val onSave: Function2<*, *, *>, private val onClearSuccess: () -> Unit, private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        MessagingUi.RendezVousFormDialog(form, options, linkedPatientId, onClose, onSave, onClearSuccess, impl(composer), changed or 1)
}

/** Relance du dialogue de demande, de la carte d'un patient aidé ou de l'éditeur (2). */
class RestartLambda private constructor(private val args: Array<Any?>, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Kind 0, the booking form dialog: the five arguments are stored in the order
     * AppointmentFormDialog takes them.
     */
    constructor(form: BookAppointmentState, medecins: List<*>, onClose: () -> Unit, onSend: Function2<*, *, *>, onConfirm: () -> Unit, changed: Int) :
        this(arrayOf(form, medecins, onClose, onSend, onConfirm), changed, 0)

    /**
     * Kind 1, the card of a request: the arguments are stored in the order FamilyMemberCard takes
     * them.
     */
    constructor(member: RdvRequest, onAccept: () -> Unit, onReject: () -> Unit, onDelete: () -> Unit, onConfirmDelete: () -> Unit, changed: Int) :
        this(arrayOf(member, onAccept, onReject, onDelete, onConfirmDelete), changed, 1)

    /**
     * The caller supplies kind here; invoke sends every value other than 0 and 1 to
     * AppointmentEditorScreen, and only that branch's casts match these five arguments.
     */
    constructor(patientId: Long?, rdvId: Long?, onNavigateBack: () -> Unit, onSaveSuccess: () -> Unit, viewModel: AppointmentState?, changed: Int, kind: Int) :
        this(arrayOf(patientId, rdvId, onNavigateBack, onSaveSuccess, viewModel), changed, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        val a = args
        when (kind) {
            // Each cast relies on the constructor for that kind having stored its arguments at
            // these exact indexes.
            0 -> MessagingUi.AppointmentFormDialog(a[0] as BookAppointmentState, a[1] as List<*>, a[2] as () -> Unit, a[3] as Function2<*, *, *>, a[4] as () -> Unit, impl(composer), changed or 1)
            1 -> MessagingUi.FamilyMemberCard(a[0] as RdvRequest, a[1] as () -> Unit, a[2] as () -> Unit, a[3] as () -> Unit, a[4] as () -> Unit, impl(composer), changed or 1)
            else -> MessagingUi.AppointmentEditorScreen(a[0] as Long?, a[1] as Long?, a[2] as () -> Unit, a[3] as () -> Unit, a[4] as AppointmentState?, impl(composer), changed or 1)
        }
    }
}
