// Stand-in for androidx.core (core): the API 27 activity helpers under their short name:
// c shows the activity over the lock screen, d turns the screen on for it.
package a4;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    public static void c(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void d(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}
