/*
 * Static wrappers, each over a single Android platform call, for text cursors, the notification
 * delegate and system bar contrast.
 */
package app.text.segment;

import android.app.NotificationManager;
import android.text.TextPaint;
import android.view.Window;

public abstract class TextCompatHelper {

    /**
     * Uses the context 0 to contextEnd, left-to-right, with option 0, which is Paint.CURSOR_AFTER,
     * so the result is the next valid cursor position after position.
     */
    public static int textRunCursor(TextPaint paint, CharSequence text, int contextEnd, int position) {
        return paint.getTextRunCursor(text, 0, contextEnd, false, position, 0);
    }

    public static void enableGmsNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }
}
