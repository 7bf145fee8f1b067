/*
 * Supplies a scaffold body as a Function3 that receives padding values, the Composer and a
 * changed-flags number. On every run it reads the current DataSharingUiState, imported as
 * PatientListUiState, from screenState and branches on isPatient. Patients get a screen built from
 * the state, viewModel, host and screenIndex. Otherwise two callbacks bound to the view model's
 * unlinkPatient and reactivateLink are remembered per view-model instance and passed with the
 * state to another screen. Both screens get a modifier that applies the scaffold padding.
 */
package app.ui.screens

import app.viewmodel.DataSharingUiState as PatientListUiState
import app.viewmodel.PatientListViewModel
import app.branerex.adapters.DispatchFunction
import host.HostHandle
import androidx.compose.foundation.layout.PaddingValues
import app.state.Composer
import app.state.ComposerEmpty
import app.state.MutableState
import androidx.compose.ui.Modifier
import kotlin.reflect.KFunction

/**
 * Holds the values the body needs across recompositions. screenState must always hold a
 * DataSharingUiState, because its value is cast on every read.
 */
public class PatientLinkScaffoldContent(
    public val viewModel: PatientListViewModel,
    public val host: HostHandle,
    public val screenIndex: Int,
    public val screenState: MutableState<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val paddingValues = p1 as PaddingValues
        val state = p2 as Composer
        // The changed flags are copied into a var so that the padding's change state can be added
        // to them.
        val flag1 = (p3 as Number).toInt()
        var flag = flag1
        // When bits 2 and 4 (mask 6) are both clear, the caller gave no change information, so the
        // composer is asked directly. Changed padding adds 4 and unchanged padding adds 2.
        if ((flag1 and 6) == 0) {
            flag = flag1 or (if (state.changed(paddingValues)) 4 else 2)
        }
        // Mask 19 keeps bits 1, 2 and 16. For example, flag 18 (16 plus unchanged 2) skips when
        // the composer is skipping. Flag 20 (16 plus changed 4) masks to 16 and recomposes.
        if ((flag and 19) == 18 && state.isSkipping()) {
            state.skipToGroupEnd()
        } else {
            val m = screenState
            // The state value is read inside composition, so a new value in screenState drives the
            // choice of screen on the next pass.
            val uiState = m.value as PatientListUiState
            if (uiState.isPatient) {
                state.startReplaceGroup(-44431534)
                // The patient view passes the padded modifier together with the view model, host
                // and screenIndex.
                com.google.firebase.messaging.e_2.o(androidx.compose.foundation.layout.a_2.i(Modifier.EMPTY, paddingValues), m.value as PatientListUiState, viewModel, host, screenIndex, state, 4672)
                state.end(false)
            } else {
                state.startReplaceGroup(-44153030)
                val mod = androidx.compose.foundation.layout.a_2.i(Modifier.EMPTY, paddingValues)
                val uiState2 = m.value as PatientListUiState
                state.startReplaceGroup(-694156171)
                // The callback is recreated only when the view model instance changes or nothing
                // is remembered yet, so the list screen keeps getting the same callback object
                // otherwise.
                val changed = state.changedInstance(viewModel)
                val rememberedValue = state.rememberedValue()
                var onUnlink = rememberedValue
                if (changed || rememberedValue == ComposerEmpty.VALUE) {
                    // Wraps viewModel.unlinkPatient(String) as a function object bound to this
                    // view model.
                    val reflection = DispatchFunction(
                        1,
                        viewModel,
                        PatientListViewModel::class.java,
                        "unlinkPatient",
                        "unlinkPatient(Ljava/lang/String;)V",
                        0,
                        9
                    )
                    state.updateRememberedValue(reflection)
                    onUnlink = reflection
                }
                val unlinkFunction = onUnlink as KFunction<*>
                state.end(false)
                // The remembered object is used both as a KFunction and as a Function1, so it must
                // implement both.
                val unlinkCallback = unlinkFunction as Function1<Any?, Any?>
                state.startReplaceGroup(-694154218)
                val changed2 = state.changedInstance(viewModel)
                val rememberedValue2 = state.rememberedValue()
                var onReactivate = rememberedValue2
                if (changed2 || rememberedValue2 == ComposerEmpty.VALUE) {
                    // Same remember pattern as above, bound to reactivateLink(String) in its own
                    // replace group.
                    val reflection2 = DispatchFunction(
                        1,
                        viewModel,
                        PatientListViewModel::class.java,
                        "reactivateLink",
                        "reactivateLink(Ljava/lang/String;)V",
                        0,
                        10
                    )
                    state.updateRememberedValue(reflection2)
                    onReactivate = reflection2
                }
                val reactivateFunction = onReactivate as KFunction<*>
                state.end(false)
                // The non-patient screen gets the padded modifier, the current state and the two
                // callbacks.
                com.google.firebase.messaging.e_2.k(
                    mod,
                    uiState2,
                    unlinkCallback,
                    reactivateFunction as Function1<Any?, Any?>,
                    state,
                    64
                )
                // Closes the outer non-patient replace group, after both inner callback groups
                // have already closed.
                state.end(false)
            }
        }
        return Unit
    }
}
