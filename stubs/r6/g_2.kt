// Stand-in for io.ktor.client.plugins.contentnegotiation: the plugin (ContentNegotiation) under its
// short name, with its registered converters; b(url, type, body, contentType, charset) converts a
// response body with the first converter registered for its content type, or gives null.
package r6

import java.nio.charset.Charset

class g_2(@JvmField val registrations: List<Registration>) {
    class Registration(
        @JvmField val contentType: String,
        @JvmField val converter: suspend (charset: Charset, type: Any?, body: Any?) -> Any?,
    )

    suspend fun b(url: String, type: Any?, body: Any?, contentType: String, charset: Charset): Any? {
        val mediaType = contentType.substringBefore(';').trim()
        val registration = registrations.firstOrNull { it.contentType.equals(mediaType, ignoreCase = true) }
        if (registration == null) {
            h_2.a.d("None of the registered converters match response Content-Type=$contentType (url $url)")
            return null
        }
        return registration.converter(charset, type, body)
    }
}
