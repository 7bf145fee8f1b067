/*
 * Pairs an IntentFilter with a ReceiverCallback and two flags; the drain loop in a_2 skips entries
 * whose d flag is set, and toString tags them DEAD.
 */
package W1;

import core.ReceiverCallback;

import android.content.IntentFilter;

public final class b_2 {
   public final IntentFilter a;
   public boolean c;
   public final ReceiverCallback b;

   public boolean d;

   public b_2(IntentFilter filter, ReceiverCallback receiver) {
      this.a = filter;
      this.b = receiver;
   }

   @Override
   public final String toString() {
      // 128 is only the starting capacity; longer text grows the builder.
      StringBuilder builder = new StringBuilder(128);
      builder.append("Receiver{");
      builder.append(this.b);
      builder.append(" filter=");
      builder.append(this.a);
      if (this.d) {
         builder.append(" DEAD");
      }

      builder.append("}");
      return builder.toString();
   }
}
