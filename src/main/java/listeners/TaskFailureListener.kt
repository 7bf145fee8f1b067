package listeners

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions

/**
 * Échec de la mise à jour du jeton FCM (kind 2) dans users/{uid} : le document n'existe pas
 * encore, le jeton y est alors écrit par fusion.
 */
class TaskFailureListener(
    private val db: FirebaseFirestore,
    private val uid: String,
    private val token: String,
    private val kind: Int,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("RenraLinFCM", "Mise à jour du jeton FCM échouée ($kind), écriture par fusion", e)
        db.collection("users").document(uid).set(mapOf("fcmToken" to token), SetOptions.merge())
    }
}
