/*
 * Holds a fixed boolean and returns it, boxed, from getValue.
 */
package W0;

import U.S0_2;

public final class i implements S0_2 {
   public final boolean a;

   public i(boolean a) {
      this.a = a;
   }

   @Override
   public final Object getValue() {
      return this.a;
   }
}
