package app.sync

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Observe les validations qui concernent l'utilisateur connecté.
 * Utilise le bon champ (patientUid ou medecinUid) selon le rôle de l'utilisateur.
 */
fun AuthRepository.collectSettings(): Flow<List<Validation>> = callbackFlow {
    // No signed-in user: send one empty list and complete.
    val uid = getCurrentUserId()
    if (uid == null) {
        trySend(emptyList()); close(); return@callbackFlow
    }
    // Récupérer le rôle de l'utilisateur pour utiliser le bon champ Firestore
    val role = try { getUserProfile() }
               catch (_: Exception) { null }
    // A failed profile read falls back to the patientUid field.
    val uidField = if (role?.role == app.model.UserRole.MEDECIN) "medecinUid" else "patientUid"
    val listener = firestore.collection("validations")
        .whereEqualTo(uidField, uid)
        .addSnapshotListener { snap, _ ->
            if (snap != null)
                // Snapshot errors are ignored, so collectors keep the last list.
                trySend(snap.toObjects(Validation::class.java))
        }
    awaitClose { listener.remove() }
}
