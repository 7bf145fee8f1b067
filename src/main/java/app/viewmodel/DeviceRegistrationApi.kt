package app.viewmodel

import android.util.Log
import app.renralin.actions.MultiActionFunction1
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

/**
 * Demande à Firebase Messaging le jeton de cet appareil : il est enregistré pour le compte connecté
 * (MultiActionFunction1 4 : users/{uid}.fcmToken et fcm_tokens), et l'appareil suit le sujet
 * « updates » (5). MainActivity l'appelle au démarrage, AuthViewModel après chaque connexion.
 */
fun registerPushToken() {
    val messaging = FirebaseMessaging.getInstance()
    messaging.token.addOnSuccessListener { MultiActionFunction1(4).invoke(it) }
    messaging.subscribeToTopic("updates").addOnSuccessListener { MultiActionFunction1(5).invoke(it) }
}
