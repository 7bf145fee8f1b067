// Stand-in for io.ktor.client.plugins (HttpCallValidator): the request as seen by exception handlers,
// made from the request builder.
package q6

class r_2(@JvmField val builder: t6.d_2) {
    val url: String get() = builder.url
}
