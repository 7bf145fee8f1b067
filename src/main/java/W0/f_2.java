package W0;

import m7.P;
import m7.x0_2;

import r7.m_2;

public abstract class f_2 {
   /**
    * This is captured once at class load, so later changes to m_2.a are not seen here.
    */
   public static final x0_2 a;

   static {
      // Reads P.a so that P is initialized before m_2.a is read.
      t7.e_2 scheduler = P.a;
      a = m_2.a;
   }
}
