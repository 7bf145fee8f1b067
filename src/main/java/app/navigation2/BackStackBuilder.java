/*
 * Collects Intents that make up a back stack and launches them together through
 * Context.startActivities. addParentStack walks up the parent-activity chain that
 * ParentActivityResolver reports for a component and inserts each parent into the list, so the
 * furthest ancestor ends up before the nearer ones. startActivities needs at least one Intent and
 * adds flags to a copy of the first one. Iteration goes over the same list in launch order.
 */
package app.navigation2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class BackStackBuilder implements Iterable {

    public final Context context;
    /**
     * Launch order: index 0 becomes the bottom of the new stack and the last entry ends up on top.
     */
    public final ArrayList intents = new ArrayList();

    public BackStackBuilder(Context context) {
        this.context = context;
    }

    public final void addParentStack(ComponentName componentName) {
        Context context = this.context;
        ArrayList arrayList = this.intents;
        // The size is read once, so every parent goes in at the same index and pushes the nearer
        // parents to its right. For example, with [A] and a chain C -> P -> R, P goes in at 1 to
        // give [A, P], then R goes in at 1 to give [A, R, P].
        int size = arrayList.size();
        while (true) {
            try {
                Intent intent = ParentActivityResolver.getParentActivityIntent(context, componentName);
                // The walk stops at the first component for which the resolver returns null.
                if (intent == null) {
                    return;
                }
                arrayList.add(size, intent);
                // The next pass resolves the parent of the Intent that was just inserted.
                componentName = intent.getComponent();
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                // Intents inserted before the failing lookup stay in the list when the
                // IllegalArgumentException propagates.
                throw new IllegalArgumentException(e);
            }
        }
    }

    public final void startActivities() {
        ArrayList arrayList = this.intents;
        if (arrayList.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        Intent[] intentArr = (Intent[]) arrayList.toArray(new Intent[0]);
        // Flags go on a new Intent copied from the first one, and that copy replaces it only in
        // the array. The Intent stored in intents is left unchanged, so calling this again adds
        // the flags to a fresh copy.
        intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);
        this.context.startActivities(intentArr, null);
    }

    @Override
    public final Iterator iterator() {
        // Returns the list's own iterator, so calling remove on it changes intents directly.
        return this.intents.iterator();
    }
}
