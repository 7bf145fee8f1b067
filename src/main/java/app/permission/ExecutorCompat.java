/*
 * Returns the activity's main-thread Executor through Context.getMainExecutor, which exists from
 * API 28.
 */
package app.permission;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public abstract class ExecutorCompat {

    public static Executor getMainExecutor(FragmentActivity activity) {
        return activity.getMainExecutor();
    }
}
