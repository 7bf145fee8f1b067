// Stand-in for Compose foundation's TextFieldPreparedSelection: a field's text and selection being
// changed by a key command (moves, selections, deletions). The stand-in lays no text out, so the
// lines are the text's paragraphs and a page is the whole text.
package selection

import textedit.EditorValue
import textfield.SelectionState
import textrange.TextRange

class PreparedTextSelection(
    value: EditorValue,
    /** The field's offset mapping: the stand-in shows text as it is. */
    offsetMapping: Any,
    /** The field's text layout, null when none was laid out. */
    layout: Any?,
    private val state: SelectionState,
) {
    var annotatedString: String = value.text
    var selection: TextRange = value.selection

    private val text: String get() = annotatedString
    private val caret: Int get() = selection.end

    // Moves and selections. With [select] the anchor stays and only the caret moves.

    fun moveTo(offset: Int, select: Boolean) {
        val target = offset.coerceIn(0, text.length)
        selection = if (select) TextRange(selection.start, target) else TextRange(target, target)
        state.cachedX = null
    }

    /** Left and right without selecting: a selection collapses to its edge first. */
    fun leftChar() = if (!selection.collapsed) moveTo(selection.min, false) else moveTo(previousChar(caret), false)

    fun rightChar() = if (!selection.collapsed) moveTo(selection.max, false) else moveTo(nextChar(caret), false)

    /** One character (a code point: a surrogate pair moves as one) before [offset]. */
    fun previousChar(offset: Int): Int = if (offset <= 0) 0 else text.offsetByCodePoints(offset, -1)

    /** One character after [offset]. */
    fun nextChar(offset: Int): Int = if (offset >= text.length) text.length else text.offsetByCodePoints(offset, 1)

    /** The start of the word before [offset] (spaces before it skipped). */
    fun previousWord(offset: Int): Int {
        var i = offset
        while (i > 0 && !Character.isLetterOrDigit(text[i - 1])) i--
        while (i > 0 && Character.isLetterOrDigit(text[i - 1])) i--
        return i
    }

    /** The end of the word after [offset] (spaces before it skipped). */
    fun nextWord(offset: Int): Int {
        var i = offset
        while (i < text.length && !Character.isLetterOrDigit(text[i])) i++
        while (i < text.length && Character.isLetterOrDigit(text[i])) i++
        return i
    }

    fun lineStart(offset: Int): Int = text.lastIndexOf('\n', offset - 1) + 1

    fun lineEnd(offset: Int): Int = text.indexOf('\n', offset).let { if (it < 0) text.length else it }

    fun nextParagraph(offset: Int): Int {
        val end = lineEnd(offset)
        return if (end == offset && end < text.length) lineEnd(end + 1) else end
    }

    fun previousParagraph(offset: Int): Int {
        val start = lineStart(offset)
        return if (start == offset && start > 0) lineStart(start - 1) else start
    }

    /** The line above ([lines] < 0) or below, at the column the vertical moves keep in cachedX. */
    fun verticalMove(lines: Int, select: Boolean) {
        val column = state.cachedX?.toInt() ?: (caret - lineStart(caret))
        var start = lineStart(caret)
        if (lines < 0) {
            if (start == 0) return moveTo(0, select)
            start = lineStart(start - 1)
        } else {
            val end = lineEnd(caret)
            if (end == text.length) return moveTo(text.length, select)
            start = end + 1
        }
        moveTo(minOf(start + column, lineEnd(start)), select)
        state.cachedX = column.toFloat()
    }

    fun selectAll() {
        selection = TextRange(0, text.length)
    }

    fun deselect() = moveTo(caret, false)

    // Edits.

    /** Replaces [start]..[end] with [replacement] and puts the cursor after it. */
    fun replace(start: Int, end: Int, replacement: String) {
        val from = minOf(start, end).coerceIn(0, text.length)
        val to = maxOf(start, end).coerceIn(0, text.length)
        annotatedString = text.substring(0, from) + replacement + text.substring(to)
        moveTo(from + replacement.length, false)
    }

    /** Deletes the selection when there is one, else from the caret to [offset]. */
    fun deleteTo(offset: Int) {
        if (!selection.collapsed) replace(selection.min, selection.max, "") else replace(caret, offset, "")
    }

    fun selectedText(): String = text.substring(selection.min, selection.max)
}
