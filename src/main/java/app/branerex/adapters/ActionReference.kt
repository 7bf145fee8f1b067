/*
 * Runs one no-argument action chosen by the integer kind. Each branch casts the bound receiver to
 * the type it expects. The branches look up a content-capture session for a view, clear focus or
 * get the focused rect on a HostView, check the current thread, dispatch callbacks, and run
 * view-model actions that update UI state flows or launch coroutines in viewModelScope. The
 * receiver given at construction must match the kind, or the cast in that branch throws
 * ClassCastException. Any kind not matched by 0 to 28 falls to the preferences sync branch.
 */
package app.branerex.adapters

import android.os.Build
import android.os.Looper
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.lifecycle.viewModelScope
import app.activity.Callback
import app.contentcapture.ContentCaptureApi29
import app.contentcapture.ContentCaptureApi30
import app.contentcapture.ContentCaptureSessionWrapper
import app.executors.ThreadChecks
import app.viewmodel.ChatbotViewModel
import app.viewmodel.GlucoseViewModel
import app.viewmodel.GlycemicAnalysisCoroutine
import app.viewmodel.JournalViewModel
import app.viewmodel.PasswordResetCoroutine
import app.viewmodel.ResendCodeCoroutine
import app.viewmodel.PatientListViewModel
import app.viewmodel.PatientReportLoader
import app.viewmodel.PreferencesLoadCoroutine
import app.viewmodel.PreferencesSyncCoroutine
import app.viewmodel.PreferencesViewModel
import app.viewmodel.ProfileRepository
import app.viewmodel.RefreshDoctors
import app.viewmodel.ReportViewModel
import app.viewmodel.RiskPredictionJob
import app.viewmodel.saveJournalEntry
import app.viewmodel.loginFlow
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * kind picks the branch in invoke. The other parameters go unchanged to FunctionReference, whose
 * receiver property supplies the object that every branch casts.
 */
class ActionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int,
) : FunctionReference(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

  /**
   * Kind 0 returns a session wrapper or null, kind 2 returns the result of focusedRect, kinds 3 to
   * 5 return a Boolean, and all other kinds return Unit.
   */
  override fun invoke(): Any? {
    return when (kind) {
      0 -> {
        val view = this.receiver as View
        val sdk = Build.VERSION.SDK_INT
        // Importance is set only from API 30, while the session lookup below needs API 29. So on
        // API 29 a wrapper can come back without the importance call, and below API 29 the result
        // is null.
        if (sdk >= 30) {
          ContentCaptureApi30.setImportance(view, 1)
        }
        var wrapper: ContentCaptureSessionWrapper? = null
        if (sdk >= 29) {
          val session: ContentCaptureSession? = ContentCaptureApi29.getSession(view)
          // A view with no capture session yields null rather than a wrapper.
          if (session != null) {
            wrapper = ContentCaptureSessionWrapper(session, view)
          }
        }
        wrapper
      }
      1 -> {
        val view = this.receiver as HostView
        // Focus is cleared when the view itself or any descendant holds it; otherwise nothing
        // happens.
        if (view.isFocused || view.hasFocus()) {
          view.clearFocus()
        }
        Unit
      }
      2 -> (this.receiver as HostView).focusedRect()
      3 -> {
        // The cast only checks the receiver's type. The result depends only on the current
        // thread's name prefix.
        this.receiver as ThreadChecks
        val name = Thread.currentThread().name
        name.startsWith("Firebase Background Thread #")
      }
      4 -> {
        // Same check as kind 3, with the blocking-thread prefix.
        this.receiver as ThreadChecks
        val name = Thread.currentThread().name
        name.startsWith("Firebase Blocking Thread #")
      }
      5 -> {
        this.receiver as ThreadChecks
        // True on any thread other than the main looper's thread.
        Looper.getMainLooper().isCurrentThread.not()
      }
      6 -> {
        (this.receiver as Callback).dispatch()
        Unit
      }
      7 -> {
        (this.receiver as Callback).dispatch()
        Unit
      }
      8 -> {
        val viewModel = this.receiver as PreferencesViewModel
        viewModel.viewModelScope.launch(block = RefreshDoctors(viewModel, null))
        Unit
      }
      9 -> {
        (this.receiver as ChatbotViewModel).reload()
        Unit
      }
      10 -> {
        val viewModel = this.receiver as ChatbotViewModel
        // Kinds 10 to 12 do nothing while no id is selected. The id is read once here, so the
        // launched work gets the value seen at call time even if the selection changes later.
        val id = viewModel.selectedId
        if (id != null) {
          viewModel.viewModelScope.launch { GlycemicAnalysisCoroutine(viewModel, id) }
        }
        Unit
      }
      11 -> {
        val viewModel = this.receiver as ChatbotViewModel
        val id = viewModel.selectedId
        if (id != null) {
          viewModel.viewModelScope.launch { PatientReportLoader(viewModel, id).load() }
        }
        Unit
      }
      12 -> {
        val viewModel = this.receiver as ChatbotViewModel
        val id = viewModel.selectedId
        if (id != null) {
          viewModel.viewModelScope.launch { RiskPredictionJob(viewModel, id).run() }
        }
        Unit
      }
      13 -> {
        (this.receiver as ChatbotViewModel).dismissDialog()
        Unit
      }
      14 -> {
        (this.receiver as ChatbotViewModel).dismissDialog()
        Unit
      }
      15 -> {
        (this.receiver as ChatbotViewModel).clearSelection()
        Unit
      }
      16 -> {
        (this.receiver as ChatbotViewModel).clearSelection()
        Unit
      }
      17 -> {
        (this.receiver as PatientListViewModel).mutableUiState.update {
          it.copy(message = null)
        }
        Unit
      }
      18 -> {
        (this.receiver as PatientListViewModel).mutableUiState.update {
          // Leaving selection mode also empties the selected list, so the two fields stay
          // consistent.
          it.copy(selectedPatients = emptyList(), isSelectionMode = false)
        }
        Unit
      }
      19 -> {
        (this.receiver as GlucoseViewModel).clearAnalysis()
        Unit
      }
      20 -> {
        (this.receiver as GlucoseViewModel).clearAnalysis()
        Unit
      }
      21 -> {
        val viewModel = this.receiver as PreferencesViewModel
        viewModel.viewModelScope.launch(block = PreferencesLoadCoroutine(viewModel, null))
        Unit
      }
      22 -> {
        val viewModel = this.receiver as JournalViewModel
        // Saving is skipped unless entryId is positive, so an id of 0 or below never reaches
        // saveJournalEntry.
        if (viewModel.entryId > 0L) {
          viewModel.viewModelScope.launch { viewModel.saveJournalEntry() }
        }
        Unit
      }
      23 -> {
        (this.receiver as JournalViewModel).uiState.update { it.copy(showDeleteDialog = false) }
        Unit
      }
      24 -> {
        val viewModel = this.receiver as ProfileRepository
        val state = viewModel.uiState
        val code = state.value.emailOtpCode
        // The code is checked by length only. A 5- or 7-character code sets the error message, and
        // exactly 6 characters start loginFlow with that code.
        if (code.length != 6) {
          state.update { it.copy(error = "Entrez les 6 chiffres du code.") }
        } else {
          viewModel.viewModelScope.launch { viewModel.loginFlow(code) }
        }
        Unit
      }
      25 -> {
        val viewModel = this.receiver as ProfileRepository
        viewModel.viewModelScope.launch(block = ResendCodeCoroutine(viewModel, null))
        Unit
      }
      26 -> {
        val viewModel = this.receiver as ProfileRepository
        // Sign-out runs before the state reset. The copy returns the code, token, verification and
        // password fields to their empty starting values, and keeps fields it does not name, such
        // as email and error.
        viewModel.session.auth.signOut()
        viewModel.uiState.update {
          it.copy(
              isCodeSent = false,
              successMessage = null,
              otpInfoMessage = null,
              password = "",
              isCodeVerified = false,
              newPassword = "",
              codeInput = "",
              resetToken = null,
          )
        }
        Unit
      }
      27 -> {
        val viewModel = this.receiver as ProfileRepository
        val state = viewModel.uiState
        val email = state.value.email
        // isBlank treats an empty or whitespace-only email as missing and only sets the error.
        // Otherwise the reset coroutine gets the email read here.
        if (email.isBlank()) {
          state.update {
            it.copy(error = "Entrez votre email pour r\u00e9initialiser le mot de passe")
          }
        } else {
          viewModel.viewModelScope.launch(block = PasswordResetCoroutine(viewModel, email, null))
        }
        Unit
      }
      28 -> {
        (this.receiver as ReportViewModel).refresh()
        Unit
      }
      else -> {
        // Reached for kind 29 and for any other unmatched value, so an unexpected kind launches a
        // preferences sync as long as the receiver is a PreferencesViewModel.
        val viewModel = this.receiver as PreferencesViewModel
        viewModel.viewModelScope.launch(block = PreferencesSyncCoroutine(viewModel, null))
        Unit
      }
    }
  }
}
