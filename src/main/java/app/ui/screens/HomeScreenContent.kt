/*
 * Builds the Compose content for several screens and tabs: a conversation list under a dismissible
 * info banner, a glucose statistics panel, a notifications list, a predictive-analysis trigger
 * row, a notification log card, an error box with an OK action, appointment action cards and a
 * generic item list. These functions keep no state of their own. They read the state or values
 * they are given and pass each tap back to a view-model method or callback. Both list screens
 * choose their branch in the same order: spinner while loading, then an empty-state placeholder,
 * then a LazyColumn. Most functions are extensions on ColumnScope, RowScope or LazyItemScope, so
 * they can only be called inside those layout scopes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.branerex.data.entity.GlucoseStatistics
import components.InfoBanner
import components.ListItemCard
import components.NotificationRow
import components.RollyAvatar
import components.StatItem
import models.Conversation
import models.NotificationLog
import app.model.UserRole
import theme.EmptyStateTint
import theme.GlucoseHigh
import theme.GlucoseLow
import theme.GlucoseNormal
import theme.NotificationAccent
import theme.Primary
import theme.Secondary
import theme.TextSecondary
import viewmodel.AppointmentsViewModel
import viewmodels.ConversationsUiState
import viewmodels.ListScreenUiState
import viewmodels.ListScreenViewModel
import viewmodels.MessageStateViewModel
import viewmodels.MessagingViewModel
import viewmodels.NotificationsUiState
import viewmodels.NotificationsViewModel
import viewmodels.RollyUiState
import viewmodels.RollyViewModel
import widgets.ActionCard
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Shows the messaging screen: an info banner on top, then one of three states filling the rest of
 * the space. The conversation list comes from the uiState passed in. Banner visibility comes from
 * a separately injected MessagingViewModel.
 */
@Composable
internal fun MessagingScreenContent(
    padding: PaddingValues,
    uiState: State<ConversationsUiState>,
    onConversationClick: (Conversation) -> Unit,
) {
    LaunchedEffect(Unit) {}
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // hiltViewModel resolves the view model from the nearest ViewModelStoreOwner. The banner
        // is shown while the dismissed flag is false, and collectAsState recomposes this screen
        // when the flag changes, so dismissing hides the banner right away.
        val viewModel: MessagingViewModel = hiltViewModel()
        val showInfo = !viewModel.messagerieInfoDismissed.collectAsState().value
        // The title joins two string resources with a single space, and the body is fixed French
        // text. The dismiss callback is a method reference to dismissMessagerie on the same view
        // model.
        InfoBanner(
            showInfo,
            stringResource(2131689916) + " " + stringResource(2131689563),
            "Echange textuel ou par appel video avec ton medecin attitre. Tape sur le bouton + (en bas) pour demarrer une nouvelle conversation. Tu peux envoyer des PDF (rapports, ordonnances).",
            viewModel::dismissMessagerie,
        )
        Box(modifier = Modifier.fillMaxSize()) {
            // Loading is checked before emptiness, so a list that is still empty while loading
            // shows the spinner rather than the "no conversation" placeholder.
            if (uiState.value.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else if (uiState.value.conversations.isEmpty()) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Forum,
                        contentDescription = stringResource(2131689903),
                        modifier = Modifier.size(64.dp),
                        tint = TextSecondary.copy(alpha = 0.4f),
                    )
                    Text(
                        text = "Aucune conversation",
                        color = TextSecondary,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // If currentUser is null, the role comparison is false, so the placeholder
                    // falls back to the doctor-side hint rather than the patient hint.
                    Text(
                        text = if (uiState.value.currentUser?.role == UserRole.PATIENT) {
                            "Contactez votre médecin via le bouton +"
                        } else {
                            "Vos patients vous contacteront ici"
                        },
                        color = TextSecondary.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(vertical = 8.dp),
                ) {
                    // Each item's click lambda captures its own conversation, so the callback
                    // receives the tapped entry. The row (LazyItemContent3 4) shows the name and
                    // unread count of the account's side.
                    items(uiState.value.conversations) { conversation ->
                        Nodes.call4(LazyItemContent3(listOf(conversation), { _: Any? -> onConversationClick(conversation) }, uiState, 4), currentComposer, this, 0)
                    }
                }
            }
        }
    }
}

/**
 * Shows the average, the min-max range and the time in range. Every value is truncated with toInt,
 * not rounded. For example, moyenne 123.9 shows as "123", and minimum 65.4 with maximum 210.8
 * shows as "65-210".
 */
@Composable
internal fun ColumnScope.StatisticsTab(
    statistics: GlucoseStatistics,
    currentGlucose: Double?,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(2131690012),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            StatItem(statistics.moyenne.toInt().toString(), "mg/dL", stringResource(2131690009))
            StatItem(
                "${statistics.minimum.toInt()}-${statistics.maximum.toInt()}",
                "mg/dL",
                stringResource(2131690011),
            )
            // timeInRange is displayed with a "%" unit, so it is expected on a 0-100 scale. A
            // value of 72.6 shows as "72".
            StatItem(statistics.timeInRange.toInt().toString(), "%", stringResource(2131690010))
        }
        // The divider and the current-reading row are only composed when currentGlucose is
        // non-null. With no reading, the panel ends after the three stat items.
        currentGlucose?.let { glucose ->
            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(2131690008),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    text = "${glucose.toInt()} mg/dL",
                    color = if (glucose < 70.0) GlucoseLow else if (glucose > 180.0) GlucoseHigh else GlucoseNormal,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }
}

/**
 * Draws an icon above a small label. The label doubles as the icon's content description. There is
 * no click parameter, so the button is display-only unless the caller adds a clickable modifier
 * around it.
 */
@Composable
internal fun RowScope.QuickActionButton(
    icon: ImageVector,
    label: String,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = label,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Lists notifications under an accented header. They go in a plain Column with forEach, not a lazy
 * list, so every notification is composed at once. Each row's two lambdas capture their own
 * notification, so read and delete act on the tapped entry.
 */
@Composable
internal fun ColumnScope.NotificationsTab(
    uiState: State<NotificationsUiState>,
    viewModel: NotificationsViewModel,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Filled.NotificationsActive,
                contentDescription = null,
                tint = NotificationAccent,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(2131689990),
                color = NotificationAccent,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        uiState.value.notifications.forEach { notification ->
            NotificationRow(
                notification,
                { viewModel.markAsRead(notification) },
                { viewModel.delete(notification) },
            )
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

/**
 * Header row for the predictive analysis. The text column takes weight 1f, which pushes the action
 * button to the row's end.
 */
@Composable
internal fun ColumnScope.RollyAiTab(
    uiState: RollyUiState,
    viewModel: RollyViewModel,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RollyAvatar(size = 40.dp, animated = true)
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "ROLLY - Analyse prédictive IA",
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = "Analyse détaillée des risques des prochaines heures",
                color = TextSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The button is disabled while isAnalyzing is true, so analyze cannot be triggered again
        // until the state clears. Meanwhile a small spinner replaces the play icon.
        Button(
            onClick = { viewModel.analyze() },
            enabled = !uiState.isAnalyzing,
            shape = RoundedCornerShape(12.dp),
        ) {
            if (uiState.isAnalyzing) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
            } else {
                Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
            }
        }
    }
}

/**
 * Renders one sent-notification log entry. The caller supplies the SimpleDateFormat, so the date
 * pattern and locale are chosen there. The same formatter can be reused across many cards.
 */
@Composable
internal fun ColumnScope.NotificationLogCard(
    notification: NotificationLog,
    dateFormat: SimpleDateFormat,
) {
    Column(modifier = Modifier.padding(10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Filled.Schedule,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = notification.title,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = dateFormat.format(Date(notification.sentAt.toDate().time)),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 10.sp,
            )
        }
        // The recipient line is skipped when the recipient is empty or only whitespace.
        if (!notification.recipient.isBlank()) {
            Text(
                text = "\u2192 " + notification.recipient,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp,
            )
        }
        // Channels are joined with a comma and a space. For example, ["push", "email"] becomes
        // "Canaux : push, email". An empty list hides the line.
        if (notification.channels.isNotEmpty()) {
            Text(
                text = "Canaux : " + notification.channels.joinToString(", "),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 10.sp,
            )
        }
    }
}

/**
 * Error box showing a fixed title resource above the given message. Its only action is an OK
 * button that calls clearMessages on the passed view model.
 */
@Composable
internal fun ColumnScope.HubErrorState(
    message: String,
    viewModel: MessageStateViewModel,
) {
    Column(modifier = Modifier.padding(12.dp)) {
        Text(
            text = stringResource(2131690090),
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = message,
            fontSize = 12.sp,
        )
        Spacer(modifier = Modifier.height(6.dp))
        TextButton(onClick = viewModel::clearMessages) {
            Text(stringResource(android.R.string.ok))
        }
    }
}

/**
 * Two action cards with weight 1f each. They split the row's width equally after the 12dp gap.
 * Create hands off to the caller's callback, while refresh calls the view model directly.
 */
@Composable
internal fun LazyItemScope.AppointmentActionsRow(
    onCreateAppointment: () -> Unit,
    viewModel: AppointmentsViewModel,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        ActionCard(Icons.Filled.Add, "Creer un RDV", Secondary, onCreateAppointment, Modifier.weight(1f))
        ActionCard(Icons.Filled.Refresh, "Actualiser", Primary, { viewModel.refresh() }, Modifier.weight(1f))
    }
}

/**
 * Generic list screen that follows the same loading, empty and list order as the messaging screen.
 * The loading and empty branches use fillMaxSize to center their content in the remaining space.
 */
@Composable
internal fun ListScreenContent(
    padding: PaddingValues,
    uiState: State<ListScreenUiState>,
    viewModel: ListScreenViewModel,
) {
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // A thin strip the height of its 4dp spacer, tinted with Primary at 8% opacity, drawn
        // above whichever branch follows.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = Primary.copy(alpha = 0.08f),
        ) {
            Spacer(modifier = Modifier.height(4.dp))
        }
        if (uiState.value.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else if (uiState.value.items.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    imageVector = Icons.Filled.Inbox,
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = EmptyStateTint.copy(alpha = 0.4f),
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(2131690195),
                    color = TextSecondary,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        } else {
            // 16dp padding on all sides plus 12dp between cards. The padding scrolls with the
            // content instead of clipping it.
            LazyColumn(
                contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each card's click lambda captures its own item, so select receives the tapped
                // entry.
                items(uiState.value.items) { item ->
                    ListItemCard(item, onClick = { viewModel.select(item) })
                }
            }
        }
    }
}
