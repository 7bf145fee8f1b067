/*
 * Runs a location-gated action when invoked. If the view model's locationRepository reports the
 * location permission, it hands every stored dependency to com.google.firebase.messaging.p_2.h.
 * Otherwise it asks the launcher for fine and coarse location permissions and does nothing else.
 * The fields are only read after construction, and hasLocationPermission is called again on every
 * invocation.
 */
package app.ui.screens;

import app.viewmodel.PatientLookupViewModel;
import com.google.firebase.firestore.FirebaseFirestore;

public final class PermissionRequest2 implements kotlin.jvm.functions.Function0 {
    public final PatientLookupViewModel permissionState;
    public final c.g_2 launcher;
    public final U.X_2 locationState;
    /**
     * Holds the CoroutineScope given to the constructor; p_2.h receives it as its last argument.
     */
    public final kotlinx.coroutines.CoroutineScope onComplete;
    public final M4.m_2 scope;
    public final R.r2_2 repository;
    public final FirebaseFirestore firestore;
    public final U.X_2 stateA;
    public final U.X_2 stateB;
    public final U.X_2 stateC;
    public final U.X_2 stateD;

    public PermissionRequest2(PatientLookupViewModel patientLookupViewModel, c.g_2 activityLauncher, U.X_2 mutableState2, kotlinx.coroutines.CoroutineScope completion, M4.m_2 scopeArg, R.r2_2 fieldRepository, FirebaseFirestore firebaseFirestore, U.X_2 mutableState22, U.X_2 mutableState23, U.X_2 mutableState24, U.X_2 mutableState25) {
        this.permissionState = patientLookupViewModel;
        this.launcher = activityLauncher;
        this.locationState = mutableState2;
        this.onComplete = completion;
        this.scope = scopeArg;
        this.repository = fieldRepository;
        this.firestore = firebaseFirestore;
        this.stateA = mutableState22;
        this.stateB = mutableState23;
        this.stateC = mutableState24;
        this.stateD = mutableState25;
    }

    @Override
    public final Object invoke() {
        PatientLookupViewModel patientLookupViewModel = this.permissionState;
        if (patientLookupViewModel.locationRepository.hasLocationPermission()) {
            kotlinx.coroutines.CoroutineScope completion = this.onComplete;
            FirebaseFirestore firebaseFirestore = this.firestore;
            U.X_2 mutableState2 = this.stateC;
            U.X_2 mutableState22 = this.stateD;
            U.X_2 mutableState23 = this.locationState;
            // Argument order matters: scope and repository come first, then locationState, stateA,
            // stateB, stateC and stateD, then firestore, the view model and the CoroutineScope.
            com.google.firebase.messaging.p_2.h(this.scope, this.repository, mutableState23, this.stateA, this.stateB, mutableState2, mutableState22, firebaseFirestore, patientLookupViewModel, completion);
        } else {
            // Nothing else runs during this call; p_2.h is reached only on an invocation where
            // hasLocationPermission returns true.
            this.launcher.a(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        }
        return O6.B_2.a;
    }
}
