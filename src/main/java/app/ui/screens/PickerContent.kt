/*
 * Supplies the body of a material dialog for an appointment. Mode 0 shows RdvRequestMapper bound
 * to state.date, and any other mode shows RdvMapper bound to state.heure. Each gets an
 * EventFieldUpdater built around onChange, with code 3 for the date and 4 for the time.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.viewmodel.AddRendezVousState
import datepicker.RdvRequestMapper
import com.vanpra.composematerialdialogs.MaterialDialogScope
import timepicker.RdvMapper

class PickerContent(
    val state: AddRendezVousState,
    val onChange: Function2<String, Any, Unit>,
    val mode: Int,
) : @Composable (MaterialDialogScope) -> Unit {
    @Composable
    override fun invoke(p1: MaterialDialogScope) {
                        when (mode) {
                            // The close handler is remembered with no key, so one
                            // CallbackDispatcher lives for the whole composition. The change
                            // handler is keyed on onChange and is rebuilt only when a different
                            // onChange instance arrives.
                            0 -> RdvRequestMapper(
                                p1,
                                state.date,
                                "Date du rendez-vous",
                                onCloseRequest =
                                    remember { CallbackDispatcher(3) },
                                onDateChange =
                                    remember(onChange) { EventFieldUpdater(onChange, 3) }
                            )
                            else -> RdvMapper(
                                p1,
                                state.heure,
                                "Heure du rendez-vous",
                                null,
                                false,
                                null,
                                false,
                                onTimeChange =
                                    remember(onChange) { EventFieldUpdater(onChange, 4) }
                            )
                        }
    }
}
