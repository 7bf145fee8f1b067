/*
 * Fills a lazy list with up to nine items each time it is invoked. Six items are always added and
 * three depend on the state values read during that call: the flag section needs flagState true,
 * the hospital icon needs tracking off, and the glycemia card needs a non-null glycemieImpact.
 * Items are added in code order, so moving a call moves the item on screen.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.ScreenSlotContent
import app.ui.item
import app.viewmodel.PedometerUiState
import app.viewmodel.StepCounterViewModel
import app.branerex.util.AppUtils

/**
 * Builds the items of a LazyColumn; some items only appear depending on the current state values.
 */
class RendezVousLazyContent(
    val flagState: U.X_2<Boolean>,
    val dateState: U.X_2<*>,
    val uiState: U.X_2<PedometerUiState>,
    val callbacks: c.g_2,
    val viewModel: StepCounterViewModel,
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        listScope.item(content = AppUtils.cachedCheckCircleIcon)

        // The value is read when invoke runs, so a later flag change only shows once the list
        // content is rebuilt.
        if (flagState.value) {
            listScope.item(
                content = c0.a_2(FlagSectionContent(callbacks, viewModel, dateState, 1), true, -634840667)
            )
        }

        if (!uiState.value.isTracking) {
            listScope.item(
                content = AppUtils.cachedLocalHospitalIcon
            )
        }

        listScope.item(
            content = c0.a_2(ScreenSlotContent(uiState, 10), true, -868518783)
        )

        listScope.item(
            content = c0.a_2(UiStateSectionContent(uiState, viewModel, callbacks, dateState), true, 349760834)
        )

        listScope.item(
            content = c0.a_2(ScreenSlotContent(uiState, 12), true, 1568040451)
        )

        // Read once into a local so the null check and the card both see the same value.
        val impact = uiState.value.glycemieImpact

        if (impact != null) {
            listScope.item(
                content = c0.a_2(GlycemiaCardContent2(impact, uiState, 1), true, -1939074326)
            )
        }

        listScope.item(
            content = AppUtils.cachedPersonAddIcon
        )

        listScope.item(
            content = AppUtils.cachedTrailingItem
        )
    }
}
