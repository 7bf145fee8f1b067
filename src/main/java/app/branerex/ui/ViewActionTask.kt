/*
 * Wraps one of nineteen UI actions in a zero-argument function object. The constructor captures a
 * target, an argument, a state holder and an opcode, and invoke casts them to the types that
 * opcode expects; a mismatch surfaces as a ClassCastException. Opcode 0 decodes a possibly null
 * value with kotlinx.serialization. The other branches drive screen actions such as speech input,
 * permission requests, the camera, sign-in and registration, or write a chosen value into a view
 * model and then set a Boolean MutableState to false. Values held in MutableState or IntState are
 * read when invoke runs, not when the task is built.
 */
package app.branerex.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.auth.PhoneVerificationCallbacks
import app.model.ReportItem
import app.model.UserProfile
import app.ui.screens.ExportReportCoroutine
import app.ui.screens.SignInCallback
import app.util.SpeechSupport
import app.viewmodel.AuthUiState
import app.viewmodel.VerifySmsCodeCoroutine
import app.viewmodel.DataSharingUiState
import app.viewmodel.DataSharingViewModel
import app.viewmodel.GlucoseViewModel
import app.viewmodel.AppointmentState as MedecinsViewModel
import app.viewmodel.MedicamentViewModel
import app.viewmodel.PatientListViewModel
import app.viewmodel.PatientOption as PatientRecord
import app.viewmodel.ProfileRepository
import app.viewmodel.ReportViewModel
import app.viewmodel.ShareFileCoroutine
import app.viewmodel.registerFlow
import app.viewmodel.SortOrder
import app.viewmodel.StepCounterViewModel
import app.viewmodel.LoginMode as UserRole
import app.viewmodel.VerifyCodeContinuation
import com.branerex.data.entity.ContexteGlucose
import com.branerex.data.entity.FrequencePrise
import com.branerex.data.entity.TypeRendezVous
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.AbstractDecoder as ElementDecoder
import java.util.concurrent.TimeUnit

// Runs the action selected by [opcode] on the captured target, argument and state.
class ViewActionTask(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val state: Any?,
    @JvmField val opcode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (opcode) {
            0 -> {
                val deserializer = argument as DeserializationStrategy<Any?>
                val nullable = deserializer.descriptor.isNullable
                val decoder = target as ElementDecoder
                // A nullable descriptor lets the deserializer handle null itself; otherwise
                // decodeNotNullMark decides, and a false mark yields decodeNull instead of a
                // value. state is passed as the previous value.
                return if (!nullable && !decoder.decodeNotNullMark()) {
                    decoder.decodeNull()
                } else {
                    decoder.decodeSerializableValue(deserializer, state)
                }
            }

            1 -> {
                val launcher = target as ManagedActivityResultLauncher<Intent, *>?
                val applicationContext = argument as Context
                // Read before the intent is built, so the offline preference extra is added only
                // when SpeechSupport asks for it.
                val preferOffline = SpeechSupport.shouldPreferOffline(applicationContext)
                val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                intent.putExtra("android.speech.extra.LANGUAGE", "fr-FR")
                intent.putExtra("android.speech.extra.PROMPT", state as String?)
                intent.putExtra("android.speech.extra.MAX_RESULTS", 1)
                // Times are in milliseconds: at least 1.5 s of input, 2 s of silence to end, and
                // 1.5 s of silence for a possibly complete utterance.
                intent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 1500L)
                intent.putExtra(
                    "android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS",
                    2000L
                )
                intent.putExtra(
                    "android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS",
                    1500L
                )
                if (preferOffline) {
                    intent.putExtra("android.speech.extra.PREFER_OFFLINE", true)
                }
                try {
                    // A null launcher throws from !! and lands in the catch below, as a failed
                    // launch does; the catch only shows a toast, where duration 0 is
                    // Toast.LENGTH_SHORT.
                    launcher!!.launch(intent)
                } catch (_: Exception) {
                    Toast.makeText(
                        applicationContext,
                        "Reconnaissance vocale indisponible sur cet appareil.",
                        0
                    ).show()
                }
                return Unit
            }

            2 -> {
                val mutableState = argument as MutableState<Boolean>
                // Reloads only while the argument flag is false, and clears the state flag before
                // the reload.
                if (!mutableState.value) {
                    (state as MutableState<Boolean>).value = false
                    (target as DataSharingViewModel).reload()
                }
                return Unit
            }

            3 -> {
                // A known patient latitude lets the list sort by distance at once; without it, the
                // fine and coarse location permissions are requested together in one launch.
                if ((target as DataSharingUiState).patientLat != null) {
                    (argument as PatientListViewModel).setSortOrder(SortOrder.DISTANCE)
                } else {
                    (state as ActivityResultLauncher<Array<String>>).launch(
                        arrayOf(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        )
                    )
                }
                return Unit
            }

            4 -> {
                val value = (argument as IntState).intValue
                // The callback gets trimmed text, so " 42 " arrives as "42"; the int is passed as
                // read.
                val text = (state as MutableState<String>).value.trim().toString()
                (target as (Int, String) -> Any?).invoke(value, text)
                return Unit
            }

            5 -> {
                val glucoseViewModel = target as GlucoseViewModel
                val contexte = argument as ContexteGlucose
                // update applies the copy to the current UI state, and only then is the Boolean
                // state set to false.
                glucoseViewModel._uiState.update { it.copy(contexte = contexte) }
                (state as MutableState<Boolean>).value = false
                return Unit
            }

            6 -> {
                val authState = state as MutableState<AuthUiState>
                // One of three paths follows, chosen from the auth state read here: registration,
                // phone sign-in or email sign-in.
                val isRegisterMode = authState.value.showRegister
                val profileRepository = target as ProfileRepository
                var digitIndex = 0
                val stateFlow = profileRepository._uiState
                if (isRegisterMode) {
                    val uiState = stateFlow.value
                    val password = uiState.password
                    // Validation stops at the first failing rule, writes its message into error
                    // and returns without starting registration.
                    if (uiState.email.isBlank() || password.isBlank()
                        || uiState.lastName.isBlank()
                        || uiState.firstName.isBlank()
                    ) {
                        stateFlow.update { it.copy(error = "Tous les champs sont obligatoires") }
                        return Unit
                    }
                    if (password.length < 8) {
                        stateFlow.update { it.copy(error = "Le mot de passe doit contenir au moins 8 caractères") }
                        return Unit
                    }
                    // Finds the first uppercase character, then scans the whole password from
                    // index 0 for a digit; registration starts only when both exist. For example,
                    // Abcdefg1 registers, while Abcdefgh and abcdefg1 reach the error below.
                    for (index in password.indices) {
                        if (Character.isUpperCase(password[index])) {
                            while (digitIndex < password.length) {
                                if (Character.isDigit(password[digitIndex])) {
                                    profileRepository.viewModelScope.launch { profileRepository.registerFlow(uiState) }
                                    return Unit
                                }
                                digitIndex++
                            }
                            break
                        }
                    }
                    stateFlow.update { it.copy(error = "Le mot de passe doit contenir au moins une majuscule et un chiffre") }
                } else if (authState.value.loginMode == UserRole.PHONE) {
                    // Once a code has been sent, the form verifies it instead of sending another;
                    // this needs a verification id and a non-blank code.
                    if (authState.value.isCodeSent) {
                        val uiState = stateFlow.value
                        val verificationId = uiState.verificationId
                        if (verificationId == null || uiState.smsCode.isBlank()) {
                            stateFlow.update { it.copy(error = "Entrez le code reçu par SMS") }
                            return Unit
                        }
                        profileRepository.viewModelScope.launch(
                            block = VerifySmsCodeCoroutine(
                                profileRepository,
                                verificationId,
                                uiState
                            )
                        )
                        return Unit
                    }
                    // Phone verification needs an Activity; when the argument is not one, the
                    // branch returns Unit with no request and no error.
                    val context = argument as Context?
                    val activity = context as? Activity
                    if (activity != null) {
                        // The input is trimmed first, so whitespace only counts as blank. For
                        // example, 0612 becomes +213612, 612 also becomes +213612, and input
                        // starting with + is kept as typed.
                        val phoneInput = stateFlow.value.phoneNumber.trim().toString()
                        if (phoneInput.isBlank()) {
                            stateFlow.update { it.copy(error = "Entrez votre numéro de téléphone") }
                            return Unit
                        }
                        // Numbers without an international prefix get +213
                        val phoneNumber = if (phoneInput.startsWith("+", false)) phoneInput else if (phoneInput.startsWith(
                                "0",
                                false
                            )
                        ) "+213" + phoneInput.substring(1) else "+213".plus(phoneInput)
                        // Loading is shown and any earlier error is cleared before the request;
                        // the three handlers are built around the profile repository with
                        // selectors 1, 2 and 3.
                        stateFlow.update { it.copy(isLoading = true, error = null) }
                        val onVerificationCompleted = SignInCallback(profileRepository, 1)
                        val onCodeSent = SignInCallback(profileRepository, 2)
                        val onVerificationFailed = SignInCallback(profileRepository, 3)
                        val authRepository = profileRepository.authRepository
                        // Receives the code-sent and failure handlers, the auth repository and the
                        // completion handler, in that order.
                        val callbacks = PhoneVerificationCallbacks(
                            onCodeSent,
                            onVerificationFailed,
                            authRepository,
                            onVerificationCompleted
                        )
                        // The request uses the normalized number, a 60-second timeout and the
                        // current activity, then verifyPhoneNumber starts it.
                        val options = PhoneAuthOptions.newBuilder(authRepository.auth)
                            .setPhoneNumber(phoneNumber)
                            .setTimeout(60L, TimeUnit.SECONDS)
                            .setActivity(activity)
                            .setCallbacks(callbacks)
                            .build()
                        PhoneAuthProvider.verifyPhoneNumber(options)
                        return Unit
                    }
                } else {
                    val uiState = stateFlow.value
                    // Email sign-in needs both fields non-blank; only then is the sign-in
                    // coroutine launched with the current UI state.
                    if (uiState.email.isBlank() || uiState.password.isBlank()) {
                        stateFlow.update { it.copy(error = "Email et mot de passe requis") }
                        return Unit
                    }
                    profileRepository.viewModelScope.launch(
                        block = VerifyCodeContinuation(profileRepository, uiState)
                    )
                }
                return Unit
            }

            // Writes the chosen frequency, which may be null, into the medication field named
            // frequence, then sets the Boolean state to false.
            7 -> {
                (target as MedicamentViewModel).updateField(argument as FrequencePrise?, "frequence")
                (state as MutableState<Boolean>).value = false
                return Unit
            }

            8 -> {
                // From API 29 on, activity recognition is a runtime permission, so it is requested
                // through the launcher. Older versions set the Boolean state and start tracking
                // directly, which needs a non-null view model.
                val stepCounterViewModel = argument as StepCounterViewModel?
                if (Build.VERSION.SDK_INT >= 29) {
                    (target as ManagedActivityResultLauncher<String, *>).launch("android.permission.ACTIVITY_RECOGNITION")
                } else {
                    (state as MutableState<Boolean>).value = true
                    stepCounterViewModel!!.startTracking()
                }
                return Unit
            }

            // Opcodes 9 to 14 pass a field key and the chosen value to a callback or an
            // appointment view model, then set the Boolean state to false. Opcodes 11 and 13 pass
            // only the patient's id.
            9 -> {
                (target as (String, UserProfile?) -> Any?).invoke(
                    "medecin",
                    argument as UserProfile?
                )
                (state as MutableState<Boolean>).value = false
                return Unit
            }

            10 -> {
                (target as (String, String?) -> Any?).invoke(
                    "type",
                    argument as String?
                )
                (state as MutableState<Boolean>).value = false
                return Unit
            }

            11 -> {
                val patientId = (argument as PatientRecord).id
                (target as MedecinsViewModel).updateField(patientId, "patientId")
                (state as MutableState<Boolean>).value = false
                return Unit
            }

            12 -> {
                (target as MedecinsViewModel).updateField(argument as TypeRendezVous?, "type")
                (state as MutableState<Boolean>).value = false
                return Unit
            }

            13 -> {
                val patientId = (argument as PatientRecord).id
                (target as (String, Long?) -> Any?).invoke(
                    "patientId", patientId
                )
                (state as MutableState<Boolean>).value = false
                return Unit
            }

            14 -> {
                (target as (String, TypeRendezVous?) -> Any?).invoke(
                    "type",
                    argument as TypeRendezVous?
                )
                (state as MutableState<Boolean>).value = false
                return Unit
            }

            15 -> {
                // A result of 0 is PackageManager.PERMISSION_GRANTED. When camera access is
                // granted, the capture launcher starts with no input; otherwise the camera
                // permission is requested.
                if (ContextCompat.checkSelfPermission(
                        target as Context,
                        "android.permission.CAMERA"
                    ) == 0
                ) {
                    (argument as ManagedActivityResultLauncher<Void?, *>).launch(null)
                } else {
                    (state as ManagedActivityResultLauncher<String, *>).launch("android.permission.CAMERA")
                }
                return Unit
            }

            16 -> {
                // The export runs in the caller's coroutine scope rather than a view model scope,
                // with the context and report item captured now.
                val reportItem = state as ReportItem
                val context = argument as Context
                (target as CoroutineScope).launch(
                    block = ExportReportCoroutine(context, reportItem)
                )
                return Unit
            }

            17 -> {
                val reportViewModel = target as ReportViewModel
                // recipientName takes the recipient's displayName and keeps the previous name when
                // the recipient or its displayName is null.
                reportViewModel._uiState.update {
                    val recipient = argument as UserProfile?
                    it.copy(
                        selectedRecipient = recipient,
                        recipientName = recipient?.displayName ?: it.recipientName
                    )
                }
                (state as MutableState<Boolean>).value = false
                return Unit
            }

            else -> {
                // Reached by any opcode above 17 or below 0. With no chosen file nothing happens;
                // with no selected recipient, an error message is set instead of sharing.
                val uri = (argument as MutableState<Uri?>).value
                if (uri != null) {
                    val comment = (state as MutableState<String>).value
                    val reportViewModel = target as ReportViewModel
                    val stateFlow = reportViewModel._uiState
                    val recipient = stateFlow.value.selectedRecipient
                    if (recipient == null) {
                        stateFlow.update { it.copy(errorMessage = "Selectionnez un destinataire avant d'envoyer le fichier.") }
                    } else {
                        // Sharing runs in the report view model's scope, with the file, recipient
                        // and comment read at this moment.
                        reportViewModel.viewModelScope.launch(
                            block = ShareFileCoroutine(
                                reportViewModel,
                                uri,
                                recipient,
                                comment
                            )
                        )
                    }
                }
                return Unit
            }
        }
    }
}
