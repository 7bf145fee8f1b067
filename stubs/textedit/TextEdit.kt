// Stand-in for Compose UI text input's TextFieldValue (EditorValue: a field's text and selection)
// and CommitTextCommand, under the names app.branerex.adapters uses.
package textedit

import textrange.TextRange

data class EditorValue(val text: String, val selection: TextRange = TextRange(text.length, text.length)) {
    companion object {
        /** copy$default: a null [text] or [selection] keeps the value's own; [mask] is the defaults' mask. */
        fun copyWith(value: EditorValue, text: String?, selection: TextRange?, mask: Int): EditorValue =
            EditorValue(text ?: value.text, selection ?: value.selection)
    }
}

/** Puts [text] in place of the selection; the cursor goes after it ([newCursorPosition] > 0) or before. */
class CommitTextCommand(val text: String, val newCursorPosition: Int) {
    fun applyTo(value: EditorValue): EditorValue {
        val start = value.selection.min
        val newText = value.text.substring(0, start) + text + value.text.substring(value.selection.max)
        val cursor = if (newCursorPosition > 0) start + text.length + newCursorPosition - 1 else start + newCursorPosition
        val clamped = cursor.coerceIn(0, newText.length)
        return EditorValue(newText, TextRange(clamped, clamped))
    }
}
