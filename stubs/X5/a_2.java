// Stand-in for Hilt (hilt-android): ApplicationContextModule under its short name, the application
// context the generated graph is built around.
package X5;

import android.content.Context;

public final class a_2 {
    public final Context context;

    public a_2(Context applicationContext) {
        this.context = applicationContext;
    }
}
