// Stand-in for the Kotlin standard library: kotlin.text's string helpers (StringsKt) under the short
// name the decompiled callers give them.
package strings

object StringUtils {
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun take(n: Int, text: String): String = text.take(n)

    @JvmStatic
    fun truncate(n: Int, text: String): String = take(n, text)

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
