/*
 * Provides static Jetpack Compose screens, cards and dialogs for family sharing, appointments,
 * reminders, consultation requests and media, plus helpers for Room/SQLite schema reading, Ktor
 * body conversion, kotlinx.serialization lookup failures and notification delegation startup.
 * Every composable follows the same protocol: open a restart group, build a change bitmask with a
 * few bits per parameter, skip to the group end when nothing changed, otherwise emit UI, then
 * close the group and register a lambda that re-invokes the function with the same arguments.
 * Screen-level composables resolve a view model from the current ViewModelStoreOwner, collect its
 * state flows, and remember a snackbar state and a set of effects keyed on individual state
 * fields. Dialogs are driven by remembered mutable state that the cards and screens set and clear.
 * Remembered values are matched by position inside each replace group, so the order of remember
 * calls within a group must stay the same on every composition.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package com.google.firebase.messaging

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.draw.PainterModifierKt
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.ResultContract
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.OperationStateLiveData
import appointments.ScreenRestartCallback
import com.branerex.data.entity.RendezVousAvecPatient
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.internal.SnackbarStateFactory
import com.google.firebase.storage.ClipModifiers
import components.ActionLambda
import components.AddMemberRestart
import components.AppointmentCardContent
import components.AppointmentFormContent
import components.AppointmentRestart
import components.BadgeCount
import components.BadgeRestart
import components.BannerRestart
import components.ConfirmAction
import components.ConfirmContent
import components.ConfirmLabel
import components.ConfirmMessage
import components.ConfirmRevokeButton
import components.ConfirmText
import components.ContentLambda
import components.DeletedEffect
import components.DialogParts
import components.EditorBody
import app.ui.screens.RendezvousDialogContent
import components.ErrorEffect
import components.FamilyMemberContent
import components.InviteConfirmButton
import app.ui.screens.InviteFormContent
import components.InviteSubmit
import components.MessageEffect
import components.MessageSnackbarEffect
import components.PermissionEffect
import app.ui.screens.PickerDialogContent
import components.ReminderFormContent
import app.ui.screens.PickerContent
import components.ReminderRestart
import components.RendezVousCardContent
import components.RestartLambda
import components.ResultCallback
import components.SaveEffect
import components.SavedEffect
import components.SharingCardContent
import components.SnackbarHostContent
import components.StateToggle
import components.StaticContent
import components.SuccessEffect
import components.TopBarContent
import components.ViewModelAction
import app.ui.screens.AppointmentFieldUpdater
import composelambda.ComposableLambda
import c0.b_2 as ComposableLambdas
import conversion.Converters
import deserialization.ConverterResultsFlow
import descriptions.DescriptionSetter
import dialoghelpers.DialogHelpers
import dialogs.BoxRestartLambda
import flowsources.ListFlow
import androidx.compose.foundation.layout.Arrangement as Arrangements
import foundation.BoxPolicies
import foundation.RowPolicies
import foundation.Spacers
import graphics.Color
import graphics.ColorFilter
import graphics.ImageBitmap
import groups.GroupSteps
import handlers.CloseHandler
import image.ImageMeasurePolicy
import input.PointerInputs
import io.ktor.serialization.ContentConvertException
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import java.nio.charset.Charset
import java.time.LocalDateTime
import java.util.TreeMap
import java.util.concurrent.Executor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import launchers.ResultLaunchers
import layout.ContentScale
import layout.ContentScales
import material.ImageRestartLambda
import material.MaterialComponents
import material.Scaffolds
import material.SnackbarState
import material.Surfaces
import material.Texts
import media.LoadedResult
import media.MediaKeys
import media.MediaRestartLambda
import media.MediaSource
import media.MediaState
import media.MediaViews
import media.TapHandler
import model.ConsultationRequest
import model.InvitationStatus
import model.SharingInvitation
import node.NodeOperations
import nodehelpers.KeyHashUpdater
import painter.BitmapPainter
import painter.Painter
import room.RoomDatabase
import roomschema.ForeignKeyColumnMapping
import roomschema.IndexInfo
import app.state.Composer
import runtime.ComposerImpl
import app.state.MutableState
import runtime.RuntimeFunctions
import runtime.RuntimeMarker
import components.CallbackLambda
import screens.CardRestartCallback
import screens.DialogDismissContent
import screens.DismissAction
import screens.FutureAdapter
import screens.RequestCardRestart
import screens.RestartCallback
import screens.ScreenBody
import screens.TextLambda
import semantics.Semantics
import shape.Shapes
import sqlite.SqlDatabase
import styling.MediaStyle
import support.ComposeFunctions
import support.TracedOperation
import support.Tracer
import theme.AppColors
import typography.FontWeights
import ui.Alignment
import androidx.compose.ui.Alignment.Companion as Alignments
import androidx.compose.ui.Modifier
import g0.r_2.Companion as ModifierCompanion
import g0.a_2 as ModifierMaterializer
import viewmodel.AppointmentForm
import viewmodel.AppointmentItem
import viewmodel.AppointmentsUiState
import viewmodel.AppointmentsViewModel
import viewmodel.ReminderForm
import viewmodel.SharingUiState
import viewmodel.SharingViewModel
import viewmodelcompose.LocalViewModelStoreOwner
import viewmodelextras.EmptyCreationExtras
import viewmodelsupport.ViewModelSupport

/**
 * Holds no state of its own; the only cached values it touches are the dispatchers stored in a
 * RoomDatabase's backing map by the two dispatcher getters at the end.
 */
object MessagingUi {

    /**
     * Runs the notification delegation setup at most once per install, as recorded by a preference
     * flag. The manifest meta-data value decides whether delegation is enabled, and the actual
     * work happens only on Android 10 (API 29) and later.
     */
    @JvmStatic
    fun initializeNotificationDelegation(context: Context) {
        val prefs = GlucoseComposablesKt.getMessagingPreferences(context)
        // The flag is only read here, never written, so whatever sets
        // "proxy_notification_initialized" to true must be the initializer itself; until then
        // every call repeats the manifest lookup.
        if (prefs.getBoolean("proxy_notification_initialized", false)) {
            return
        }
        // Delegation defaults to enabled: it is only false when the manifest meta-data explicitly
        // contains the key with value false. A missing package manager, missing application info,
        // missing key or NameNotFoundException all give true.
        val isDelegationEnabled = try {
            val appContext = context.applicationContext
            val pm = appContext.packageManager
            if (pm != null) {
                val appInfo = pm.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                if (appInfo != null) {
                    // metaData can be null when the manifest declares no meta-data at all, so the
                    // safe call plus "== true" treats that case as "key absent".
                    if (appInfo.metaData?.containsKey("firebase_messaging_notification_delegation_enabled") == true) {
                        appInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                    } else {
                        true
                    }
                } else {
                    true
                }
            } else {
                true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }

        // Below API 29 no initializer runs and an already completed task stands in for the result;
        // the TaskCompletionSource above that level is handed to the initializer to complete.
        if (Build.VERSION.SDK_INT >= 29) {
            val tcs = TaskCompletionSource<Void>()
            ProxyNotificationInitializer(context, isDelegationEnabled, tcs).run()
            tcs.getTask()
        } else {
            Tasks.forResult(null)
        }
    }

    /**
     * Wraps the block in a TracedOperation together with its executor, tracer and label, and
     * submits it through FutureAdapter.getFuture. The OperationStateLiveData starts at state 0 and
     * is shared with the operation so its progress can be observed. The Tracer returned is a newly
     * constructed one, not the tracer argument.
     */
    @JvmStatic
    fun launchTracedOperation(
        tracer: Tracer,
        label: String,
        executor: Executor,
        block: () -> Unit,
    ): Tracer {
        val operationState = OperationStateLiveData(0)
        FutureAdapter.getFuture(TracedOperation(executor, tracer, label, block, operationState))
        return Tracer()
    }

    /**
     * Reads every remaining row of a foreign-key cursor into mappings and returns them sorted by
     * ForeignKeyColumnMapping's natural order. The cursor must be positioned before the first
     * wanted row, because iteration uses moveToNext; the cursor is not closed here, so the caller
     * keeps ownership.
     */
    @JvmStatic
    fun readForeignKeyMappings(cursor: Cursor): List<ForeignKeyColumnMapping> {
        val idIdx = cursor.getColumnIndex("id")
        val seqIdx = cursor.getColumnIndex("seq")
        val fromIdx = cursor.getColumnIndex("from")
        val toIdx = cursor.getColumnIndex("to")
        // The 10 is only an initial capacity hint; the list grows for cursors with more rows, and
        // an empty cursor yields an empty list.
        val results = buildList(10) {
            while (cursor.moveToNext()) {
                val id = cursor.getInt(idIdx)
                val seq = cursor.getInt(seqIdx)
                val from = cursor.getString(fromIdx)
                val to = cursor.getString(toIdx)
                // Constructor order is (from, id, seq, to), which differs from the order the
                // columns are read; keep it aligned with ForeignKeyColumnMapping if either
                // changes.
                add(ForeignKeyColumnMapping(from, id, seq, to))
            }
        }
        return results.sorted()
    }

    @JvmStatic
    fun readIndex(
        db: SqlDatabase,
        indexName: String,
        unique: Boolean,
    ): IndexInfo? {
        // The index name is wrapped in backticks so names with spaces or reserved words still
        // parse as one identifier.
        val cursor = db.query("PRAGMA index_xinfo(`$indexName`)")
        cursor.use {
            val seqnoIndex = it.getColumnIndex("seqno")
            val cidIndex = it.getColumnIndex("cid")
            val nameIndex = it.getColumnIndex("name")
            val descIndex = it.getColumnIndex("desc")
            // getColumnIndex returns -1 for an absent column; one missing column is enough to give
            // up rather than build a partial IndexInfo.
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                return null
            }
            val columnsMap = TreeMap<Int, String>()
            val ordersMap = TreeMap<Int, String>()
            while (it.moveToNext()) {
                // SQLite reports a negative cid for rows that are not table columns (the rowid and
                // expression entries), so only real columns are kept.
                if (it.getInt(cidIndex) < 0) continue
                val sequence = it.getInt(seqnoIndex)
                val columnName = it.getString(nameIndex)
                val order = if (it.getInt(descIndex) > 0) "DESC" else "ASC"
                columnsMap[sequence] = columnName
                ordersMap[sequence] = order
            }
            // Both TreeMaps are keyed by seqno and iterate in ascending key order, so the two
            // lists stay parallel. For rows (seqno 1, "b", desc 1) and (seqno 0, "a", desc 0) the
            // result is columns ["a", "b"] and orders ["ASC", "DESC"].
            val columns = columnsMap.values.toList()
            val orderList = ordersMap.values.toList()
            return IndexInfo(indexName, unique, columns, orderList)
        }
    }

    /**
     * Suspends until the channel is closed for read and returns everything left in it;
     * Long.MAX_VALUE acts as "no limit", so the whole body is buffered in memory.
     */
    @JvmStatic
    suspend fun readRemaining(channel: ByteReadChannel): Any {
        return channel.readRemaining(Long.MAX_VALUE)
    }

    /**
     * Formats a float with one decimal place, rounding half up, and spells out NaN and the
     * infinities before any arithmetic so they never reach the scaling step.
     */
    @JvmStatic
    fun formatFloat(f: Float): String {
        if (f.isNaN()) return "NaN"
        if (f.isInfinite()) return if (f < 0) "-Infinity" else "Infinity"

        // Math.max(1, 0) is 1, so the scale is always 10 and one decimal digit is kept.
        val power = Math.max(1, 0)
        val scale = Math.pow(10.0, power.toDouble()).toFloat()
        val scaled = f * scale
        // Adds one when the fractional part of the scaled value is at least 0.5. For 2.46: scaled
        // 24.6, toInt 24, fraction 0.6, so rounded is 25 and the result is 2.5; for 2.44 the
        // fraction is 0.4, giving 24 and 2.4.
        val rounded = if (scaled - scaled.toInt() >= 0.5f) scaled.toInt() + 1 else scaled.toInt()
        val result = rounded / scale
        // Since power is always 1, the first branch is taken and the result goes through
        // Float.toString, so 3.0 prints as "3.0".
        return if (power > 0) result.toString() else result.toInt().toString()
    }

    /**
     * Renders a full-width rounded card showing a sharing invitation's status in a colour and
     * label picked from its state; the card body, including the click handling, lives in
     * SharingCardContent.
     */
    @JvmStatic
    fun SharingStatusCard(invitation: SharingInvitation, onClick: () -> Unit, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(1430500971)
        // Change bits for the arguments, as tracked by the composer
        val dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(invitation) else composer.changedInstance(invitation)) 4 else 2) or changed
        } else {
            changed
        }
        // The second parameter occupies the next three bits: when the caller has not already
        // reported onClick's state (bits 0x30 clear), 32 marks it changed and 16 marks it
        // unchanged.
        val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onClick)) 32 else 16) else dirty
        // 0x13 selects bit 0 and each parameter's "changed" and "unchanged" bits; 18 is 2 plus 16,
        // meaning both parameters were reported unchanged. Only then, and only if the composer
        // allows skipping, is the previous output reused.
        if ((dirty2 and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val isActive = invitation.active
            val status = invitation.status
            // Activity wins over status: an active invitation is shown as active even if its
            // status is still PENDING. Otherwise PENDING shows the pending colour and text, and
            // every other status falls through to the neutral "Revoque" look.
            val color = if (isActive) AppColors.active else if (status == InvitationStatus.PENDING) AppColors.pending else AppColors.neutral
            val text = if (isActive) "Actif" else if (status == InvitationStatus.PENDING) "En attente d'acceptation" else "Revoque"
            MaterialComponents.Card(
                SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f),
                Shapes.roundedCorner(12),
                null,
                null,
                null,
                ComposableLambdas.composableLambda(-1281479495, SharingCardContent(color, invitation, onClick, text), composer),
                composer,
                196614,
                28,
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda captures the original arguments and the original changed value,
            // not the computed dirty bits, so a recomposition of just this scope re-runs the
            // function exactly as it was called.
            scope.block = RestartCallback(invitation, onClick, changed, 5)
        }
    }

    /**
     * Shows the appointment form as an alert dialog backed by two picker dialogs, one for the date
     * and one for the time. Picker results and field edits are routed through onSend; the confirm
     * button calls onMarkAsRead with the form, and dismissal calls onClose.
     */
    @JvmStatic
    fun AppointmentFormDialog(
        form: AppointmentForm,
        messages: List<*>,
        onClose: () -> Unit,
        onSend: Function2<*, *, *>,
        onMarkAsRead: () -> Unit,
        composer: ComposerImpl,
        changed: Int,
    ) {
        composer.startRestartGroup(-1864106266)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(form) else composer.changedInstance(form)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(messages)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClose)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onSend)) 2048 else 1024)
        }
        val dirty2 = if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(onMarkAsRead)) 16384 else 8192) else dirty
        // Five parameters are compared; 0x2493 picks bit 0 plus each parameter's "changed" and
        // "unchanged" bits, and 9362 (2 + 16 + 128 + 1024 + 8192) means all five were unchanged.
        if ((dirty2 and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The date and time dialog states are remembered by position, so these two calls must
            // stay in this order; swapping them would hand each picker the other's saved state.
            val dateDialogState = DialogHelpers.rememberDialogState(composer)
            val timeDialogState = DialogHelpers.rememberDialogState(composer)

            // Both pickers share the same form and onSend; only the trailing mode argument differs
            // (0 here, 1 for the time picker), so PickerDialogContent decides which field it
            // writes.
            DialogHelpers.materialDialog(
                dateDialogState, null, 0L, null, null, 0.0f, false, null, StaticContent.dateDialogButtons,
                ComposableLambdas.composableLambda(500191050, PickerDialogContent(form, onSend, 0), composer),
                composer, 905969664,
            )

            DialogHelpers.materialDialog(
                timeDialogState, null, 0L, null, null, 0.0f, false, null, StaticContent.timeDialogButtons,
                ComposableLambdas.composableLambda(1882257011, PickerDialogContent(form, onSend, 1), composer),
                composer, 905969664,
            )

            // The composed flags value forwards onClose's bits to the dialog: onClose sits in the
            // third slot (0x180), and shifting by 6 moves it to the first slot (0x6), which the
            // 0xe mask keeps.
            MaterialComponents.AlertDialog(
                onClose,
                ComposableLambdas.composableLambda(-2087980754, ActionLambda(11, onMarkAsRead, form), composer),
                null,
                ComposableLambdas.composableLambda(-1743152592, CallbackLambda(onClose, 25), composer),
                null,
                StaticContent.formDialogTitle,
                ComposableLambdas.composableLambda(
                    -1225910349,
                    AppointmentFormContent(form, onSend, messages, dateDialogState, timeDialogState, 0),
                    composer,
                ),
                null,
                0L, 0L, 0L, 0L, 0.0f, null, composer, ((dirty2 shr 6) and 0xe) or 0x1b0c30, 0, 16276,
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RestartLambda(form, messages, onClose, onSend, onMarkAsRead, changed)
        }
    }

    /**
     * Renders media only once its state holds a LoadedResult. Until then it emits nothing and
     * returns early after closing its restart group. The modifier parameter is never compared or
     * used; the empty Modifier is applied instead.
     */
    @JvmStatic
    fun LoadedMediaView(
        messages: MediaState,
        onSelect: () -> Unit,
        modifier: Modifier?,
        bottomPadding: MediaStyle,
        composer: ComposerImpl,
        changed: Int,
    ) {
        composer.startRestartGroup(645832757)
        val dirty = if ((changed and 6) == 0) (if (composer.changed(messages)) 4 else 2) or changed else changed
        // Or-ing 0x180 fills the third slot so the modifier parameter is never passed to the
        // composer for comparison.
        var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onSelect)) 32 else 16) else dirty) or 0x180
        if ((changed and 0xc00) == 0) {
            dirty2 = dirty2 or (if (composer.changedInstance(bottomPadding)) 2048 else 1024)
        }
        val usedModifier: Modifier?
        if ((dirty2 and 0x493) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
            usedModifier = modifier
        } else {
            val defaultModifier = ModifierCompanion.INSTANCE
            val currentState = messages.result.value
            // The restart group must be closed before this early return, otherwise the composer's
            // group structure would be unbalanced; the registered restart lambda lets the view
            // appear once the state becomes loaded.
            if (currentState !is LoadedResult) {
                // Nothing to show until the content is loaded
                val earlyScope = composer.endRestartGroup()
                if (earlyScope != null) {
                    earlyScope.block = MediaRestartLambda(messages, onSelect, defaultModifier, bottomPadding, changed, 0)
                }
                return
            }
            // The MediaSource is rebuilt only when the loaded result differs from the previous
            // composition's; otherwise the remembered instance is reused, so Converters.convert
            // runs once per distinct result.
            val stateChanged = composer.changed(currentState)
            var remembered = composer.rememberedValue()
            if (stateChanged || remembered === Composer.Empty) {
                remembered = MediaSource(Converters.convert(currentState.data))
                composer.updateRememberedValue(remembered)
            }
            // The 0x1ff0 mask forwards only the second to fourth slots' bits, dropping the first
            // because the remembered MediaSource, not the raw state, is what render receives.
            MediaViews.render(remembered as MediaSource, onSelect, defaultModifier, bottomPadding, composer, dirty2 and 0x1ff0)
            usedModifier = defaultModifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = MediaRestartLambda(messages, onSelect, usedModifier, bottomPadding, changed, 1)
        }
    }

    /**
     * Lays out a top-start aligned Box containing the caller's content followed by the loaded
     * media view. Taps are only handled when isMessageSentBySupport is true; the alignment
     * modifier parameter is not applied to the layout.
     */
    @JvmStatic
    fun MediaBox(
        messages: MediaState,
        onMarkAsRead: () -> Unit,
        bottomPadding: MediaStyle,
        alignment: Modifier?,
        isMessageSentBySupport: Boolean,
        content: ComposableLambda,
        composer: ComposerImpl,
        changed: Int,
    ) {
        composer.startRestartGroup(-84584070)
        var dirty = if ((changed and 6) == 0) (if (composer.changed(messages)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onMarkAsRead)) 32 else 16)
        }
        // Or-ing 0xc00 fills the fourth slot so the alignment modifier is never checked for
        // changes.
        var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(bottomPadding)) 256 else 128) else dirty) or 0xc00
        if ((changed and 0x6000) == 0) {
            dirty2 = dirty2 or (if (composer.changed(isMessageSentBySupport)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty2 = dirty2 or (if (composer.changedInstance(content)) 131072 else 65536)
        }
        val usedModifier: Modifier?
        if ((0x12493 and dirty2) == 74898 && composer.skipping) {
            composer.skipToGroupEnd()
            usedModifier = alignment
        } else {
            val defaultModifier = ModifierCompanion.INSTANCE
            // TapHandler is attached with MediaKeys.INSTANCE as the pointer-input key, so the
            // gesture handler keeps running across recompositions instead of restarting.
            val modifier = if (isMessageSentBySupport) {
                PointerInputs.pointerInput(defaultModifier, MediaKeys.INSTANCE, TapHandler(messages, null))
            } else {
                defaultModifier
            }
            // The true argument propagates the Box's minimum constraints to its children.
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, true)
            val keyHash = composer.compoundKeyHash
            val compositionLocal = composer.currentCompositionLocalMap
            val composed = ModifierMaterializer.materialize(composer, modifier)
            val factory = NodeOperations.CONSTRUCTOR
            // Layout node protocol: start a reusable node, create it only while inserting new
            // content, otherwise reuse the existing one, then update its measure policy,
            // composition locals, key hash and modifier, and close it with end(true) after the
            // children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.set(composer, NodeOperations.SET_MEASURE_POLICY, measurePolicy)
            RuntimeFunctions.set(composer, NodeOperations.SET_LOCALS, compositionLocal)
            val setKeyHash = NodeOperations.SET_KEY_HASH
            // The key hash is only written when the node is new or the stored value differs,
            // avoiding a redundant update on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            RuntimeFunctions.set(composer, NodeOperations.SET_MODIFIER, composed)

            // content's bits live in the sixth slot starting at bit 16; shifting right by 15
            // places them in the first slot that the lambda expects.
            content.invoke(composer, (dirty2 shr 15) and 0xe)
            // 0x7e keeps the first two slots (messages and onMarkAsRead), which line up with
            // LoadedMediaView's first two parameters. Shifting left by 3 moves bottomPadding's
            // third-slot bits (0x380) to 0x1c00, LoadedMediaView's fourth slot.
            LoadedMediaView(messages, onMarkAsRead, null, bottomPadding, composer, (dirty2 and 0x7e) or ((dirty2 shl 3) and 0x1c00))
            composer.end(true)
            usedModifier = defaultModifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = BoxRestartLambda(messages, onMarkAsRead, bottomPadding, usedModifier, isMessageSentBySupport, content, changed)
        }
    }

    /**
     * Shows the text on a full-width surface with 10dp rounded corners and a faint neutral
     * background.
     */
    @JvmStatic
    fun InfoBanner(text: String, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(-1589782015)
        val dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
        // With a single parameter, (dirty and 3) == 2 means the text was reported unchanged and
        // bit 0 is clear.
        if ((dirty and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val shape = Shapes.roundedCorner(10)
            // 0.08 alpha over the neutral colour gives an 8% tint rather than a solid background.
            val background = Color.withAlpha(0.08f, AppColors.neutral)
            Surfaces.surface(
                SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f),
                shape,
                background,
                0L,
                0.0f,
                0.0f,
                null,
                ComposableLambdas.composableLambda(-955696868, TextLambda(text, 3), composer),
                composer,
                12582918,
                120,
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = BannerRestart(text, changed, 1)
        }
    }

    /**
     * Renders the family sharing screen. It resolves a SharingViewModel, collects its UI state and
     * shows success and error messages in a snackbar. It offers an invite dialog plus confirm
     * dialogs for revoking or removing an invitation; which dialog is open is held in three
     * remembered states set by the floating button and card callbacks.
     */
    @JvmStatic
    fun FamilySharingScreen(onNavigateBack: () -> Unit, viewModel: SharingViewModel?, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(-1519781230)
        val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onNavigateBack)) 4 else 2) or changed else changed
        var model: SharingViewModel?
        if (((if ((changed and 0x30) == 0) dirty or 0x10 else dirty) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            model = viewModel
        } else {
            composer.startDefaults()
            val resolved: SharingViewModel
            // When bit 0 of changed is set and defaults are still valid, the caller's view model
            // is reused as is; otherwise a view model is obtained from the current store owner.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                resolved = viewModel as SharingViewModel
            } else {
                composer.startReplaceableGroup(1890788296)
                // Fails fast when no ViewModelStoreOwner is provided in the composition, rather
                // than creating a view model with no owner.
                val storeOwner = LocalViewModelStoreOwner.getCurrent(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelSupport.createViewModelFactory(storeOwner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners that provide default creation extras pass them to the factory; others get
                // the empty extras instance.
                val creationExtras = if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    EmptyCreationExtras.INSTANCE
                }
                val created = ComposeFunctions.viewModel(SharingViewModel::class.java, storeOwner, factory, creationExtras, composer)
                composer.end(false)
                composer.end(false)
                resolved = created as SharingViewModel
            }
            composer.endDefaults()
            val uiState = ViewModelSupport.collectAsState(resolved.uiState, composer)
            composer.startReplaceGroup(-2128496400)
            val remembered = composer.rememberedValue()
            val empty = Composer.Empty
            // Snackbar state is created on the first composition and reused afterwards, so
            // messages queued by the effects survive recomposition.
            val snackbarState = (if (remembered === empty) SnackbarStateFactory.create(composer) else remembered) as SnackbarState
            composer.end(false)

            val successMessage = (uiState.value as SharingUiState).successMessage
            composer.startReplaceGroup(-2128494264)
            // The effect is recreated when the collected state holder or the view model instance
            // changes, and is relaunched whenever successMessage changes, so each new message is
            // shown once.
            val successChanged = composer.changed(uiState) or composer.changedInstance(resolved)
            var successEffect = composer.rememberedValue()
            if (successChanged || successEffect === empty) {
                successEffect = SuccessEffect(uiState, snackbarState, resolved, null)
                composer.updateRememberedValue(successEffect)
            }
            composer.end(false)
            RuntimeFunctions.launchedEffect(composer, successEffect as Function2<*, *, *>, successMessage)

            // Mirrors the success effect for errorMessage with the same keys, so both messages
            // share one snackbar host.
            val errorMessage = (uiState.value as SharingUiState).errorMessage
            composer.startReplaceGroup(-2128490485)
            val errorChanged = composer.changed(uiState) or composer.changedInstance(resolved)
            var errorEffect = composer.rememberedValue()
            if (errorChanged || errorEffect === empty) {
                errorEffect = ErrorEffect(uiState, snackbarState, resolved, null)
                composer.updateRememberedValue(errorEffect)
            }
            composer.end(false)
            RuntimeFunctions.launchedEffect(composer, errorEffect as Function2<*, *, *>, errorMessage)

            // Three states share one replace group in this fixed order: the invite-dialog flag
            // (starting false), then the invitation pending revocation and the invitation pending
            // removal (both starting null).
            composer.startReplaceGroup(-2128486670)
            var inviteRemembered = composer.rememberedValue()
            val policy = RuntimeMarker.StructuralEquality
            if (inviteRemembered === empty) {
                inviteRemembered = RuntimeFunctions.mutableStateOf(false, policy)
                composer.updateRememberedValue(inviteRemembered)
            }
            val showInviteDialog = inviteRemembered as MutableState<Any?>
            var revokeRemembered = GroupSteps.nextRememberedValue(composer, false, -2128484738)
            if (revokeRemembered === empty) {
                revokeRemembered = RuntimeFunctions.mutableStateOf(null, policy)
                composer.updateRememberedValue(revokeRemembered)
            }
            val revokeTarget = revokeRemembered as MutableState<Any?>
            var removeRemembered = GroupSteps.nextRememberedValue(composer, false, -2128482434)
            if (removeRemembered === empty) {
                removeRemembered = RuntimeFunctions.mutableStateOf(null, policy)
                composer.updateRememberedValue(removeRemembered)
            }
            val removeTarget = removeRemembered as MutableState<Any?>
            composer.end(false)

            val topBar = ComposableLambdas.composableLambda(85114966, CallbackLambda(onNavigateBack, 5), composer)
            val snackbarHost = ComposableLambdas.composableLambda(-1562247976, SnackbarHostContent(snackbarState, 4), composer)
            // The floating button only receives the invite-dialog flag, which it sets to open the
            // dialog below.
            val floatingButton = ComposableLambdas.composableLambda(1909037849, DialogDismissContent(showInviteDialog, 13), composer)
            val body = ComposableLambdas.composableLambda(-806501919, ContentLambda(uiState, resolved, revokeTarget, removeTarget), composer)
            Scaffolds.scaffold(null, topBar, null, snackbarHost, floatingButton, 0, 0L, 0L, null, body, composer, 805334064, 485)

            composer.startReplaceGroup(-2128343437)
            // The invite dialog closes itself through a remembered DismissAction on the same flag.
            // Its submit lambda is rebuilt only when the view model instance changes.
            if (showInviteDialog.value as Boolean) {
                val isLoading = (uiState.value as SharingUiState).isLoading
                composer.startReplaceGroup(-2128340052)
                var dismiss = composer.rememberedValue()
                if (dismiss === empty) {
                    dismiss = DismissAction(showInviteDialog, 14)
                    composer.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as () -> Unit
                composer.end(false)
                composer.startReplaceGroup(-2128338214)
                val modelChanged = composer.changedInstance(resolved)
                var submit = composer.rememberedValue()
                if (modelChanged || submit === empty) {
                    submit = InviteSubmit(resolved, showInviteDialog, 0)
                    composer.updateRememberedValue(submit)
                }
                val onSubmit = submit as Function2<*, *, *>
                composer.end(false)
                // Passing 48 (0x30) fills AddMemberDialog's second slot, so it treats the
                // remembered dismiss lambda as already known and does not compare it.
                AddMemberDialog(isLoading, onDismiss, onSubmit, composer, 48)
            }
            composer.end(false)

            // A non-null revocation target opens the confirm dialog; dismissing or confirming
            // clears the target through the state passed to ConfirmRevokeButton and
            // DialogDismissContent.
            val revokeValue = revokeTarget.value as SharingInvitation?
            composer.startReplaceGroup(-2128330385)
            if (revokeValue != null) {
                composer.startReplaceGroup(-1913450585)
                var dismiss = composer.rememberedValue()
                if (dismiss === empty) {
                    dismiss = DismissAction(revokeTarget, 15)
                    composer.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as () -> Unit
                composer.end(false)
                MaterialComponents.AlertDialog(
                    onDismiss,
                    ComposableLambdas.composableLambda(-912882807, ConfirmRevokeButton(resolved, revokeValue, revokeTarget, 1), composer),
                    null,
                    ComposableLambdas.composableLambda(-264290037, DialogDismissContent(revokeTarget, 14), composer),
                    DialogParts.revokeIcon,
                    DialogParts.revokeTitle,
                    ComposableLambdas.composableLambda(-1438884530, ConfirmText(revokeValue, 1), composer),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1797174, 0, 16260,
                )
            }
            composer.end(false)

            // Same pattern as revocation, but with the remove icon, title and text, and mode 0 for
            // the confirm button.
            val removeValue = removeTarget.value as SharingInvitation?
            if (removeValue != null) {
                composer.startReplaceGroup(-1913414457)
                var dismiss = composer.rememberedValue()
                if (dismiss === empty) {
                    dismiss = DismissAction(removeTarget, 16)
                    composer.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as () -> Unit
                composer.end(false)
                MaterialComponents.AlertDialog(
                    onDismiss,
                    ComposableLambdas.composableLambda(1501891904, ConfirmRevokeButton(resolved, removeValue, removeTarget, 0), composer),
                    null,
                    ComposableLambdas.composableLambda(2029285954, DialogDismissContent(removeTarget, 12), composer),
                    DialogParts.removeIcon,
                    DialogParts.removeTitle,
                    ComposableLambdas.composableLambda(-1474590267, ConfirmText(removeValue, 0), composer),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1797174, 0, 16260,
                )
            }
            model = resolved
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RestartCallback(onNavigateBack, changed, 4, model)
        }
    }

    /**
     * Draws a Painter as a layout node whose size comes from the painter through
     * ImageMeasurePolicy. A non-null content description is exposed to accessibility through
     * semantics. The defaults bitmask selects parameters whose default is used: 8 for alignment
     * (Center), 0x20 for alpha (1.0f) and 0x40 for the colour filter (null).
     */
    @JvmStatic
    fun PainterImage(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier,
        alignment: Alignment?,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: ComposerImpl,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(1142754848)
        var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(painter)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        val alignmentDefault = defaults and 8
        var usedAlignment = alignment
        if (alignmentDefault != 0) {
            // For a defaulted parameter both bits of its slot are set, so the caller's placeholder
            // value is never compared.
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(alignment)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
        }
        val alphaDefault = defaults and 0x20
        var usedAlpha = alpha
        if (alphaDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(alpha)) 131072 else 65536)
        }
        val filterDefault = defaults and 0x40
        var usedFilter = colorFilter
        if (filterDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(colorFilter)) 1048576 else 524288)
        }
        // Seven slots are checked; 599186 is the sum of each slot's "unchanged" bit (2 + 16 + 128
        // + 1024 + 8192 + 65536 + 524288).
        if ((0x92493 and dirty) == 599186 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Defaults are applied only when the body actually runs, and the resolved values are
            // what the restart lambda captures.
            if (alignmentDefault != 0) {
                usedAlignment = Alignments.Center
            }
            if (alphaDefault != 0) {
                usedAlpha = 1.0f
            }
            if (filterDefault != 0) {
                usedFilter = null
            }
            var semanticsModifier: Modifier = ModifierCompanion.INSTANCE
            // Both branches open a replace group with a distinct key, so switching between having
            // and lacking a description replaces that group cleanly instead of misaligning
            // remembered values.
            if (contentDescription != null) {
                composer.startReplaceGroup(1040258775)
                // 32 in the second slot means the description was reported changed, which forces a
                // new DescriptionSetter; otherwise the remembered one is reused.
                val descriptionChanged = (dirty and 0x70) == 32
                var setter = composer.rememberedValue()
                if (descriptionChanged || setter === Composer.Empty) {
                    setter = DescriptionSetter(contentDescription, 8)
                    composer.updateRememberedValue(setter)
                }
                semanticsModifier = Semantics.semantics(semanticsModifier, false, setter as Function1<*, *>)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1040398089)
                composer.end(false)
            }
            // The semantics modifier is appended after the caller's modifier, then the content is
            // clipped to bounds and painted, so drawing never spills outside the measured size.
            val painted = PainterModifierKt.paint(
                ClipModifiers.clipToBounds(modifier.then(semanticsModifier)),
                painter,
                usedAlignment,
                contentScale,
                usedAlpha,
                usedFilter,
                2,
            )
            val measurePolicy = ImageMeasurePolicy.INSTANCE
            val keyHash = composer.compoundKeyHash
            val composed = ModifierMaterializer.materialize(composer, painted)
            val compositionLocal = composer.currentCompositionLocalMap
            val factory = NodeOperations.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.set(composer, NodeOperations.SET_MEASURE_POLICY, measurePolicy)
            RuntimeFunctions.set(composer, NodeOperations.SET_LOCALS, compositionLocal)
            RuntimeFunctions.set(composer, NodeOperations.SET_MODIFIER, composed)
            val setKeyHash = NodeOperations.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            composer.end(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ImageRestartLambda(painter, contentDescription, modifier, usedAlignment, contentScale, usedAlpha, usedFilter, changed, defaults)
        }
    }

    /**
     * Convenience wrapper that paints an ImageBitmap with Fit scaling, centre alignment, full
     * alpha and no colour filter. It has no restart group of its own and recomposes with its
     * caller.
     */
    @JvmStatic
    fun BitmapImage(
        image: ImageBitmap,
        contentDescription: String?,
        modifier: Modifier,
        composer: ComposerImpl,
        changed: Int,
    ) {
        val contentScale = ContentScales.Fit
        val alignment = Alignments.Center
        // The BitmapPainter is rebuilt only when a different image is passed; otherwise the
        // remembered painter is reused.
        val imageChanged = composer.changed(image)
        var painter = composer.rememberedValue()
        if (imageChanged || painter === Composer.Empty) {
            painter = PainterFactory.bitmapPainter(image, 1)
            composer.updateRememberedValue(painter)
        }
        // changed is masked with 0x3ffff0 so the first slot, which belonged to the image, is
        // cleared before PainterImage interprets it as the painter's slot; the description and
        // modifier slots line up unchanged.
        PainterImage(painter as BitmapPainter, contentDescription, modifier, alignment, contentScale, 1.0f, null, composer, changed and 0x3ffff0, 0)
    }

    /**
     * Shows the invite dialog. Two text fields start empty and keep their values across
     * recompositions while the dialog stays open. The confirm button receives both field states,
     * onSubmit and the loading flag.
     */
    @JvmStatic
    fun AddMemberDialog(isLoading: Boolean, onDismiss: () -> Unit, onSubmit: Function2<*, *, *>, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(428443792)
        var dirty = if ((changed and 6) == 0) (if (composer.changed(isLoading)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDismiss)) 32 else 16)
        }
        val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onSubmit)) 256 else 128) else dirty
        if ((dirty2 and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The two text states share one group in fixed order (first field, then second); they
            // are discarded when the dialog leaves composition, so reopening it starts from empty
            // fields.
            composer.startReplaceGroup(631144283)
            var titleRemembered = composer.rememberedValue()
            val empty = Composer.Empty
            val policy = RuntimeMarker.StructuralEquality
            if (titleRemembered === empty) {
                titleRemembered = RuntimeFunctions.mutableStateOf("", policy)
                composer.updateRememberedValue(titleRemembered)
            }
            val title = titleRemembered as MutableState<Any?>
            var bodyRemembered = GroupSteps.nextRememberedValue(composer, false, 631145947)
            if (bodyRemembered === empty) {
                bodyRemembered = RuntimeFunctions.mutableStateOf("", policy)
                composer.updateRememberedValue(bodyRemembered)
            }
            val body = bodyRemembered as MutableState<Any?>
            composer.end(false)

            // (dirty2 shr 3) and 0xe moves onDismiss's second-slot bits into the first slot of
            // AlertDialog, which receives onDismiss first.
            MaterialComponents.AlertDialog(
                onDismiss,
                ComposableLambdas.composableLambda(-922690744, InviteConfirmButton(0, onSubmit, title, body, isLoading), composer),
                null,
                ComposableLambdas.composableLambda(1321867654, CallbackLambda(onDismiss, 6), composer),
                DialogParts.inviteIcon,
                DialogParts.inviteTitle,
                ComposableLambdas.composableLambda(393737955, InviteFormContent(title as U.X_2<*>, body as U.X_2<*>, 0), composer),
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composer,
                ((dirty2 shr 3) and 0xe) or 0x1b6c30,
                0,
                16260,
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = AddMemberRestart(isLoading, onDismiss, onSubmit, changed)
        }
    }

    // Packs the value into the upper 32 bits, leaving the lower half zero
    @JvmStatic
    fun packUpperHalf(x: Int): Long {
        // For x = 3 the result is 3 shl 32 = 12884901888; a negative x is sign-extended first, so
        // -1 gives 0xFFFFFFFF00000000.
        return (x.toLong() shl 32) or (0L and 0xffffffffL)
    }

    /**
     * Renders an appointment card coloured by whether it is past, confirmed and how urgent it is.
     * A remembered flag opens a confirmation dialog whose confirm action calls onClick, and the
     * card content also gets onDelete and the flag.
     */
    @JvmStatic
    fun RendezVousCard(rdv: RendezVousAvecPatient, isClickable: Boolean, onClick: () -> Unit, onDelete: () -> Unit, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(-1967399244)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(rdv) else composer.changedInstance(rdv)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(isClickable)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
        }
        val dirty2 = if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onDelete)) 2048 else 1024) else dirty
        if ((dirty2 and 0x493) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val isPast = rdv.rendezVous.estPasse()
            // Urgency 2 uses the warning colour and 3 the danger colour; every other level,
            // including unexpected ones, falls back to primary.
            val priorityColor = when (rdv.rendezVous.urgenceLevel) {
                2 -> AppColors.warning
                3 -> AppColors.danger
                else -> AppColors.primary
            }

            // The dialog flag is remembered per card, starting false; RendezVousCardContent
            // receives it and sets it to show the dialog.
            composer.startReplaceGroup(1361319254)
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            if (remembered === empty) {
                remembered = RuntimeFunctions.mutableStateOf(false, RuntimeMarker.StructuralEquality)
                composer.updateRememberedValue(remembered)
            }
            val showDialog = remembered as MutableState<Any?>
            composer.end(false)

            composer.startReplaceGroup(1361324719)
            if (showDialog.value as Boolean) {
                // Whether the appointment is confirmed selects the dialog's icon, title and
                // message, so the same dialog handles both confirming and cancelling.
                val isConfirmed = rdv.rendezVous.estConfirme
                val shape = Shapes.roundedCorner(24)
                composer.startReplaceGroup(1361324881)
                var dismiss = composer.rememberedValue()
                if (dismiss === empty) {
                    dismiss = StateToggle(showDialog, 0)
                    composer.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as () -> Unit
                composer.end(false)
                MaterialComponents.AlertDialog(
                    onDismiss,
                    ComposableLambdas.composableLambda(253406017, ConfirmAction(onClick, isConfirmed, showDialog, 3), composer),
                    null,
                    ComposableLambdas.composableLambda(1657275203, DialogDismissContent(showDialog, 28), composer),
                    ComposableLambdas.composableLambda(-1935757500, ConfirmLabel(5, isConfirmed), composer),
                    ComposableLambdas.composableLambda(-1233822907, ConfirmLabel(6, isConfirmed), composer),
                    ComposableLambdas.composableLambda(-531888314, ConfirmMessage(isConfirmed, rdv, 3), composer),
                    shape,
                    0L, 0L, 0L, 0L, 0.0f, null,
                    composer,
                    1797174, 0, 16132,
                )
            }
            composer.end(false)

            val cardModifier = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)
            // Past appointments lie flat (0 elevation) while upcoming ones get 2; the background
            // is 50% disabled colour when past, otherwise a 10% primary tint when confirmed,
            // otherwise the plain surface colour.
            val cardElevation = MaterialComponents.cardElevation(62, if (isPast) 0.0f else 2.0f)
            MaterialComponents.Card(
                cardModifier,
                null,
                MaterialComponents.cardColors(
                    if (isPast) Color.withAlpha(0.5f, AppColors.disabled) else if (rdv.rendezVous.estConfirme) Color.withAlpha(0.1f, AppColors.primary) else AppColors.surface,
                    composer,
                    0,
                ),
                cardElevation,
                null,
                ComposableLambdas.composableLambda(-2135386110, RendezVousCardContent(isClickable, rdv, isPast, priorityColor, onDelete, showDialog), composer),
                composer,
                196614,
                18,
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = CardRestartCallback(rdv, isClickable, onClick, onDelete, changed, 5)
        }
    }

    /**
     * Renders an incoming consultation request as a warning-tinted card with accept and reject
     * actions delegated to the content lambda.
     */
    @JvmStatic
    fun ConsultationRequestCard(request: ConsultationRequest, onAccept: () -> Unit, onReject: () -> Unit, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(-1907669445)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(request) else composer.changedInstance(request)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onAccept)) 32 else 16)
        }
        val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onReject)) 256 else 128) else dirty
        if ((dirty2 and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // scheduledAt is parsed as an ISO local date-time; any parse failure, including an
            // empty string, yields null, which the content lambda receives as the date.
            val dateTime = try {
                LocalDateTime.parse(request.scheduledAt)
            } catch (e: Exception) {
                null
            }

            val modifier = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)
            val elevation = MaterialComponents.cardElevation(62, 2.0f)
            val backgroundColor = MaterialComponents.cardColors(Color.withAlpha(0.08f, AppColors.warning), composer, 0)

            MaterialComponents.Card(
                modifier,
                null,
                backgroundColor,
                elevation,
                null,
                ComposableLambdas.composableLambda(300473005, ContentLambda(request, dateTime, onReject, onAccept, 4), composer),
                composer,
                196614,
                18,
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RequestCardRestart(changed, 12, request, onAccept, onReject)
        }
    }

    /**
     * Renders a family member invitation as a rounded card. It picks the colour from the
     * invitation's state and passes flags plus every action to FamilyMemberContent, which decides
     * which buttons appear.
     */
    @JvmStatic
    fun FamilyMemberCard(familleMember: SharingInvitation, onAccept: () -> Unit, onReject: () -> Unit, onDelete: () -> Unit, onConfirmDelete: () -> Unit, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(-610717325)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(familleMember) else composer.changedInstance(familleMember)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onAccept)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onReject)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDelete)) 2048 else 1024)
        }
        val dirty2 = if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(onConfirmDelete)) 16384 else 8192) else dirty
        if ((dirty2 and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val status = familleMember.status
            val isPending = status == InvitationStatus.PENDING
            val isActive = familleMember.active
            // Rejected means both inactive and REJECTED, so an active invitation with a REJECTED
            // status is not treated as rejected.
            val isRejected = !isActive && status == InvitationStatus.REJECTED

            // Same priority as the status card: active first, then pending, then neutral for
            // everything else.
            val color = if (isActive) AppColors.active else if (isPending) AppColors.pending else AppColors.neutral

            val modifier = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)
            val shape = Shapes.roundedCorner(12)

            val content = ComposableLambdas.composableLambda(
                1597425125,
                FamilyMemberContent(isPending, isActive, onDelete, isRejected, onConfirmDelete, color, familleMember, onAccept, onReject),
                composer,
            )

            MaterialComponents.Card(
                modifier,
                shape,
                null,
                null,
                null,
                content,
                composer,
                196614,
                28,
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RestartLambda(familleMember, onAccept, onReject, onDelete, onConfirmDelete, changed)
        }
    }

    /**
     * Renders an appointment item with the same past/confirmed styling as RendezVousCard but
     * without dialogs or actions.
     */
    @JvmStatic
    fun AppointmentCard(appointment: AppointmentItem, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(-1446303252)
        val dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(appointment) else composer.changedInstance(appointment)) 4 else 2) or changed
        } else {
            changed
        }
        if ((dirty and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Whether the appointment is past is evaluated against the current clock at each
            // composition, so the card only restyles when something else causes it to recompose.
            val isPast = appointment.dateTime.isBefore(LocalDateTime.now())

            val modifier = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)
            val elevation = MaterialComponents.cardElevation(62, if (isPast) 0.0f else 2.0f)
            val color = MaterialComponents.cardColors(
                if (isPast) Color.withAlpha(0.5f, AppColors.disabled) else if (appointment.confirmed) Color.withAlpha(0.1f, AppColors.primary) else AppColors.surface,
                composer,
                0,
            )

            MaterialComponents.Card(
                modifier,
                null,
                color,
                elevation,
                null,
                ComposableLambdas.composableLambda(-197442502, AppointmentCardContent(appointment, 2), composer),
                composer,
                196614,
                18,
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = AppointmentRestart(appointment, changed, 5)
        }
    }

    /**
     * Renders the status of a consultation request the user sent: a label and a colour from the
     * request status, a background tinted 8% with that colour, and the parsed date (null when
     * unparseable) for the content.
     */
    @JvmStatic
    fun RequestStatusCard(request: ConsultationRequest, onClick: () -> Unit, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(-1651499203)
        val dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(request) else composer.changedInstance(request)) 4 else 2) or changed
        } else {
            changed
        }
        val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onClick)) 32 else 16) else dirty
        if ((dirty2 and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val dateTime = try {
                LocalDateTime.parse(request.scheduledAt)
            } catch (e: Exception) {
                null
            }

            // Statuses are matched by ordinal: 0 pending, 1 accepted, 2 refused; any further
            // ordinal throws NoWhenBranchMatchedException.
            val statusLabel = when (request.requestStatus.ordinal) {
                0 -> Pair("En attente", Color(AppColors.warning))
                1 -> Pair("Acceptée", Color(AppColors.primary))
                2 -> Pair("Refusée", Color(AppColors.danger))
                else -> throw NoWhenBranchMatchedException()
            }
            val text = statusLabel.first
            val color = statusLabel.second.value

            val modifier = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)
            val elevation = MaterialComponents.cardElevation(62, 1.0f)
            val backgroundColor = MaterialComponents.cardColors(Color.withAlpha(0.08f, color), composer, 0)

            MaterialComponents.Card(
                modifier,
                null,
                backgroundColor,
                elevation,
                null,
                ComposableLambdas.composableLambda(152386095, app.ui.screens.AppointmentCard2(request, onClick, color, text, dateTime), composer),
                composer,
                196614,
                18,
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RestartCallback(request, onClick, changed, 18)
        }
    }

    /**
     * Renders the appointment editor for a patient and an optional existing appointment. It
     * resolves an AppointmentsViewModel, collects the UI state and the reminder form, shows form
     * messages in a snackbar and calls onSaveSuccess through an effect when the saved flag
     * changes. Date and time pickers write back into the view model.
     */
    @JvmStatic
    fun AppointmentEditorScreen(
        patientId: Long?,
        rdvId: Long?,
        onNavigateBack: () -> Unit,
        onSaveSuccess: () -> Unit,
        viewModel: AppointmentsViewModel?,
        composer: ComposerImpl,
        changed: Int,
    ) {
        composer.startRestartGroup(738073643)
        var dirty = if ((changed and 6) == 0) (if (composer.changed(patientId)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(rdvId)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onNavigateBack)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onSaveSuccess)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            // The view model slot is marked unchanged without a comparison, so skipping depends
            // only on the first four parameters.
            dirty = dirty or 0x2000
        }
        var model: AppointmentsViewModel?
        if ((dirty and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
            model = viewModel
        } else {
            composer.startDefaults()
            val resolvedDirty: Int
            val resolved: AppointmentsViewModel
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                // The view model slot's bits are cleared after defaults are resolved, so later
                // flag tests only see the caller-supplied parameters.
                resolvedDirty = dirty and 0xe000.inv()
                resolved = viewModel as AppointmentsViewModel
            } else {
                composer.startReplaceableGroup(1890788296)
                val storeOwner = LocalViewModelStoreOwner.getCurrent(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelSupport.createViewModelFactory(storeOwner, composer)
                composer.startReplaceableGroup(1729797275)
                val creationExtras = if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    EmptyCreationExtras.INSTANCE
                }
                val created = ComposeFunctions.viewModel(AppointmentsViewModel::class.java, storeOwner, factory, creationExtras, composer)
                composer.end(false)
                composer.end(false)
                resolved = created as AppointmentsViewModel
                resolvedDirty = dirty and 0xe000.inv()
            }
            composer.endDefaults()
            val uiState = ViewModelSupport.collectAsState(resolved.uiState, composer)
            val reminderForm = ViewModelSupport.collectAsState(resolved.reminderForm, composer)
            composer.startReplaceGroup(1021500427)
            val remembered = composer.rememberedValue()
            val empty = Composer.Empty
            val snackbarState = (if (remembered === empty) SnackbarStateFactory.create(composer) else remembered) as SnackbarState
            composer.end(false)
            val dateDialogState = DialogHelpers.rememberDialogState(composer)
            val timeDialogState = DialogHelpers.rememberDialogState(composer)

            val message = (reminderForm.value as ReminderForm).message
            composer.startReplaceGroup(1021506348)
            val formChanged = composer.changed(reminderForm)
            val modelChanged = composer.changedInstance(resolved)
            var messageEffect = composer.rememberedValue()
            // The message effect is rebuilt when the reminder form state or the view model changes
            // and relaunched whenever the message text changes.
            if ((formChanged or modelChanged) || messageEffect === empty) {
                messageEffect = MessageEffect(snackbarState, null, reminderForm, resolved)
                composer.updateRememberedValue(messageEffect)
            }
            composer.end(false)
            RuntimeFunctions.launchedEffect(composer, messageEffect as Function2<*, *, *>, message)

            val saved = (uiState.value as AppointmentsUiState).saved
            composer.startReplaceGroup(1021511778)
            // The save effect is also rebuilt when onSaveSuccess was reported changed (2048 in its
            // fourth slot), so a new callback is never missed by a running effect.
            val saveChanged = composer.changed(uiState) or composer.changedInstance(resolved) or ((resolvedDirty and 0x1c00) == 2048)
            var saveEffect = composer.rememberedValue()
            if (saveChanged || saveEffect === empty) {
                saveEffect = SaveEffect(resolved, onSaveSuccess, uiState, null)
                composer.updateRememberedValue(saveEffect)
            }
            composer.end(false)
            RuntimeFunctions.launchedEffect(composer, saveEffect as Function2<*, *, *>, saved)

            // Both picker dialogs receive the view model and the reminder form state; mode 0 is
            // the date picker and mode 1 the time picker, mirroring the form dialogs.
            DialogHelpers.materialDialog(
                dateDialogState, null, 0L, null, null, 0.0f, false, null, StaticContent.editorDateButtons,
                ComposableLambdas.composableLambda(-1405635513, RendezvousDialogContent(resolved, reminderForm as androidx.compose.runtime.MutableState<Any?>, 0), composer),
                composer, 905969664,
            )
            DialogHelpers.materialDialog(
                timeDialogState, null, 0L, null, null, 0.0f, false, null, StaticContent.editorTimeButtons,
                ComposableLambdas.composableLambda(-1723279042, RendezvousDialogContent(resolved, reminderForm as androidx.compose.runtime.MutableState<Any?>, 1), composer),
                composer, 905969664,
            )
            // The top bar receives the patient id and the back action, and the body receives
            // everything needed to edit and save, including both dialog states to open the
            // pickers.
            Scaffolds.scaffold(
                null,
                ComposableLambdas.composableLambda(166088687, ActionLambda(12, patientId, onNavigateBack), composer),
                null,
                ComposableLambdas.composableLambda(2097214321, SnackbarHostContent(snackbarState, 16), composer),
                null,
                0,
                0L,
                0L,
                null,
                ComposableLambdas.composableLambda(
                    389326842,
                    EditorBody(rdvId, resolved, uiState, reminderForm, dateDialogState, timeDialogState, onNavigateBack),
                    composer,
                ),
                composer,
                805309488,
                501,
            )
            model = resolved
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RestartLambda(patientId, rdvId, onNavigateBack, onSaveSuccess, model, changed, 2)
        }
    }

    /**
     * Renders the appointments list screen. It resolves an AppointmentsViewModel, collects three
     * state flows, and asks once for a permission through an activity result launcher. It reports
     * messages, saves and deletions through a shared snackbar and opens the appointment or
     * reminder form dialog when the UI state asks for it.
     */
    @JvmStatic
    fun AppointmentsScreen(
        rdvId: Long?,
        onNavigateBack: () -> Unit,
        onNavigateToAdd: Function1<*, *>,
        viewModel: AppointmentsViewModel?,
        composer: ComposerImpl,
        changed: Int,
    ) {
        composer.startRestartGroup(-870768206)
        var dirty = if ((changed and 6) == 0) (if (composer.changed(rdvId)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onNavigateBack)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onNavigateToAdd)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            // The view model slot is marked unchanged without a comparison, as in the editor
            // screen.
            dirty = dirty or 0x400
        }
        var model: AppointmentsViewModel?
        if ((dirty and 0x493) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
            model = viewModel
        } else {
            composer.startDefaults()
            val resolvedDirty: Int
            val resolved: AppointmentsViewModel
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                resolved = viewModel as AppointmentsViewModel
                resolvedDirty = dirty and 0x1c00.inv()
            } else {
                composer.startReplaceableGroup(1890788296)
                val storeOwner = LocalViewModelStoreOwner.getCurrent(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelSupport.createViewModelFactory(storeOwner, composer)
                composer.startReplaceableGroup(1729797275)
                val creationExtras = if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    EmptyCreationExtras.INSTANCE
                }
                val created = ComposeFunctions.viewModel(AppointmentsViewModel::class.java, storeOwner, factory, creationExtras, composer)
                composer.end(false)
                composer.end(false)
                resolved = created as AppointmentsViewModel
                resolvedDirty = dirty and 0x1c00.inv()
            }
            composer.endDefaults()
            val uiState = ViewModelSupport.collectAsState(resolved.uiState, composer)
            val appointmentForm = ViewModelSupport.collectAsState(resolved.appointmentForm, composer)
            val reminderForm = ViewModelSupport.collectAsState(resolved.reminderForm, composer)
            composer.startReplaceGroup(1268681569)
            val remembered = composer.rememberedValue()
            val empty = Composer.Empty
            val snackbarState = (if (remembered === empty) SnackbarStateFactory.create(composer) else remembered) as SnackbarState
            composer.end(false)
            val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
            // The launcher's result callback is remembered without keys, so the same instance is
            // kept for the lifetime of this screen.
            val contract = ResultContract(3)
            composer.startReplaceGroup(1268693858)
            var callback = composer.rememberedValue()
            if (callback === empty) {
                callback = ResultCallback(19)
                composer.updateRememberedValue(callback)
            }
            val onResult = callback as Function1<*, *>
            composer.end(false)
            val launcher = ResultLaunchers.rememberLauncher(contract, onResult, composer, 48)

            composer.startReplaceGroup(1268696959)
            val launcherChanged = composer.changedInstance(context) or composer.changedInstance(launcher)
            var permissionEffect = composer.rememberedValue()
            if (launcherChanged || permissionEffect === empty) {
                permissionEffect = PermissionEffect(context, launcher, null)
                composer.updateRememberedValue(permissionEffect)
            }
            composer.end(false)
            // Keyed on Unit, so the permission effect launches once when the screen enters
            // composition and is not relaunched on recomposition.
            RuntimeFunctions.launchedEffect(composer, permissionEffect as Function2<*, *, *>, Unit)

            // The message, saved and deleted effects each key on one field of the UI state, so a
            // change in one field relaunches only its own effect.
            val message = (uiState.value as AppointmentsUiState).message
            composer.startReplaceGroup(1268706113)
            val messageChanged = composer.changed(uiState) or composer.changedInstance(resolved)
            var messageEffect = composer.rememberedValue()
            if (messageChanged || messageEffect === empty) {
                messageEffect = MessageSnackbarEffect(snackbarState, null, uiState, resolved)
                composer.updateRememberedValue(messageEffect)
            }
            composer.end(false)
            RuntimeFunctions.launchedEffect(composer, messageEffect as Function2<*, *, *>, message)

            val saved = (uiState.value as AppointmentsUiState).saved
            composer.startReplaceGroup(1268711561)
            val savedChanged = composer.changed(uiState) or composer.changedInstance(resolved)
            var savedEffect = composer.rememberedValue()
            if (savedChanged || savedEffect === empty) {
                savedEffect = app.ui.screens.InviteSubmitCoroutine(snackbarState, uiState, resolved)
                composer.updateRememberedValue(savedEffect)
            }
            composer.end(false)
            RuntimeFunctions.launchedEffect(composer, savedEffect as Function2<*, *, *>, saved)

            val deleted = (uiState.value as AppointmentsUiState).deleted
            composer.startReplaceGroup(1268718283)
            val deletedChanged = composer.changed(uiState) or composer.changedInstance(resolved)
            var deletedEffect = composer.rememberedValue()
            if (deletedChanged || deletedEffect === empty) {
                deletedEffect = app.ui.screens.SendAppointmentRequest(snackbarState, uiState, resolved)
                composer.updateRememberedValue(deletedEffect)
            }
            composer.end(false)
            RuntimeFunctions.launchedEffect(composer, deletedEffect as Function2<*, *, *>, deleted)

            composer.startReplaceGroup(1268725467)
            // The form dialog's close, field-update and confirm actions are remembered separately
            // and rebuilt only when the view model instance changes, keeping stable lambdas for
            // the dialog's change checks.
            if ((uiState.value as AppointmentsUiState).showForm) {
                val form = appointmentForm.value as AppointmentForm
                val options = (uiState.value as AppointmentsUiState).formOptions
                composer.startReplaceGroup(1268730726)
                val closeChanged = composer.changedInstance(resolved)
                var close = composer.rememberedValue()
                if (closeChanged || close === empty) {
                    close = ViewModelAction(resolved, 0)
                    composer.updateRememberedValue(close)
                }
                val onClose = close as () -> Unit
                composer.end(false)
                composer.startReplaceGroup(1268732892)
                val sendChanged = composer.changedInstance(resolved)
                var send = composer.rememberedValue()
                if (sendChanged || send === empty) {
                    send = AppointmentFieldUpdater(resolved, 0)
                    composer.updateRememberedValue(send)
                }
                val onSend = send as Function2<*, *, *>
                composer.end(false)
                composer.startReplaceGroup(1268735557)
                val confirmChanged = composer.changedInstance(resolved)
                var confirm = composer.rememberedValue()
                if (confirmChanged || confirm === empty) {
                    confirm = ViewModelAction(resolved, 1)
                    composer.updateRememberedValue(confirm)
                }
                val onConfirm = confirm as () -> Unit
                composer.end(false)
                // Passing 8 sets bit 3, which makes AppointmentFormDialog compare the form by
                // instance rather than by equality.
                AppointmentFormDialog(form, options, onClose, onSend, onConfirm, composer, 8)
            }
            composer.end(false)

            composer.startReplaceGroup(1268739382)
            if ((uiState.value as AppointmentsUiState).showReminderForm) {
                val form = reminderForm.value as ReminderForm
                val options = (uiState.value as AppointmentsUiState).reminderOptions
                composer.startReplaceGroup(1268745765)
                val closeChanged = composer.changedInstance(resolved)
                var close = composer.rememberedValue()
                if (closeChanged || close === empty) {
                    close = ViewModelAction(resolved, 2)
                    composer.updateRememberedValue(close)
                }
                val onClose = close as () -> Unit
                composer.end(false)
                composer.startReplaceGroup(1268747899)
                val saveChanged = composer.changedInstance(resolved)
                var save = composer.rememberedValue()
                if (saveChanged || save === empty) {
                    save = AppointmentFieldUpdater(resolved, 1)
                    composer.updateRememberedValue(save)
                }
                val onSave = save as Function2<*, *, *>
                composer.end(false)
                composer.startReplaceGroup(1268750526)
                val clearChanged = composer.changedInstance(resolved)
                var clear = composer.rememberedValue()
                if (clearChanged || clear === empty) {
                    clear = ViewModelAction(resolved, 3)
                    composer.updateRememberedValue(clear)
                }
                val onClearSuccess = clear as () -> Unit
                composer.end(false)
                // rdvId's first-slot bits shifted left by 6 land in the third slot (0x380),
                // matching linkedMedecinId, which receives rdvId; bit 3 again switches the state
                // comparison to instance identity.
                RendezVousFormDialog(form, options, rdvId, onClose, onSave, onClearSuccess, composer, 8 or ((resolvedDirty shl 6) and 0x380))
            }
            composer.end(false)

            // The floating button gets the view model and UI state, and the body gets rdvId and
            // onNavigateToAdd so it can react to a preselected appointment and navigate to
            // creation.
            Scaffolds.scaffold(
                null,
                ComposableLambdas.composableLambda(505864558, TopBarContent(uiState, onNavigateBack, 4), composer),
                null,
                ComposableLambdas.composableLambda(-1630018644, SnackbarHostContent(snackbarState, 17), composer),
                ComposableLambdas.composableLambda(-550476597, ActionLambda(resolved, uiState, 13), composer),
                0,
                0L,
                0L,
                null,
                ComposableLambdas.composableLambda(-185450237, ScreenBody(resolved, rdvId, uiState, 9, onNavigateToAdd), composer),
                composer,
                805334064,
                485,
            )
            model = resolved
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ScreenRestartCallback(rdvId, onNavigateBack, onNavigateToAdd, model, changed, 4)
        }
    }

    /**
     * Shows the reminder form as an alert dialog with date and time pickers. Picker results and
     * field edits go through onSave; the confirm content gets the form state, linkedMedecinId and
     * onClearSuccess, and dismissal calls onClose.
     */
    @JvmStatic
    fun RendezVousFormDialog(
        state: ReminderForm,
        availableMedecins: List<*>,
        linkedMedecinId: Long?,
        onClose: () -> Unit,
        onSave: Function2<*, *, *>,
        onClearSuccess: () -> Unit,
        composer: ComposerImpl,
        changed: Int,
    ) {
        composer.startRestartGroup(-1139237026)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(availableMedecins)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(linkedMedecinId)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClose)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onSave)) 16384 else 8192)
        }
        val dirty2 = if ((0x30000 and changed) == 0) dirty or (if (composer.changedInstance(onClearSuccess)) 131072 else 65536) else dirty
        // Six slots are checked; 74898 is the sum of each slot's "unchanged" bit (2 + 16 + 128 +
        // 1024 + 8192 + 65536).
        if ((dirty2 and 0x12493) == 74898 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val dateDialogState = DialogHelpers.rememberDialogState(composer)
            val timeDialogState = DialogHelpers.rememberDialogState(composer)

            // The same onSave is cast for both pickers; the trailing 0 or 1 tells PickerContent
            // whether it edits the date or the time.
            DialogHelpers.materialDialog(
                dateDialogState, null, 0L, null, null, 0.0f, false, null, StaticContent.reminderDateButtons,
                ComposableLambdas.composableLambda(-5777798, components.pickerContent(PickerContent(state, onSave as Function2<String, Any, Unit>, 0)), composer),
                composer, 905969664,
            )

            DialogHelpers.materialDialog(
                timeDialogState, null, 0L, null, null, 0.0f, false, null, StaticContent.reminderTimeButtons,
                ComposableLambdas.composableLambda(-929202383, components.pickerContent(PickerContent(state, onSave as Function2<String, Any, Unit>, 1)), composer),
                composer, 905969664,
            )

            // (dirty2 shr 9) and 0xe moves onClose's fourth-slot bits to the first slot, the
            // position of onClose in AlertDialog.
            MaterialComponents.AlertDialog(
                onClose,
                ComposableLambdas.composableLambda(-481227754, ConfirmContent(onClearSuccess, state, linkedMedecinId, 7), composer),
                null,
                ComposableLambdas.composableLambda(2089131220, CallbackLambda(onClose, 28), composer),
                null,
                StaticContent.reminderDialogTitle,
                ComposableLambdas.composableLambda(
                    -497781263,
                    ReminderFormContent(linkedMedecinId, availableMedecins, state, onSave, dateDialogState, timeDialogState),
                    composer,
                ),
                null,
                0L, 0L, 0L, 0L, 0.0f, null, composer, ((dirty2 shr 9) and 0xe) or 0x1b0c30, 0, 16276,
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ReminderRestart(state, availableMedecins, linkedMedecinId, onClose, onSave, onClearSuccess, changed)
        }
    }

    /**
     * Lays out a row with the label, a 6dp gap and a small rounded surface showing the count, all
     * vertically centred.
     */
    @JvmStatic
    fun LabeledBadge(label: String, count: Int, composer: ComposerImpl, changed: Int) {
        composer.startRestartGroup(278099612)
        var dirty = if ((changed and 6) == 0) (if (composer.changed(label)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(count)) 32 else 16)
        }
        // Two slots are checked; 18 is 2 plus 16, meaning both label and count were reported
        // unchanged.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val vertical = Alignments.CenterVertically
            val defaultModifier = ModifierCompanion.INSTANCE
            val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, vertical, composer, 48)
            val keyHash = composer.compoundKeyHash
            val compositionLocal = composer.currentCompositionLocalMap
            val modifier = ModifierMaterializer.materialize(composer, defaultModifier)
            val factory = NodeOperations.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.set(composer, NodeOperations.SET_MEASURE_POLICY, measurePolicy)
            RuntimeFunctions.set(composer, NodeOperations.SET_LOCALS, compositionLocal)
            val setKeyHash = NodeOperations.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            RuntimeFunctions.set(composer, NodeOperations.SET_MODIFIER, modifier)

            val weight = FontWeights.Emphasized
            // (dirty and 0xe) forwards the label's change bits so the text can skip when the label
            // is unchanged.
            Texts.text(
                label, null, 0L, ComposeFunctions.sp(14), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, (dirty and 0xe) or 0x30c00, 0, 131030,
            )
            Spacers.spacer(composer, SizeKt.width(defaultModifier, 6f))

            // The badge surface has an 8dp corner radius and a 15% neutral tint; BadgeCount
            // renders the number inside it.
            val content = ComposableLambdas.composableLambda(-72269861, BadgeCount(count, 0), composer)
            Surfaces.surface(null, Shapes.roundedCorner(8), Color.withAlpha(0.15f, AppColors.neutral), 0L, 0.0f, 0.0f, null, content, composer, 12582912, 121)
            composer.end(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = BadgeRestart(label, count, changed)
        }
    }

    /**
     * Adds a graphics layer only when alpha differs from 1.0f. For 0.5f the layer applies the
     * alpha; for exactly 1.0f the original modifier is returned unchanged, so no extra layer is
     * created.
     */
    @JvmStatic
    fun applyAlpha(modifier: Modifier, alpha: Float): Modifier {
        return if (alpha != 1.0f) {
            GraphicsLayerModifierKt.graphicsLayer(modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, null, true, 126971)
        } else {
            modifier
        }
    }

    /**
     * Suspends a producer until its channel is closed, then runs block as cleanup. Because block
     * is in finally, it also runs when the waiting coroutine is cancelled.
     */
    @JvmStatic
    suspend fun awaitClose(channel: ProducerScope<*>, block: () -> Unit) {
        // The producer coroutine is itself the Job in its context, so comparing identities
        // confirms the call runs in that producer and not in some other coroutine.
        if (coroutineContext[Job] !== channel) {
            throw IllegalStateException("awaitClose() can only be invoked from the producer context")
        }
        try {
            // The close handler resumes the continuation when the channel closes; until then the
            // producer stays suspended here.
            suspendCancellableCoroutine<Unit> { continuation ->
                channel.invokeOnClose(CloseHandler(continuation, 1))
            }
        } finally {
            block()
        }
    }

    /**
     * Tries each converter in order and returns the first non-null result. If every converter
     * declines while the channel is still open, the unread channel itself is returned; if the
     * channel is already drained, a ContentConvertException is thrown.
     */
    @JvmStatic
    suspend fun deserializeBody(converters: ArrayList<*>, channel: ByteReadChannel, requestTypeInfo: TypeInfo, charset: Charset): Any? {
        // firstOrNull stops as soon as a converter produces a value or the channel is closed for
        // read, so later converters are not tried after a match or after the body is consumed.
        val source = ConverterResultsFlow(ListFlow(converters, 2), charset, requestTypeInfo, channel, 1)
            .firstOrNull { it != null || channel.isClosedForRead }
        if (source == null) {
            if (channel.isClosedForRead) {
                throw ContentConvertException("No suitable converter found for $requestTypeInfo", null)
            }
            return channel
        }
        return source
    }

    /**
     * Always throws because no deserializer is registered for className under the serializer's
     * base class; the return type Nothing lets callers use it as an expression. className may be
     * null when the input names no type.
     */
    @JvmStatic
    fun failDeserializerLookup(serializer: AbstractPolymorphicSerializer<*>, decoder: CompositeDecoder, className: String?): Nothing {
        val baseClass = serializer.baseClass
        throwSubtypeNotRegistered(className, baseClass)
    }

    /**
     * Always throws because no serializer is registered for the runtime class of value under the
     * base class.
     */
    @JvmStatic
    fun failSerializerLookup(serializer: AbstractPolymorphicSerializer<*>, encoder: Encoder, value: Any): Nothing {
        val baseClass = serializer.baseClass
        val kClass = value::class
        // simpleName is null for anonymous and local classes, so the class's toString is used to
        // still name the type in the error.
        val name = kClass.simpleName ?: kClass.toString()
        throwSubtypeNotRegistered(name, baseClass)
    }

    /**
     * Returns a dispatcher for the database's query executor, created on first use and cached in
     * the database's backing map under "QueryDispatcher", so later calls on the same database get
     * the same instance.
     */
    @JvmStatic
    fun getQueryDispatcher(database: RoomDatabase): CoroutineDispatcher {
        val backingField = database.backingFieldMap
        var dispatcher = backingField["QueryDispatcher"]
        if (dispatcher == null) {
            dispatcher = database.internalQueryExecutor.asCoroutineDispatcher()
            backingField["QueryDispatcher"] = dispatcher
        }
        return dispatcher as CoroutineDispatcher
    }

    /**
     * Same lazy caching as the query dispatcher, but backed by the transaction executor and stored
     * under "TransactionDispatcher", so the two dispatchers never share a cache entry.
     */
    @JvmStatic
    fun getTransactionDispatcher(database: RoomDatabase): CoroutineDispatcher {
        val backingField = database.backingFieldMap
        var dispatcher = backingField["TransactionDispatcher"]
        if (dispatcher == null) {
            dispatcher = database.internalTransactionExecutor.asCoroutineDispatcher()
            backingField["TransactionDispatcher"] = dispatcher
        }
        return dispatcher as CoroutineDispatcher
    }
}
