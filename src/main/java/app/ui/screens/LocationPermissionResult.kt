/*
 * Handles the map of location-permission results: it launches LocationPermissionNotifier on scope
 * when neither fine nor coarse access is granted, and otherwise passes all the held state on to
 * com.google.firebase.messaging.p_2.h.
 */
package app.ui.screens

import app.viewmodel.PatientLookupViewModel
import com.google.firebase.firestore.FirebaseFirestore

class LocationPermissionResult(
    val navigation: M4.m_2,
    val appState: R.r2_2,
    val sessionState: U.X_2<*>,
    val pendingAction: U.X_2<*>,
    val retryState: U.X_2<*>,
    val dialogState: U.X_2<*>,
    val syncState: U.X_2<*>,
    val database: FirebaseFirestore,
    val repository: PatientLookupViewModel,
    val scope: r7.c_2
) : Function1<Map<String, Boolean>, Unit> {

    override fun invoke(perms: Map<String, Boolean>) {
        val fineGranted = perms["android.permission.ACCESS_FINE_LOCATION"] == true
        // Missing keys count as denied because both tests compare with true; coarse access alone
        // is enough to proceed.
        if (!fineGranted && perms["android.permission.ACCESS_COARSE_LOCATION"] != true) {
            m7.G_2.B(scope, null, null, LocationPermissionNotifier(appState, null), 3)
        } else {
            com.google.firebase.messaging.p_2.h(
                navigation, appState, sessionState, pendingAction, retryState, dialogState, syncState, database,
                repository, scope
            )
        }
    }
}
