// Stand-in for the merged no-argument lambdas of io.ktor.client.plugins under one short name; kind
// picks the body (21: the call validator's expectSuccess, for its request attribute).
package Q

class a_2(private val captured: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        21 -> (captured as q6.q_2).expectSuccess
        else -> throw IllegalArgumentException("kind $kind")
    }
}
