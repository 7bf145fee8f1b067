// Stand-in for Firebase's heartbeat storage under its short name (g_2): b, a time's day (UTC, as
// yyyy-MM-dd), the window heartbeats are kept by; c, the key of the count of heartbeats kept.
package o5

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class g_2 {
    fun b(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    companion object {
        @JvmField val c: Preferences.Key<Long> = longPreferencesKey("fire-count")
    }
}
