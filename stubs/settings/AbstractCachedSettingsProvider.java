// Stand-in for Firebase Crashlytics: the provider of fresh settings (SettingsSpiCall) under the name
// the merged DAO class uses; nothing of it is called.
package settings;

public interface AbstractCachedSettingsProvider {
}
