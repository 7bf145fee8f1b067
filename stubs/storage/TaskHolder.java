// Stand-in for Firebase Crashlytics: the settings cache file (CachedSettingsIo, loadCachedJson) and
// its parser (SettingsJsonParser, parseSettings) under the name the merged DAO class uses.
package storage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

import settings.SettingsData;

public class TaskHolder {
    private final File cacheFile;

    public TaskHolder(File cacheFile) {
        this.cacheFile = cacheFile;
    }

    /** The cached settings, null when none were saved. */
    public JSONObject loadCachedJson() throws java.io.IOException, JSONException {
        if (cacheFile == null || !cacheFile.exists()) return null;
        return new JSONObject(new String(Files.readAllBytes(cacheFile.toPath()), StandardCharsets.UTF_8));
    }

    public SettingsData parseSettings(JSONObject json) throws JSONException {
        return new SettingsData(json.getLong("expires_at"));
    }
}
