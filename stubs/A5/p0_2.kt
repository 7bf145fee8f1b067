// Stand-in for Firebase Sessions: the shared session repository under its short name. h is the
// current session data, j says the app came to foreground before any data was read (c then runs
// once), b makes new sessions; a tells the subscribers the current session id.
package A5

class p0_2 {
    @JvmField var h: Q_2? = null
    @JvmField var j: Boolean = false
    @JvmField val b = Generator()

    /** The session ids told to subscribers, with why, oldest first. */
    val notified = ArrayList<Pair<String, j0_2>>()

    /** The app came to foreground: a new session starts. */
    fun c() {
        val details = b.a(h?.a)
        h = Q_2(details, null, h?.c)
        a(this, details.a, j0_2.GENERAL)
    }

    /** SessionGenerator under its short name, on the wall clock and random ids. */
    class Generator : app.renralin.actions.SessionGenerator(
        app.renralin.actions.TimeProviderImpl, app.renralin.actions.UuidGeneratorImpl
    ) {
        /** A new session following [current] (the first one when null). */
        fun a(current: Q_2.Details?): Q_2.Details = generateNewSession(current)
    }

    companion object {
        @JvmStatic
        fun a(repository: p0_2, sessionId: String, type: j0_2) {
            repository.notified.add(sessionId to type)
        }
    }
}
