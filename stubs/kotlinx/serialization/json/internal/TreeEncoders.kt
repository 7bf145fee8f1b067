// Stand-in for kotlinx.serialization's JSON tree encoders under their short names: d_2 (an encoder of
// an object's entries: a puts an element under the current tag) and i0_2 (writeJson: a keeps the
// element written in its result holder, a kotlin.jvm.internal.y_2).
package kotlinx.serialization.json.internal

import kotlinx.serialization.json.JsonElement

class d_2 {
    var tag: String = ""
    val content = LinkedHashMap<String, JsonElement>()

    companion object {
        @JvmStatic
        fun a(encoder: d_2, element: JsonElement) {
            encoder.content[encoder.tag] = element
        }
    }
}

object i0_2 {
    @JvmStatic
    fun a(result: kotlin.jvm.internal.y_2, element: JsonElement) {
        result.a = element
    }
}
