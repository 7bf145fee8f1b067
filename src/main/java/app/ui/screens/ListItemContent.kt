/*
 * Picks a row renderer by kind: kind 0 casts the item at index to a glucose reading and passes it
 * with two handler-bound callbacks, and any other kind casts it to an HbA1c entry with one
 * callback.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.LectureGlucoseEntity
import app.viewmodel.GlucoseViewModel

// kind 0 renders a glucose reading row, any other kind an HbA1c row.
@Composable
fun ListItemContent(kind: Int, items: List<*>, handler: GlucoseViewModel, index: Int) {
    when (kind) {
        0 -> {
            // The kind must match the list's element type, or this cast throws ClassCastException.
            val entity = items[index] as LectureGlucoseEntity
            // remember keyed on handler rebuilds the callbacks only when the view model instance
            // changes, not on every recomposition.
            val firstCallback = remember(handler) { AppNavigationTransitions(handler, 0) }
            val secondCallback = remember(handler) { GlucoseViewModelRegisterCallback(handler) }
            com.google.firebase.messaging.t_2.n(entity, firstCallback, secondCallback)
        }

        else -> {
            val entity = items[index] as HbA1cEntity
            val firstCallback = remember(handler) { AppNavigationTransitions(handler, 1) }
            com.google.firebase.messaging.t_2.j(entity, firstCallback)
        }
    }
}
