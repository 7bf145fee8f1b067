package app.viewmodel

import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/**
 * Après une restauration depuis le cloud, réenregistre cet appareil : son jeton de notification
 * est écrit dans le profil du compte connecté (users/{uid}.fcmToken).
 */
class DeviceRegistrationApi(
    private val viewModel: DataSharingViewModel,
) {
    suspend fun run() {
        // Without a signed-in account there is no profile to write to.
        val uid = viewModel.authRepository.currentUserId() ?: return
        try {
            val token = FirebaseMessaging.getInstance().a()
            FirebaseFirestore.getInstance().collection("users").document(uid)
                .update("fcmToken", token).await()
        } catch (e: Exception) {
            Log.w("DashboardVM", "Device registration failed", e)
        }
    }
}
