/*
 * Two-argument content callback that either only calls composer.P() or builds a click action and
 * hands it to R.U1_2.l with DoctorDistance.label. Inside a group opened with composer.V and closed
 * with composer.q(false), it reuses a RefreshDataAction stored in the composer, or stores a new
 * one when its key objects change or nothing is stored yet. All state holders pass through
 * untouched into that action.
 */
package app.ui.screens;

import app.viewmodel.PatientLookupViewModel;
import com.google.firebase.firestore.FirebaseFirestore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RefreshScreenLambda implements Function2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final M4.m_2 repository;
    public final FirebaseFirestore firestore;
    public final PatientLookupViewModel session;
    public final U.X_2 nameState;
    public final U.X_2 emailState;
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

    public RefreshScreenLambda(M4.m_2 medecinDao, R.r2_2 repo, U.X_2 mutableState2envEmail, U.X_2 mutableState2envUserName,
                               U.X_2 s1, U.X_2 s2, U.X_2 s3, U.X_2 s4, U.X_2 s5,
                               U.X_2 s6, U.X_2 s7, U.X_2 s8, U.X_2 s9, U.X_2 s10,
                               U.X_2 s11, U.X_2 s12, U.X_2 s13, U.X_2 s14, U.X_2 s15,
                               U.X_2 s16, U.X_2 mutableState2mutableStateFalse, FirebaseFirestore firestore, PatientLookupViewModel patientLookupViewModel, kotlinx.coroutines.CoroutineScope scopeHolder) {
        this.scope = scopeHolder;
        this.repository = medecinDao;
        this.firestore = firestore;
        this.session = patientLookupViewModel;
        this.nameState = mutableState2envEmail;
        this.emailState = mutableState2envUserName;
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
    public final Object invoke(Object obj, Object obj2) {
        U.p_2 composer = (U.p_2) obj;
        // The branch is skipped only when the low two bits of the second argument equal 2 and
        // composer.C() returns true; for example, 6 & 3 is 2, so C() decides, while 7 & 3 is 3, so
        // the full body runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // The fixed number is passed as it stands; V and q(false) enclose the lookup and
            // store, so keep them paired when editing.
            composer.V(25778726);
            // The non-short-circuit | makes composer.i run on all four objects even after one
            // returns true. Only scope, repository, firestore and session are checked, so a change
            // to navigator or any state holder alone does not rebuild the action.
            boolean groupChanged = (composer.i(this.scope) | composer.i(this.repository)) | composer.i(this.firestore) | composer.i(this.session);
            Object object = composer.L();
            // A new action is built when a check reported a change or L() returned U.l_2.a;
            // otherwise the stored object is reused, still holding the holders it was built with.
            if (groupChanged || object == U.l_2.a) {
                RefreshDataAction action = new RefreshDataAction(
                        this.repository, this.navigator, this.nameState, this.emailState, this.state1, this.state2,
                        this.state3, this.state4, this.state5, this.state6, this.state7, this.state8, this.state9,
                        this.state10, this.state11, this.state12, this.state13, this.state14, this.state15,
                        this.state16, this.loadingState, this.firestore, this.session, this.scope);
                // The new action is stored with f0 so that the next pass finds it through L().
                composer.f0(action);
                object = action;
            }
            // The cast assumes whatever is stored at this position is a Function0; anything else
            // throws ClassCastException.
            Function0 action2 = (Function0) object;
            composer.q(false);
            // Apart from the action, only DoctorDistance.label, the composer and two fixed numbers
            // are passed; the other slots get null or false.
            R.U1_2.l(action2, null, false, null, null, null, null, null, null, DoctorDistance.label, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
