/*
 * Reacts to four sign-in events on a ProfileRepository: a Google sign-in result (caseIndex 0), a
 * received verification id (1), a phone credential (2) and a failure (any other value). Each case
 * either launches a sign-in coroutine in the view model's scope or rewrites uiState with a copy of
 * the current AuthUiState. Those rewrites loop until stateFlow.g returns true for the old and new
 * values.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.viewmodel.AuthUiState
import app.viewmodel.GoogleSignInContinuation
import app.viewmodel.PhoneCredentialSignInContinuation
import app.viewmodel.ProfileRepository
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

/** Handles Google sign-in results and phone verification events; caseIndex selects the event. */
class SignInCallback(@JvmField val viewModel: ProfileRepository, @JvmField val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val result = p1 as e.a_2
                try {
                    val task: Task<GoogleSignInAccount> = J5.G_2.z(result.b)
                    // Only j_2 is caught below; other exception types propagate to the caller.
                    val account = task.getResult(com.google.android.gms.common.api.j_2::class.java)
                    // Sign-in starts only when both the account and its token are non-null. A j_2
                    // thrown by getResult clears isLoading and stores an error in the UI state.
                    if (account != null) {
                        val idToken = account.b
                        if (idToken != null) {
                            viewModel.viewModelScope.launch(block = GoogleSignInContinuation(viewModel, idToken, null))
                        }
                    }
                } catch (e: com.google.android.gms.common.api.j_2) {
                    // Each pass re-reads uiState.value and rebuilds the copy from it, so a retry
                    // never writes a copy built from an earlier read.
                    do {
                        val stateFlow = viewModel.uiState
                        val cur = stateFlow.value
                    } while (!stateFlow.g(cur, (cur as AuthUiState).copy(isLoading = false, error = ProfileRepository.toErrorMessage(e.message))))
                }
            }
            1 -> {
                // The id is stored with isCodeSent true and isLoading false, and every other field
                // comes from the current state.
                val verificationId = p1 as String
                // Atomically update the UI state
                do {
                    val stateFlow = viewModel.uiState
                    val cur = stateFlow.value
                } while (!stateFlow.g(cur, (cur as AuthUiState).copy(isLoading = false, verificationId = verificationId, isCodeSent = true)))
            }
            2 -> {
                val credential = p1 as M4.s_2
                do {
                    val stateFlow = viewModel.uiState
                    val cur = stateFlow.value
                } while (!stateFlow.g(cur, (cur as AuthUiState).copy(isLoading = true)))
                // isLoading is set to true before the launch, so the flag is already set when the
                // coroutine starts. This case never clears it.
                viewModel.viewModelScope.launch(block = PhoneCredentialSignInContinuation(viewModel, credential, null))
            }
            else -> {
                // The exception message may be null and is passed to toErrorMessage as it is.
                val error = p1 as Exception
                do {
                    val stateFlow = viewModel.uiState
                    val cur = stateFlow.value
                } while (!stateFlow.g(cur, (cur as AuthUiState).copy(isLoading = false, error = ProfileRepository.toErrorMessage(error.message))))
            }
        }
        return Unit
    }

}
