/*
 * Renders one of many small Compose UI fragments (buttons, floating buttons, top bars, form rows
 * and list rows) from a single callable object whose integer screenId picks the branch. The
 * untyped state and data fields carry whatever that branch needs, and invoke() casts them on each
 * composition, so a caller must pair each id with matching types or composition throws
 * ClassCastException. Many branches read a MutableState's value, so the fragment recomposes when
 * that state changes, and their click handlers forward to the view model passed in data. Ids 14
 * and 15 go to the private helpers near the end, and ids outside 0..16 fall through to a plain
 * icon.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sync.ChatSession
import app.sync.UserProfile
import app.sync.UserRole
import app.ui.theme.AppShapes
import app.ui.theme.AppTypography
import app.ui.theme.ButtonTextColor
import app.ui.theme.DisclaimerTextColor
import app.ui.theme.Primary
import app.ui.theme.TextSecondary
import app.viewmodel.AgendaUiState
import app.viewmodel.AgendaViewModel
import app.viewmodel.ChatbotViewModel
import app.viewmodel.ConversationUiState
import app.viewmodel.ConversationViewModel
import app.viewmodel.DashboardUiState
import app.viewmodel.DashboardViewModel
import app.viewmodel.JournalFormState
import app.viewmodel.JournalViewModel
import app.viewmodel.MessagerieUiState
import app.viewmodel.MessagerieViewModel
import app.viewmodel.PatientSummaryViewModel
import app.viewmodel.BookAppointmentState
import app.viewmodel.SearchUiState
import app.viewmodel.SearchViewModel
import components.BackButton

/**
 * Implements the composable function type, so an instance can be passed anywhere a composable
 * lambda is expected; screenId selects the branch, while state and data stay Any? and each branch
 * gives them its own meaning.
 */
class ComposeScreenLambda(
    val screenId: Int,
    val state: Any?,
    val data: Any?
) : @Composable () -> Unit {

    /**
     * Takes the arguments in (data, state, screenId) order and hands them to the primary
     * constructor; the state parameter is typed MutableState, so branches whose state is an Int,
     * Long, String, ImageVector, ColorScheme or callback must use the primary constructor.
     */
    constructor(data: Any?, state: MutableState<*>, screenId: Int) : this(screenId, state, data)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // The casts happen inside each branch, so a wrong type fails only when that id is
        // composed, not when the object is built.
        when (screenId) {
            16 -> {
                // Applies the color scheme from state with the app's fixed shapes and typography,
                // and composes the composable lambda held in data inside that theme.
                MaterialTheme(
                    colorScheme = state as ColorScheme,
                    shapes = AppShapes,
                    typography = AppTypography,
                    content = data as @Composable () -> Unit
                )
            }
            15 -> drawHeader()
            14 -> showContextDialog()
            13 -> {
                // Reading value from the MutableState ties this floating button to the agenda
                // state, so it switches between its two forms when isEditing flips.
                val isEditing = ((state as MutableState<*>).value as AgendaUiState).isEditing
                val viewModel = data as AgendaViewModel
                // While editing, the button calls cancelEditing; otherwise it calls startEditing,
                // so each click toggles the mode through the view model.
                if (isEditing) {
                    ExtendedFloatingActionButton(
                        text = { ActiveFabText() },
                        icon = { ActiveFabIcon() },
                        onClick = { viewModel.cancelEditing() },
                        containerColor = Primary
                    )
                } else {
                    ExtendedFloatingActionButton(
                        text = { InactiveFabText() },
                        icon = { InactiveFabIcon() },
                        onClick = { viewModel.startEditing() },
                        containerColor = Primary
                    )
                }
            }
            12 -> {
                // The record id may be null; it is passed unchanged to the title composable, and
                // data must be the back-navigation callback.
                val recordId = state as Long?
                val onBack = data as () -> Unit
                TopAppBar(
                    title = { RecordTitle(recordId) },
                    navigationIcon = { BackButton(onBack) },
                    colors = TopAppBarDefaults.topAppBarColors()
                )
            }
            11 -> {
                val formState = data as BookAppointmentState
                // The button is enabled only when no submission is running and both date and motif
                // hold non-whitespace text; for example date filled with motif "  " gives false.
                val enabled = !formState.isSubmitting && formState.date.isNotBlank() && formState.motif.isNotBlank()
                Button(
                    onClick = state as () -> Unit,
                    enabled = enabled
                ) { SubmitButtonContent(formState) }
            }
            10 -> {
                val searchState = (state as MutableState<*>).value as SearchUiState
                // The clear icon appears as soon as the query has any character, whitespace
                // included, because length is tested rather than blankness.
                if (searchState.query.length > 0) {
                    val viewModel = data as SearchViewModel
                    IconButton(onClick = { viewModel.clearQuery() }) { ClearSearchIcon() }
                }
            }
            9 -> {
                // The first resource is shown before any search and for every mode other than
                // PLATFORM_SEARCH; the second only after a search in PLATFORM_SEARCH mode.
                val text = if (!((state as MutableState<*>).value as SearchUiState).hasSearched) {
                    stringResource(2131689994)
                } else if (data as SearchMode == SearchMode.PLATFORM_SEARCH) {
                    stringResource(2131689993)
                } else {
                    stringResource(2131689994)
                }
                Text(text = text, fontWeight = FontWeight.Medium)
            }
            8 -> {
                val viewModel = data as PatientSummaryViewModel
                val summaryState = state as MutableState<*>
                TextButton(
                    onClick = { viewModel.openSummary(summaryState) },
                    colors = ButtonDefaults.textButtonColors(contentColor = ButtonTextColor)
                ) { SummaryButtonContent() }
            }
            7 -> {
                val profile = ((state as MutableState<*>).value as MessagerieUiState).currentProfile
                // A null profile gives a null role, which never equals PATIENT, so the button
                // stays hidden until a patient profile is loaded.
                if (profile?.role == UserRole.PATIENT) {
                    val viewModel = data as MessagerieViewModel
                    ExtendedFloatingActionButton(
                        text = { NewConversationText() },
                        icon = { NewConversationIcon() },
                        onClick = { viewModel.startNewConversation() },
                        containerColor = Primary
                    )
                }
            }
            6 -> {
                val conversationState = state as MutableState<*>
                val viewModel = data as ConversationViewModel
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The weight makes the field take the row width left after the 48 dp button
                    // and the 8 dp spacing; with maxLines 4 it grows upward, and the row's bottom
                    // alignment keeps the button level with the last line.
                    OutlinedTextField(
                        value = (conversationState.value as ConversationUiState).input,
                        onValueChange = viewModel::onInputChange,
                        modifier = Modifier.weight(1f),
                        placeholder = { MessagePlaceholder() },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                        keyboardActions = KeyboardActions(onSend = { viewModel.envoyerMessage() }),
                        maxLines = 4,
                        shape = RoundedCornerShape(24.dp)
                    )
                    // The send button is dimmed while the input is blank
                    FloatingActionButton(
                        onClick = viewModel::envoyerMessage,
                        modifier = Modifier.size(48.dp),
                        containerColor = if ((conversationState.value as ConversationUiState).input.isNotBlank()) {
                            Primary
                        } else {
                            TextSecondary.copy(alpha = 0.3f)
                        },
                        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp)
                    ) { SendButtonContent(conversationState) }
                }
            }
            5 -> {
                val viewModel = data as JournalViewModel
                val formState = state as MutableState<*>
                Button(
                    onClick = { viewModel.save() },
                    enabled = (formState.value as JournalFormState).title.isNotBlank() &&
                        (formState.value as JournalFormState).content.isNotBlank()
                ) { SaveButtonContent() }
            }
            4 -> {
                val dashboardState = state as MutableState<*>
                // The floating button is left out entirely while the dashboard is loading, rather
                // than shown disabled.
                if (!(dashboardState.value as DashboardUiState).isLoading) {
                    val viewModel = data as DashboardViewModel
                    FloatingActionButton(
                        onClick = { viewModel.onFabClick() },
                        containerColor = Primary
                    ) { DashboardFabContent(dashboardState) }
                }
            }
            3 -> {
                val comment = state as MutableState<String>
                val rating = data as MutableIntState
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // Each star sets the rating to its own index when tapped; stars up to the
                        // current rating take Primary and the rest TextSecondary, so a rating of 3
                        // colors stars 1 to 3 and leaves 4 and 5 grey.
                        for (i in 1..5) {
                            IconButton(
                                onClick = { rating.intValue = i },
                                modifier = Modifier.size(44.dp)
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.Star,
                                    contentDescription = null,
                                    tint = if (i <= rating.intValue) Primary else TextSecondary
                                )
                            }
                        }
                    }
                    // Ratings outside 1..5, such as an initial 0, give an empty label, so the
                    // centered line shows no text.
                    val label = when (rating.intValue) {
                        1 -> "Tr\u00e8s insatisfait"
                        2 -> "Insatisfait"
                        3 -> "Correct"
                        4 -> "Satisfait"
                        5 -> "Excellent"
                        else -> ""
                    }
                    Text(
                        text = label,
                        modifier = Modifier.fillMaxWidth(),
                        color = Primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                    OutlinedTextField(
                        value = comment.value,
                        onValueChange = { if (it.length <= 500) comment.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { CommentLabel() },
                        placeholder = { CommentPlaceholder() },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        maxLines = 5,
                        minLines = 3,
                        shape = RoundedCornerShape(12.dp)
                    )
                    Text(
                        text = "${comment.value.length} / 500",
                        modifier = Modifier.fillMaxWidth(),
                        color = TextSecondary,
                        fontSize = 11.sp,
                        textAlign = TextAlign.End
                    )
                }
            }
            2 -> {
                val d = data as UserProfile
                Column {
                    // The first title is used when state holds a non-null Int, the second when it
                    // is null.
                    TextDisplay(text = if (state as Int? != null) "Modifier mon avis" else "Noter ce m\u00e9decin")
                    val name = d.fullName()
                    // If fullName() is blank, the email is shown with no prefix; otherwise the
                    // name is prefixed with "Dr. ".
                    Text(
                        text = if (name.isBlank()) d.email else "Dr. $name",
                        color = TextSecondary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W500
                    )
                }
            }
            1 -> {
                val chat = data as ChatSession
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "\ud83d\udcac", modifier = Modifier.padding(end = 10.dp), fontSize = 14.sp)
                    // The weighted column takes the width between the leading emoji and the
                    // trailing button, and maxLines with ellipsis keeps each line to one row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = chat.title,
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.W600,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The preview line is omitted when lastPreview is blank, so the row
                        // shrinks to the title alone.
                        if (chat.lastPreview.isNotBlank()) {
                            Text(
                                text = chat.lastPreview,
                                color = Color.White.copy(alpha = 0.4f),
                                fontSize = 11.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                    IconButton(
                        onClick = state as () -> Unit,
                        modifier = Modifier.size(28.dp)
                    ) { ChatActionIcon() }
                }
            }
            0 -> {
                val doctorsState = state as MutableState<*>
                val chatbotVm = data as ChatbotViewModel
                Column(horizontalAlignment = Alignment.Start) {
                    Text(
                        text = "ROLLY recommande de faire valider cette r\u00e9ponse par votre m\u00e9decin pour une meilleure prise en charge.",
                        color = DisclaimerTextColor,
                        fontSize = 13.sp,
                        lineHeight = 19.sp
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = "Choisissez un m\u00e9decin :",
                        color = Primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Capping the height at 250 dp keeps the lazy list bounded inside the Column,
                    // so longer lists scroll within that height instead of growing the column.
                    LazyColumn(modifier = Modifier.heightIn(max = 250.dp)) {
                        doctorChoiceItems(doctorsState, chatbotVm)
                    }
                }
            }
            else -> {
                // This fallback covers every id outside 0..16: state must be an ImageVector and
                // data an optional content description, drawn at 24 dp in white.
                Icon(
                    imageVector = state as ImageVector,
                    contentDescription = data as String?,
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
            }
        }
    }

    @Composable
    private fun TextDisplay(text: String, fontWeight: FontWeight = FontWeight.Medium) {
        Text(text = text, fontWeight = fontWeight)
    }

    // Bloc 14 — showContextDialog
    @Composable
    private fun showContextDialog() {
        // Expects data to be a Context and state a MutableState; both are forwarded to
        // openWithContext on click, which may write its result into the state.
        val appContext = data as Context
        val resultState = state as MutableState<*>
        Button(
            onClick = { openWithContext(appContext, resultState) },
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF10B981))
        ) {
            ContextButtonContent()
        }
    }

    // Bloc 15 — drawHeader
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun drawHeader() {
        // Here state is the header text and data the back callback; it is the string-titled
        // counterpart of branch 12, which takes a record id.
        val headerText = state as String
        val onBack = data as () -> Unit
        TopAppBar(
            title = { TopBarTitle(headerText) },
            navigationIcon = { BackButton(onBack) },
            colors = TopAppBarDefaults.topAppBarColors()
        )
    }
}
