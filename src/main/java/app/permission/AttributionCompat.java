/*
 * Wraps Context.getAttributionTag, an API 30 method, so callers gate it by SDK version.
 */
package app.permission;

import android.content.Context;

public abstract class AttributionCompat {

    public static String getAttributionTag(Context c) {
        return c.getAttributionTag();
    }
}
