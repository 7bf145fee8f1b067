// Stand-in for Google's datatransport (transport-runtime) under its short names, as the merged
// class data.dao.impl.CacheJournalDaoImpl (sendEvent) calls them: j_2 the destination (b: the
// context of a product), q_2 the runtime (two clocks a and b, scheduler c), h_2 the builder of an
// event (b() builds it), l_2 an encoded payload.
package q3

class j_2(@JvmField val backendName: String) {
    fun b(product: Any?): Any = "$backendName/$product"
}

class q_2(@JvmField val a: Clock, @JvmField val b: Clock, @JvmField val c: Any) {
    fun interface Clock {
        fun a(): Long
    }
}

class l_2(@JvmField val encoding: n3.c_2, @JvmField val bytes: ByteArray)

class h_2 {
    @JvmField var a: String? = null
    @JvmField var b: Int? = null
    @JvmField var c: l_2? = null
    @JvmField var d: Long = 0L
    @JvmField var e: Long = 0L
    @JvmField var f: HashMap<String, String>? = null
    @JvmField var g: Int? = null

    /** The event: each part must have been set. */
    fun b(): Event = Event(
        a ?: throw IllegalStateException("Missing required properties: transportName"),
        b, c ?: throw IllegalStateException("Missing required properties: encodedPayload"), d, e, f ?: HashMap(), g,
    )

    data class Event(
        val transportName: String,
        val code: Int?,
        val payload: l_2,
        val eventMillis: Long,
        val uptimeMillis: Long,
        val metadata: Map<String, String>,
        val productId: Int?,
    )
}
