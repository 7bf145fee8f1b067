// Stand-in for Jetpack Compose (androidx.compose.ui.text): text styles and styled strings. A
// style is kept as given; only the characters reach the tree.
@file:Suppress("unused")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

typealias TextStyle = O0.J_2

data class SpanStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val textDecoration: TextDecoration? = null,
    val background: Color = Color.Unspecified
)

/**
 * Unlike Compose's AnnotatedString, this stub has no equals, so two instances with the same text
 * and styles are unequal unless they are the same object.
 */
class AnnotatedString(val text: String, val spanStyles: List<Range<SpanStyle>> = emptyList()) : CharSequence {
    override val length: Int get() = text.length
    override fun get(index: Int): Char = text[index]
    /**
     * Returns the plain characters with no styles, where Compose returns an AnnotatedString that
     * keeps the spans in range.
     */
    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = text.subSequence(startIndex, endIndex)
    override fun toString(): String = text

    data class Range<T>(val item: T, val start: Int, val end: Int)

    class Builder {
        private val text = StringBuilder()
        private val spans = ArrayList<Range<SpanStyle>>()
        private val open = ArrayList<Pair<SpanStyle, Int>>()

        val length: Int get() = text.length
        fun append(value: String) { text.append(value) }
        fun append(value: Char) { text.append(value) }
        /**
         * Only the characters are appended here; Compose also keeps the appended string's span
         * styles.
         */
        fun append(value: AnnotatedString) { text.append(value.text) }
        fun pushStyle(style: SpanStyle): Int {
            open.add(style to text.length)
            return open.size - 1
        }
        fun pop() {
            val (style, start) = open.removeAt(open.size - 1)
            spans.add(Range(style, start, text.length))
        }
        fun addStyle(style: SpanStyle, start: Int, end: Int) { spans.add(Range(style, start, end)) }
        fun toAnnotatedString(): AnnotatedString = AnnotatedString(text.toString(), spans.toList())
    }
}

inline fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply(builder).toAnnotatedString()

inline fun <R : Any> AnnotatedString.Builder.withStyle(style: SpanStyle, block: AnnotatedString.Builder.() -> R): R {
    pushStyle(style)
    return try {
        block()
    } finally {
        pop()
    }
}
