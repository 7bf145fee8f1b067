// Stand-in for io.ktor.http (HttpMessageProperties): q(message) is contentType(), the response's
// Content-Type header or null.
package app.ui

object H_2 {
    @JvmStatic
    fun q(response: m6.c_2.Response): String? = response.headers.d("Content-Type")
}
