/*
 * Suspend lambda with arity 2 that takes a b_2 and calls d on it with the four pending-update
 * keys: version, url, changelog and force. invoke builds a fresh instance through create and runs
 * its body at once. The body has no suspension point, so the whole call finishes before invoke
 * returns.
 */
package app.sync;

import G1.b_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import a.a_2;

import kotlin.jvm.functions.Function2;

public final class ClearPendingUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only by create, so every run works on the argument passed to that run.
    */
   public Object preferences;

   public ClearPendingUpdateAction(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object preferences, Continuation completion) {
      ClearPendingUpdateAction action = new ClearPendingUpdateAction(2, completion);
      action.preferences = preferences;
      return action;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      // A preferences argument that is not a b_2 fails here with ClassCastException before any key
      // is touched.
      ClearPendingUpdateAction action = (ClearPendingUpdateAction)this.create((b_2)preferences, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The body's return value is dropped; invoke always answers Unit.
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      a_2.E(result);
      b_2 prefs = (b_2)this.preferences;
      // Keys go to d in this fixed order, one call per key.
      prefs.d(PreferenceKeys.pendingUpdateVersionKey);
      prefs.d(PreferenceKeys.pendingUpdateUrlKey);
      prefs.d(PreferenceKeys.pendingUpdateChangelogKey);
      prefs.d(PreferenceKeys.pendingUpdateForceKey);
      return Unit.INSTANCE;
   }
}
