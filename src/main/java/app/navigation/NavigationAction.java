/*
 * Combines thirty navigation steps into one no-argument action chosen by kind, all acting on the
 * object held in authRepository. Most kinds just call popBackStack. Kinds 1 and 6 first store
 * Boolean.TRUE under the key "refresh" through the handle taken from the current entry's
 * savedStateLazy, then pop. The remaining kinds pass a fixed route string to D_2.navigateTo. Kinds
 * 7 and 13 are the only ones that pass a NavRouteLambda and 0 instead of null and 6.
 */
package app.navigation;

import core.UnitValue;

import X1.D_2;

import X1.l_2;

import androidx.lifecycle.U_2;

import kotlin.jvm.functions.Function0;

/**
 * The only state is kind and authRepository, so invoking the same instance again repeats the same
 * step.
 */
public final class NavigationAction implements Function0 {
    public final int kind;
    public final D_2 authRepository;

    public NavigationAction(D_2 authRepository, int i) {
        this.kind = i;
        this.authRepository = authRepository;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        int i = this.kind;
        D_2 authRepository = this.authRepository;
        switch (i) {
            case 0:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 1:
                // The entry is read before popBackStack runs. If there is no current entry, or its
                // lazy value is null, the write is skipped without error and the pop still
                // happens.
                l_2 entry = authRepository.currentEntry();
                if (entry != null) {
                    U_2 handle = (U_2) entry.savedStateLazy.getValue();
                    if (handle != null) {
                        handle.c(Boolean.TRUE, "refresh");
                    }
                }
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 2:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 3:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 4:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 5:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 6:
                // This branch duplicates kind 1, so any change to the "refresh" key has to be made
                // in both branches.
                l_2 entry2 = authRepository.currentEntry();
                if (entry2 != null) {
                    U_2 handle2 = (U_2) entry2.savedStateLazy.getValue();
                    if (handle2 != null) {
                        handle2.c(Boolean.TRUE, "refresh");
                    }
                }
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 7:
                // Unlike the plain route branches, this one passes a NavRouteLambda built with 13
                // and the value 0 instead of null and 6.
                D_2.navigateTo(authRepository, "login", new NavRouteLambda(13), 0);
                return UnitValue.INSTANCE;
            case 8:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 9:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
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
                // Works like kind 7, but with the "dashboard" route and a NavRouteLambda built
                // with 15.
                D_2.navigateTo(authRepository, "dashboard", new NavRouteLambda(15), 0);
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
            // Kinds 17 and 24 both lead to "rendezvous", so either one reaches that route.
            case 17:
                D_2.navigateTo(authRepository, "rendezvous", null, 6);
                return UnitValue.INSTANCE;
            case 18:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 19:
                D_2.navigateTo(authRepository, "family", null, 6);
                return UnitValue.INSTANCE;
            case 20:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            // Kind 21 and the default both go to data_sharing. They differ only in the tab query
            // value: 1 here and 0 in the default.
            case 21:
                D_2.navigateTo(authRepository, "data_sharing?tab=1", null, 6);
                return UnitValue.INSTANCE;
            case 22:
                authRepository.popBackStack();
                return UnitValue.INSTANCE;
            case 23:
                D_2.navigateTo(authRepository, "patients", null, 6);
                return UnitValue.INSTANCE;
            case 24:
                D_2.navigateTo(authRepository, "rendezvous", null, 6);
                return UnitValue.INSTANCE;
            case 25:
                D_2.navigateTo(authRepository, "patients/search", null, 6);
                return UnitValue.INSTANCE;
            case 26:
                D_2.navigateTo(authRepository, "chatbot", null, 6);
                return UnitValue.INSTANCE;
            case 27:
                D_2.navigateTo(authRepository, "messagerie", null, 6);
                return UnitValue.INSTANCE;
            case 28:
                D_2.navigateTo(authRepository, "repas_analyse", null, 6);
                return UnitValue.INSTANCE;
            // Every kind above 28, and any negative kind, ends up here.
            default:
                D_2.navigateTo(authRepository, "data_sharing?tab=0", null, 6);
                return UnitValue.INSTANCE;
        }
    }
}
