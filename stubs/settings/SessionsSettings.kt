// Stand-in for Firebase Sessions (firebase-sessions): the session settings, the local overrides
// first, then the remote settings, then the defaults.
package settings

class SessionsSettings(val localOverrideSettings: SettingsProvider, val remoteSettings: SettingsProvider) {
    val sessionsEnabled: Boolean
        get() = localOverrideSettings.sessionEnabled ?: remoteSettings.sessionEnabled ?: true

    val samplingRate: Double
        get() = localOverrideSettings.samplingRate ?: remoteSettings.samplingRate ?: 1.0

    val sessionRestartTimeoutMillis: Long
        get() = localOverrideSettings.sessionRestartTimeoutMillis ?: remoteSettings.sessionRestartTimeoutMillis
            ?: 30L * 60L * 1000L
}
