/*
 * Builds Compose UI pieces for several screens: an authentication screen with a decorative
 * background, a pair of top-bar action buttons, a step-permission warning card, a one-shot
 * snackbar helper and the item list of a settings screen. Each piece reads its data from State
 * holders and view models passed in by the caller and does not keep state of its own. The
 * LazyListScope extensions add rows to a lazy list the caller already owns. The suspend helper
 * must run in a coroutine, and it clears a message only after its snackbar has been shown.
 */
package app.ui.screens

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.call.CallManager as Entry
import app.ui.actions.ClickAction
import app.ui.theme.TextSecondary
import app.ui.theme.WarningColor
import app.viewmodel.AuthUiState
import app.viewmodel.AuthViewModel
import app.viewmodel.ConversationViewModel as DetailViewModel
import app.viewmodel.DataSharingUiState as FeedbackUiState
import app.viewmodel.PatientListViewModel as FeedbackViewModel
import app.viewmodel.SettingsUiState
import app.viewmodel.SettingsViewModel
import app.viewmodel.StepCounterViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Lays out the authentication screen in layers: an animated gradient, three blurred circles, and
 * on top a scrolling column with a logo, a title, a subtitle and a card holding AuthFormContent;
 * uiState decides the texts, and formState and launcher are only handed on to the form.
 */
@Composable
fun HomeContent(
    padding: PaddingValues,
    gradientShift: State<Float>,
    uiState: State<AuthUiState>,
    viewModel: AuthViewModel,
    context: Context,
    formState: State<*>,
    launcher: ManagedActivityResultLauncher<*, *>
) {
    // Box children are drawn in declaration order, so the gradient is at the back, the circles sit
    // over it and the content column is drawn last, on top.
    Box(Modifier.fillMaxSize().padding(padding)) {
        // Animated diagonal gradient background
        Box(
            Modifier.fillMaxSize().background(
                Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF7C6AFF),
                        Color(0xFF5B4CFF),
                        Color(0xFF4834D4),
                        Color(0xFF5B4CFF),
                        Color(0xFF7C6AFF)
                    ),
                    start = Offset(gradientShift.value, 0f),
                    end = Offset(gradientShift.value + 600f, 1200f)
                )
            )
        )
        // Blurred decorative circles
        Box(
            Modifier.size(280.dp)
                .offset((-70).dp, (-50).dp)
                .blur(70.dp)
                .background(Color(0xFF9D91FF).copy(alpha = 0.4f), CircleShape)
        )
        // Aligned to the bottom-end corner and then moved 70dp further out, so part of this circle
        // lies past the box edge and only its blurred inner part shows.
        Box(
            Modifier.size(220.dp)
                .align(Alignment.BottomEnd)
                .offset(70.dp, 70.dp)
                .blur(60.dp)
                .background(Color(0xFFFF6B8A).copy(alpha = 0.25f), CircleShape)
        )
        // Offset only on x, so this circle stays vertically centred on the right edge and reaches
        // 50dp past it.
        Box(
            Modifier.size(130.dp)
                .align(Alignment.CenterEnd)
                .offset(x = 50.dp)
                .blur(40.dp)
                .background(Color(0xFF00C9A7).copy(alpha = 0.2f), CircleShape)
        )
        // Scrolls vertically so the form card can still be reached when the form is taller than
        // the screen.
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top spacing for the logo; together with the spacers below it sets the vertical
            // rhythm of the column.
            Spacer(Modifier.height(72.dp))
            Image(
                painter = painterResource(2131230842),
                contentDescription = "RenraLin Logo",
                modifier = Modifier.size(88.dp)
                    .shadow(20.dp, CircleShape)
                    .clip(CircleShape)
                    .border(3.dp, Color.White.copy(alpha = 0.5f), CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.height(18.dp))
            // Title and subtitle both switch on isSignUp, so flipping that flag in the view model
            // swaps both texts in one recomposition.
            Text(
                if (uiState.value.isSignUp) stringResource(2131689545) else stringResource(2131689523),
                color = Color.White,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                if (uiState.value.isSignUp) stringResource(2131689518) else stringResource(2131689527),
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(28.dp))
            // White rounded card inset 24dp on each side, so the form is readable over the
            // coloured background.
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 12.dp)
            ) {
                // Receives the same uiState and viewModel as this screen, so form events and the
                // title texts above work from one state.
                AuthFormContent(uiState, viewModel, context, formState, launcher)
            }
            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * Adds two icon buttons to the caller's top-bar row; both get the same arguments and differ only
 * by the trailing index 0 or 1 passed to TopBarAction, which picks the behaviour of each button.
 */
@Composable
fun RowScope.DetailTopBarActions(
    viewModel: DetailViewModel,
    entry: Entry?,
    state: State<*>,
    firstKey: String,
    onAction: (Any?, Any?, Any?) -> Any?,
    secondKey: String
) {
    // Index 0 goes with the leading icon; changing the index without swapping the icon would break
    // the pairing of icon and action.
    IconButton(
        onClick = TopBarAction(viewModel, entry, firstKey, onAction, secondKey, state, 0),
        content = TopBarIcons.leadingActionIcon
    )
    IconButton(
        onClick = TopBarAction(viewModel, entry, firstKey, onAction, secondKey, state, 1),
        content = TopBarIcons.trailingActionIcon
    )
}

// Warning card shown while the physical activity permission is missing
fun LazyListScope.stepPermissionItem(
    launcher: ManagedActivityResultLauncher<*, *>,
    viewModel: StepCounterViewModel,
    state: State<*>
) {
    // Adds one item to the caller's lazy list; the caller decides when to call this, so the card
    // appears only while the permission is missing.
    item {
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = WarningColor.copy(alpha = 0.12f))
        ) {
            Column(Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Default.Warning, contentDescription = null, tint = WarningColor)
                    Spacer(Modifier.width(12.dp))
                    Text(stringResource(2131690016), color = WarningColor, fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.height(8.dp))
                // Body text is a fixed string and not a resource, so it does not follow the app
                // language the way the title above does.
                Text(
                    "La permission d'activit\u00e9 physique est n\u00e9cessaire pour compter vos pas. Veuillez l'autoriser dans les param\u00e8tres de l'application.",
                    color = TextSecondary,
                    fontSize = 13.sp
                )
                Spacer(Modifier.height(8.dp))
                // The permission request goes through ClickAction with the launcher, the view
                // model and the state, selected by the index 8.
                TextButton(
                    onClick = ClickAction(launcher, viewModel, state, 8),
                    content = StepPermissionSingletons.permissionButtonLabel
                )
            }
        }
    }
}

// Shows the pending message once, then lets the view model clear it
suspend fun showPendingMessage(
    snackbarHostState: SnackbarHostState,
    uiState: State<FeedbackUiState>,
    viewModel: FeedbackViewModel
) {
    // Reads the current value once; a message set after this read is left for a later call.
    val message = uiState.value.message
    if (message != null) {
        // showSnackbar suspends until the snackbar is dismissed or its action is taken, so
        // clearMessage runs only after the user has seen it; if the coroutine is cancelled while
        // waiting, clearMessage is skipped and the message stays pending.
        snackbarHostState.showSnackbar(message)
        viewModel.clearMessage()
    }
}

/**
 * Adds the settings screen rows to the caller's lazy list: a leading item, then pairs of header
 * and section for profile, goals, appearance, language and data, an optional account pair, then
 * notifications, info and about, and a trailing item. The header numbers are not in display order;
 * the section headed 4 comes first and 0 to 3 come later.
 */
fun LazyListScope.settingsItems(
    headerColor: Color,
    darkTheme: Boolean,
    cardColor: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    accentColor: Color,
    uiState: State<SettingsUiState>,
    profileEditState: State<*>,
    profileDraftState: State<*>,
    goalsDialogState: State<*>,
    goalsValueState: State<*>,
    goalsUnitState: State<*>,
    viewModel: SettingsViewModel,
    languageState: State<*>,
    scope: CoroutineScope,
    context: Context,
    exportDialogState: State<*>,
    exportResultState: State<*>,
    onAccountAction: () -> Unit,
    notificationsEnabledState: State<*>,
    reminderTimeState: State<*>
) {
    // Leading and trailing items take shared content lambdas from SettingsSingletons instead of
    // lambdas built on each call.
    item(content = SettingsSingletons.leadingItem)
    item { SectionHeader(4, headerColor, darkTheme) }
    item {
        ProfileSection(
            cardColor, primaryTextColor, secondaryTextColor, accentColor,
            uiState, profileEditState, profileDraftState
        )
    }
    item { SectionHeader(5, headerColor, darkTheme) }
    item {
        GoalsSection(
            cardColor, primaryTextColor, secondaryTextColor, accentColor,
            uiState, goalsDialogState, goalsValueState, goalsUnitState
        )
    }
    item { SectionHeader(6, headerColor, darkTheme) }
    item {
        AppearanceSection(
            cardColor, viewModel, primaryTextColor, secondaryTextColor, darkTheme, accentColor, uiState
        )
    }
    item { SectionHeader(7, headerColor, darkTheme) }
    item {
        LanguageSection(
            cardColor, viewModel, primaryTextColor, secondaryTextColor, darkTheme, accentColor, uiState,
            languageState
        )
    }
    item { SectionHeader(8, headerColor, darkTheme) }
    item {
        DataSection(
            cardColor, primaryTextColor, secondaryTextColor, accentColor, scope, viewModel, context,
            uiState, exportDialogState, exportResultState
        )
    }
    // optionalSectionHidden is read while the list is built, so a change removes or adds the
    // header and section together; with it set the list has 18 items instead of 20.
    if (!uiState.value.optionalSectionHidden) {
        item { SectionHeader(0, headerColor, darkTheme) }
        item { AccountActionSection(cardColor, primaryTextColor, secondaryTextColor, onAccountAction) }
    }
    item { SectionHeader(1, headerColor, darkTheme) }
    item {
        NotificationSection(
            cardColor, primaryTextColor, secondaryTextColor, notificationsEnabledState, reminderTimeState
        )
    }
    item { SectionHeader(2, headerColor, darkTheme) }
    item { InfoSection(cardColor, primaryTextColor, secondaryTextColor, accentColor) }
    item { SectionHeader(3, headerColor, darkTheme) }
    item { AboutSection(cardColor, primaryTextColor, secondaryTextColor, context, accentColor) }
    // Trailing item closes the list after the about section whether or not the account section is
    // shown.
    item(content = SettingsSingletons.trailingItem)
}
