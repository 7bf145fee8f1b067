/*
 * Runs one of three click actions chosen by kind, casting target to the type that branch needs.
 * Kind 0 forwards to another ActionCallback, kind 1 sends or generates a report on a
 * ReportViewModel, and any other kind restyles the status bar of the View's Activity. flag steers
 * each branch, and the View constructor always reaches the status bar branch.
 */
package app.ui.screens

import android.app.Activity
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewModelScope
import functions.ActionCallback
import app.viewmodel.ReportViewModel
import app.viewmodel.SendPrescriptionCoroutine
import app.viewmodel.GenerateReport
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.toArgb
import app.ui.theme.Primary

class ActionLambda2(
    val flag: Boolean,
    val target: Any,
    val kind: Int
) : ActionCallback {

    /**
     * Fixes kind to 2, which no when branch names, so the View path always lands in the else
     * branch.
     */
    constructor(view: View, flag: Boolean) : this(flag, view, 2)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Forwards only when flag is false; a target that is not an ActionCallback throws
                // ClassCastException.
                if (flag.not()) (this.target as ActionCallback).invoke()
            }

            1 -> {
                val vm = this.target as ReportViewModel
                val state = vm.uiStateFlow
                if (flag) {
                    // The state is captured before launch, so the send works on the values as they
                    // were at the click.
                    val current = state.value
                    vm.viewModelScope.launch {
                    SendPrescriptionCoroutine(
                            vm,
                            current
                        ).invoke()
                    }
                } else {
                    val current = state.value
                    val patient = current.patient
                    if (patient == null) {
                        var cur = state.value
                        // The compareAndSet loop retries on the latest value until the error is
                        // written, so a change made meanwhile by another writer is kept rather
                        // than overwritten.
                        while (!state.compareAndSet(
                                cur, cur.copy(
                                    error = "Selectionnez un patient destinataire."
                                )
                            )
                        ) cur = state.value
                    } else if (current.ordonnance.isNullOrBlank() && (current.`compteRendu`.isNullOrBlank())) {
                        var cur2 = state.value
                        while (!state.compareAndSet(
                                cur2,
                                cur2.copy(error = "Saisissez au moins l'ordonnance ou le compte-rendu.")
                            )
                        ) cur2 = state.value
                    } else {
                        // Reached only with a non-null patient and at least one non-blank
                        // ordonnance or compteRendu.
                        vm.viewModelScope.launch {
                        GenerateReport(vm, patient, current).invoke()
                        }
                    }
                }
            }

            else -> {
                val view = this.target as View
                val window = (view.context as Activity).window
                window.setStatusBarColor(
                    Primary.toArgb()
                )
                // A false flag asks for light status bar appearance and a true flag for the
                // opposite.
                WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = !flag
            }
        }
    }

}
