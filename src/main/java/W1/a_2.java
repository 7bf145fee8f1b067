/*
 * Runs one of two message handlers, chosen by which constructor built it. Mode 0 drains the
 * manager's pending list: it snapshots and clears manager.d under the manager.b lock, then hands
 * each record's Intent to every live receiver in that record. Mode 1 routes button codes -1, -2
 * and -3 to the click listener carried in message.obj, and dismisses the dialog in obj on code 1.
 */
package W1;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class a_2 extends Handler {
   // 0 delivers pending broadcasts, any other value handles dialog button messages
   public final int a;
   /**
    * Mode 0 stores the manager here; mode 1 never sets it, yet button messages read it as a
    * WeakReference to the dialog, so it must be assigned first.
    */
   public Object b;

   public a_2(c_2 manager, Looper looper) {
      super(looper);
      this.a = 0;
      this.b = manager;
   }

   public a_2() {
      super();
      this.a = 1;
   }

   @Override
   public final void handleMessage(Message message) {
      switch (this.a) {
         case 0:
            if (message.what == 1) {
               c_2 manager = (c_2)this.b;
               // Loops until the list is empty, so records queued while the last batch was being
               // delivered go out in the same message.
               while(true) {
                  int count;
                  y2.b_2[] records;
                  synchronized(manager.b) {
                     count = manager.d.size();
                     if (count <= 0) {
                        return;
                     }

                     records = new y2.b_2[count];
                     manager.d.toArray(records);
                     manager.d.clear();
                  }

                  // Delivery runs after the lock is released, so receivers never run while holding
                  // manager.b.
                  for(int i = 0; i < count; ++i) {
                     y2.b_2 record = records[i];
                     int receiverCount = ((ArrayList)record.c).size();

                     for(int j = 0; j < receiverCount; ++j) {
                        b_2 receiver = (b_2)((ArrayList)record.c).get(j);
                        // Entries flagged d are skipped but stay in the record.
                        if (!receiver.d) {
                           receiver.b.onReceive(manager.a, (Intent)record.b);
                        }
                     }
                  }
               }
            }

            // Reached only for message codes other than 1; code 1 always returns from inside the
            // loop.
            super.handleMessage(message);
            return;
         default: {
            int what = message.what;
            // Any other code is ignored; for button codes the dialog passed may be null once the
            // weak reference is cleared.
            if (what != -3 && what != -2 && what != -1) {
               if (what == 1) {
                  ((DialogInterface)message.obj).dismiss();
               }
            } else {
               ((DialogInterface.OnClickListener)message.obj)
                     .onClick((DialogInterface)((WeakReference)this.b).get(), message.what);
            }

            return;
         }
      }
   }
}
