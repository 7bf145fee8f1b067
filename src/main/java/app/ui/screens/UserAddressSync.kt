/*
 * Refreshes a form's location fields from the signed-in user's Firestore document, then shows a
 * snackbar message. Missing fields keep their current state values. When the user is not
 * authenticated or has no uid, no lookup is made, but the message still appears.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

suspend fun userAddressSync(isAuthenticated: Boolean, currentUser: FirebaseUser?, snackbarHostState: SnackbarHostState, message: String, firestore: FirebaseFirestore, villeState: MutableState<String>, adresseState: MutableState<String>, latitudeState: MutableState<Double?>, longitudeState: MutableState<Double?>) {
    if (isAuthenticated) {
        val uid = currentUser?.uid
        if (uid != null) {
            // A failed lookup keeps the current values; the message is shown either way.
            try {
                val uidStr = uid
                // await suspends until the read finishes and throws if it fails, which the catch
                // below absorbs.
                val doc = firestore.collection("users").document(uidStr).get().await()
                villeState.value = doc.getString("ville") ?: villeState.value
                adresseState.value = doc.getString("adresse") ?: adresseState.value
                latitudeState.value = doc.getDouble("latitude") ?: latitudeState.value
                longitudeState.value = doc.getDouble("longitude") ?: longitudeState.value
            } catch (_: Exception) {
            }
        }
    }
    snackbarHostState.showSnackbar(message)
}
