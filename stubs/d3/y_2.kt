// Stand-in for io.ktor.http (HttpHeaderValueParser): K is parseHeaderValue, the comma-separated values
// of a header with their "q" quality (1 when absent or unreadable), none for a null header.
package d3

object y_2 {
    @JvmStatic
    fun K(text: String?): List<x6.g_2> {
        if (text == null) return emptyList()
        return text.split(',').mapNotNull { item ->
            val parts = item.split(';').map { it.trim() }
            if (parts[0].isEmpty()) return@mapNotNull null
            val quality = parts.drop(1).firstOrNull { it.startsWith("q=") }?.substring(2)?.toDoubleOrNull() ?: 1.0
            x6.g_2(parts[0], quality)
        }
    }
}
