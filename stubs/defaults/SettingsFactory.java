// Stand-in for Firebase Crashlytics: the default settings (SettingsJsonParser.defaultSettings) under
// the name the merged DAO class uses: valid for an hour from the clock's time.
package defaults;

import settings.SettingsData;
import timing.Clock;

public final class SettingsFactory {
    private static final long CACHE_DURATION_MILLIS = 3600L * 1000L;

    private SettingsFactory() {
    }

    public static SettingsData create(Clock clock) {
        return new SettingsData(clock.getCurrentTimeMillis() + CACHE_DURATION_MILLIS);
    }
}
