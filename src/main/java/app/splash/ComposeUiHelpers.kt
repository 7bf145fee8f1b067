@file:JvmName("ComposeUiHelpers")

package app.splash

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Sms
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.branerex.ui.ViewActionTask
import app.ui.components.LoginFormField
import app.ui.screens.LoginFormContent
import app.viewmodel.AuthUiState
import app.viewmodel.ProfileRepository
import app.ui.screens.HomeContent
import app.ui.screens.SignInCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.Scaffold

/**
 * L'écran de connexion : le corps HomeContent (fond en dégradé, carte du formulaire AuthFormContent)
 * avec le lanceur de la connexion Google, dont la réponse passe par SignInCallback (cas 0).
 * [onLoginSuccess] est appelé dès que l'état dit l'utilisateur connecté.
 */
@Composable
fun LoginScreen(onLoginSuccess: () -> Unit, viewModel: ProfileRepository) {
    @Suppress("UNCHECKED_CAST")
    val uiState = viewModel.uiState.collectAsState() as MutableState<AuthUiState>
    LaunchedEffect(uiState.value.isLoggedIn) {
        if (uiState.value.isLoggedIn) onLoginSuccess()
    }
    val gradientShift = rememberInfiniteTransition().animateFloat(0f, 600f, infiniteRepeatable(tween(6000), RepeatMode.Reverse))
    @Suppress("UNCHECKED_CAST")
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SignInCallback(viewModel, 0) as (ActivityResult) -> Unit
    )
    // Une erreur est montrée une fois dans le snackbar, puis effacée de l'état (loadStateCoroutine2).
    val snackbarHostState = androidx.compose.runtime.remember { androidx.compose.material3.SnackbarHostState() }
    LaunchedEffect(uiState.value.error, block = app.ui.screens.loadStateCoroutine2(uiState, snackbarHostState, viewModel))
    // Le mail de réinitialisation envoyé : MessageEffect le dit dans le snackbar.
    val context = LocalContext.current
    LaunchedEffect(uiState.value.resetEmailSent) { app.ui.screens.MessageEffect(snackbarHostState, context, uiState) }
    Scaffold(snackbarHost = { androidx.compose.material3.SnackbarHost(snackbarHostState) }) { padding ->
        HomeContent(padding, gradientShift, uiState, viewModel, LocalContext.current, uiState, launcher)
    }
}

/** Une mesure de glycémie partagée (document lu en map) : valeur en mg/dL et date de la mesure. */
fun GlucoseReadingItem(reading: Map<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
    androidx.compose.ui.node.Nodes.call(@Composable {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
            Text("Glycémie : ${reading["valeur"] ?: "-"} mg/dL", fontWeight = FontWeight.Bold)
            (reading["dateHeure"] ?: reading["date"])?.let { Text(it.toString(), fontSize = 12.sp) }
        }
    }, composer, null)

/** Un repas partagé (document lu en map) : nom, glucides et glycémies avant / après quand elles sont là. */
fun MealItem(reading: Map<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
    androidx.compose.ui.node.Nodes.call(@Composable {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
            Text(reading["nomRepas"]?.toString() ?: "Repas", fontWeight = FontWeight.Bold)
            reading["carbGrams"]?.let { Text("Glucides : $it g", fontSize = 12.sp) }
            reading["glycemieAvant"]?.let { Text("Glycémie avant : $it mg/dL", fontSize = 12.sp) }
            reading["glycemieApres"]?.let { Text("Glycémie après : $it mg/dL", fontSize = 12.sp) }
        }
    }, composer, null)

/** Un bouton icône : [icon] teintée de [tint], décrite par [description] ; un appui lance [onClick]. */
fun TextActionButton(icon: androidx.compose.ui.graphics.vector.ImageVector, description: String?, tint: Long, onClick: () -> Unit,
                     modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
    androidx.compose.ui.node.Nodes.call(@Composable {
        androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier) {
            Icon(icon, contentDescription = description, tint = androidx.compose.ui.graphics.Color(tint))
        }
    }, composer, null)

/** Une ligne de réglage : [icon], [label] et un interrupteur dans l'état [checked] ; un appui lance [onToggle]. */
fun InfoRow(label: String, icon: androidx.compose.ui.graphics.vector.ImageVector?, checked: Boolean, onToggle: () -> Unit,
            modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
    androidx.compose.ui.node.Nodes.call(@Composable {
        androidx.compose.foundation.layout.Row(modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) Icon(icon, contentDescription = null)
            Text(label, modifier = Modifier.weight(1f).padding(horizontal = 12.dp))
            androidx.compose.material3.Switch(checked = checked, onCheckedChange = { onToggle() })
        }
    }, composer, null)

/**
 * Champ de formulaire : libellé, icône en tête, clavier [keyboardType] et action [imeAction] (leurs codes).
 * Un champ [isPassword] masque le texte tant que [passwordVisible] est faux, et son bouton de fin lance [onToggleVisibility].
 */
fun OutlinedTextInput(value: String, onValueChange: (String) -> Unit, label: String, icon: androidx.compose.ui.graphics.vector.ImageVector,
                      modifier: Modifier, keyboardType: Int, imeAction: Int, isPassword: Boolean, passwordVisible: Boolean,
                      onToggleVisibility: () -> Unit, placeholder: String?, enabled: Boolean,
                      composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int) =
    androidx.compose.ui.node.Nodes.call(@Composable {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(label) },
            placeholder = placeholder?.let { text -> { Text(text) } },
            leadingIcon = { Icon(icon, contentDescription = null) },
            trailingIcon = if (isPassword) ({ TextButton(onClick = onToggleVisibility) { Text(if (passwordVisible) "Masquer" else "Afficher") } }) else null,
            visualTransformation = if (isPassword && !passwordVisible) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
            keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = KeyboardType(keyboardType), imeAction = androidx.compose.ui.text.input.ImeAction(imeAction)),
            singleLine = true,
        )
    }, composer, null)
