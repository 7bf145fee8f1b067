/*
 * Adapts one-argument calls from UI code to many different targets through a single
 * function-reference class, choosing the target by the integer fixed at construction. invoke casts
 * the bound receiver and the argument to the types that branch expects, so a caseIndex paired with
 * the wrong receiver or argument fails with ClassCastException. The branches fall into groups:
 * registering a host listener, moving focus between the host, Android views and an embedded view,
 * turning hardware key events into text edits or editor commands, forwarding scroll deltas, and
 * writing one field of a view model's state flow through a compare-and-set retry loop.
 */
package app.branerex.adapters

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import app.viewmodel.AuthUiState
import app.viewmodel.AuthViewModel
import app.viewmodel.ChatbotViewModel
import app.viewmodel.CommunityUiState
import app.viewmodel.CommunityViewModel
import app.viewmodel.ConversationUiState
import app.viewmodel.ConversationViewModel
import app.viewmodel.GlucoseViewModel
import app.viewmodel.HbA1cState
import app.viewmodel.JournalUiState
import app.viewmodel.JournalViewModel
import app.viewmodel.linkRequest
import app.viewmodel.PatientListViewModel
import app.viewmodel.RemovePatientCoroutine
import app.viewmodel.SharingViewModel
import com.branerex.data.entity.Humeur
import com.branerex.data.entity.NiveauStress
import com.branerex.data.entity.QualiteSommeil
import coroutines.CoroutineBuilders
import app.focus.Direction as FocusDirection
import focus.FocusInterop
import focus.FocusRequestOutcome
import graphics.RectConversions
import interop.InteropFocusNode
import interop.InteropViews
import keyinput.ComposeKeyEvent
import keyinput.KeyEvents
import kotlinx.coroutines.launch
import nodes.NodeOwners
import scroll.ScrollDeltaConsumer
import selection.PreparedTextSelection
import textedit.CommitTextCommand
import textedit.EditorValue
import textfield.KeyCommandAction
import textfield.TextFieldKeyHandler
import textrange.TextRanges

/** Function reference bound to [receiver]; [caseIndex] selects which target runs. */
class DispatchFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val caseIndex: Int) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * The suppression covers the cast of the argument to a function type in case 0, which cannot
     * be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        // Branches 0 to 28 are matched explicitly, and every other value, negatives included,
        // falls to the final else; the result is Unit, Boolean, a FocusRequestOutcome or whatever
        // consume returns, depending on the branch.
        return when (caseIndex) {
            0 -> {
                // The listener is only added when an equal one is not already in the host's list,
                // so repeating the call with the same instance registers it once.
                val listener = p1 as () -> Any?
                val listeners = (this.receiver as ComposeHostView).endApplyListeners
                if (!listeners.contains(listener)) {
                    listeners.add(listener)
                }
                Unit
            }
            1 -> {
                // The direction is unwrapped to its raw Int value, which the helper calls below
                // take.
                val direction = (p1 as FocusDirection).value
                val host = this.receiver as ComposeHostView
                var moved = false
                // For raw directions 7 and 8 no search happens and the branch returns false.
                if (!FocusDirection.isSame(direction, 7) && !FocusDirection.isSame(direction, 8)) {
                    // Any other direction that has no Android counterpart aborts with
                    // IllegalStateException, not a false result.
                    val androidDirection = FocusInterop.toAndroidDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    // When the host reports a focus rectangle, it becomes the starting point of
                    // the search in Android coordinates; otherwise the search starts from the view
                    // that currently holds focus inside the host.
                    val focusRect = host.focusRect()
                    val rect = if (focusRect != null) RectConversions.toAndroidRect(focusRect) else null
                    val finder = FocusFinder.getInstance()
                    val view = if (rect == null) {
                        finder.findNextFocus(host, host.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(host, rect, androidDirection)
                    }
                    // moved becomes true only when a candidate view exists and the interop focus
                    // request on it succeeds.
                    if (view != null) {
                        moved = FocusInterop.requestInteropFocus(view, androidDirection, rect)
                    }
                }
                moved
            }
            2 -> {
                // The branch returns true only when the key was turned into committed text or a
                // command ran and reported success.
                val event = (p1 as ComposeKeyEvent).nativeEvent
                val handler = this.receiver as TextFieldKeyHandler
                // consumed starts true and is cleared only when a typed character arrives for a
                // field that is not editable.
                var consumed = true
                val commit: CommitTextCommand?
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    // The combiner keeps its pending accent between calls, so a dead key and the
                    // next key press are handled across two separate invocations.
                    val combiner = handler.deadKeyCombiner
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // Dead key: remember the accent and combine it with the next character.
                        combiner.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        // A dead key commits nothing itself; with commit left null the event still
                        // goes on to the command lookup below.
                        codePoint = null
                    } else {
                        val pending = combiner.pendingDeadChar
                        if (pending != null) {
                            combiner.pendingDeadChar = null
                            // getDeadChar returns 0 when the accent and the base character do not
                            // combine; the base character is then typed alone and the stored
                            // accent is dropped, since pendingDeadChar was already cleared.
                            val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                            codePoint = if (deadChar != 0) deadChar else unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    commit = if (codePoint != null) {
                        // appendCodePoint writes a supplementary code point as two chars, so the
                        // committed string can be one or two chars long.
                        CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    commit = null
                }
                val selectionState = handler.preparedSelectionState
                val editable = handler.editable
                var handled = false
                if (commit != null) {
                    // On an editable field the text is applied and the cached x of the shared
                    // selection state is cleared, so later selection moves do not reuse a value
                    // from before the edit.
                    if (editable) {
                        handler.applyCommands(listOf(commit))
                        selectionState.cachedX = null
                    } else {
                        // A read-only field leaves the text untouched and reports the key as not
                        // handled, so it can pass on to other handlers.
                        consumed = false
                    }
                    handled = consumed
                } else if (com.google.firebase.messaging.p_2.s(KeyEvents.typeOf(event), 2)) {
                    // A command value of 0 means the key has no mapping and the branch returns
                    // false.
                    val command = handler.keyMapping.commandFor(event)
                    if (command != 0) {
                        // Commands 18 to 25 and 44 to 48 edit text, 1 to 17 and 26 to 43 do not,
                        // and any other value throws NullPointerException.
                        val editsText = when (command) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // Commands that change the text only run on an editable field.
                        if (!editsText || editable) {
                            // The action can clear this flag to report that it did not handle the
                            // command; it starts true so a command that leaves it alone counts as
                            // handled.
                            val result = kotlin.jvm.internal.Ref.BooleanRef()
                            result.element = true
                            val action = KeyCommandAction(command, handler, result)
                            val layout = handler.state.layoutResult()
                            val value = handler.value
                            val offsetMapping = handler.offsetMapping
                            // The prepared selection wraps the current value, offset mapping,
                            // layout and the shared selection state, and the action changes its
                            // text and selection in place.
                            val selection = PreparedTextSelection(value, offsetMapping, layout, selectionState)
                            action.invoke(selection)
                            // onValueChange fires only if the selection range or the annotated
                            // text actually changed, so commands that change nothing emit no new
                            // value.
                            if (!TextRanges.isSame(selection.selection, value.selection) || selection.annotatedString != value.text) {
                                val newValue = EditorValue.copyWith(value, selection.annotatedString, selection.selection, 4)
                                handler.onValueChange.invoke(newValue)
                            }
                            // The next undo snapshot is forced after every command that ran,
                            // whether or not it changed the value; with no undo manager this step
                            // is skipped.
                            handler.undoManager?.forceNextSnapshot = true
                            handled = result.element
                        }
                    }
                }
                handled
            }
            3 -> {
                // Any Number is accepted and narrowed to Float, so Int or Double deltas work; the
                // consumer's return value becomes the result.
                val floatValue = (p1 as Number).toFloat()
                (this.receiver as ScrollDeltaConsumer).consume(floatValue)
            }
            4 -> {
                // Same forwarding as case 3, kept under a separate index.
                val floatValue = (p1 as Number).toFloat()
                (this.receiver as ScrollDeltaConsumer).consume(floatValue)
            }
            5 -> {
                val direction = (p1 as FocusDirection).value
                val node = this.receiver as InteropFocusNode
                val view = InteropViews.hostedView(node)
                // When the embedded view or one of its descendants already has focus, nothing is
                // requested and the default outcome is returned.
                if (!view.isFocused && !view.hasFocus()) {
                    // The same owner is read twice, once as the Compose host for its focus owner
                    // and once as the plain View that anchors the focused rectangle.
                    val focusOwner = (NodeOwners.requireOwner(node) as ComposeHostView).focusOwner
                    val hostView = NodeOwners.requireOwner(node) as View
                    // The direction is passed on even when toAndroidDirection gives no match;
                    // success keeps the default outcome and failure cancels the Compose focus
                    // change.
                    if (FocusInterop.requestInteropFocus(view, FocusInterop.toAndroidDirection(direction), InteropViews.focusedRect(focusOwner, hostView, view))) {
                        FocusRequestOutcome.DEFAULT
                    } else {
                        FocusRequestOutcome.CANCEL
                    }
                } else {
                    FocusRequestOutcome.DEFAULT
                }
            }
            6 -> {
                val direction = (p1 as FocusDirection).value
                val node = this.receiver as InteropFocusNode
                val view = InteropViews.hostedView(node)
                // If focus is not inside the embedded view there is nothing to move out of, so the
                // default outcome is returned unchanged.
                if (!view.hasFocus()) {
                    FocusRequestOutcome.DEFAULT
                } else {
                    val focusOwner = (NodeOwners.requireOwner(node) as ComposeHostView).focusOwner
                    val hostView = NodeOwners.requireOwner(node) as View
                    if (view !is ViewGroup) {
                        // A view that is not a ViewGroup has no children to search, so focus goes
                        // straight back to the host, and a refusal is raised as an exception
                        // instead of being ignored.
                        if (!hostView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        FocusRequestOutcome.DEFAULT
                    } else {
                        val rect = InteropViews.focusedRect(focusOwner, hostView, view)
                        // With no matching Android direction the search falls back to FOCUS_DOWN.
                        val androidDirection = FocusInterop.toAndroidDirection(direction) ?: View.FOCUS_DOWN
                        val finder = FocusFinder.getInstance()
                        // The search starts from the child that last had focus when the node
                        // remembers one, and otherwise from the focused rectangle.
                        val lastFocused = node.lastFocusedChild
                        val next = if (lastFocused != null) {
                            finder.findNextFocus(hostView as ViewGroup, lastFocused, androidDirection)
                        } else {
                            finder.findNextFocusFromRect(hostView as ViewGroup, rect, androidDirection)
                        }
                        // A next candidate still inside the embedded view gets focus there and the
                        // Compose move is cancelled, so focus keeps moving among the view's own
                        // children.
                        if (next != null && InteropViews.isAncestorOf(view, next)) {
                            next.requestFocus(androidDirection, rect)
                            FocusRequestOutcome.CANCEL
                        } else {
                            // When the next candidate is outside the embedded view or there is
                            // none, the host takes focus and the default outcome lets Compose
                            // continue the move.
                            if (!hostView.requestFocus()) {
                                throw IllegalStateException("host view did not take focus")
                            }
                            FocusRequestOutcome.DEFAULT
                        }
                    }
                }
            }
            7 -> {
                (this.receiver as ChatbotViewModel).onMessageChange(p1 as String)
                Unit
            }
            8 -> {
                val text = p1 as String
                val viewModel = this.receiver as CommunityViewModel
                // Each state update reads the value, builds a copy with one field changed and
                // retries if another writer replaced the value in between, so concurrent updates
                // to other fields are not lost.
                do {
                    val state = viewModel._uiState
                    val value = state.value
                } while (!state.compareAndSet(value, value.copy(inputText = text)))
                Unit
            }
            9 -> {
                val text = p1 as String
                val viewModel = this.receiver as PatientListViewModel
                // The request runs in a coroutine on the scope obtained from the view model, so
                // this call returns before it completes.
                androidx.lifecycle.X_2.i(viewModel).launch { linkRequest(viewModel, text) }
                Unit
            }
            10 -> {
                val text = p1 as String
                val viewModel = this.receiver as PatientListViewModel
                // Removal is launched the same way, with the text passed into the coroutine block.
                androidx.lifecycle.X_2.i(viewModel).launch(block = RemovePatientCoroutine(viewModel, text, null))
                Unit
            }
            11 -> {
                val text = p1 as String
                val viewModel = this.receiver as GlucoseViewModel
                do {
                    val state = viewModel.uiState
                    val value = state.value
                    // Only digits and dots are kept, so "7,5 %" becomes "75" and "7.5%" becomes
                    // "7.5"; repeated dots such as "1.2.3" pass through.
                    val decimal = text.filter { Character.isDigit(it) || it == '.' }
                } while (!state.compareAndSet(value, HbA1cState.`copy$default`(value, null, null, null, null, null, false, false, false, null, null, null, null, null, decimal, null, false, null, null, false, null, 1040383)))
                Unit
            }
            12 -> {
                val text = p1 as String
                // This field is stored exactly as typed, with no filtering.
                val viewModel = this.receiver as GlucoseViewModel
                do {
                    val state = viewModel.uiState
                    val value = state.value
                } while (!state.compareAndSet(value, HbA1cState.`copy$default`(value, null, null, null, null, null, false, false, false, null, null, null, null, null, null, text, false, null, null, false, null, 1032191)))
                Unit
            }
            13 -> {
                val text = p1 as String
                val viewModel = this.receiver as GlucoseViewModel
                do {
                    val state = viewModel.uiState
                    val value = state.value
                    // Same digit-and-dot filter as case 11, written to a different field of the
                    // state.
                    val decimal = text.filter { Character.isDigit(it) || it == '.' }
                } while (!state.compareAndSet(value, HbA1cState.`copy$default`(value, null, null, null, decimal, null, false, false, false, null, null, null, null, null, null, null, false, null, null, false, null, 1048567)))
                Unit
            }
            14 -> {
                // The mood value from the journal picker replaces one field; the last argument of
                // copyWith differs in each journal case.
                val humeur = p1 as Humeur
                val viewModel = this.receiver as JournalViewModel
                do {
                    val state = viewModel.mutableState
                    val value = state.value
                } while (!state.compareAndSet(value, JournalUiState.copyWith(value, null, null, false, false, humeur, null, null, null, false, null, null, null, null, false, 16367)))
                Unit
            }
            15 -> {
                // Stores the selected stress level in the journal state with the same retry loop.
                val stress = p1 as NiveauStress
                val viewModel = this.receiver as JournalViewModel
                do {
                    val state = viewModel.mutableState
                    val value = state.value
                } while (!state.compareAndSet(value, JournalUiState.copyWith(value, null, null, false, false, null, stress, null, null, false, null, null, null, null, false, 16351)))
                Unit
            }
            16 -> {
                // Stores the selected sleep quality in the journal state.
                val sommeil = p1 as QualiteSommeil
                val viewModel = this.receiver as JournalViewModel
                do {
                    val state = viewModel.mutableState
                    val value = state.value
                } while (!state.compareAndSet(value, JournalUiState.copyWith(value, null, null, false, false, null, null, sommeil, null, false, null, null, null, null, false, 16319)))
                Unit
            }
            17 -> {
                // Free text is stored as given, with no trimming or length limit.
                val text = p1 as String
                val viewModel = this.receiver as JournalViewModel
                do {
                    val state = viewModel.mutableState
                    val value = state.value
                } while (!state.compareAndSet(value, JournalUiState.copyWith(value, null, null, false, false, null, null, null, text, false, null, null, null, null, false, 16255)))
                Unit
            }
            18 -> {
                val booleanValue = p1 as Boolean
                // The state flow is read once before the loop, but each retry still reads its
                // current value.
                val state = (this.receiver as JournalViewModel).mutableState
                do {
                    val value = state.value
                    val updated = JournalUiState.copyWith(value, null, null, false, false, null, null, null, null, booleanValue, null, null, null, null, false, 16127)
                } while (!state.compareAndSet(value, updated))
                Unit
            }
            19 -> {
                // Another journal text field, stored without filtering.
                val text = p1 as String
                val viewModel = this.receiver as JournalViewModel
                do {
                    val state = viewModel.mutableState
                    val value = state.value
                } while (!state.compareAndSet(value, JournalUiState.copyWith(value, null, null, false, false, null, null, null, null, false, text, null, null, null, false, 15871)))
                Unit
            }
            20 -> {
                // A third journal text field, stored without filtering.
                val text = p1 as String
                val viewModel = this.receiver as JournalViewModel
                do {
                    val state = viewModel.mutableState
                    val value = state.value
                } while (!state.compareAndSet(value, JournalUiState.copyWith(value, null, null, false, false, null, null, null, null, false, null, text, null, null, false, 15359)))
                Unit
            }
            21 -> {
                val text = p1 as String
                val viewModel = this.receiver as AuthViewModel
                // Non-digits are removed and the result is cut to six characters, so "12a34 5678"
                // becomes "123456"; longer input is shortened, never rejected.
                val digits = text.filter { Character.isDigit(it) }
                val code = digits.take(6)
                do {
                    val state = viewModel.mutableState
                    val value = state.value
                } while (!state.compareAndSet(value, AuthUiState.copyWith(value, false, false, null, null, null, false, null, null, null, null, null, false, null, null, null, null, false, false, false, null, code, null, 3145727)))
                Unit
            }
            22 -> {
                val text = p1 as String
                val viewModel = this.receiver as AuthViewModel
                // Input over 50 characters is ignored outright: the state keeps its previous
                // value, nothing is truncated.
                if (text.length <= 50) {
                    do {
                        val state = viewModel.mutableState
                        val value = state.value
                    } while (!state.compareAndSet(value, AuthUiState.copyWith(value, false, false, null, null, null, false, null, null, null, text, null, false, null, null, null, null, false, false, false, null, null, null, 4193791)))
                }
                Unit
            }
            23 -> {
                val text = p1 as String
                val viewModel = this.receiver as AuthViewModel
                // Same 50-character limit for a different field; longer input leaves the state
                // unchanged.
                if (text.length <= 50) {
                    do {
                        val state = viewModel.mutableState
                        val value = state.value
                    } while (!state.compareAndSet(value, AuthUiState.copyWith(value, false, false, null, null, null, false, null, null, text, null, null, false, null, null, null, null, false, false, false, null, null, null, 4194047)))
                }
                Unit
            }
            24 -> {
                val text = p1 as String
                val viewModel = this.receiver as AuthViewModel
                // Limit of 254 characters; longer input is dropped without any update.
                if (text.length <= 254) {
                    do {
                        val state = viewModel.mutableState
                        val value = state.value
                    } while (!state.compareAndSet(value, AuthUiState.copyWith(value, false, false, null, null, null, false, text, null, null, null, null, false, null, null, null, null, false, false, false, null, null, null, 4194239)))
                }
                Unit
            }
            25 -> {
                val text = p1 as String
                val viewModel = this.receiver as AuthViewModel
                // Limit of 128 characters; longer input is dropped without any update.
                if (text.length <= 128) {
                    do {
                        val state = viewModel.mutableState
                        val value = state.value
                    } while (!state.compareAndSet(value, AuthUiState.copyWith(value, false, false, null, null, null, false, null, text, null, null, null, false, null, null, null, null, false, false, false, null, null, null, 4194175)))
                }
                Unit
            }
            26 -> {
                val text = p1 as String
                val viewModel = this.receiver as AuthViewModel
                // Limit of 15 characters; longer input is dropped without any update.
                if (text.length <= 15) {
                    do {
                        val state = viewModel.mutableState
                        val value = state.value
                    } while (!state.compareAndSet(value, AuthUiState.copyWith(value, false, false, null, null, null, false, null, null, null, null, null, false, null, text, null, null, false, false, false, null, null, null, 4186111)))
                }
                Unit
            }
            27 -> {
                val text = p1 as String
                val viewModel = this.receiver as AuthViewModel
                // The length is checked on the raw text before filtering, so "12-34" passes and is
                // stored as "1234", while "1234567" is rejected even though it is all digits.
                if (text.length <= 6) {
                    do {
                        val state = viewModel.mutableState
                        val value = state.value
                        val digits = text.filter { Character.isDigit(it) }
                    } while (!state.compareAndSet(value, AuthUiState.copyWith(value, false, false, null, null, null, false, null, null, null, null, null, false, null, null, digits, null, false, false, false, null, null, null, 4177919)))
                }
                Unit
            }
            28 -> {
                val text = p1 as String
                val viewModel = this.receiver as ConversationViewModel
                do {
                    val state = viewModel.mutableState
                    // Only the conversation's input text changes; other fields are copied from the
                    // value read in the same attempt.
                    val value = state.value
                } while (!state.compareAndSet(value, value.copy(inputText = text)))
                Unit
            }
            else -> {
                (this.receiver as SharingViewModel).updateSearchQuery(p1 as String)
                Unit
            }
        }
    }
}
