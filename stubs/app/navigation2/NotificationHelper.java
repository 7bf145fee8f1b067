// Stand-in for androidx.core's NotificationManagerCompat: the platform NotificationManager of a
// context, read through its field as the files do.
package app.navigation2;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
