package app.call

import app.renralin.actions.CaseFunction
import auth.AuthState
import com.branerex.MainActivity

/** The call layer of the manager's signed-in user, made ready as MainActivity makes it at each sign-in (CaseFunction 5). */
internal fun CallManager.ready() {
    val activity = MainActivity().also { it.callManager = this }
    CaseFunction(activity, 5)(AuthState(signaling.auth.currentUser))
}
