/*
 * Coroutine body that calls ReportViewModel.refresh once and returns O6.B_2.a. create binds a new
 * instance to the same view model. invoke casts the scope, builds that instance and runs its body
 * on the calling thread, since nothing in it suspends.
 */
package app.viewmodel;

public final class OwnerRefreshAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReportViewModel owner;

    public OwnerRefreshAction(ReportViewModel reportViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = reportViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OwnerRefreshAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value returned by invokeSuspend is ignored, and invoke always returns O6.B_2.a.
        OwnerRefreshAction action = (OwnerRefreshAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = O6.B_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.E(obj);
        // refresh runs synchronously inside the body. Any exception it throws propagates to the
        // caller.
        this.owner.refresh();
        return O6.B_2.a;
    }
}
