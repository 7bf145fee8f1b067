/*
 * Builds one shared j_2 at class load; its b depends on k_2.c().
 */
package W0;

import H1.k_2;

import K3.j_2;

public final class g_2 {
   public static final j_2 a;
   static {
      j_2 holder = new j_2(23, false);
      holder.b = k_2.c() ? holder.p() : null;
      a = holder;
   }
}
