// Stand-in for Firebase Crashlytics: the analytics event logger under the name the merged DAO task
// (LongDeleteTask) uses: analytics is where its events go.
package analytics;

import android.os.Bundle;

public class EventLogger {
    public interface Analytics {
        void logEvent(Bundle params);
    }

    public final Analytics analytics;

    public EventLogger(Analytics analytics) {
        this.analytics = analytics;
    }
}
