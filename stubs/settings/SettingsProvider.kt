// Stand-in for Firebase Sessions (firebase-sessions): a source of session settings; null where it
// sets nothing.
package settings

interface SettingsProvider {
    val sessionEnabled: Boolean?
    val samplingRate: Double?
    val sessionRestartTimeoutMillis: Long?
}
