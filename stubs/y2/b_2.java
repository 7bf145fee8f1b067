// Stand-in for androidx.localbroadcastmanager: LocalBroadcastManager's BroadcastRecord under its
// short name: an intent b waiting for delivery to the receiver records c (W1.b_2).
package y2;

import android.content.Intent;

import java.util.ArrayList;

public final class b_2 {
    public final Intent b;
    public final ArrayList<Object> c;

    public b_2(Intent intent, ArrayList<Object> receivers) {
        this.b = intent;
        this.c = receivers;
    }
}
