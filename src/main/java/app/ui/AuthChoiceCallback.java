package app.ui;

import app.sync.SearchMode;

/**
 * onChoice receives a String for kinds 0 to 2, Boolean.TRUE for 3 and a SearchMode otherwise, so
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
                this.onChoice.invoke(SearchMode.BIOMETRIC);
                break;
            case 5:
                this.onChoice.invoke(SearchMode.PIN);
                break;
            // Every kind above 5, and any negative kind, selects PASSWORD.
            default:
                this.onChoice.invoke(SearchMode.PASSWORD);
                break;
        }
        return O6.B_2.a;
    }
}
