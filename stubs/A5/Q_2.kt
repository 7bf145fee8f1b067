// Stand-in for Firebase Sessions: the stored session data (SessionData) under its short name;
// a is the session's details (a = its id), b the time the app went to background, c the processes.
package A5

class Q_2(@JvmField val a: Details, @JvmField val b: Long?, @JvmField val c: Map<String, Any?>?) {
    /** The details of one session: a its id, b the first session's id, c its index, d its start time. */
    class Details(@JvmField val a: String, @JvmField val b: String, @JvmField val c: Int, @JvmField val d: Long)
}
