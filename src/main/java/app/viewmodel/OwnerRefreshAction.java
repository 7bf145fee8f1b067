package app.viewmodel;

/**
 * Coroutine body that only calls refresh on the owner; nothing in it suspends.
 */
public final class OwnerRefreshAction extends U6.i implements b7.e_2 {
    public final ReportViewModel owner;

    public OwnerRefreshAction(ReportViewModel reportViewModel, S6.d_2 continuation) {
        super(2, continuation);
        this.owner = reportViewModel;
    }

    @Override
    public final S6.d_2 create(Object obj, S6.d_2 continuation) {
        return new OwnerRefreshAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh instance and returns Unit whatever invokeSuspend gives
        // back.
        OwnerRefreshAction action = (OwnerRefreshAction) create((m7.E_2) obj, (S6.d_2) obj2);
        O6.B_2 unit = O6.B_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        T6.a_2 coroutineSingletons = T6.a_2.COROUTINE_SUSPENDED;
        a.a_2.E(obj);
        this.owner.refresh();
        return O6.B_2.a;
    }
}
