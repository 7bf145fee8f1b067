// Stand-in for Google's datatransport (transport-api) under its short names, as the merged class
// data.dao.impl.CacheJournalDaoImpl (sendEvent) calls them: a_2 an event (payload a, product b,
// event code c), c_2 an encoding, e_2 a transformer of the payload, g_2 the callback told once the
// event is scheduled (a: the failure, null when none).
package n3

class a_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: EventCode?) {
    class EventCode(@JvmField val a: Int)
}

class c_2(@JvmField val name: String)

fun interface e_2 {
    fun apply(value: Any?): Any?
}

fun interface g_2 {
    fun a(failure: Exception?)
}
