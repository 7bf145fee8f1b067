// Stand-in for io.ktor.client.plugins.contentnegotiation: the plugin's logger under its short name
// (a, whose d is trace), on Android's log.
package r6

object h_2 {
    @JvmField val a = Logger()

    class Logger {
        fun d(message: String) {
            android.util.Log.v("ContentNegotiation", message)
        }
    }
}
