/*
 * Renders the row at index of a lazy list, with caseIndex picking the item type, the owner type
 * and the composable to draw. Both items and owner are untyped and cast inside each branch, so a
 * caller must pair them to match the index or the cast throws. Every callback is wrapped in
 * remember keyed on owner and item, so a row keeps the same lambda across recompositions and gets
 * a new one when either changes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.branerex.data.entity.MedicamentEntity
import app.viewmodel.AppointmentState
import app.viewmodel.ChatbotViewModel
import app.viewmodel.DoctorListItem
import app.viewmodel.MedicamentViewModel
import app.viewmodel.PatientListViewModel
import app.sync.DataShare as ConfirmationItem
import app.model.UserProfile
import app.model.Appointment
import app.ui.DbUtil
import androidx.compose.material3.Surface as LinearProgressBar
import app.splash.MedicamentProgress
import app.ui.theme.AppColors

internal class LazyItemRenderer(
    private val items: List<*>,
    private val owner: Any,
    private val caseIndex: Int,
) {
    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        when (caseIndex) {
            0 -> {
                val profile = items[index] as UserProfile
                val vm = owner as ChatbotViewModel
                // Clickable card with 12 percent rounded corners and a border built by z_2.a; a
                // click sends validation for this profile.
                LinearProgressBar(
                    shape = RoundedCornerShape(12),
                    color = AppColors.CardSurface,
                    border = com.google.android.gms.common.api.internal.z_2.a(1, AppColors.CardBorder),
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    onClick = remember(vm, profile) { { vm.sendValidation(profile) } },
                    content = { LinearProgressBarContent(profile) },
                )
            }
            1 -> {
                val doctorItem = items[index] as DoctorListItem
                val vm = owner as PatientListViewModel
                // Passes the doctor row and a callback that opens that doctor to e_2.c.
                com.google.firebase.messaging.e_2.c(
                    doctorItem,
                    remember(vm, doctorItem) { { vm.openDoctor(doctorItem) } },
                )
            }
            2 -> {
                val item = items[index] as MedicamentEntity
                val vm = owner as MedicamentViewModel
                // Increase, decrease and delete each act on this one medication entry.
                MedicamentProgress(
                    item,
                    remember(vm, item) { { vm.increase(item) } },
                    remember(vm, item) { { vm.decrease(item) } },
                    remember(vm, item) { { vm.delete(item) } },
                )
            }
            3 -> {
                // Unlike branches 0 to 2, this one requires items to be an ArrayList, not just any
                // List.
                val item = (items as ArrayList<*>)[index] as ConfirmationItem
                // Here the owner is itself the callback, and the card's action always calls it
                // with true.
                val onConfirm = owner as (ConfirmationItem, Boolean) -> Unit
                DbUtil.ConfirmationCard(item, remember(onConfirm, item) { { onConfirm(item, true) } })
            }
            4 -> {
                val appt = (items as ArrayList<*>)[index] as Appointment
                val vm = owner as AppointmentState
                com.google.firebase.messaging.s_2.l(
                    appt,
                    remember(vm, appt) { { vm.accept(appt) } },
                    remember(vm, appt) { { vm.decline(appt) } },
                )
            }
            else -> {
                // Reached for every caseIndex other than 0 to 4; it offers only cancel for the
                // appointment, through s_2.o.
                val appt = items[index] as Appointment
                val vm = owner as AppointmentState
                com.google.firebase.messaging.s_2.o(appt, remember(vm, appt) { { vm.cancel(appt) } })
            }
        }
    }
}
