// Stand-in for kotlinx.serialization's JsonObject text under its short name (y_2): c writes one entry
// as `"key":value`, the key quoted as a JSON string.
package kotlinx.serialization.json

object y_2 {
    @JvmStatic
    fun c(entry: Map.Entry<*, *>): String = JsonPrimitive(entry.key.toString()).toString() + ":" + entry.value
}
