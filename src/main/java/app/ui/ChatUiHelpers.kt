/*
 * Collects helpers for a chat and patient app: small Cursor, HTTP, serialization, connectivity,
 * time-unit and logging utilities, plus Compose screens and widgets. The chat history screen
 * collects ChatbotViewModel state, reacts to message-count and error changes, and shows a Scaffold
 * with a session drawer laid over it whose callbacks go back to the view model. Bot text flows
 * through MarkdownText, which walks the text line by line and sends table blocks to MarkdownTable,
 * numbered items to NumberedListItem and other lines to InlineMarkdown for bold spans. The patient
 * edit screen uses the same error-snackbar pattern and calls onSaveSuccess when its saved flag
 * becomes true.
 */
package app.ui

import android.content.Context
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.UserManager
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.sync.ChatSession
import app.model.ChatMessage
import app.ui.theme.AccentSurface
import app.ui.theme.BackgroundDark
import app.ui.theme.BackgroundLight
import app.ui.theme.BorderLight
import app.ui.theme.CardDark
import app.ui.theme.CardLight
import app.ui.theme.ErrorRed
import app.ui.theme.InputLight
import app.ui.theme.LocalIsDarkTheme
import app.ui.theme.Primary
import app.ui.theme.PrimaryLight
import app.ui.theme.SurfaceDark
import app.ui.theme.SurfaceLight
import app.ui.theme.TextPrimaryLight
import app.ui.theme.TextSecondaryLight
import app.viewmodel.ChatbotViewModel
import app.viewmodel.PatientEditUiState
import app.viewmodel.ContactRepository
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.save
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Composable and utility functions for the chatbot and patient screens.
 */
object ChatUiHelpers {

    /**
     * Looks the column up by its plain name first, then by its backtick-quoted form, and returns
     * -1 when neither exists; for example, name id is tried as id and then as `id`.
     */
    @JvmStatic
    fun findColumnIndex(name: String, cursor: Cursor): Int {
        // Cursor.getColumnIndex reports a missing column as -1, so any non-negative index is a hit
        // and is returned at once.
        val idx = cursor.getColumnIndex(name)
        if (idx >= 0) return idx
        // Cursor uses backtick-quoted names for reserved identifiers
        val quotedIdx = cursor.getColumnIndex("`${name}`")
        if (quotedIdx >= 0) return quotedIdx
        // Callers must check for -1 before using the result as a cursor index;
        // getColumnIndexOrThrow does that check for them.
        return -1
    }

    /**
     * Runs the same two-step lookup as findColumnIndex, but turns a miss into an
     * IllegalArgumentException whose message lists the cursor's columns, so a failed mapping can
     * be diagnosed from the message alone.
     */
    @JvmStatic
    fun getColumnIndexOrThrow(name: String, cursor: Cursor): Int {
        val idx = findColumnIndex(name, cursor)
        if (idx >= 0) return idx
        // Collecting the names sits in its own try so that a cursor failing here still produces
        // the intended column error, with unknown in place of the list.
        val available = try {
            cursor.columnNames.joinToString(", ")
        } catch (e: Exception) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
            "unknown"
        }
        // The message reads like: column 'age' does not exist. Available columns: id, name.
        throw IllegalArgumentException(
            "column '$name' does not exist. Available columns: $available"
        )
    }

    /**
     * Wraps the serializer in its nullable form unless its descriptor already says it is nullable,
     * so passing an already nullable serializer returns it unchanged instead of wrapping it twice.
     * The unchecked cast to KSerializer<Any> is there because the nullable extension needs a
     * non-null type argument, which a star-projected serializer does not give.
     */
    @Suppress("UNCHECKED_CAST")
    fun asNullable(serializer: KSerializer<*>): KSerializer<*> =
        if (!serializer.descriptor.isNullable) (serializer as KSerializer<Any>).nullable else serializer

    /** Adds a query parameter only when the value is present. */
    fun appendParameter(builder: HttpRequestBuilder, key: String, value: Any?) {
        // A null value adds nothing; any other value is added through toString, and append keeps
        // earlier values, so two calls with the same key produce two parameters rather than
        // replacing the first.
        if (value != null) {
            builder.url.parameters.append(key, value.toString())
        }
    }

    /**
     * Asks UserManager whether the current user's storage is unlocked; the !! makes a null service
     * lookup throw NullPointerException rather than return false.
     */
    fun isUserUnlocked2(ctx: Context): Boolean {
        // getSystemService with a class token returns the typed manager or null, which is why the
        // non-null assertion is needed to read isUserUnlocked.
        return ctx.getSystemService(UserManager::class.java)!!.isUserUnlocked
    }

    /** Reads the whole response body into memory so the call can be read again. */
    suspend fun saveCall(call: HttpClientCall): HttpClientCall = call.save()

    /**
     * Takes and returns star-projected serializers, so the element type is fixed only by whichever
     * serializer is passed in.
     */
    fun createListSerializer(elementSerializer: KSerializer<*>): KSerializer<*> =
        ListSerializer(elementSerializer)

    /**
     * Same pattern as createListSerializer for maps: the key serializer and value serializer
     * together define the entry types.
     */
    fun createMapSerializer(keySerializer: KSerializer<*>, valueSerializer: KSerializer<*>): KSerializer<*> =
        MapSerializer(keySerializer, valueSerializer)

    /**
     * Reports offline unless the active network both offers internet and has been validated, so a
     * network that is connected but not yet verified to reach the internet still counts as
     * offline.
     */
    fun isOffline(ctx: Context): Boolean {
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // No connectivity service, or no active network, both return true before any capability is
        // read.
        val net = cm?.activeNetwork ?: return true
        // Null capabilities for the active network are also treated as offline.
        val caps = cm.getNetworkCapabilities(net) ?: return true
        return !(caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
    }

    /**
     * Casts the held value without a check; anything other than a PatientEditUiState makes the
     * cast throw.
     */
    fun getStateValue(holder: State<*>): PatientEditUiState = holder.value as PatientEditUiState

    /**
     * The caller computes the operation first and passes whether it stayed in range; a false flag
     * throws ArithmeticException naming the operation and both operands, so op plus with 5 and 7
     * gives the message overflow: plus(5, 7).
     */
    fun requireNoOverflow(ok: Boolean, op: String, a: Long, b: Long) { if (!ok) throw ArithmeticException("overflow: $op($a, $b)") }

    /**
     * Converts a fractional value between units. TimeUnit.convert truncates, so one src unit
     * expressed in dest is 0 whenever dest is coarser, and the code then divides by one dest unit
     * expressed in src instead. Example: 1.5 seconds to milliseconds gives d = 1000 and 1500.0;
     * 1500 milliseconds to seconds gives d = 0, so it divides by 1000 and returns 1.5.
     */
    fun scaleDuration(value: Double, src: DurationUnit, dest: DurationUnit): Double {
        val d = dest.toTimeUnit().convert(1, src.toTimeUnit())
        return if (d > 0) value * d else value / src.toTimeUnit().convert(1, dest.toTimeUnit())
    }

    /**
     * Whole-number conversion through TimeUnit.convert, which truncates toward zero when going to
     * a coarser unit and saturates at Long.MAX_VALUE or Long.MIN_VALUE on overflow; for example,
     * 1999 milliseconds becomes 1 second.
     */
    fun convertTime(source: Long, unit: DurationUnit, target: DurationUnit): Long =
        target.toTimeUnit().convert(source, unit.toTimeUnit())

    /**
     * Prefixes the tag with TRuntime. and formats only when debug logging is enabled for that tag,
     * so the String.format cost is skipped otherwise; fmt receives value as its only argument.
     */
    fun logDebugFormatted(value: Any?, tag: String, fmt: String) {
        val t = "TRuntime.$tag"; if (Log.isLoggable(t, Log.DEBUG)) Log.d(t, String.format(fmt, value)) }

    /**
     * Uses the same tag prefix and isLoggable gate as logDebugFormatted, at error level, with the
     * exception's stack trace attached.
     */
    fun logError(e: Exception, tag: String, message: String) {
        val t = "TRuntime.$tag"; if (Log.isLoggable(t, Log.ERROR)) Log.e(t, message, e) }

    /**
     * Chat history screen driven by ChatbotViewModel.uiState: it collects the state, keeps list
     * and snackbar state across recompositions, picks theme colors, and lays the session drawer
     * over the Scaffold while showSessions is true.
     */
    @Composable
    fun HistoryScreen(
        currentPatientId: Long?,
        onNavigateBack: () -> Unit,
        chatbotViewModel: ChatbotViewModel = hiltViewModel()
    ) {
        val uiState = chatbotViewModel.uiState.collectAsState()
        // The list and snackbar states are remembered so scroll position and any queued snackbar
        // survive recomposition; collectAsState above recomposes the screen on each new uiState
        // value.
        val listState = rememberLazyListState()
        val snackbarHostState = remember { SnackbarHostState() }
        // Keeps the newest message visible
        LaunchedEffect(uiState.value.messages.size) {
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                app.ui.screens.ScrollToLastCoroutine2(app.state.LazyListState(listState), uiState as app.state.MutableState2<*>, c).invoke(this, c)
            }
        }
        // Keyed on the error value: showSnackbar suspends until the snackbar is dismissed or times
        // out, and only then does clearError run and reset the error, so the same message can
        // trigger the snackbar again later.
        LaunchedEffect(uiState.value.error) {
            uiState.value.error?.let { error ->
                snackbarHostState.showSnackbar(error)
                chatbotViewModel.clearError()
            }
        }
        // All colors below except the top bar's content color switch on the dark-theme flag from
        // LocalIsDarkTheme, so every part of the screen uses one mode.
        val isDark = LocalIsDarkTheme.current
        val backgroundColor = if (isDark) BackgroundDark else BackgroundLight
        val topBarColor = if (isDark) SurfaceDark else SurfaceLight
        val cardColor = if (isDark) CardDark else CardLight
        val inputColor = if (isDark) CardDark else InputLight
        val inputBorderColor = if (isDark) Color.White.copy(alpha = 0.15f) else BorderLight
        val onTopBarColor = Color.White
        val bubbleColor = if (isDark) Color(0xFF1E1E30) else PrimaryLight.copy(alpha = 0.5f)
        val dividerColor = if (isDark) Color.White.copy(alpha = 0.1f) else BorderLight
        val bodyTextColor = if (isDark) Color.White.copy(alpha = 0.8f) else TextPrimaryLight
        val hintColor = if (isDark) Color.White.copy(alpha = 0.5f) else TextSecondaryLight
        // The Box stacks the drawer above the Scaffold, since later children draw on top, so the
        // drawer's scrim also covers the top bar.
        Box(Modifier.fillMaxSize()) {
            // The content receives the caller's patient id, or the patient id held in the view
            // model state when the caller passed null.
            Scaffold(
                topBar = { ChatTopBar(topBarColor, onNavigateBack, chatbotViewModel, onTopBarColor, uiState, isDark) },
                snackbarHost = { SnackbarHost(snackbarHostState) },
                containerColor = backgroundColor
            ) { padding ->
                app.ui.screens.HistoryScreenContent(
                    currentPatientId ?: uiState.value.patient?.id, cardColor.value, chatbotViewModel, uiState as U.X_2<app.viewmodel.ChatbotUiState>, isDark, listState,
                    hintColor.value, dividerColor.value, bubbleColor.value, bodyTextColor.value, inputColor.value, inputBorderColor.value
                )(padding, androidx.compose.runtime.currentComposer as U.p_2, 0)
            }
            // Each drawer callback forwards straight to the view model, and the drawer stays
            // composed for as long as the state's showSessions flag is true.
            if (uiState.value.showSessions) {
                SessionDrawer(
                    sessions = uiState.value.sessions,
                    currentSessionId = uiState.value.currentSessionId,
                    onSelect = { chatbotViewModel.selectSession(it) },
                    onNewChat = { chatbotViewModel.startNewSession() },
                    onDelete = { chatbotViewModel.deleteSession(it) },
                    onDismiss = { chatbotViewModel.hideSessions() }
                )
            }
        }
    }

    /** Le bouton d'appel d'urgence sous la forme que DeferredContent appelle (couleur en ARGB). */
    @JvmStatic
    fun PhoneNumberRow(modifier: Modifier, number: String, color: Long, composer: androidx.compose.runtime.Composer, changed: Int) =
        androidx.compose.ui.node.Nodes.call(@Composable { EmergencyCallButton(modifier, number, Color(color)) }, composer, null)

    /** Un texte cliquable (un lien) : [text] dans la couleur [color] ; un appui passe la position 0 à [onClick]. */
    @JvmStatic
    fun CallbackTextRow(onClick: (Int) -> Unit, modifier: Modifier, color: Long, text: String, composer: androidx.compose.runtime.Composer, changed: Int) =
        androidx.compose.ui.node.Nodes.call(@Composable { Text(text, modifier.clickable { onClick(0) }, color = Color(color)) }, composer, null)

    /**
     * Icon button whose tap only opens the confirmation dialog; the call is placed from onConfirm
     * with whichever number the dialog reports, and the dialog is then closed. number and color
     * reach only the icon, not the dialer.
     */
    @Composable
    fun EmergencyCallButton(modifier: Modifier = Modifier, number: String = "119", color: Color) {
        val context = LocalContext.current
        // remember keeps the open flag across recompositions; it starts closed again if the button
        // leaves the composition.
        var showDialog by remember { mutableStateOf(false) }
        IconButton(onClick = { showDialog = true }, modifier = modifier) {
            EmergencyCallIcon(number, color)
        }
        // Dismissal and confirmation both clear the flag, which removes the dialog from the
        // composition.
        if (showDialog) {
            EmergencyCallDialog(
                onDismiss = { showDialog = false },
                onConfirm = { selected ->
                    dialNumber(context, selected)
                    showDialog = false
                }
            )
        }
    }

    /**
     * The dialog's only button is a cancel button placed in the confirm slot; the number options
     * in the body receive onConfirm, so any choice of number goes through them.
     */
    @Composable
    fun EmergencyCallDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { DialogCancelButton(onDismiss) },
            title = { EmergencyDialogTitle() },
            text = { EmergencyNumberOptions(onConfirm) },
            shape = RoundedCornerShape(20.dp)
        )
    }

    /**
     * Card with a translucent red fill and border; title, message and the dismiss action are laid
     * out by ErrorCardContent.
     */
    @Composable
    fun ErrorCard(title: String, message: String, onDismiss: () -> Unit) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = Color(0xFFFF3B30).copy(alpha = 0.1f),
            border = BorderStroke(1.dp, Color(0xFFFF3B30).copy(alpha = 0.3f))
        ) {
            ErrorCardContent(onDismiss, title, message)
        }
    }

    /**
     * Full-screen incoming-call view: a header naming the call type, a pulsing circle with the
     * caller's initial above the name, and reject and accept buttons. isVideoCall only switches
     * the wording and the accept icon.
     */
    @JvmStatic
    @Composable
    fun IncomingCallScreen(
        callerName: String,
        isVideoCall: Boolean,
        onAccept: () -> Unit,
        onReject: () -> Unit
    ) {
        // The infinite transition scales between 1 and 1.15 over 1000 ms and back again, repeating
        // for as long as the screen is composed.
        val transition = rememberInfiniteTransition(label = "pulse")
        val pulseScale by transition.animateFloat(
            initialValue = 1f,
            targetValue = 1.15f,
            animationSpec = infiniteRepeatable(tween(1000, easing = FastOutSlowInEasing), RepeatMode.Reverse),
            label = "pulseScale"
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(Color(0xFF0A1628), Color(0xFF0D2137), Color(0xFF0A1628)))),
            contentAlignment = Alignment.Center
        ) {
            // SpaceBetween pushes the three child groups to the top, middle and bottom of the
            // column, inside 80 dp of vertical padding.
            Column(
                modifier = Modifier.fillMaxSize().padding(vertical = 80.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = if (isVideoCall) "Appel video entrant" else "Appel audio entrant",
                        color = Primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(Modifier.height(8.dp))
                    Text("RenraLin", color = Color.White.copy(alpha = 0.5f), fontSize = 13.sp)
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The scale applies to the Box, so the 140 dp outer ring and the 110 dp inner
                    // circle pulse together around the initial.
                    Box(Modifier.scale(pulseScale), contentAlignment = Alignment.Center) {
                        Surface(Modifier.size(140.dp), shape = CircleShape, color = Primary.copy(alpha = 0.1f)) {}
                        Surface(Modifier.size(110.dp), shape = CircleShape, color = Primary.copy(alpha = 0.2f)) {
                            CallerInitial(callerName)
                        }
                    }
                    Spacer(Modifier.height(24.dp))
                    Text(
                        text = callerName,
                        color = Color.White,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = if (isVideoCall) "Appel video..." else "Appel audio...",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 16.sp
                    )
                }
                // SpaceEvenly puts reject on the left and accept on the right with equal gaps;
                // each button calls its callback directly.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        FloatingActionButton(
                            onClick = onReject,
                            modifier = Modifier.size(72.dp),
                            containerColor = Color(0xFFFF3B30),
                            contentColor = Color.White
                        ) { RejectCallIcon() }
                        Spacer(Modifier.height(12.dp))
                        Text("Refuser", color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        FloatingActionButton(
                            onClick = onAccept,
                            modifier = Modifier.size(72.dp),
                            containerColor = Color(0xFF34C759),
                            contentColor = Color.White
                        ) { AcceptCallIcon(isVideoCall) }
                        Spacer(Modifier.height(12.dp))
                        Text("Accepter", color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
                    }
                }
            }
        }
    }

    /**
     * Three dots fade between alpha 0.3 and 1 over 600 ms each way; the second and third are
     * delayed by 200 and 400 ms, so the fade appears to run from left to right.
     */
    @Composable
    fun TypingIndicator() {
        val transition = rememberInfiniteTransition(label = "dots")
        val dot1 = transition.animateFloat(0.3f, 1f, infiniteRepeatable(tween(600), RepeatMode.Reverse), label = "d1")
        val dot2 = transition.animateFloat(0.3f, 1f, infiniteRepeatable(tween(600, 200), RepeatMode.Reverse), label = "d2")
        val dot3 = transition.animateFloat(0.3f, 1f, infiniteRepeatable(tween(600, 400), RepeatMode.Reverse), label = "d3")
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading each State's value here ties that dot's background alpha to its own
            // animation.
            for (dot in listOf(dot1, dot2, dot3)) {
                Box(
                    Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(Primary.copy(alpha = dot.value))
                )
            }
        }
    }

    /**
     * Renders pipe-table rows: each row loses its outer pipes and is split on | into trimmed
     * cells, so | A | B | becomes [A, B]. Colors for the table, stripes and cells follow the
     * dark-theme flag, and the parsed rows go to the section content renderer.
     */
    @Composable
    @JvmStatic
    @JvmName("MarkdownTable")
    fun MarkdownTable(rows: ArrayList<String>, headerColor: Color, borderColor: Color, textColor: Color) {
        val isDark = LocalIsDarkTheme.current
        // A row without outer pipes still splits, so a|b gives [a, b]; a cell cannot contain a
        // pipe of its own.
        val parsedRows = rows.map { row ->
            row.trim().removePrefix("|").removeSuffix("|").split("|").map { it.trim() }
        }
        // map keeps one entry per row, so this check only stops an empty input list; a row of only
        // pipes still yields cells.
        if (parsedRows.isEmpty()) return
        val tableColor = if (isDark) CardDark else Color(0xFFF5F3FF)
        val stripeColor = if (isDark) Color.White.copy(alpha = 0.03f) else Color(0xFFECEAFF).copy(alpha = 0.5f)
        val cellColor = if (isDark) AccentSurface else Color.White
        val cellTextColor = if (isDark) textColor.copy(alpha = 0.85f) else TextPrimaryLight.copy(alpha = 0.85f)
        Surface(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            shape = RoundedCornerShape(8.dp),
            color = tableColor,
            border = BorderStroke(1.dp, borderColor)
        ) {
            androidx.compose.ui.node.Nodes.call(app.ui.screens.SectionListContent(ArrayList(parsedRows), headerColor, stripeColor, borderColor, cellColor, cellTextColor), androidx.compose.runtime.currentComposer, null)
        }
    }

    /**
     * Patient edit form backed by ContactRepository state: it shows errors as snackbars, calls
     * onSaveSuccess once isSaved becomes true, and hosts separate date and time dialogs whose
     * states are passed into the content.
     */
    @Composable
    fun PatientEditScreen(
        onNavigateBack: () -> Unit,
        onSaveSuccess: () -> Unit,
        viewModel: ContactRepository = hiltViewModel()
    ) {
        val uiState = viewModel.uiState.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        val dateDialogState = rememberMaterialDialogState()
        val timeDialogState = rememberMaterialDialogState()
        // As on the chat screen, the error is cleared only after the snackbar is gone, so a
        // repeated message can show again.
        LaunchedEffect(uiState.value.errorMessage) {
            uiState.value.errorMessage?.let { message ->
                snackbarHostState.showSnackbar(message)
                viewModel.clearError()
            }
        }
        // Runs on each change of isSaved, and navigation fires only when the value is exactly
        // true.
        LaunchedEffect(uiState.value.isSaved) {
            if (uiState.value.isSaved == true) onSaveSuccess()
        }
        // Both dialogs are declared before the Scaffold but stay hidden until their dialog state
        // is shown from the content.
        MaterialDialog(
            dialogState = dateDialogState,
            buttons = { DateDialogButtons() }
        ) {
            PatientDatePicker(viewModel, uiState)
        }
        MaterialDialog(
            dialogState = timeDialogState,
            buttons = { TimeDialogButtons() }
        ) {
            PatientTimePicker(viewModel, uiState)
        }
        Scaffold(
            topBar = { PatientEditTopBar(onNavigateBack) },
            snackbarHost = { SnackbarHost(snackbarHostState) }
        ) { padding ->
            PatientEditContent(padding, viewModel, uiState, dateDialogState, timeDialogState, onNavigateBack)
        }
    }

    /**
     * Minimal markdown renderer: headings, tables, numbered and bulleted lists,
     * warning lines and **bold** spans.
     */
    @Composable
    fun MarkdownText(text: String, color: Color = Color.Unspecified) {
        // Splitting on \n leaves a trailing \r on CRLF text; the trimEnd below removes it from
        // each line.
        val lines = text.split("\n")
        val isDark = LocalIsDarkTheme.current
        // Color.Unspecified means the caller gave no color, so a theme default is used instead.
        val baseColor = if (color == Color.Unspecified) {
            if (isDark) Color.White.copy(alpha = 0.9f) else TextPrimaryLight
        } else {
            color
        }
        val accent = Primary
        val headingColor = if (isDark) Color.White else TextPrimaryLight
        val bulletColor = if (isDark) PrimaryLight else accent
        val tableHeaderColor = if (isDark) Color(0xFF1E3A5F) else AccentSurface
        val tableBorderColor = if (isDark) Color.White.copy(alpha = 0.15f) else Color(0xFFD0CDE0)
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // An index-driven loop, rather than for-each, because the table branch consumes
            // several lines at once.
            var i = 0
            while (i < lines.size) {
                val line = lines[i].trimEnd()
                // Each blank line becomes a fixed 6 dp gap, so runs of blank lines stack up.
                if (line.isBlank()) {
                    Spacer(Modifier.height(6.dp))
                } else if (line.trimStart().startsWith("|")) {
                    // Consecutive table lines, without the separator rows
                    val tableRows = ArrayList<String>()
                    // Consumes lines until one no longer starts with a pipe and leaves i on that
                    // line, which is why this branch ends with continue and skips the shared i++.
                    while (i < lines.size && lines[i].trimStart().startsWith("|")) {
                        val row = lines[i].trim()
                        // Separator rows hold only pipes, dashes, colons and spaces between an
                        // outer pair of pipes, such as |---|:--:|, and are dropped.
                        if (!Regex("^\\|[-:|\\s]+\\|$").matches(row)) {
                            tableRows.add(row)
                        }
                        i++
                    }
                    // A block made only of separator rows draws nothing.
                    if (tableRows.isNotEmpty()) {
                        MarkdownTable(tableRows, tableHeaderColor, tableBorderColor, baseColor)
                    }
                    continue
                } else if (line.trimStart().startsWith("###")) {
                    // ### is tested before ## because every ### line also starts with ##; swapping
                    // the branches would render level-three headings with leftover # characters.
                    Text(
                        text = line.trimStart().removePrefix("###").trim(),
                        modifier = Modifier.padding(top = 8.dp, bottom = 2.dp),
                        color = accent.copy(alpha = 0.85f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                } else if (line.trimStart().startsWith("##")) {
                    Text(
                        text = line.trimStart().removePrefix("##").trim(),
                        modifier = Modifier.padding(top = 10.dp, bottom = 3.dp),
                        color = accent,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                } else if (line.trimStart().startsWith("# ")) {
                    // Level one needs # followed by a space, so a line like #tag stays plain text;
                    // removePrefix strips only the #, and trim drops the space.
                    Text(
                        text = line.trimStart().removePrefix("#").trim(),
                        modifier = Modifier.padding(top = 12.dp, bottom = 4.dp),
                        color = headingColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                } else if (Regex("^\\d+\\.\\s+.+").matches(line.trimStart())) {
                    // The numbered pattern needs digits, a dot, whitespace and content, as in 2.
                    // Dose; a line such as 2.5 mg does not match and falls through to later
                    // branches.
                    NumberedListItem(line.trimStart(), baseColor, accent)
                } else if (Regex("^\\s?[\u2022\\-\\*]\\s+.+").matches(line)) {
                    // This bullet pattern allows at most one leading space, and the marker must be
                    // followed by whitespace, so a line opening with **bold** is not a bullet. The
                    // removePrefix chain strips whichever marker is present, turning - item into
                    // item.
                    val content = line.trimStart().removePrefix("\u2022").removePrefix("-").removePrefix("*").trim()
                    Row(
                        modifier = Modifier.padding(start = 8.dp, top = 2.dp, bottom = 2.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text("\u2022", color = bulletColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        Spacer(Modifier.width(8.dp))
                        InlineMarkdown(content, baseColor, headingColor)
                    }
                } else if (Regex("^\\s{2,}[\u2022\\-\\*]\\s+.+").matches(line)) {
                    // Lines with two or more spaces before the marker reach only this branch,
                    // because the single-space pattern above fails on them, and render as an
                    // indented hollow bullet.
                    val content = line.trim().removePrefix("\u2022").removePrefix("-").removePrefix("*").trim()
                    Row(
                        modifier = Modifier.padding(start = 24.dp, top = 1.dp, bottom = 1.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text("\u25e6", color = bulletColor.copy(alpha = 0.6f), fontSize = 12.sp)
                        Spacer(Modifier.width(6.dp))
                        InlineMarkdown(content, baseColor.copy(alpha = 0.8f), headingColor)
                    }
                } else {
                    val trimmed = line.trimStart()
                    // Lines opening with one of three marker characters, or with URGENCE or ALERTE
                    // in any letter case, get a red-tinted box; uppercase() makes the word check
                    // case-insensitive, and WarningLine receives the line untrimmed.
                    if (trimmed.startsWith("\u26a0") || trimmed.startsWith("\u2757") ||
                        trimmed.startsWith("\ud83d\udd34") || trimmed.uppercase().startsWith("URGENCE") ||
                        trimmed.uppercase().startsWith("ALERTE")
                    ) {
                        Surface(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
                            shape = RoundedCornerShape(10.dp),
                            color = ErrorRed.copy(alpha = 0.12f)
                        ) {
                            WarningLine(line)
                        }
                    } else {
                        InlineMarkdown(line, baseColor, headingColor)
                    }
                }
                // Shared advance for every branch except tables, which move i themselves.
                i++
            }
        }
    }

    /**
     * Pill-shaped clickable chip; turning enabled off lowers fill alpha from 0.12 to 0.05 and
     * border alpha from 0.3 to 0.1, passes the flag to the label, and makes Surface ignore taps.
     */
    @Composable
    fun ActionChip(text: String, onClick: () -> Unit, enabled: Boolean) {
        Surface(
            onClick = onClick,
            enabled = enabled,
            shape = RoundedCornerShape(20.dp),
            color = Primary.copy(alpha = if (enabled) 0.12f else 0.05f),
            border = BorderStroke(1.dp, Primary.copy(alpha = if (enabled) 0.3f else 0.1f))
        ) {
            ActionChipLabel(text, enabled)
        }
    }

    /**
     * User messages align right, with a bubble capped at 300 dp and an avatar after it; bot
     * messages align left with an animated avatar. A loading bot message shows only the typing
     * dots; otherwise its content is rendered as markdown and, when not blank, gets a speak
     * toggle.
     */
    @Composable
    fun ChatMessageItem(message: ChatMessage) {
        val isUser = message.isUser
        val isDark = LocalIsDarkTheme.current
        if (isUser) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom
            ) {
                Surface(
                    modifier = Modifier.widthIn(max = 300.dp),
                    shape = RoundedCornerShape(20.dp, 6.dp, 20.dp, 20.dp),
                    color = if (isDark) Primary.copy(alpha = 0.15f) else SurfaceLight
                ) {
                    UserMessageBubble(message, isDark)
                }
                Spacer(Modifier.width(8.dp))
                Surface(
                    modifier = Modifier.size(32.dp),
                    shape = CircleShape,
                    color = if (isDark) Primary.copy(alpha = 0.2f) else PrimaryLight
                ) {
                    UserAvatarIcon()
                }
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(Modifier.padding(top = 4.dp)) {
                    BotAvatar(size = 30.dp, animated = true)
                }
                Spacer(Modifier.width(10.dp))
                // weight(1f) gives the bot text the width left after the avatar, so long replies
                // wrap inside the row.
                Column(Modifier.weight(1f)) {
                    if (message.isLoading) {
                        TypingIndicator()
                    } else {
                        val content = message.content
                        MarkdownText(content, if (isDark) Color.White.copy(alpha = 0.9f) else TextPrimaryLight)
                        if (!content.isBlank()) {
                            val context = LocalContext.current
                            // Keyed on message, so the speaking flag starts false again when this
                            // slot shows a different message.
                            val isSpeaking = remember(message) { mutableStateOf(false) }
                            // The Unit key runs prepareSpeech each time this branch enters the
                            // composition, not on every recomposition.
                            LaunchedEffect(Unit) {
                                prepareSpeech(context)
                            }
                            TextButton(
                                onClick = { toggleSpeech(message, isSpeaking) },
                                modifier = Modifier.padding(top = 2.dp),
                                contentPadding = PaddingValues(8.dp, 2.dp, 8.dp, 2.dp)
                            ) {
                                SpeakButtonLabel(isSpeaking)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Modal drawer overlay: a dimmed full-screen backdrop with a fixed 280 dp panel on the start
     * edge; selection, new chat, delete and dismiss are all handed to SessionDrawerContent.
     */
    @Composable
    fun SessionDrawer(
        sessions: List<ChatSession>,
        currentSessionId: String?,
        onSelect: (ChatSession) -> Unit,
        onNewChat: () -> Unit,
        onDelete: (ChatSession) -> Unit,
        onDismiss: () -> Unit
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
                .systemBarsPadding()
        ) {
            // Tapping the scrim closes the drawer
            Box(Modifier.fillMaxSize().clickable(onClick = onDismiss))
            // Drawn after the scrim box, so the panel sits above it in z-order.
            Surface(
                modifier = Modifier.width(280.dp).fillMaxHeight().align(Alignment.CenterStart),
                color = Color(0xFF111128),
                shadowElevation = 16.dp
            ) {
                SessionDrawerContent(onNewChat, sessions, currentSessionId, onSelect, onDelete, onDismiss)
            }
        }
    }

    /**
     * Selectable row for one chat session: selection adds a light tint and border, a tap calls
     * onClick, and delete handling lives in SessionItemContent.
     */
    @Composable
    fun SessionItem(session: ChatSession, isSelected: Boolean, onClick: () -> Unit, onDelete: () -> Unit) {
        val showMenu = remember { mutableStateOf(false) }
        Surface(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
            shape = RoundedCornerShape(10.dp),
            color = if (isSelected) Primary.copy(alpha = 0.1f) else Color.Transparent,
            border = if (isSelected) BorderStroke(1.dp, Primary.copy(alpha = 0.2f)) else null
        ) {
            SessionItemContent(onDelete, session)
        }
    }

    /**
     * Scans for ** pairs: text before a marker is plain, text between a pair is bold in boldColor,
     * and the scan resumes after the closing marker. Example: a **b** c gives plain a, bold b,
     * then plain c; a **b with no closing pair keeps the ** literally. An empty line appends
     * nothing.
     */
    @Composable
    @JvmStatic
    @JvmName("InlineMarkdown")
    fun InlineMarkdown(line: String, color: Color, boldColor: Color) {
        // Inline markdown rendering of bold segments.
        val annotated = buildAnnotatedString {
            var remaining = line
            while (remaining.isNotEmpty()) {
                val boldStart = remaining.indexOf("**")
                if (boldStart == -1) {
                    withStyle(SpanStyle(color = color, fontSize = 14.sp)) { append(remaining) }
                    break
                }
                if (boldStart > 0) {
                    withStyle(SpanStyle(color = color, fontSize = 14.sp)) { append(remaining.substring(0, boldStart)) }
                }
                // Skips the two marker characters; an empty pair such as **** yields an empty bold
                // segment and ends the scan.
                val rest = remaining.substring(boldStart + 2)
                val boldEnd = rest.indexOf("**")
                if (boldEnd != -1) {
                    withStyle(SpanStyle(color = boldColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)) {
                        append(rest.substring(0, boldEnd))
                    }
                    remaining = rest.substring(boldEnd + 2)
                    continue
                }
                // Unclosed marker: keep it as plain text
                withStyle(SpanStyle(color = color, fontSize = 14.sp)) { append("**$rest") }
                break
            }
        }
        // Every span uses 14 sp text, and the 22 sp line height matches the one-line numbered
        // items.
        Text(annotated, modifier = Modifier.padding(vertical = 1.dp), lineHeight = 22.sp)
    }

    /**
     * Renders n. content: when the content starts with an uppercase letter and has a colon after
     * its first character, it becomes a title line in the count color with the description below;
     * otherwise number and content share one line with bold handling. Text that does not match the
     * pattern falls back to InlineMarkdown.
     */
    @Composable
    @JvmStatic
    @JvmName("NumberedListItem")
    fun NumberedListItem(text: String, textColor: Color, countColor: Color) {
        val boldColor = if (LocalIsDarkTheme.current) Color.White else TextPrimaryLight
        // Matching trimmed text keeps leading spaces from blocking the anchored pattern.
        val match = Regex("^(\\d+)\\.\\s+(.+)").find(text.trim())
        if (match != null) {
            val number = match.groupValues[1]
            val content = match.groupValues[2]
            val colonIndex = content.indexOf(":")
            // content is never empty, because the pattern needs at least one character after the
            // whitespace, so first() cannot throw; a digit or symbol there is not uppercase and
            // selects the one-line form.
            val startsUpper = content.first().isUpperCase()
            // && binds tighter than ||, and any case meeting the middle clause also meets
            // colonIndex <= 0, so the one-line form is used exactly when the content does not
            // start uppercase or has no colon after its first character. Example: 1. dose: x and
            // 1. Take daily stay on one line.
            if (!startsUpper || colonIndex <= 0 && content.length >= 80 || colonIndex <= 0) {
                Column(Modifier.padding(top = 8.dp, bottom = 2.dp)) {
                    val annotated = buildAnnotatedString {
                        withStyle(SpanStyle(color = countColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)) {
                            append("$number. ")
                        }
                        // Repeats InlineMarkdown's ** pairing inside the same AnnotatedString as
                        // the number prefix, so number and content wrap as a single Text.
                        var remaining = content
                        while (remaining.isNotEmpty()) {
                            val boldStart = remaining.indexOf("**")
                            if (boldStart == -1) {
                                withStyle(SpanStyle(color = textColor, fontSize = 14.sp)) { append(remaining) }
                                break
                            }
                            if (boldStart > 0) {
                                withStyle(SpanStyle(color = textColor, fontSize = 14.sp)) {
                                    append(remaining.substring(0, boldStart))
                                }
                            }
                            val rest = remaining.substring(boldStart + 2)
                            val boldEnd = rest.indexOf("**")
                            if (boldEnd != -1) {
                                withStyle(SpanStyle(color = boldColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)) {
                                    append(rest.substring(0, boldEnd))
                                }
                                remaining = rest.substring(boldEnd + 2)
                                continue
                            }
                            withStyle(SpanStyle(color = textColor, fontSize = 14.sp)) { append("**$rest") }
                            break
                        }
                    }
                    Text(annotated, lineHeight = 22.sp)
                }
            } else {
                // "1. Title: description" is shown as a title line followed by its description
                val title = content.substring(0, colonIndex).trim()
                // Splits at the first colon only, so later colons stay in the description; 2.
                // Dose: 5 mg: twice gives the title Dose and the description 5 mg: twice.
                val description = content.substring(colonIndex + 1).trim()
                // The title is appended as-is, without the ** scan, so any markers in it show
                // literally.
                Column(Modifier.padding(top = 10.dp, bottom = 2.dp)) {
                    val annotated = buildAnnotatedString {
                        withStyle(SpanStyle(color = countColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)) {
                            append("$number. $title")
                        }
                    }
                    Text(annotated)
                    // An empty description after the colon leaves the title line alone, with no
                    // spacer.
                    if (!description.isBlank()) {
                        Spacer(Modifier.height(3.dp))
                        InlineMarkdown(description, textColor, boldColor)
                    }
                }
            }
        } else {
            InlineMarkdown(text, textColor, boldColor)
        }
    }

    /**
     * Microphone button that starts a speech-recognition activity through an activity-result
     * launcher; the result goes to handleSpeechResult together with onTextRecognized and the
     * context. A null prompt falls back to a string resource.
     */
    @Composable
    fun VoiceInputButton(
        onTextRecognized: (String) -> Unit,
        modifier: Modifier = Modifier,
        tint: Color,
        prompt: String?
    ) {
        val context = LocalContext.current
        val promptText = prompt ?: stringResource(2131690200)
        // The launcher is registered during composition by rememberLauncherForActivityResult,
        // which must happen before a click can launch it.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSpeechResult(result, onTextRecognized, context)
        }
        IconButton(
            onClick = { launchSpeechRecognizer(launcher, context, promptText) },
            modifier = modifier
        ) {
            MicIcon(tint)
        }
    }
}
