package app.ui.screens

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Sms
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.branerex.adapters.ActionReference
import app.branerex.ui.ViewActionTask
import app.ui.components.LoginFormField
import app.viewmodel.AuthUiState
import app.viewmodel.AuthViewModel
import app.viewmodel.LoginMode
import app.viewmodel.MainViewModel
import app.viewmodel.PatientListViewModel
import app.viewmodel.ProfileRepository
import app.viewmodel.SettingsUiState
import com.branerex.R
import com.google.firebase.storage.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Les parties de HomeContent.kt : le formulaire de connexion, les icônes et libellés fixes, et les
// sections des paramètres (les contenus d'élément de liste déjà là, sous leurs noms compilés).

/** L'écran de connexion dit « inscription » quand il montre la création de compte. */
val AuthUiState.isSignUp: Boolean get() = showRegister

/** Le message d'avis affiché : effacé de l'état une fois montré. */
fun PatientListViewModel.clearMessage() = mutableUiState.update { it.copy(message = null) }

/** La section « compte » n'est pas montrée à un compte médecin (mêmes réglages que hideHealthReminders). */
val SettingsUiState.optionalSectionHidden: Boolean get() = hideHealthReminders

/**
 * Le formulaire de la carte de connexion : e-mail et mot de passe (avec prénom, nom et rôle pour
 * l'inscription), ou téléphone puis code SMS ; le bouton principal passe par ViewActionTask
 * (kind 6), qui vérifie les champs avant d'appeler le view model. [launcher] ouvre la connexion
 * Google ; [formState] est reçu de l'écran, cette forme ne le lit pas.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AuthFormContent(
    uiState: State<AuthUiState>,
    viewModel: AuthViewModel,
    context: Context,
    formState: State<*>,
    launcher: ManagedActivityResultLauncher<*, *>
) {
    val state = uiState.value
    val authState = uiState as MutableState<AuthUiState>
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (state.loginMode == LoginMode.EMAIL) {
            // Prénom, nom et rôle, pour la création de compte.
            AnimatedVisibility(visible = state.showRegister) {
                LoginFormContent(viewModel, authState, 0)(this)
            }
            LoginFormField(state.email, viewModel::onEmailChange, "E-mail", Icons.Outlined.Email, keyboardType = KeyboardType.Email)
            androidx.compose.material3.OutlinedTextField(
                value = state.password,
                onValueChange = viewModel::onPasswordChange,
                label = { Text("Mot de passe") },
                leadingIcon = { Icon(Icons.Outlined.Lock, contentDescription = null) },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth()
            )
            // Mot de passe oublié (LambdaHolderThree A) : ActionReference 27 envoie le mail de réinitialisation.
            if (!state.showRegister) TextButton(onClick = { ActionReference(0, viewModel, ProfileRepository::class.java, "resetPassword", "resetPassword()V", 0, 27)() }) {
                Nodes.call(LambdaHolderThree.lambdaA, currentComposer, this)
            }
        } else {
            // Le numéro de téléphone, puis (LoginFormContent 2 l'ajoute) le code reçu par SMS une fois envoyé.
            AnimatedVisibility(visible = true) {
                LoginFormContent(viewModel, authState, 2)(this)
            }
        }
        if (state.needsEmailOtp) {
            // Le code envoyé par e-mail à l'inscription : ActionReference 24 le vérifie, 25 le renvoie,
            // 26 abandonne (déconnexion) ; le formulaire revient alors à l'inscription.
            VerifyCodeContent(
                state.pendingOtpEmail, state.emailOtpCode, viewModel::onEmailOtpChange,
                { ActionReference(0, viewModel, ProfileRepository::class.java, "verifyEmailOtp", "verifyEmailOtp()V", 0, 24)() },
                { ActionReference(0, viewModel, ProfileRepository::class.java, "resendEmailOtp", "resendEmailOtp()V", 0, 25)() },
                {
                    ActionReference(0, viewModel, ProfileRepository::class.java, "cancelEmailOtp", "cancelEmailOtp()V", 0, 26)()
                    viewModel.uiState.update { it.copy(needsEmailOtp = false, emailOtpCode = "") }
                },
                state.otpInfoMessage, state.isLoading
            )
        } else {
            Button(
                onClick = { ViewActionTask(viewModel, context, authState, 6)() },
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    when {
                        state.showRegister -> stringResource(R.string.auth_signup_title)
                        state.loginMode == LoginMode.PHONE && state.isCodeSent -> stringResource(R.string.auth_verify_code)
                        state.loginMode == LoginMode.PHONE -> stringResource(R.string.auth_send_sms_code)
                        else -> stringResource(R.string.auth_login_password)
                    }
                )
            }
        }
        // E-mail ou téléphone : ContactTypeToggle 0 change de mode, 1 bascule l'inscription.
        TextButton(onClick = { ContactTypeToggle(viewModel, uiState as app.state.MutableState2<*>, 0).invoke() }) {
            Text(
                if (state.loginMode == LoginMode.PHONE) stringResource(R.string.auth_use_password_toggle)
                else stringResource(R.string.auth_use_code_toggle)
            )
        }
        if (state.loginMode == LoginMode.EMAIL) {
            TextButton(onClick = { ContactTypeToggle(viewModel, uiState as app.state.MutableState2<*>, 1).invoke() }) {
                Text(if (state.showRegister) stringResource(R.string.auth_have_account) else stringResource(R.string.auth_no_account))
            }
        }
        // La connexion Google : sa réponse revient à SignInCallback (cas 0) par le lanceur de l'écran.
        androidx.compose.material3.OutlinedButton(
            onClick = { (launcher as ManagedActivityResultLauncher<android.content.Intent, *>).launch(android.content.Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")) },
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth()
        ) { Nodes.call(LambdaHolderThree.lambdaB, currentComposer, this) }
        if (state.isLoading) CircularProgressIndicator()
        if (!state.needsEmailOtp) state.otpInfoMessage?.let { Text(it, fontSize = 13.sp) }
    }
}

/** Les icônes des deux boutons d'appel de la barre de la conversation : vidéo (0), audio (1). */
object TopBarIcons {
    @JvmField
    val leadingActionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Videocam, contentDescription = "Appel vidéo") }

    @JvmField
    val trailingActionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Call, contentDescription = "Appel audio") }
}

/** Le libellé du bouton de la carte d'autorisation du podomètre. */
object StepPermissionSingletons {
    @JvmField
    val permissionButtonLabel: @Composable RowScope.() -> Unit = { Text("Autoriser", fontWeight = FontWeight.Bold) }
}

/** Les espaces en tête et en fin de la liste des paramètres. */
object SettingsSingletons {
    @JvmField
    val leadingItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }

    @JvmField
    val trailingItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(32.dp)) }
}

/** Titres des en-têtes de section des paramètres, par indice d'en-tête (voir settingsItems). */
private val sectionTitles = listOf(
    "Famille", "Données locales", "Informations", "Mentions légales",
    "Apparence", "Glycémie", "Notifications", "Sécurité", "Sauvegarde"
)

/** En-tête de section des paramètres : le titre d'indice [index], à la couleur [color]. */
@Composable
fun SectionHeader(index: Int, color: Color, darkTheme: Boolean) {
    Text(
        sectionTitles[index],
        color = color,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(start = 4.dp, top = 8.dp, bottom = 4.dp)
    )
}

/** La carte de l'apparence (thème et langue) : SharingItemContent sous sa forme de carte (kind 1). */
@Composable
fun ProfileSection(
    cardColor: Color, primaryTextColor: Color, secondaryTextColor: Color, accentColor: Color,
    uiState: State<SettingsUiState>, profileEditState: State<*>, profileDraftState: State<*>
) {
    SharingItemContent(
        cardColor, primaryTextColor, secondaryTextColor, accentColor,
        uiState as MutableState<*>, profileEditState as MutableState<*>, profileDraftState as MutableState<*>
    )(Unit)
}

/**
 * La carte de la glycémie : la plage cible, l'unité et le type de mesure de l'état ; chaque ligne
 * ouvre son dialogue ([goalsDialogState], [goalsUnitState], [goalsValueState]).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun GoalsSection(
    cardColor: Color, primaryTextColor: Color, secondaryTextColor: Color, accentColor: Color,
    uiState: State<SettingsUiState>, goalsDialogState: State<*>, goalsValueState: State<*>, goalsUnitState: State<*>
) {
    val state = uiState.value
    b_2.h(cardColor) {
        b_2.i(
            null, accentColor, "Plage cible",
            "${state.glucoseUnit.format(state.targetMin)} – ${state.glucoseUnit.format(state.targetMax)} ${state.glucoseUnit.label}",
            primaryTextColor, secondaryTextColor
        ) { (goalsDialogState as MutableState<Boolean>).value = true }
        b_2.c(secondaryTextColor)
        b_2.i(null, accentColor, "Unité de glycémie", state.glucoseUnit.label, primaryTextColor, secondaryTextColor) {
            (goalsUnitState as MutableState<Boolean>).value = true
        }
        b_2.c(secondaryTextColor)
        b_2.i(null, accentColor, "Type de mesure", measureLabels[state.measureType.ordinal], primaryTextColor, secondaryTextColor) {
            (goalsValueState as MutableState<Boolean>).value = true
        }
    }
}

/** La carte des notifications et des rappels : LazyItemComposable sous sa forme de section des paramètres. */
@Composable
fun LazyItemScope.AppearanceSection(
    cardColor: Color, viewModel: MainViewModel, primaryTextColor: Color, secondaryTextColor: Color,
    darkTheme: Boolean, accentColor: Color, uiState: State<SettingsUiState>
) {
    Nodes.call(
        LazyItemComposable(
            cardColor.value, viewModel, primaryTextColor.value, secondaryTextColor.value,
            darkTheme, accentColor.value, uiState as app.state.MutableState2<*>
        ),
        currentComposer, this
    )
}

/** La carte du verrouillage : SettingsListItemContent. */
@Composable
fun LazyItemScope.LanguageSection(
    cardColor: Color, viewModel: MainViewModel, primaryTextColor: Color, secondaryTextColor: Color,
    darkTheme: Boolean, accentColor: Color, uiState: State<SettingsUiState>, languageState: State<*>
) {
    Nodes.call(
        SettingsListItemContent(
            cardColor, viewModel, primaryTextColor, secondaryTextColor, darkTheme, accentColor,
            uiState as MutableState<*>, languageState as MutableState<*>
        ),
        currentComposer, this
    )
}

/** La carte des données (sauvegarde et export) : ListItemContent2. */
@Composable
fun LazyItemScope.DataSection(
    cardColor: Color, primaryTextColor: Color, secondaryTextColor: Color, accentColor: Color,
    scope: CoroutineScope, viewModel: MainViewModel, context: Context, uiState: State<SettingsUiState>,
    exportDialogState: State<*>, exportResultState: State<*>
) {
    ListItemContent2(
        cardColor.value, primaryTextColor.value, secondaryTextColor.value,
        accentColor.value, scope, viewModel, context,
        uiState as MutableState<*>, exportDialogState as MutableState<*>, exportResultState as MutableState<*>
    )(this)
}

/** La carte de réinitialisation des données locales : DayLifeSettingsCardContent3 dans une carte des paramètres. */
@Suppress("UNCHECKED_CAST")
@Composable
fun NotificationSection(
    cardColor: Color, primaryTextColor: Color, secondaryTextColor: Color,
    notificationsEnabledState: State<*>, reminderTimeState: State<*>
) {
    b_2.h(cardColor) {
        DayLifeSettingsCardContent3(
            primaryTextColor.value, secondaryTextColor.value,
            notificationsEnabledState as app.state.MutableState<Boolean>, reminderTimeState as app.state.MutableState<Boolean>
        )
    }
}

/** La carte d'informations (version, description, contact) : LazyItemContent. */
@Composable
fun LazyItemScope.InfoSection(cardColor: Color, primaryTextColor: Color, secondaryTextColor: Color, accentColor: Color) {
    Nodes.call(
        LazyItemContent(cardColor.value, primaryTextColor.value, secondaryTextColor.value, accentColor.value),
        currentComposer, this
    )
}

/** La carte des mentions légales : ScreenLambda sous sa forme à Context. */
@Composable
fun LazyItemScope.AboutSection(cardColor: Color, primaryTextColor: Color, secondaryTextColor: Color, context: Context, accentColor: Color) {
    Nodes.call(
        ScreenLambda(cardColor.value, primaryTextColor.value, secondaryTextColor.value, context, accentColor.value),
        currentComposer, this
    )
}
