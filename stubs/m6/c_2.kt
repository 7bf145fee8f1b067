// Stand-in for io.ktor.client.call: the client call (HttpClientCall) under its short name; e() is its
// request (c() the headers, whose d(name) reads one, r() the URL), f() its response.
package m6

class c_2(private val request: Request, private val response: Response) {
    class Headers(private val values: Map<String, String>) {
        fun d(name: String): String? = values.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
    }

    class Request(private val url: String, private val headers: Headers) {
        fun c(): Headers = headers
        fun r(): String = url
    }

    class Response(@JvmField val status: Int, @JvmField val headers: Headers, @JvmField val body: Any?)

    fun e(): Request = request
    fun f(): Response = response
}
