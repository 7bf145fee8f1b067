package W0;

import m7.P;
import kotlinx.coroutines.MainCoroutineDispatcher;

import r7.m_2;

public abstract class f_2 {
   /**
    * This is captured once at class load, so later changes to m_2.a are not seen here.
    */
   public static final MainCoroutineDispatcher a;

   static {
      // Reads P.a so that P is initialized before m_2.a is read.
      kotlinx.coroutines.scheduling.DefaultScheduler scheduler = P.a;
      a = m_2.a;
   }
}
