/*
 * Builds a no-argument action that, when invoked, appends the stored id to one of four route
 * strings chosen by kind. It passes the result, with null and 6, to D_2.navigateTo on the stored
 * authRepository.
 */
package app.navigation;

import core.UnitValue;

import X1.D_2;

import kotlin.jvm.functions.Function0;

public final class IdRouteAction implements Function0 {
    public final int kind;
    public final D_2 authRepository;
    public final long id;

    public IdRouteAction(D_2 authRepository, long id, int i) {
        this.kind = i;
        this.authRepository = authRepository;
        this.id = id;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        int i = this.kind;
        long id = this.id;
        D_2 authRepository = this.authRepository;
        // Kinds 0 to 2 each have a prefix, and any other kind uses the rendezvous route. For
        // example, kind 3 with id 42 navigates to "rendezvous?patientId=42".
        switch (i) {
            case 0:
                D_2.navigateTo(authRepository, "patient/edit?patientId=" + id, null, 6);
                return UnitValue.INSTANCE;
            case 1:
                D_2.navigateTo(authRepository, "glucose/" + id, null, 6);
                return UnitValue.INSTANCE;
            case 2:
                D_2.navigateTo(authRepository, "medicaments/" + id, null, 6);
                return UnitValue.INSTANCE;
            default:
                D_2.navigateTo(authRepository, "rendezvous?patientId=" + id, null, 6);
                return UnitValue.INSTANCE;
        }
    }
}
