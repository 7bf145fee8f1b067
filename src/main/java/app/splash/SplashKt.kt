/*
 * Gathers the app's Compose screens with a set of independent helpers. SplashRoute hosts the
 * navigation graph, SplashContent draws the animated launch screen, MedicamentProgress renders one
 * medicament card, and DetailScreen wires a MedicamentViewModel's state flows to snackbars,
 * dialogs and a scaffold. The helpers cover packing two floats into one Long, pointer-gesture
 * loops, biometric error text, a system-property reader, moving the WorkManager database files,
 * Content-Type parsing, a saveable remember and a shadow modifier. Most helpers work alone:
 * halfSize builds on packFloats, and runWithContext calls awaitFinalState after each run of its
 * block.
 */
@file:JvmName("SplashKt")

package app.splash

import android.content.Context
import android.util.Log
import androidx.biometric.BiometricPrompt
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.work.Logger
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import com.branerex.data.entity.MedicamentEntity
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import g3.AccentColor
import g3.ActiveCardColor
import g3.HighlightColor
import g3.InactiveCardColor
import g3.PrimaryColor
import g3.SecondaryColor
import g3.SubtitleColor
import app.viewmodel.MedicamentViewModel
import io.ktor.http.BadContentTypeFormatException
import io.ktor.http.ContentType
import io.ktor.http.parseHeaderValue
import app.call.CallManager as ConfigState
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import u1.J_2
import x1.f_2

@Composable
fun SplashRoute(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    state: String = "splash",
    viewModel: ConfigState
) {
    // Keyed on Unit, so observeDestinations runs once when SplashRoute enters composition and is
    // cancelled when it leaves. It is handed the same navController that NavHost below uses.
    LaunchedEffect(Unit) { observeDestinations(navController) }
    // The start destination, "splash" by default, must be a route registered by appNavGraph, or
    // NavHost cannot build the graph.
    NavHost(navController = navController, startDestination = state, modifier = modifier) {
        appNavGraph(navController, viewModel)
    }
}

@Composable
fun MedicamentProgress(m: MedicamentEntity, onEdit: () -> Unit, primaryActionClicked: () -> Unit, sec: () -> Unit) {
    // Computed once per composition, this flag drives the card colour and the elevation, and it is
    // passed on as fullyTaken.
    val estEnCours = m.estEnCours()
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = if (estEnCours) {
                ActiveCardColor
            } else {
                // Inactive cards get half-alpha InactiveCardColor and, below, zero elevation, so
                // they sit flat against active ones.
                InactiveCardColor.copy(alpha = 0.5f)
            }
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = if (estEnCours) 2.dp else 0.dp)
    ) {
        ProgressContent(medicament = m, onEdit = onEdit, sec = sec, primaryActionClicked = primaryActionClicked, fullyTaken = estEnCours)
    }
}

@Composable
fun DetailScreen(
    medicamentId: Long,
    onNavigateBack: () -> Unit,
    viewModel: MedicamentViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val formState by viewModel.formState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val dialogState = rememberMaterialDialogState()

    // Keyed on both messages, so the effect restarts and cancels its previous run whenever either
    // message changes.
    LaunchedEffect(uiState.message, formState.message) {
        showMessages(uiState, snackbarHostState, viewModel, formState)
    }
    // Restarts only when operationResult changes value. Two equal results in a row leave the keys
    // unchanged and trigger nothing.
    LaunchedEffect(uiState.operationResult) {
        handleOperationResult(snackbarHostState, viewModel, uiState)
    }
    // Les erreurs de l'écran et du formulaire, chacune dans le snackbar, puis un rechargement.
    val errorState = viewModel.uiState.collectAsState()
    val formErrorState = viewModel.formState.collectAsState()
    LaunchedEffect(uiState.error, formState.error) { app.ui.screens.DoctorInfoEffect(errorState, snackbarHostState, viewModel, formErrorState) }

    // The same dialogState is passed to DialogForm in the AlertDialog below, which ties the form
    // to this date dialog.
    MaterialDialog(dialogState = dialogState, buttons = { DateDialogButtons() }) {
        DateDialogContent(viewModel, formState)
    }

    Scaffold(
        topBar = { DetailTopBar(onNavigateBack) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = { DetailFab(viewModel) }
    ) { padding ->
        DetailContent(padding, uiState, viewModel)
    }

    // The AlertDialog exists only while uiState.showDialog is true. A dismissal goes through
    // viewModel.dismissDialog, so hiding it depends on the view model updating that flag.
    if (uiState.showDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.dismissDialog() },
            confirmButton = { DialogConfirmButton(viewModel, formState) },
            dismissButton = { DialogDismissButton(viewModel) },
            title = { DialogTitle() },
            text = { DialogForm(viewModel, formState, dialogState) }
        )
    }
}

/**
 * Puts val1's raw bits in the high 32 bits and val2's in the low 32. Raw bits keep NaN payloads
 * intact. Example: (1f, 2f) gives 0x3F800000 and 0x40000000, packed as 0x3F80000040000000.
 */
fun packFloats(val1: Float, val2: Float): Long {
    val val1Bits = java.lang.Float.floatToRawIntBits(val1).toLong()
    val val2Bits = java.lang.Float.floatToRawIntBits(val2).toLong()
    // The mask is needed because a negative val2 sign-extends when converted to Long, and without
    // it the upper 32 ones would overwrite val1's half.
    return (val1Bits shl 32) or (val2Bits and 0xFFFFFFFFL)
}

@Composable
fun SplashContent(onSplashFinished: (String) -> Unit, duration: Boolean) {
    // While false, every entrance animation below targets its hidden value. SplashEffect is the
    // only code handed this state.
    val state = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Runs once per entry into composition, with the callback, the duration flag, the shared state
    // and the context.
    LaunchedEffect(Unit) { SplashEffect(onSplashFinished, duration, state, context) }

    // Entrance timings are staggered by delay plus duration. The logo ends at 1000 ms, the title
    // at 1600 ms, the slogan at 2200 ms, the ECG at 2300 ms and the loading bar at 2400 ms.
    val logoScale by animateFloatAsState(
        targetValue = if (state.value) 1f else 0.6f,
        animationSpec = tween(durationMillis = 800, delayMillis = 200, easing = FastOutSlowInEasing),
        label = "logoScale"
    )
    val logoAlpha by animateFloatAsState(
        targetValue = if (state.value) 1f else 0f,
        animationSpec = tween(durationMillis = 700, delayMillis = 200, easing = FastOutSlowInEasing),
        label = "logoAlpha"
    )
    // A damping ratio of 0.5 is underdamped, so the glow overshoots past 1 and settles back
    // instead of easing in.
    val glowScale by animateFloatAsState(
        targetValue = if (state.value) 1f else 0f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
        label = "glowScale"
    )
    val titleAlpha by animateFloatAsState(
        targetValue = if (state.value) 1f else 0f,
        animationSpec = tween(durationMillis = 600, delayMillis = 1000, easing = FastOutSlowInEasing),
        label = "titleAlpha"
    )
    // Measured in dp through .dp below, so the title starts 30 dp lower and slides up to its
    // place.
    val titleOffset by animateFloatAsState(
        targetValue = if (state.value) 0f else 30f,
        animationSpec = tween(durationMillis = 600, delayMillis = 1000, easing = FastOutSlowInEasing),
        label = "titleOffset"
    )
    val sloganAlpha by animateFloatAsState(
        targetValue = if (state.value) 1f else 0f,
        animationSpec = tween(durationMillis = 600, delayMillis = 1600, easing = FastOutSlowInEasing),
        label = "sloganAlpha"
    )
    val sloganOffset by animateFloatAsState(
        targetValue = if (state.value) 0f else 20f,
        animationSpec = tween(durationMillis = 600, delayMillis = 1600, easing = FastOutSlowInEasing),
        label = "sloganOffset"
    )
    val ecgAlpha by animateFloatAsState(
        targetValue = if (state.value) 1f else 0f,
        animationSpec = tween(durationMillis = 500, delayMillis = 1800, easing = LinearEasing),
        label = "ecgAlpha"
    )
    val loadingAlpha by animateFloatAsState(
        targetValue = if (state.value) 1f else 0f,
        animationSpec = tween(durationMillis = 400, delayMillis = 2000, easing = LinearEasing),
        label = "loadingAlpha"
    )

    // This single transition drives every looping value here, including barProgress declared
    // further down inside the loading box.
    val infiniteTransition = rememberInfiniteTransition(label = "pulse")
    // Reverse plays 1 to 1.04 and back, so one full breath takes 2400 ms.
    val pulseScale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.04f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "pulseScale"
    )
    // Restart jumps back to 0 every 2500 ms. The progress ring and the ECG line both read this
    // value, so they loop in step.
    val ecgProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 2500, easing = LinearEasing), RepeatMode.Restart),
        label = "ecgProgress"
    )
    // particle1 drifts up to 15 dp and back, while particle2 drifts down up to 12 dp. Each uses
    // its own period, so the two never move in lockstep.
    val particle1 by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = -15f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 3000, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "p1"
    )
    val particle2 by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 12f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 2500, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "p2"
    )

    // The outer Box centres everything, so each offset on the circles and particles below is
    // measured from the screen centre.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(Color(0xFF0D0B2E), Color(0xFF1A1452), Color(0xFF120F3D), Color(0xFF0D0B2E))
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // blurred background circles
        Box(
            modifier = Modifier
                .size(350.dp)
                .offset(x = (-120).dp, y = (-200).dp)
                .blur(80.dp)
                .alpha(logoAlpha * 0.25f)
                .background(HighlightColor, CircleShape)
        )
        // Each blurred circle's opacity scales with logoAlpha, up to its own fixed cap, so the
        // backdrop fades in with the logo.
        Box(
            modifier = Modifier
                .size(280.dp)
                .offset(x = 130.dp, y = 250.dp)
                .blur(70.dp)
                .alpha(logoAlpha * 0.2f)
                .background(PrimaryColor, CircleShape)
        )
        Box(
            modifier = Modifier
                .size(200.dp)
                .offset(x = 100.dp, y = (-150).dp)
                .blur(60.dp)
                .alpha(logoAlpha * 0.15f)
                .background(AccentColor, CircleShape)
        )
        Box(
            modifier = Modifier
                .size(160.dp)
                .offset(x = (-80).dp, y = 180.dp)
                .blur(50.dp)
                .alpha(logoAlpha * 0.18f)
                .background(SecondaryColor, CircleShape)
        )

        // floating particles
        Box(
            modifier = Modifier
                .size(8.dp)
                .offset(x = (-60).dp, y = (particle1 - 100).dp)
                .alpha(ecgAlpha * 0.4f)
                .background(HighlightColor, CircleShape)
        )
        // Particle opacity follows ecgAlpha, so the particles appear only from about 1800 ms.
        Box(
            modifier = Modifier
                .size(5.dp)
                .offset(x = 80.dp, y = (particle2 + 120).dp)
                .alpha(ecgAlpha * 0.3f)
                .background(PrimaryColor, CircleShape)
        )
        Box(
            modifier = Modifier
                .size(6.dp)
                .offset(x = 50.dp, y = (particle1 - 50).dp)
                .alpha(ecgAlpha * 0.25f)
                .background(AccentColor, CircleShape)
        )

        // The wave sits 150 dp below centre and peaks at 20% opacity once ecgAlpha reaches 1.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .offset(y = 150.dp)
                .alpha(ecgAlpha * 0.2f)
        ) {
            drawBackgroundWave()
        }
        // Capped at 4% opacity, so the rings stay a faint texture behind the logo.
        Canvas(
            modifier = Modifier
                .size(300.dp)
                .alpha(logoAlpha * 0.04f)
        ) {
            drawBackgroundRings()
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one before the version text split the free height equally. That
            // centres the logo block and pushes the version to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            Box(contentAlignment = Alignment.Center) {
                Canvas(
                    modifier = Modifier
                        .size(200.dp)
                        .scale(glowScale)
                        .alpha(logoAlpha * 0.3f)
                ) {
                    // Scaled by glowScale, so the ring is invisible until the spring grows it.
                    drawProgressRing(ecgProgress)
                }
                Box(
                    modifier = Modifier
                        .size(180.dp)
                        .scale(pulseScale * glowScale)
                        .alpha(logoAlpha * 0.3f)
                        .blur(30.dp)
                        .background(
                            Brush.radialGradient(
                                listOf(
                                    PrimaryColor.copy(alpha = 0.6f),
                                    SecondaryColor.copy(alpha = 0.3f),
                                    Color.Transparent
                                )
                            ),
                            CircleShape
                        )
                )
                Image(
                    painter = painterResource(id = 2131230842),
                    contentDescription = "RenraLin",
                    modifier = Modifier
                        .size(130.dp)
                        .scale(pulseScale * logoScale)
                        .alpha(logoAlpha)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }

            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = "RenraLin",
                modifier = Modifier
                    .alpha(titleAlpha)
                    .offset(y = titleOffset.dp),
                color = Color.White,
                fontSize = 36.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Diabétologie Intelligente",
                modifier = Modifier
                    .alpha(sloganAlpha)
                    .offset(y = sloganOffset.dp),
                color = SubtitleColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 2.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(48.dp))

            Canvas(
                modifier = Modifier
                    .width(200.dp)
                    .height(30.dp)
                    .alpha(ecgAlpha * 0.6f)
            ) {
                drawEcgLine(ecgProgress)
            }
            Spacer(modifier = Modifier.height(16.dp))

            // loading bar
            Box(
                modifier = Modifier.alpha(loadingAlpha),
                contentAlignment = Alignment.Center
            ) {
                // Declared inside this Box but still attached to the outer transition. It restarts
                // from empty every 1500 ms.
                val barProgress by infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(tween(durationMillis = 1500, easing = FastOutSlowInEasing), RepeatMode.Restart),
                    label = "barProgress"
                )
                Box(
                    modifier = Modifier
                        .width(120.dp)
                        .height(3.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(Color.White.copy(alpha = 0.15f))
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(barProgress)
                            .clip(RoundedCornerShape(2.dp))
                            .background(Brush.horizontalGradient(listOf(PrimaryColor, SecondaryColor, PrimaryColor)))
                    )
                }
            }

            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "v2.1.68",
                modifier = Modifier.padding(bottom = 24.dp),
                color = Color.White.copy(alpha = sloganAlpha * 0.3f),
                fontSize = 11.sp
            )
        }
    }
}

// Waits until no pointer of the current event is pressed any more.
suspend fun AwaitPointerEventScope.awaitFinalState() {
    // If no pointer is down in the current event, the function returns at once without waiting for
    // another event.
    if (currentEvent.changes.any { it.pressed }) {
        do {
            // Reading the Final pass sees each event after every other pass has handled it.
            val event = awaitPointerEvent(PointerEventPass.Final)
        } while (event.changes.any { it.pressed })
    }
}

suspend fun PointerInputScope.runWithContext(block: suspend AwaitPointerEventScope.() -> Unit) {
    // Captures the caller's context so the loop can test its Job from inside the pointer scope.
    // The loop stops once that Job is cancelled.
    val context = coroutineContext
    awaitPointerEventScope {
        // Each round runs block and then waits until all pointers are lifted, so the next round
        // never starts mid-press.
        while (context.isActive) {
            block()
            awaitFinalState()
        }
    }
}

fun equalsNullSafe(a: Any?, b: Any?): Boolean {
    // Two nulls match through identity. A null against a non-null gives false without calling
    // equals, and equals runs only with a non-null receiver.
    return a === b || a != null && a == b
}

fun unsaveableMessage(saver: Any?): String {
    // The message starts with the saver argument's toString, so a null argument yields "null" at
    // the front.
    return saver.toString() + " cannot be saved using the current SaveableStateRegistry. The " +
            "default implementation only supports types which can be stored inside the Bundle. " +
            "Please consider implementing a custom Saver for this class and pass it to " +
            "rememberSaveable()."
}

fun WorkSpec.toGenerationalId(): WorkGenerationalId {
    // Keeps only the id and generation of the WorkSpec.
    return WorkGenerationalId(id, generation)
}

/**
 * Unpacks both halves as floats, halves each and repacks them with packFloats. Example: a packed
 * (100f, 40f) becomes (50f, 20f).
 */
fun halfSize(size: Long): Long {
    // packed value of an unspecified size
    check(size != 9205357640488583168L) { "Size is unspecified" }
    return packFloats(
        Float.fromBits((size shr 32).toInt()) / 2f,
        Float.fromBits((size and 0xFFFFFFFFL).toInt()) / 2f
    )
}

fun getBiometricErrorMessage(context: Context?, errCode: Int): String {
    // A null context gives an empty string, and nothing is logged.
    if (context == null) {
        return ""
    }

    return when (errCode) {
        BiometricPrompt.ERROR_HW_UNAVAILABLE
            -> context.getString(2131689724)

        // Both lockout kinds share one message, so callers cannot tell a temporary lockout from a
        // permanent one by the text.
        BiometricPrompt.ERROR_LOCKOUT,
        BiometricPrompt.ERROR_LOCKOUT_PERMANENT
            -> context.getString(2131689726)

        BiometricPrompt.ERROR_USER_CANCELED
            -> context.getString(2131689728)

        BiometricPrompt.ERROR_NO_BIOMETRICS
            -> context.getString(2131689727)

        BiometricPrompt.ERROR_HW_NOT_PRESENT
            -> context.getString(2131689725)

        else -> {
            // Unknown codes are logged at error level, then answered with the fallback string.
            Log.e("BiometricUtils", "Unknown error code: $errCode")
            context.getString(2131689674)
        }
    }
}

/**
 * Despite its name, key serves as the default. It is returned when the property
 * "io.ktor.utils.io.<name>" is unset, unreadable because of a SecurityException, or not an
 * integer. For example, a value of "abc" gives key.
 */
fun getIntProperty(key: Int, name: String): Int {
    val value = try {
        System.getProperty("io.ktor.utils.io.$name")
    } catch (e: SecurityException) {
        null
    } ?: return key
    return value.toIntOrNull() ?: key
}

fun migrateWorkDatabase(context: Context) {
    val oldDatabase = context.getDatabasePath("androidx.work.workdb")
    // The function acts only when the old database file exists in the default database directory,
    // so a second call after a full migration does nothing.
    if (oldDatabase.exists()) {
        Logger.get()
            .debug(q2.o.a, "Migrating WorkDatabase to the no-backup directory")
        // The target lies in noBackupFilesDir and keeps the same file name.
        val newDatabase = File(context.noBackupFilesDir, "androidx.work.workdb")

        // Migrate database and auxiliary files
        val paths = q2.o.b.associate { suffix ->
            File(oldDatabase.path + suffix) to File(newDatabase.path + suffix)
        } + (oldDatabase to newDatabase)
        // associate builds an insertion-ordered map and plus appends the main pair last, so the
        // suffixed files are renamed before the main database file.
        paths.forEach { (oldPath, newPath) ->
            if (oldPath.exists()) {
                // An existing target only draws a warning, and the rename is then attempted over
                // it.
                if (newPath.exists()) {
                    Logger.get()
                        .warning(q2.o.a, "Over-writing contents of $newPath")
                }
                // A failed rename is only logged. The loop goes on to the remaining files and
                // nothing is thrown.
                val renamed = oldPath.renameTo(newPath)
                var log_message = "Migrated ${oldPath}to $newPath"
                if (!renamed) {
                    log_message = "Renaming $oldPath to $newPath failed"
                }
                Logger.get().debug(q2.o.a, log_message)
            }
        }
    }
}

public fun parseContentType(value: String): ContentType {
    // Blank input, including the empty string, gives ContentType.Any instead of an error.
    if (value.isBlank()) return ContentType.Any

    // Only the first parsed header value counts, and its parameters carry over to the result.
    val header = parseHeaderValue(value).first()
    val headerValue = header.value

    val indexOfSlash = headerValue.indexOf('/')
    // With no slash, only a lone "*" is accepted, as Any. Something like "text" throws.
    if (indexOfSlash == -1) {
        if (headerValue.trim() == "*") return ContentType.Any

        throw BadContentTypeFormatException(value)
    }

    val type = headerValue.substring(0, indexOfSlash).trim()
    if (type.isEmpty()) {
        throw BadContentTypeFormatException(value)
    }

    // Everything after the first slash is the subtype, so "a/b/c" has subtype "b/c" and is
    // rejected below.
    val subtype = headerValue.substring(indexOfSlash + 1).trim()
    if (type.contains(' ') || subtype.contains(' ')) {
        throw BadContentTypeFormatException(value)
    }

    if (subtype.isEmpty() || subtype.contains('/')) {
        throw BadContentTypeFormatException(value)
    }

    // Example: "text/html; charset=utf-8" gives type "text", subtype "html" and the charset
    // parameter.
    return ContentType(type, subtype, header.params)
}

@Suppress("unchecked_cast")
@Composable
fun <T : Any> rememberSaveable(vararg inputs: Any?, saver: Saver<T, out Any> = autoSaver(), init: () -> T): T {
    // the composite key hash is the key under which the value is stored in the registry
    val finalKey = currentCompositeKeyHash.toString(36)
    // The cast lets the saver's output type be handled as Any when passed on and restored.
    val typedSaver = saver as Saver<T, Any>

    val registry = LocalSaveableStateRegistry.current
    val holder = remember {
        // in case we have something to restore we restore it
        val restored = registry?.consumeRestored(finalKey)?.let { typedSaver.restore(it) }
        val finalValue = restored ?: init()
        d_2(typedSaver, registry, finalKey, finalValue, inputs)
    }
    // the held value is only reused while the inputs stay the same
    val value = (if (inputs.contentEquals(holder.e)) holder.d as T? else null) ?: init()
    // SideEffect runs only after a composition succeeds, so it receives the value and inputs
    // actually returned here.
    SideEffect(b_2(holder, typedSaver, registry, finalKey, value, inputs))

    return value
}

/**
 * clip defaults to true exactly when elevation is positive, and elevation is turned into dp with
 * Dp.
 */
fun applyShadow(
    r: Modifier,
    elevation: Float,
    shape: Shape,
    clip: Boolean = elevation.compareTo(0f) > 0,
): Modifier =
    if (elevation.compareTo(0f) > 0 || clip) {
        // The default shadow colour is given for both colour arguments.
        r.then(ShadowGraphicsLayerElement(Dp(elevation), shape, clip, DefaultShadowColor, DefaultShadowColor))
    } else {
        r
    }

/**
 * Gives b and c empty bodies, so subclasses override only the callbacks they need.
 */
abstract class NoOpListener : f_2, J_2 {
    override fun b() {}

    override fun c() {}
}
