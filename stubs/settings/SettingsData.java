// Stand-in for Firebase Crashlytics: Settings (the app's crash-reporting settings) under the name
// the merged DAO class uses: when they expire.
package settings;

public class SettingsData {
    public final long expiresAtMillis;

    public SettingsData(long expiresAtMillis) {
        this.expiresAtMillis = expiresAtMillis;
    }
}
