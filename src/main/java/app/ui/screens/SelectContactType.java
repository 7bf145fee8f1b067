/*
 * Sets a fixed login mode on a ProfileRepository: e-mail for variant 0 and phone for any other
 * variant. It never reads the current mode, so repeated calls leave the same mode in place.
 */
package app.ui.screens;

import app.viewmodel.ProfileRepository;
import app.viewmodel.LoginMode;
import core.UnitValue;
import kotlin.jvm.functions.Function0;

public final class SelectContactType implements Function0 {
    // 0 selects e-mail, any other value selects phone.
    public final int variant;
    public final ProfileRepository profileRepository;

    public SelectContactType(ProfileRepository profileRepository, int i) {
        this.variant = i;
        this.profileRepository = profileRepository;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.profileRepository.setLoginMode(LoginMode.EMAIL);
                return UnitValue.INSTANCE;
            default:
                this.profileRepository.setLoginMode(LoginMode.PHONE);
                return UnitValue.INSTANCE;
        }
    }
}
