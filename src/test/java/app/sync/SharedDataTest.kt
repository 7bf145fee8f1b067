/*
 * Tests what two accounts, a patient and a doctor created before each test while LocalServer is
 * running, see of each other through Firestore, and which pushes the server records. Each
 * repository is built over one user's AuthRepository, so the same class gives either the patient's
 * or the doctor's view. chat() makes a new ChatRepository2 on every call, so what one instance
 * writes is expected to be seen by another. The tests cover conversations with unread counts and
 * pushes, community posts, appointment requests and their answers, data shares that open the
 * patient's profile only while active, and reviews that count once per patient.
 */
package app.sync

import app.model.ConfirmationStatus
import app.model.UserRole
import app.notify.CommunityNotifyJob
import app.notify.NotificationClient
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What patients and doctors share through Firestore and the notification server. */
@RunWith(RobolectricTestRunner::class)
class SharedDataTest {
    private val fs = FirebaseFirestore.getInstance()
    private lateinit var server: LocalServer
    private lateinit var patient: AuthRepository
    private lateinit var doctor: AuthRepository

    @Before
    fun setUp() = runBlocking {
        server = LocalServer.start()
        patient = account("p").withProfile("Awa", "Diallo")
        doctor = account("d").withProfile("Ali", "Ba", UserRole.MEDECIN)
    }

    @After
    fun tearDown() = server.stop()

    private fun chat(user: AuthRepository) = ChatRepository2(fs, user, NotificationClient(user.auth))

    @Test
    fun messageIsDeliveredReadAndPushed() = runBlocking {
        val id = chat(patient).sendRequest(doctor.getCurrentProfile()!!).getOrThrow()
        // A second request to the same doctor returns the id of the existing conversation instead
        // of opening another.
        assertEquals(id, chat(patient).sendRequest(doctor.getCurrentProfile()!!).getOrThrow())
        chat(patient).postMessage(id, "Bonjour docteur").getOrThrow()
        // The push goes to the doctor, is titled with the sender's first and last names, and
        // carries the data that opens this conversation.
        assertEquals(LocalServer.Push(doctor.currentUid!!, "Awa Diallo", "Bonjour docteur",
            mapOf("navigate_to" to "messagerie", "conversation_id" to id, "sender_id" to patient.currentUid!!)), server.pushes.last())

        val inbox = chat(doctor)
        // The doctor's unread count holds the one message posted above.
        assertEquals(1, inbox.conversations.first().single().nonLusMedecin)
        // Loading the conversation marks its messages as read and sets nonLusMedecin back to 0.
        inbox.loadConversation(id)
        assertTrue(inbox.getMessages(id).first().single().lu)
        assertEquals(0, inbox.conversations.first().single().nonLusMedecin)

        // A message with only an attachment shows the attachment's name.
        inbox.postMessage(id, "", "http://x/bilan.pdf", "bilan.pdf", "application/pdf").getOrThrow()
        // A message from the doctor is pushed to the patient.
        assertEquals(patient.currentUid, server.pushes.last().recipient)
        val conversation = chat(patient).conversations.first().single()
        // With empty text, the last message shown is the attachment's name, and the patient has
        // one unread message.
        assertEquals("bilan.pdf" to 1, conversation.dernierMessage to conversation.nonLusPatient)
    }

    @Test
    fun communityPostIsListedAndPushedToTheTopic() = runBlocking {
        val source = FirestoreDataSource(fs)
        val id = source.postCommunityMessage(patient.currentUid!!, "Awa", "Marche du dimanche ?").getOrThrow()
        // send() returns true on success.
        assertTrue(CommunityNotifyJob(NotificationClient(patient.auth), "Marche du dimanche ?", "Awa").send())
        // Community posts go to the topic, titled with the author's name, with no conversation id.
        assertEquals(LocalServer.Push("/topics/community", "Communauté : Awa", "Marche du dimanche ?",
            mapOf("navigate_to" to "community", "sender_id" to patient.currentUid!!)), server.pushes.last())
        // The listener is given the flow's scope to send snapshots into; first() takes the first
        // snapshot and stops collecting.
        val posts = callbackFlow<QuerySnapshot> { CommunityMessagesListener(source).invoke(this) }.first()
        // The post is picked by its id, so other posts in the collection do not affect the check.
        assertEquals("Marche du dimanche ?", posts.documents.single { it.id == id }.getString("content"))
    }

    @Test
    fun appointmentRequestIsAnswered() = runBlocking {
        val reviews = DoctorReviewRepository(patient.auth, fs)
        // The patient asks the doctor for an appointment; the doctor then sees it as a pending
        // request carrying the patient's name.
        ConversationFlows(fs, patient, reviews).saveAppointment(doctor.currentUid!!, "Dr Ba", "2030-01-15T10:30", 30, "Contrôle", "CABINET")
        val flows = ConversationFlows(fs, doctor, DoctorReviewRepository(doctor.auth, fs))
        val request = flows.appointmentRequests.first().single()
        assertEquals(listOf("Awa Diallo", "EN_ATTENTE", "Contrôle"), listOf(request.patientName, request.status, request.motif))
        // The doctor's answer is expected to set the status to ACCEPTEE and store the text as the
        // response the patient then reads.
        flows.addMedecinRequest(request.id, "Je vous attends.")
        val answered = ConversationFlows(fs, patient, reviews).appointmentRequests.first().single()
        assertEquals("ACCEPTEE" to "Je vous attends.", answered.status to answered.response)
    }

    @Test
    fun shareOpensThePatientsDataOnlyWhileActive() = runBlocking {
        val medecin = DataSharingRepository(fs, doctor)
        val owner = DataSharingRepository(fs, patient)
        val shareId = medecin.sendRequest(patient.currentUid!!).getOrThrow()
        assertEquals(listOf(shareId), owner.fetchRequests().map { it.id })
        // Until the patient accepts, the doctor gets no data.
        assertNull(medecin.fetchSharedData(patient.currentUid!!))

        owner.acceptShare(shareId).getOrThrow()
        assertEquals("Awa", medecin.fetchSharedData(patient.currentUid!!)!!.prenom)
        // While the share is active, the patient also appears in the doctor's list of cloud
        // patients.
        assertEquals(listOf("Awa"), doctor.getPatientsFromCloud().getOrThrow().map { it.prenom })

        owner.revokeShare(shareId).getOrThrow()
        // Revoking keeps the consent with status REVOKED, while the doctor loses the data and the
        // patient leaves both of the doctor's lists.
        assertEquals(ConfirmationStatus.REVOKED, owner.getPatientConsents().single().status)
        assertNull(medecin.fetchSharedData(patient.currentUid!!))
        assertTrue(medecin.getSharings().isEmpty() && doctor.getPatientsFromCloud().getOrThrow().isEmpty())
    }

    @Test
    fun doctorsRequestLeavesAnActiveShareActive() = runBlocking {
        val shareId = DataSharingRepository(fs, patient).requestAccess(doctor.currentUid!!).getOrThrow()
        val medecin = DataSharingRepository(fs, doctor)
        // When the patient has already granted access, the doctor's request returns the same share
        // id and leaves the share active.
        assertEquals(shareId, medecin.sendRequest(patient.currentUid!!).getOrThrow())
        assertEquals("Awa", medecin.fetchSharedData(patient.currentUid!!)?.prenom)
    }

    @Test
    fun doctorIsFoundAndReviewedOncePerPatient() = runBlocking {
        assertTrue(DoctorRepository(fs, patient).getDoctors().any { it.uid == doctor.currentUid })
        val reviews = DoctorReviewRepository(patient.auth, fs)
        // The same patient rates 3 and then 5; only the later rating is expected to count.
        reviews.submitReview(3, doctor.currentUid!!, "Bien", "Awa").getOrThrow()
        reviews.submitReview(5, doctor.currentUid!!, "Très bien", "Awa").getOrThrow()
        // Makes Moussa's review later than Awa's, so it comes first when reviews are listed newest
        // first.
        Thread.sleep(5)
        val other = account("q")
        DoctorReviewRepository(other.auth, fs).submitReview(4, doctor.currentUid!!, "", "Moussa").getOrThrow()
        // A rating of 6 is refused.
        assertTrue(reviews.submitReview(6, doctor.currentUid!!, "", "Awa").isFailure)

        val profile = doctor.getCurrentProfile()!!
        // ratingSum = 5 + 4 = 9 over two reviewers: Awa's first rating of 3 was replaced, not
        // added.
        assertEquals(9.0 to 2, profile.ratingSum to profile.reviewCount)
        assertEquals(listOf("Moussa", "Awa"), reviews.getReviews(doctor.currentUid!!, 10).map { it.patientName })
        // The detail holds Awa's latest rating, 5.
        assertEquals(5, reviews.fetchAppointmentDetail(doctor.currentUid!!)!!.rating)
    }
}
