/*
 * Turns each Firestore query snapshot into a typed model list and pushes it into the producer
 * channel. The integer kind picks both how documents are mapped and what happens on error. A
 * caller such as RdvRequestsCollector registers one listener per query and removes it when the
 * channel closes, so onEvent runs once per snapshot until then. No state is kept between events,
 * and each call sends a complete list that replaces the previous one downstream.
 */
package app.sync

import app.mapper.DocumentMapper
import app.mapper.PatientMapper
import app.mapper.RdvMapper
import app.mapper.RdvRequestMapper
import app.model.Appointment
import app.model.ChatMessageItem
import app.model.PatientConversation
import app.model.PatientSummary
import app.model.RdvRequest
import app.util.SortComparator
import app.viewmodel.CommunityMessage
import com.google.firebase.Timestamp
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.ProducerScope
import java.util.Date

/**
 * Firestore listener that maps query snapshots to model lists and pushes them into [sink].
 * [kind] selects the mapping: kinds 0 to 3 and the default send an empty list on error,
 * kinds 4 to 6 close the channel with the error.
 */
internal class QuerySnapshotListener(
    private val sink: ProducerScope<Any?>,
    private val kind: Int
) : EventListener<QuerySnapshot> {

    /**
     * The error is checked before the snapshot. A null snapshot with no error goes through orEmpty
     * or the elvis, so an empty list is sent rather than nothing.
     */
    override fun onEvent(snapshot: QuerySnapshot?, error: FirebaseFirestoreException?) {
        when (kind) {
            0 -> {
                if (error != null) {
                    // Sending an empty list instead of closing keeps the flow and the Firestore
                    // registration alive, so a later successful snapshot still reaches collectors.
                    sink.trySend(emptyList<Appointment>())
                } else {
                    sink.trySend(
                        snapshot?.documents.orEmpty()
                            .mapNotNull { doc ->
                                try {
                                    // The try/catch drops only a document whose mapping throws,
                                    // and let skips documents with null data. The remaining list
                                    // is sorted before the single send.
                                    doc.data?.let { DocumentMapper.toAppointment(doc.id, it) }
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            .sortedWith(SortComparator(3))
                    )
                }
            }
            1 -> {
                if (error != null) {
                    sink.trySend(emptyList<CommunityMessage>())
                } else {
                    sink.trySend(
                        snapshot?.documents.orEmpty().mapNotNull { doc ->
                            try {
                                // Missing fields get defaults instead of dropping the message: a
                                // missing userName becomes "Anonyme" and a missing timestamp
                                // becomes the time of this event. Such a message's time is
                                // therefore recomputed on every snapshot.
                                CommunityMessage(
                                    id = doc.id,
                                    userId = doc.getString("userId") ?: "",
                                    userName = doc.getString("userName") ?: "Anonyme",
                                    content = doc.getString("content") ?: "",
                                    timestamp = doc.getTimestamp("timestamp") ?: Timestamp(Date())
                                )
                            } catch (e: Exception) {
                                null
                            }
                        }
                    )
                }
            }
            // Kinds 2 and 3 map the same way and send the list in snapshot order. There is no
            // try/catch, so anything RdvRequestMapper.fromMap throws leaves onEvent instead of
            // dropping one document.
            2 -> {
                if (error != null) {
                    sink.trySend(emptyList<RdvRequest>())
                } else {
                    sink.trySend(
                        snapshot?.documents.orEmpty().mapNotNull { doc ->
                            doc.data?.let { RdvRequestMapper.fromMap(it) }
                        }
                    )
                }
            }
            3 -> {
                if (error != null) {
                    sink.trySend(emptyList<RdvRequest>())
                } else {
                    sink.trySend(
                        snapshot?.documents.orEmpty().mapNotNull { doc ->
                            doc.data?.let { RdvRequestMapper.fromMap(it) }
                        }
                    )
                }
            }
            4 -> {
                if (error != null) {
                    // Closing with the error ends the channel, so the collector sees the exception
                    // and no later snapshot is delivered to this flow.
                    sink.close(error)
                } else {
                    val list = snapshot?.documents?.mapNotNull { doc ->
                        val d = doc.data ?: return@mapNotNull null
                        // The unread counters are read as Long, the type Firestore returns for
                        // integers. A value stored as a double fails the cast and reads as 0, and
                        // toInt keeps only the low 32 bits of a larger value.
                        PatientConversation(
                            id = doc.id,
                            patientId = d["patientId"] as? String ?: "",
                            medecinId = d["medecinId"] as? String ?: "",
                            patientNom = d["patientNom"] as? String ?: "",
                            medecinNom = d["medecinNom"] as? String ?: "",
                            dernierMessage = d["dernierMessage"] as? String ?: "",
                            dernierMessageAt = d["dernierMessageAt"] as? Timestamp
                                ?: Timestamp(java.util.Date()),
                            nonLusPatient = (d["nonLusPatient"] as? Long)?.toInt() ?: 0,
                            nonLusMedecin = (d["nonLusMedecin"] as? Long)?.toInt() ?: 0
                        )
                    } ?: emptyList()
                    sink.trySend(list)
                }
            }
            5 -> {
                if (error != null) {
                    sink.close(error)
                } else {
                    val list = snapshot?.documents?.mapNotNull { doc ->
                        val d = doc.data ?: return@mapNotNull null
                        // Booleans default to false and attachment fields to empty strings, so a
                        // text-only message maps to the same shape as one with an attachment. A
                        // missing timestamp falls back to the current time.
                        ChatMessageItem(
                            id = doc.id,
                            envoyeurId = d["envoyeurId"] as? String ?: "",
                            envoyeurNom = d["envoyeurNom"] as? String ?: "",
                            contenu = d["contenu"] as? String ?: "",
                            timestamp = d["timestamp"] as? Timestamp
                                ?: Timestamp(java.util.Date()),
                            lu = d["lu"] as? Boolean ?: false,
                            estIA = d["estIA"] as? Boolean ?: false,
                            attachmentUrl = d["attachmentUrl"] as? String ?: "",
                            attachmentName = d["attachmentName"] as? String ?: "",
                            attachmentType = d["attachmentType"] as? String ?: ""
                        )
                    } ?: emptyList()
                    sink.trySend(list)
                }
            }
            6 -> {
                if (error != null) {
                    sink.close(error)
                } else {
                    // As in kind 4, only documents with null data are skipped. Anything
                    // RdvMapper.toNutritionSummary throws is not caught here.
                    val list = snapshot?.documents?.mapNotNull { doc ->
                        doc.data?.let { RdvMapper.toNutritionSummary(doc.id, it) }
                    } ?: emptyList()
                    sink.trySend(list)
                }
            }
            else -> {
                // Every kind outside 0 to 6 lands here. It maps patient summaries with the same
                // drop-on-throw and sort-then-send steps as kind 0, but orders them with
                // SortComparator(5).
                if (error != null) {
                    sink.trySend(emptyList<PatientSummary>())
                } else {
                    sink.trySend(
                        snapshot?.documents.orEmpty()
                            .mapNotNull { doc ->
                                try {
                                    doc.data?.let { PatientMapper.toPatientSummary(doc.id, it) }
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            .sortedWith(SortComparator(5))
                    )
                }
            }
        }
    }
}
