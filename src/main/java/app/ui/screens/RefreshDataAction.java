/*
 * Click callback that reads two string states at the moment of the click and builds a
 * RefreshDataCoroutine from those strings, the repository, Firestore, the view model, the
 * navigator and sixteen state holders. It then passes the coroutine to m7.G_2.B with scope and
 * finally sets loadingState to false. RefreshScreenLambda creates instances and caches them in its
 * composer.
 */
package app.ui.screens;

import app.viewmodel.PatientLookupViewModel;
import com.google.firebase.firestore.FirebaseFirestore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshDataAction implements Function0 {
    public final U.X_2 nameState;
    public final U.X_2 emailState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final M4.m_2 repository;
    public final FirebaseFirestore firestore;
    public final PatientLookupViewModel session;
    public final R.r2_2 navigator;
    public final U.X_2 loadingState;
    public final U.X_2 state1;
    public final U.X_2 state2;
    public final U.X_2 state3;
    public final U.X_2 state4;
    public final U.X_2 state5;
    public final U.X_2 state6;
    public final U.X_2 state7;
    public final U.X_2 state8;
    public final U.X_2 state9;
    public final U.X_2 state10;
    public final U.X_2 state11;
    public final U.X_2 state12;
    public final U.X_2 state13;
    public final U.X_2 state14;
    public final U.X_2 state15;
    public final U.X_2 state16;

    /**
     * Arguments are stored by position: the one named mutableState2envEmail goes into nameState
     * and the one named mutableState2envUserName into emailState, so callers must keep this order.
     * Sixteen s arguments fill state1 to state16 in order.
     */
    public RefreshDataAction(M4.m_2 medecinDao, R.r2_2 repo, U.X_2 mutableState2envEmail, U.X_2 mutableState2envUserName,
                             U.X_2 s1, U.X_2 s2, U.X_2 s3, U.X_2 s4, U.X_2 s5,
                             U.X_2 s6, U.X_2 s7, U.X_2 s8, U.X_2 s9, U.X_2 s10,
                             U.X_2 s11, U.X_2 s12, U.X_2 s13, U.X_2 s14, U.X_2 s15,
                             U.X_2 s16, U.X_2 mutableState2mutableStateFalse, FirebaseFirestore firestore, PatientLookupViewModel patientLookupViewModel, kotlinx.coroutines.CoroutineScope scopeHolder) {
        this.nameState = mutableState2envEmail;
        this.emailState = mutableState2envUserName;
        this.scope = scopeHolder;
        this.repository = medecinDao;
        this.firestore = firestore;
        this.session = patientLookupViewModel;
        this.navigator = repo;
        this.state1 = s1;
        this.state2 = s2;
        this.state3 = s3;
        this.state4 = s4;
        this.state5 = s5;
        this.state6 = s6;
        this.state7 = s7;
        this.state8 = s8;
        this.state9 = s9;
        this.state10 = s10;
        this.state11 = s11;
        this.state12 = s12;
        this.state13 = s13;
        this.state14 = s14;
        this.state15 = s15;
        this.state16 = s16;
        this.loadingState = mutableState2mutableStateFalse;
    }

    @Override
    public final Object invoke() {
        // The two strings are read once here, so later edits to those states do not reach this
        // coroutine. The sixteen holders are passed as objects and not as values. A value that is
        // not a String throws ClassCastException, while null is passed through as it is.
        RefreshDataCoroutine coroutine = new RefreshDataCoroutine(
                this.repository,
                (String) this.nameState.getValue(),
                this.firestore,
                (String) this.emailState.getValue(),
                this.session,
                this.navigator,
                this.state1, this.state2, this.state3, this.state4, this.state5, this.state6,
                this.state7, this.state8, this.state9, this.state10, this.state11, this.state12,
                this.state13, this.state14, this.state15, this.state16,
                null
        );
        // The coroutine is passed with scope, two nulls and the number 3.
        m7.G_2.B(this.scope, null, null, coroutine, 3);
        // Runs only after B returns, so if B throws, loadingState keeps its earlier value.
        this.loadingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
