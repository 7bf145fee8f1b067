package app.ui;

import app.sync.AppLockMethod;

/**
 * onChoice receives a String for kinds 0 to 2, Boolean.TRUE for 3 and an AppLockMethod otherwise, so
 * it must accept all three types.
 */
public final class AuthChoiceCallback implements kotlin.jvm.functions.Function0 {
    // Selects which value is passed to the callback.
    public final int kind;
    public final kotlin.jvm.functions.Function1 onChoice;

    public AuthChoiceCallback(int kind, kotlin.jvm.functions.Function1 onChoice) {
        this.kind = kind;
        this.onChoice = onChoice;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onChoice.invoke("119");
                break;
            case 1:
                this.onChoice.invoke("117");
                break;
            case 2:
                this.onChoice.invoke("118");
                break;
            case 3:
                this.onChoice.invoke(Boolean.TRUE);
                break;
            case 4:
                this.onChoice.invoke(AppLockMethod.BIOMETRIC);
                break;
            case 5:
                this.onChoice.invoke(AppLockMethod.PIN);
                break;
            // Every kind above 5, and any negative kind, selects PASSWORD.
            default:
                this.onChoice.invoke(AppLockMethod.PASSWORD);
                break;
        }
        return O6.B_2.a;
    }
}
