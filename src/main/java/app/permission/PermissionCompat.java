/*
 * Static permission helpers whose behavior branches on the running API level; they keep no state.
 * checkSelfPermission checks the current process and, below API 33, answers POST_NOTIFICATIONS
 * from whether notifications are enabled. checkPermissionOp requires the runtime permission and
 * then its app op. It returns 0 when both pass, -1 for a refused permission or a missing package,
 * or -2 for a refused op. registerReceiverCompat only varies the flags it passes.
 */
package app.permission;

import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import app.navigation2.NotificationHelper;

import java.util.Objects;

public abstract class PermissionCompat {

    public static final Object EMPTY = null;

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        } else if (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return context.checkPermission(permission, Process.myPid(), Process.myUid());
        } else {
            // Enabled notifications map to 0 and disabled ones to -1, the same granted and denied
            // codes that checkPermission returns.
            return new NotificationHelper(context).manager.areNotificationsEnabled() ? 0 : -1;
        }
    }

    public static int checkPermissionOp(Context context, String permission) {
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        if (checkPermission != -1) {
            String permissionToOp = AppOpsManager.permissionToOp(permission);
            // Permissions with no app op need only the runtime check, so they fall through to 0.
            if (permissionToOp != null) {
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return -1;
                    }
                    packageName = packagesForUid[0];
                }
                int mode;
                // A non-null package found only through the uid lookup fails this test and takes
                // the note branch below.
                if (Process.myUid() == myUid && Objects.equals(context.getPackageName(), packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                        int callingUid = Binder.getCallingUid();
                        // A missing manager counts as mode 1, which fails the mode == 0 test and
                        // yields -2.
                        if (appOpsManager == null) {
                            mode = 1;
                        } else {
                            // Checks the Binder calling uid first; the op is checked again for
                            // this process's uid only if that first check allows it.
                            mode = appOpsManager.checkOpNoThrow(permissionToOp, callingUid, packageName);
                        }
                        if (mode == 0) {
                            String attributionTag = Build.VERSION.SDK_INT >= 30 ? AttributionCompat.getAttributionTag(context) : null;
                            mode = appOpsManager != null ? appOpsManager.checkOpNoThrow(permissionToOp, myUid, packageName) : 1;
                        }
                    } else {
                        mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
                }
                if (mode != 0) {
                    return -2;
                }
            }
            return 0;
        }
        return -1;
    }

    public static void registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(broadcastReceiver, intentFilter, null, null, 2);
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter, null, null, 0);
        }
    }

}
