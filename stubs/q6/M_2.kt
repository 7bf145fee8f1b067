// Stand-in for io.ktor.client.plugins (HttpSend's Sender) under its short name: a(request) executes
// the request and gives the call.
package q6

fun interface M_2 {
    suspend fun a(request: t6.d_2): Any
}
