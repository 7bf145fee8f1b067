package app.sync

import com.google.firebase.firestore.ListenerRegistration

/**
 * Detaches a Firestore snapshot listener when the flow it feeds is closed. [kind] is the
 * QuerySnapshotListener kind the registration was made with.
 */
internal class ListenerHandle(
    private val registration: ListenerRegistration,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        registration.remove()
    }
}
