// Stand-in for io.ktor.client.plugins (HttpCallValidator): b is the request attribute key telling
// whether a non-success response fails the call (ExpectSuccessAttributeKey).
package q6

object s_2 {
    @JvmField val b: Any = "ExpectSuccessAttributeKey"
}
