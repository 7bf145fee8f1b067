/*
 * Draws one lazy-list item by index p2, choosing the item composable from kind and casting
 * items[p2] to the type that composable takes. The list must hold only elements of that type. A
 * mismatch throws ClassCastException, and an index outside items throws IndexOutOfBoundsException.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.functions.ComposeRouteFunction
import app.model.ChatMessage
import app.splash.GlucoseReadingItem
import app.splash.JournalItemContent
import app.splash.MealItem
import app.sync.DoctorReview as AppointmentDetail
import app.ui.MessageBubble
import app.viewmodel.RendezVousPatientItem
import com.branerex.data.entity.JournalEntity
import com.google.firebase.messaging.e_2
import com.google.firebase.messaging.s_2
import com.google.firebase.storage.b_2

class ListItemRenderer(
    val kind: Int,
    val items: List<Any>
) : ComposeRouteFunction {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // Kinds 0 and 1 are matched here and 2 through 5 in the nested when; every other value,
        // negatives included, falls through to MealItem.
        when (kind) {
            0 -> MessageBubble(
                message = items[p2] as ChatMessage,
                composer = p3,
                changed = 0
            )

            1 -> e_2.y(
                items[p2] as AppointmentDetail,
                p3,
                8
            )

            else -> when (kind) {
                2 -> b_2.t(
                    items[p2] as JournalEntity,
                    p3,
                    0
                )

                // Kinds 1 and 3 both take an AppointmentDetail but hand it to different
                // composables.
                3 -> JournalItemContent(detail = items[p2] as AppointmentDetail, composer = p3, changed = 8)
                4 -> s_2.n(
                    items[p2] as RendezVousPatientItem,
                    p3,
                    8
                )

                // Kind 5 and the default both take an untyped Map, so the keys each composable
                // reads are not checked here.
                5 -> GlucoseReadingItem(
                    reading = items[p2] as Map<*, *>,
                    composer = p3,
                    changed = 0
                )

                else -> MealItem(
                    reading = items[p2] as Map<*, *>,
                    composer = p3,
                    changed = 0
                )
            }
        }
    }

}
