/*
 * Suspend lambda with arity 2 that takes a b_2 and calls e on it with onboardingGlucoseSeenKey and
 * Boolean.TRUE. invoke creates a fresh instance through create and runs its body at once; the body
 * never suspends, so the call is done before invoke returns.
 */
package app.sync;

import G1.b_2;

import G1.e_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import a.a_2;

import kotlin.jvm.functions.Function2;

public final class MarkGlucoseOnboardingSeen extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Filled only by create, one instance per call.
    */
   public Object preferences;

   public MarkGlucoseOnboardingSeen(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object preferences, Continuation completion) {
      MarkGlucoseOnboardingSeen action = new MarkGlucoseOnboardingSeen(2, completion);
      action.preferences = preferences;
      return action;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      // A preferences value that is not a b_2 throws ClassCastException here, so e is never
      // reached.
      MarkGlucoseOnboardingSeen action = (MarkGlucoseOnboardingSeen)this.create((b_2)preferences, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      a_2.E(result);
      b_2 prefs = (b_2)this.preferences;
      e_2 themeKey = PreferenceKeys.themeModeKey;
      // Writes TRUE every time, so a repeat call changes nothing.
      prefs.e(PreferenceKeys.onboardingGlucoseSeenKey, Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
