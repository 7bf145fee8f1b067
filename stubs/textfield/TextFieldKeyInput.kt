// Stand-in for Compose foundation's text-field key input (TextFieldKeyInput: the field's key
// handler, its dead-key combiner, selection state, undo manager and platform key mapping, and the
// key commands it runs), under the names app.branerex.adapters uses. Commands are numbered as
// KeyCommand's entries from 1: 1..16 moves, 17 copy, 18 paste, 19 cut, 20..25 deletions,
// 26 select all, 27..42 selecting moves, 43 deselect, 44 new line, 45 tab, 46 undo, 47 redo,
// 48 character palette.
package textfield

import android.content.ClipData
import android.content.ClipboardManager
import android.view.KeyEvent
import kotlin.jvm.internal.Ref
import selection.PreparedTextSelection
import textedit.CommitTextCommand
import textedit.EditorValue

/** The key handler of a field showing [value]; [onValueChange] gets each new value. */
class TextFieldKeyHandler(
    val value: EditorValue,
    onValueChange: (EditorValue) -> Unit,
    val editable: Boolean = true,
    val singleLine: Boolean = false,
    val undoManager: UndoManager? = null,
    val clipboard: ClipboardManager? = null,
    val keyMapping: KeyMapping = KeyMapping(),
) {
    val deadKeyCombiner = DeadKeyCombiner()
    val preparedSelectionState = SelectionState()
    val state = TextFieldLayoutState()

    /** The stand-in's fields show their text as it is: offsets map to themselves. */
    val offsetMapping: Any = IdentityOffsets

    /** Each new value is snapshotted for undo before it goes out. */
    val onValueChange: (EditorValue) -> Unit = {
        undoManager?.snapshotIfNeeded(it)
        onValueChange(it)
    }

    /** Applies [commands] to the value and hands on the result. */
    fun applyCommands(commands: List<CommitTextCommand>) {
        var result = value
        for (command in commands) result = command.applyTo(result)
        onValueChange(result)
    }
}

object IdentityOffsets

class DeadKeyCombiner {
    /** The accent of a dead key waiting for the next character. */
    var pendingDeadChar: Int? = null
}

class SelectionState {
    /** The column vertical moves keep, cleared by other moves and typing. */
    var cachedX: Float? = null
}

/** The field's text layout: the stand-in lays none out. */
class TextFieldLayoutState {
    fun layoutResult(): Any? = null
}

/** Undo history of a field: a snapshot per change, undone and redone in order. */
class UndoManager {
    var forceNextSnapshot = false
    private val undoStack = ArrayList<EditorValue>()
    private val redoStack = ArrayList<EditorValue>()

    fun snapshotIfNeeded(value: EditorValue) {
        if (forceNextSnapshot || undoStack.lastOrNull()?.text != value.text) makeSnapshot(value)
    }

    fun makeSnapshot(value: EditorValue) {
        forceNextSnapshot = false
        if (undoStack.lastOrNull() == value) return
        undoStack.add(value)
        redoStack.clear()
    }

    fun undo(): EditorValue? {
        if (undoStack.size < 2) return null
        redoStack.add(undoStack.removeAt(undoStack.size - 1))
        return undoStack.last()
    }

    fun redo(): EditorValue? {
        val value = redoStack.removeLastOrNull() ?: return null
        undoStack.add(value)
        return value
    }
}

/** Android's default key mapping of a text field: a key event to its command, 0 for none. */
class KeyMapping {
    fun commandFor(event: KeyEvent): Int {
        val code = event.keyCode
        val ctrl = event.isCtrlPressed
        val shift = event.isShiftPressed
        val alt = event.isAltPressed
        return when {
            shift && ctrl -> when (code) {
                KeyEvent.KEYCODE_DPAD_LEFT -> 35
                KeyEvent.KEYCODE_DPAD_RIGHT -> 36
                KeyEvent.KEYCODE_DPAD_UP -> 38
                KeyEvent.KEYCODE_DPAD_DOWN -> 37
                KeyEvent.KEYCODE_Z -> 47
                else -> 0
            }
            ctrl -> when (code) {
                KeyEvent.KEYCODE_DPAD_LEFT -> 4
                KeyEvent.KEYCODE_DPAD_RIGHT -> 3
                KeyEvent.KEYCODE_DPAD_UP -> 6
                KeyEvent.KEYCODE_DPAD_DOWN -> 5
                KeyEvent.KEYCODE_H -> 20
                KeyEvent.KEYCODE_FORWARD_DEL -> 23
                KeyEvent.KEYCODE_DEL -> 22
                KeyEvent.KEYCODE_BACKSLASH -> 43
                KeyEvent.KEYCODE_C, KeyEvent.KEYCODE_INSERT -> 17
                KeyEvent.KEYCODE_V -> 18
                KeyEvent.KEYCODE_X -> 19
                KeyEvent.KEYCODE_A -> 26
                KeyEvent.KEYCODE_Y -> 47
                KeyEvent.KEYCODE_Z -> 46
                else -> 0
            }
            alt -> when (code) {
                KeyEvent.KEYCODE_DEL -> 24
                KeyEvent.KEYCODE_FORWARD_DEL -> 25
                else -> 0
            }
            shift -> when (code) {
                KeyEvent.KEYCODE_DPAD_LEFT -> 27
                KeyEvent.KEYCODE_DPAD_RIGHT -> 28
                KeyEvent.KEYCODE_DPAD_UP -> 29
                KeyEvent.KEYCODE_DPAD_DOWN -> 30
                KeyEvent.KEYCODE_PAGE_UP -> 31
                KeyEvent.KEYCODE_PAGE_DOWN -> 32
                KeyEvent.KEYCODE_MOVE_HOME -> 39
                KeyEvent.KEYCODE_MOVE_END -> 40
                KeyEvent.KEYCODE_INSERT -> 18
                else -> 0
            }
            else -> when (code) {
                KeyEvent.KEYCODE_DPAD_LEFT -> 1
                KeyEvent.KEYCODE_DPAD_RIGHT -> 2
                KeyEvent.KEYCODE_DPAD_UP -> 11
                KeyEvent.KEYCODE_DPAD_DOWN -> 12
                KeyEvent.KEYCODE_PAGE_UP -> 13
                KeyEvent.KEYCODE_PAGE_DOWN -> 14
                KeyEvent.KEYCODE_MOVE_HOME -> 7
                KeyEvent.KEYCODE_MOVE_END -> 8
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> 44
                KeyEvent.KEYCODE_DEL -> 20
                KeyEvent.KEYCODE_FORWARD_DEL -> 21
                KeyEvent.KEYCODE_PASTE -> 18
                KeyEvent.KEYCODE_CUT -> 19
                KeyEvent.KEYCODE_COPY -> 17
                KeyEvent.KEYCODE_TAB -> 45
                else -> 0
            }
        }
    }
}

/**
 * Runs key [command] of [handler]'s field on a prepared selection; [result] is set to false when
 * the command does not take the key (new line or tab in a single-line field, character palette).
 */
class KeyCommandAction(
    private val command: Int,
    private val handler: TextFieldKeyHandler,
    private val result: Ref.BooleanRef,
) : (PreparedTextSelection) -> Unit {
    override fun invoke(s: PreparedTextSelection) {
        val caret = s.selection.end
        val length = s.annotatedString.length
        when (command) {
            1 -> s.leftChar()
            2 -> s.rightChar()
            3 -> s.moveTo(s.nextWord(caret), false)
            4 -> s.moveTo(s.previousWord(caret), false)
            5 -> s.moveTo(s.nextParagraph(caret), false)
            6 -> s.moveTo(s.previousParagraph(caret), false)
            7, 9 -> s.moveTo(s.lineStart(caret), false)
            8, 10 -> s.moveTo(s.lineEnd(caret), false)
            11 -> s.verticalMove(-1, false)
            12 -> s.verticalMove(1, false)
            13, 15 -> s.moveTo(0, false)
            14, 16 -> s.moveTo(length, false)
            17 -> copy(s)
            18 -> handler.clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.let {
                s.replace(s.selection.min, s.selection.max, it.toString())
            }
            19 -> {
                copy(s)
                s.deleteTo(caret)
            }
            20 -> s.deleteTo(s.previousChar(caret))
            21 -> s.deleteTo(s.nextChar(caret))
            22 -> s.deleteTo(s.previousWord(caret))
            23 -> s.deleteTo(s.nextWord(caret))
            24 -> s.deleteTo(s.lineStart(caret))
            25 -> s.deleteTo(s.lineEnd(caret))
            26 -> s.selectAll()
            27 -> s.moveTo(s.previousChar(caret), true)
            28 -> s.moveTo(s.nextChar(caret), true)
            29 -> s.verticalMove(-1, true)
            30 -> s.verticalMove(1, true)
            31, 33 -> s.moveTo(0, true)
            32, 34 -> s.moveTo(length, true)
            35 -> s.moveTo(s.previousWord(caret), true)
            36 -> s.moveTo(s.nextWord(caret), true)
            37 -> s.moveTo(s.nextParagraph(caret), true)
            38 -> s.moveTo(s.previousParagraph(caret), true)
            39, 41 -> s.moveTo(s.lineStart(caret), true)
            40, 42 -> s.moveTo(s.lineEnd(caret), true)
            43 -> s.deselect()
            44 -> if (handler.singleLine) result.element = false else s.replace(s.selection.min, s.selection.max, "\n")
            45 -> if (handler.singleLine) result.element = false else s.replace(s.selection.min, s.selection.max, "\t")
            46 -> {
                handler.undoManager?.makeSnapshot(handler.value)
                handler.undoManager?.undo()?.let { handler.onValueChange(it) }
            }
            47 -> handler.undoManager?.redo()?.let { handler.onValueChange(it) }
            else -> result.element = false
        }
    }

    private fun copy(s: PreparedTextSelection) {
        if (!s.selection.collapsed) handler.clipboard?.setPrimaryClip(ClipData.newPlainText(null, s.selectedText()))
    }
}
