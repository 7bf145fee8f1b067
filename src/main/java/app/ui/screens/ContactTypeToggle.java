/*
 * Flips login-related settings in a ProfileRepository after reading the current AuthUiState from
 * the shared state holder. One variant switches between phone and e-mail login and first closes
 * the register view if it is open; the other variant inverts the register flag.
 */
package app.ui.screens;

import app.state.MutableState;
import app.state.MutableState2;
import app.viewmodel.AuthUiState;
import app.viewmodel.ProfileRepository;
import app.viewmodel.LoginMode;
import core.UnitValue;
import kotlin.jvm.functions.Function0;

public final class ContactTypeToggle implements Function0 {
    // 0 switches the contact type, any other value toggles the register flag.
    public final int variant;
    public final ProfileRepository profileRepository;
    public final MutableState2 state;

    public ContactTypeToggle(ProfileRepository profileRepository, MutableState2 mutableState2, int i) {
        this.variant = i;
        this.profileRepository = profileRepository;
        this.state = mutableState2;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState state = this.state;
                // The register view is hidden before the mode changes, so after this branch the
                // repository has been told to hide registration whenever it was shown.
                boolean showRegister = ((AuthUiState) state.getValue()).getShowRegister();
                ProfileRepository profileRepository = this.profileRepository;
                if (showRegister) {
                    profileRepository.setShowRegister(false);
                }
                // State is read again here rather than reused from above; PHONE becomes EMAIL, and
                // any other mode, including EMAIL, becomes PHONE.
                LoginMode contactType = ((AuthUiState) state.getValue()).getLoginMode();
                LoginMode phone = LoginMode.PHONE;
                profileRepository.setLoginMode(contactType == phone ? LoginMode.EMAIL : phone);
                return UnitValue.INSTANCE;
            default:
                // Writes the negation of the current flag, so true becomes false and false becomes
                // true.
                boolean z = !((AuthUiState) this.state.getValue()).getShowRegister();
                this.profileRepository.setShowRegister(z);
                return UnitValue.INSTANCE;
        }
    }
}
