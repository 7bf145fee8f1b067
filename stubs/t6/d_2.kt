// Stand-in for io.ktor.client.request: the request builder (HttpRequestBuilder) under its short name;
// f is its attributes, whose a(key, block) is computeIfAbsent.
package t6

class d_2(@JvmField var url: String = "", @JvmField val headers: MutableMap<String, String> = mutableMapOf()) {
    @JvmField val f = Attributes()

    class Attributes {
        private val values = mutableMapOf<Any, Any?>()

        fun a(key: Any, block: () -> Any?): Any? = values.getOrPut(key, block)

        operator fun get(key: Any): Any? = values[key]
    }
}
