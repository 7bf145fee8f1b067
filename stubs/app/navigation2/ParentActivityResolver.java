// Stand-in for AndroidX Core (NavUtils.getParentActivityIntent(Context, ComponentName)) under the
// name its caller uses: the intent of an activity's declared parent, read from the manifest.
package app.navigation2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public final class ParentActivityResolver {
    private ParentActivityResolver() {}

    /**
     * The parent named by android:parentActivityName, or else by the
     * android.support.PARENT_ACTIVITY meta-data; null when the activity names none. A component
     * the package manager does not know throws NameNotFoundException.
     */
    public static Intent getParentActivityIntent(Context context, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        ActivityInfo info = context.getPackageManager().getActivityInfo(componentName, PackageManager.GET_META_DATA);
        String parent = info.parentActivityName;
        if (parent == null && info.metaData != null) {
            parent = info.metaData.getString("android.support.PARENT_ACTIVITY");
        }
        if (parent == null) {
            return null;
        }
        if (parent.charAt(0) == '.') {
            parent = context.getPackageName() + parent;
        }
        ComponentName target = new ComponentName(componentName.getPackageName(), parent);
        return new Intent().setComponent(target);
    }
}
