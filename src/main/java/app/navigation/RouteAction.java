/*
 * A kind-indexed, no-argument navigation action over the object held in authRepository. Kinds 0 to
 * 9 send a fixed route string to D_2.navigateTo with null and 6, and kinds 18 and 20 both go to
 * "patients/search". Every other kind, including any outside 0 to 20, calls popBackStack.
 */
package app.navigation;

import core.UnitValue;

import X1.D_2;

import kotlin.jvm.functions.Function0;

/**
 * The only state is kind and authRepository, so an instance performs the same step each time it is
 * invoked.
 */
public final class RouteAction implements Function0 {
    public final int kind;
    public final D_2 authRepository;

    public RouteAction(D_2 authRepository, int i) {
        this.kind = i;
        this.authRepository = authRepository;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        int i = this.kind;
        D_2 authRepository = this.authRepository;
        switch (i) {
            // This is the same route as NavigationAction kind 21. The two classes overlap, so a
            // change to this route may have to be made in both.
            case 0:
                D_2.navigateTo(authRepository, "data_sharing?tab=1", null, 6);
                return UnitValue.INSTANCE;
            case 1:
                D_2.navigateTo(authRepository, "settings", null, 6);
                return UnitValue.INSTANCE;
            case 2:
                D_2.navigateTo(authRepository, "profile", null, 6);
                return UnitValue.INSTANCE;
            case 3:
                D_2.navigateTo(authRepository, "journal", null, 6);
                return UnitValue.INSTANCE;
            case 4:
                D_2.navigateTo(authRepository, "pedometer", null, 6);
                return UnitValue.INSTANCE;
            case 5:
                D_2.navigateTo(authRepository, "predictive", null, 6);
                return UnitValue.INSTANCE;
            case 6:
                D_2.navigateTo(authRepository, "validations", null, 6);
                return UnitValue.INSTANCE;
            case 7:
                D_2.navigateTo(authRepository, "community", null, 6);
                return UnitValue.INSTANCE;
            case 8:
                D_2.navigateTo(authRepository, "reports", null, 6);
                return UnitValue.INSTANCE;
            case 9:
                D_2.navigateTo(authRepository, "mes_avis", null, 6);
                return UnitValue.INSTANCE;
            // Kinds 10 to 17 and 19 all share the same popBackStack body; only the kind number
            // differs.
            case 10:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 11:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 12:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 13:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 14:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 15:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 16:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 17:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            // Kinds 18 and 20 are interchangeable, since both navigate to "patients/search".
            case 18:
                D_2.navigateTo(authRepository, "patients/search", null, 6);
                return UnitValue.INSTANCE;
            case 19:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 20:
                D_2.navigateTo(authRepository, "patients/search", null, 6);
                return UnitValue.INSTANCE;
            // The default pops the back stack instead of navigating, so an out-of-range kind goes
            // back rather than failing.
            default:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
        }
    }
}
