/*
 * Exercises the reports screen end to end under Robolectric. Each test seeds Room rows, Firestore
 * documents or accounts, composes the screen through reportsScreen, clicks through it, and checks
 * the UI texts together with what reached the local server, Firestore or the file system. Tests
 * that create accounts start LocalServer first and keep auth's f, so finally can stop the server
 * and put f back. reportsScreen returns the ReportViewModel alongside the root node, so tests can
 * read or overwrite uiState next to the screen's texts. Each assertion follows a settle on the
 * condition it checks, since the work behind a click ends later.
 */
package com.google.firebase.messaging

import android.net.Uri
import androidx.compose.runtime.currentComposer
import app.testing.screenViewModels
import app.di.ApplicationComponent
import app.testing.settle
import app.sync.withProfile
import app.testing.viewModelOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.viewmodel.ProfileRepository
import app.viewmodel.ReportViewModel
import com.branerex.BranerexApplication
import com.branerex.data.entity.ContexteGlucose
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import com.google.firebase.auth.FirebaseAuth
import java.net.URL
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "reports" route: a patient's report over the chosen period is uploaded and listed; a doctor's needs a patient and a text. */
@RunWith(RobolectricTestRunner::class)
class ReportsScreenTest {
    @Test
    fun aGeneratedReportIsSentAndListed() {
        // Started before any account or upload, because the report's URL checked below must begin
        // with server.url and its mails are read from server.mails.
        val server = LocalServer.start()
        val auth = FirebaseAuth.getInstance()
        // Kept so finally can put f back after the account created below has been signed in.
        val signedIn = auth.f
        try {
            val email = "rapports${System.nanoTime()}@x.local"
            // A fresh account per run. The patient inserted next carries the same e-mail, and the
            // PDF is expected to name that patient with this e-mail.
            runBlocking { auth.createUserWithEmailAndPassword(email, "secret1").await() }
            val component = (RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent
            runBlocking {
                val patients = component.provider11.get() as app.sync.PatientSync
                val id = patients.patientDao.insertPatient(
                    PatientEntity(nom = "Rapportin", prenom = "Koffi", dateNaissance = LocalDate.of(1975, 3, 4), sexe = Sexe.HOMME, typeDiabete = TypeDiabete.TYPE_2, email = email)
                )
                (component.provider12.get() as app.sync.GlucoseRepository).glucoseDao.insertLecture(
                    LectureGlucoseEntity(patientId = id, valeur = 143.0, dateHeure = LocalDateTime.now().minusDays(2), contexte = ContexteGlucose.A_JEUN)
                )
                // Meals live under users/{uid}/repas. The PDF check later expects a Repas heading
                // and this meal's name.
                val meals = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("users").document(auth.currentUser!!.uid).collection("repas")
                meals.add(mapOf("nomRepas" to "Riz au poisson", "carbGrams" to 60.0, "gi" to 70, "timestamp" to System.currentTimeMillis())).await()
            }
            // Composed only after seeding, so the screen's first load already sees the patient,
            // the reading and the meal.
            val (reports, screen) = reportsScreen()
            // "Aucun fichier" marks the end of the first load, with no recent files listed yet.
            settle { screen.texts().contains("Aucun fichier") }
            // No doctor holds the patient's data yet: the recipient's place is EmptyStateContent 2.
            assertTrue(screen.dump(), "Aucun medecin lie" in screen.texts() && screen.clickable("Autoriser un médecin").isNotEmpty())
            // With "7 jours", the period runs from today minus 6 days through today: 7 days
            // counted inclusively. The reading from 2 days ago falls inside it.
            screen.clickable("7 jours").first().onClick!!()
            // Finds the first row whose children include the label, then that row's first
            // clickable child, which is the control ticked beside the text.
            fun checkbox(label: String) = screen.all().first { row -> row.children.any { it.text == label } }.children.first { it.onClick != null }
            checkbox("Envoyer par e-mail").onClick!!()
            settle { screen.fields("Adresse e-mail").isNotEmpty() }
            screen.fields("Adresse e-mail").first().onValueChange!!("dr.rapport@x.local")
            screen.clickable("Envoyer le rapport").first().onClick!!()
            // The expected name is rapport_hebdomadaire_ followed by the uid and the period's
            // first and last days, matching the 7-day choice above.
            val name = "rapport_hebdomadaire_${auth.currentUser!!.uid}_${LocalDate.now().minusDays(6)}_${LocalDate.now()}.pdf"
            settle { name in screen.texts() }

            assertTrue(screen.texts().toString(), screen.texts().any { it.startsWith("Rapport (consultation) envoye a dr.rapport@x.local") })
            assertTrue(screen.texts().toString(), name in screen.texts())
            // The uploaded report is the PDF of the account's own patient, served back by the upload server, with the reading of the period.
            val url = reports.uiState.value.recentFiles.single().url
            // The storage path is URL-encoded. %2F is the slash between reports and the uid, so
            // the file sits under the signed-in account.
            assertTrue(url, url.startsWith("${server.url}/files/reports%2F${auth.currentUser!!.uid}/"))
            // ISO_8859_1 maps every byte to one char, so the PDF's raw bytes can be searched as
            // text without decoding errors.
            val text = String(URL(url).readBytes(), Charsets.ISO_8859_1)
            // PDF text strings sit in parentheses, and any parentheses inside them are escaped
            // with a backslash. That is why the patient line is matched with \\( and \\) around
            // the e-mail.
            assertTrue(text, text.startsWith("%PDF-") && "(Patient : Koffi Rapportin \\($email\\))" in text && "(143.0)" in text && "(Repas)" in text && "Riz au poisson" in text)
            // getRecentFiles(50L) asks the account's storage directly, so the single uploaded file
            // is also the only one stored there.
            assertEquals(listOf(name), runBlocking { reports.cloudFileRepository.getRecentFiles(50L).map { it.name } })
            // "Envoyer par e-mail" sends the report's link through the report mail server.
            assertEquals(listOf("dr.rapport@x.local" to url), server.mails.map { it.to to it.link })
            // "Actualiser" reads the recent files back from the account.
            reports.uiState.value = reports.uiState.value.copy(recentFiles = emptyList())
            // Waits until the screen has recomposed without the file before clicking, so the next
            // settle cannot pass on the stale list.
            settle { name !in screen.texts() }
            screen.clickable("Actualiser").first().onClick!!()
            settle { name in screen.texts() }
        } finally {
            server.stop()
            auth.f = signedIn
        }
    }

    @Test
    fun aDoctorSendsTheConsultationToTheirPatient() {
        // Started before anything else and stopped in finally, like in the first test, since the
        // upload's URL is read back below.
        val server = LocalServer.start()
        val auth = FirebaseAuth.getInstance()
        val signedIn = auth.f
        try {
            val fs = com.google.firebase.firestore.FirebaseFirestore.getInstance()
            // The patient is a separate account with its own auth. The signed-in user on the
            // shared FirebaseAuth becomes the doctor created next.
            val patient = runBlocking { app.sync.account("rapport-p").withProfile("Seynabou", "Rapport") }
            // createUserWithEmailAndPassword also signs the new user in, which makes this doctor
            // the account the screen opens with.
            runBlocking { auth.createUserWithEmailAndPassword("dr.rapport${System.nanoTime()}@x.local", "secret1").await() }
            val doctor = app.sync.AuthRepository(auth, fs)
            // UserRole.MEDECIN switches the screen to the doctor's form, with a patient recipient
            // and a consultation text field, as awaited below.
            runBlocking { doctor.withProfile("Moussa", "Docteur", app.model.UserRole.MEDECIN) }
            val component = (RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent
            runBlocking {
                (component.provider11.get() as app.sync.PatientSync).patientDao.insertPatient(
                    PatientEntity(nom = "Rapport", prenom = "Seynabou", dateNaissance = LocalDate.of(1981, 7, 8), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_1)
                )
                // The patient's DataSharingRepository requests access for the doctor's uid.
                // getOrThrow fails the test at once if sharing fails.
                app.sync.DataSharingRepository(fs, patient).requestAccess(auth.currentUser!!.uid).getOrThrow()
                // A phone on the patient's users document gives the WhatsApp option a number to
                // send to.
                fs.collection("users").document(patient.auth.currentUser!!.uid).update("phone", "0555123456").await()
                // The patient's backup: a reading at bedtime and a medication.
                val backup = fs.collection("backups").document(patient.auth.currentUser!!.uid)
                // The contexte is stored as the raw value COUCHER. The PDF must show its label "Au
                // coucher" and never the raw value.
                backup.collection("glucose").document("1").set(mapOf("dateHeure" to LocalDateTime.now().minusDays(1).toString(), "valeur" to 132.0, "contexte" to "COUCHER")).await()
                backup.collection("medicaments").document("1").set(mapOf("nom" to "Metformine", "dosage" to "850 mg")).await()
            }
            val (reports, screen) = reportsScreen()
            settle { "Patient destinataire" in screen.texts() && screen.fields("Compte rendu de la consultation").isNotEmpty() }
            assertTrue(screen.texts().toString(), "Seynabou Rapport" in screen.texts() && "Choisir le patient" in screen.texts())

            // Sending while both the prescription and the report text are empty is refused, with
            // the message awaited next.
            screen.clickable("Envoyer le rapport").first().onClick!!()
            settle { "Saisissez au moins l'ordonnance ou le compte-rendu." in screen.texts() }
            screen.fields("Compte rendu de la consultation").first().onValueChange!!("Glycémies stables, poursuivre le traitement.")
            // Also on WhatsApp, to the patient's phone (whatsAppShare opens wa.me with the report's link).
            settle { screen.texts().any { it.startsWith("Envoyer sur WhatsApp") } }
            // Uses the same row-then-first-clickable-child lookup as checkbox in the first test,
            // matched by prefix because the label continues after "Envoyer sur WhatsApp".
            screen.all().first { row -> row.children.any { it.text?.startsWith("Envoyer sur WhatsApp") == true } }.children.first { it.onClick != null }.onClick!!()
            screen.clickable("Envoyer le rapport").first().onClick!!()
            settle { screen.texts().any { it.startsWith("Rapport (consultation) envoye a Seynabou Rapport") } }
            // With no period chips, the doctor's report covers 30 days, as « 30 jours » does.
            assertEquals("rapport_mensuel_${patient.auth.currentUser!!.uid}_${LocalDate.now().minusDays(29)}_${LocalDate.now()}.pdf", reports.uiState.value.recentFiles.single().name)
            // nextStartedActivity pops the intent the share started. Its data must be a WhatsApp
            // link whose decoded form holds the report's file name.
            val whatsapp = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertTrue(whatsapp.dataString, whatsapp.dataString!!.startsWith("https://wa.me/") && reports.uiState.value.recentFiles.single().name in Uri.decode(whatsapp.dataString))
            // The patient receives the consultation's text ahead of the readings they share.
            val text = String(URL(reports.uiState.value.recentFiles.single().url).readBytes(), Charsets.ISO_8859_1)
            // indexOf returns -1 when the heading is missing, and -1 is not in 0 until the patient
            // heading's index. So the check needs the consultation heading to exist and to come
            // before the patient heading.
            assertTrue(text, text.indexOf("(Consultation du Dr Moussa Docteur pour Seynabou Rapport)") in 0 until text.indexOf("(Patient : Seynabou Rapport") &&
                "(Compte rendu : Glycémies stables" in text && "Ordonnance" !in text &&
                "(Au coucher)" in text && "COUCHER" !in text && "(Metformine 850 mg)" in text)
            // By messaging, it reaches the patient's conversation with their doctor.
            val messages = runBlocking { fs.collection("conversations").document("${patient.auth.currentUser!!.uid}_${auth.currentUser!!.uid}").collection("messages").get().await() }
            // The conversation id is the patient's uid, an underscore, then the doctor's uid. Its
            // messages must carry exactly this report as their only attachmentName.
            assertEquals(listOf(reports.uiState.value.recentFiles.single().name), messages.documents.map { it.getString("attachmentName") })
        } finally {
            server.stop()
            auth.f = signedIn
        }
    }

    @Test
    fun aPatientChoosesTheirDoctorWhoFindsTheReportInTheirConversation() {
        // Each test starts its own server and stops it in finally, so the uploads of one test
        // never reach another's.
        val server = LocalServer.start()
        val auth = FirebaseAuth.getInstance()
        val signedIn = auth.f
        try {
            val fs = com.google.firebase.firestore.FirebaseFirestore.getInstance()
            // Three doctor accounts. Only the first two keep a share, because the third's share is
            // revoked right after being requested.
            val first = runBlocking { app.sync.account("dr-rapport-a").withProfile("Moussa", "Diop", app.model.UserRole.MEDECIN) }
            val second = runBlocking { app.sync.account("dr-rapport-b").withProfile("Awa", "Sow", app.model.UserRole.MEDECIN) }
            val other = runBlocking { app.sync.account("dr-rapport-c").withProfile("Ali", "Revoque", app.model.UserRole.MEDECIN) }
            // Created last on the shared auth, so the patient is the signed-in user when the
            // screen is composed.
            runBlocking { auth.createUserWithEmailAndPassword("patient.rapport${System.nanoTime()}@x.local", "secret1").await() }
            val patient = runBlocking { app.sync.AuthRepository(auth, fs).withProfile("Koffi", "Envoi") }
            runBlocking {
                val shares = app.sync.DataSharingRepository(fs, patient)
                shares.requestAccess(first.auth.currentUser!!.uid).getOrThrow()
                shares.requestAccess(second.auth.currentUser!!.uid).getOrThrow()
                // A revoked share no longer gives the doctor the patient's data.
                shares.revokeAccess(shares.requestAccess(other.auth.currentUser!!.uid).getOrThrow()).getOrThrow()
            }
            val (reports, screen) = reportsScreen()
            // The doctors who have the patient's data, the revoked one aside, to choose from.
            settle { "Changer (2 disponibles)" in screen.texts() }
            assertTrue(screen.texts().toString(), "Choisir le médecin" in screen.texts() && "Ali Revoque" !in screen.texts())
            // Which doctor is preselected isn't fixed. So if the second doctor's name already
            // shows, the first is chosen, otherwise the second, and the chosen one's account is
            // kept for the conversation check.
            val (chosen, doctor) = if ("Awa Sow" in screen.texts()) "Moussa Diop" to first else "Awa Sow" to second
            screen.clickable("Destinataire").first().onClick!!()
            settle { screen.clickable(chosen).isNotEmpty() }
            screen.clickable(chosen).first().onClick!!()
            // Waits for the choice to reach uiState, so the report below is sent to the chosen
            // doctor and not the preselected one.
            settle { reports.uiState.value.selectedRecipient?.displayName == chosen }
            screen.clickable("Envoyer le rapport").first().onClick!!()
            settle { screen.texts().any { it.startsWith("Rapport (consultation) envoye a $chosen") } }

            // The chosen doctor finds the report in their conversation with the patient.
            val name = reports.uiState.value.recentFiles.single().name
            // Patient's uid first, then the doctor's, the same layout as in the doctor's test
            // above.
            val id = "${auth.currentUser!!.uid}_${doctor.auth.currentUser!!.uid}"
            // Set to the chosen doctor's current user before the conversation view model is built.
            // finally restores the value kept at the start.
            auth.f = doctor.auth.currentUser
            // A SavedStateHandle carrying conversationId is passed to screenViewModels, and the
            // entry at index 3 is used as the conversation's view model.
            val conversation = screenViewModels(androidx.lifecycle.SavedStateHandle(mapOf("conversationId" to id)))(3) as app.viewmodel.ConversationViewModel
            val chat = U.p_2()
            chat.setContent {
                CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                    // Only the id and the view model matter here. The other arguments are empty or
                    // do nothing.
                    app.ui.ConversationScreen(id, "", {}, { _, _, _ -> null }, null, conversation)
                }
            }
            // The report's file name must show up in the doctor's view of the conversation,
            // together with the patient's name.
            settle { name in chat.root.texts() }
            assertTrue(chat.root.texts().toString(), "Koffi Envoi" in chat.root.texts() && "Rapport (consultation)" in chat.root.texts())
        } finally {
            server.stop()
            auth.f = signedIn
        }
    }

    @Test
    fun theCsvExportHoldsTheChosenPeriod() {
        // Runs without a server or an account, since a CSV export writes only a local file.
        val component = (RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent
        runBlocking {
            val id = (component.provider11.get() as app.sync.PatientSync).patientDao.insertPatient(
                PatientEntity(nom = "Csv", prenom = "Awa", dateNaissance = LocalDate.of(1970, 1, 2), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2)
            )
            val glucose = (component.provider12.get() as app.sync.GlucoseRepository).glucoseDao
            // A reading from 2 days ago lies inside "7 jours", and the one from 20 days ago lies
            // outside it.
            glucose.insertLecture(LectureGlucoseEntity(patientId = id, valeur = 101.0, dateHeure = LocalDateTime.now().minusDays(2), contexte = ContexteGlucose.A_JEUN))
            glucose.insertLecture(LectureGlucoseEntity(patientId = id, valeur = 202.0, dateHeure = LocalDateTime.now().minusDays(20), contexte = ContexteGlucose.A_JEUN))
        }
        val (reports, screen) = reportsScreen()
        settle { screen.clickable("7 jours").isNotEmpty() }
        // Clicked before exporting, so the export uses the 7-day period rather than the screen's
        // default.
        screen.clickable("7 jours").first().onClick!!()
        screen.clickable("Exporter CSV").first().onClick!!()
        settle { screen.texts().any { it.startsWith("CSV : ") } }
        // The file path is taken from the "CSV : " text shown after the export, and the file is
        // read from disk.
        val csv = java.io.File(screen.texts().first { it.startsWith("CSV : ") }.removePrefix("CSV : ")).readText()
        // Semicolons around each value match a whole field, so 101.0 must be present and 202.0
        // absent.
        assertTrue(csv, ";101.0;" in csv && ";202.0;" !in csv)
    }

    @Test
    fun aFailedCsvExportIsShownOnce() {
        // The export folder taken by a plain file: the CSV can't be written.
        java.io.File(RuntimeEnvironment.getApplication().cacheDir, "exports").apply { deleteRecursively(); writeText("") }
        val (reports, screen) = reportsScreen()
        settle { screen.clickable("Exporter CSV").isNotEmpty() }
        screen.clickable("Exporter CSV").first().onClick!!()
        settle { screen.texts().any { it.startsWith("Export CSV echoue") } }
        // Requires the message inside a node of kind Snackbar, not just somewhere among the texts.
        assertTrue(screen.dump(), screen.all().any { it.kind == "Snackbar" && it.text!!.startsWith("Export CSV echoue") })
        // fieldUpdateCoroutine forgets the error once its snackbar is gone.
        screen.all().first { it.kind == "Snackbar" }.onDismiss!!()
        settle { reports.uiState.value.error == null }
        assertTrue(screen.dump(), reports.uiState.value.error == null && screen.texts().none { it.startsWith("Export CSV echoue") })
    }

    @Test
    fun aFailedSendIsShownUntilOk() {
        val server = LocalServer.start()
        val auth = FirebaseAuth.getInstance()
        val signedIn = auth.f
        try {
            // The account is created before composing. The period and e-mail steps that follow
            // repeat those of the first test.
            runBlocking { auth.createUserWithEmailAndPassword("rapport.erreur${System.nanoTime()}@x.local", "secret1").await() }
            val (reports, screen) = reportsScreen()
            settle { screen.clickable("7 jours").isNotEmpty() }
            screen.clickable("7 jours").first().onClick!!()
            screen.all().first { row -> row.children.any { it.text == "Envoyer par e-mail" } }.children.first { it.onClick != null }.onClick!!()
            settle { screen.fields("Adresse e-mail").isNotEmpty() }
            // An address without "@": the report mail server refuses it.
            screen.fields("Adresse e-mail").first().onValueChange!!("dr.rapport.x.local")
            // The send goes to the mail server with an address it refuses. The screen shows "Envoi
            // echoue" with the reason checked below.
            screen.clickable("Envoyer le rapport").first().onClick!!()
            settle { screen.texts().any { it.startsWith("Envoi echoue") } }
            // The error card's OK clears it (clearMessages).
            assertTrue(screen.texts().toString(), screen.texts().any { "Adresse email invalide" in it })
            // The last "OK": the reports' help dialog, on a first visit, has its own.
            screen.clickable("OK").last().onClick!!()
            // The failure text must leave the screen once OK is pressed.
            settle { screen.texts().none { it.startsWith("Envoi echoue") } }
            // The send failure is held in errorMessage, apart from the error field used for the
            // CSV export, and must be null after OK.
            assertTrue(screen.texts().toString(), reports.uiState.value.errorMessage == null)
        } finally {
            server.stop()
            auth.f = signedIn
        }
    }

    /** The "reports" route's screen, as the nav host shows it; its body reads the reports' help flag from the activity's preferences view model. */
    private fun reportsScreen(): Pair<ReportViewModel, androidx.compose.ui.node.LayoutNode> {
        // A single screenViewModels function supplies all three view models below, by index: 23, 0
        // and 13.
        val viewModels = screenViewModels()
        val reports = viewModels(23) as ReportViewModel
        val account = viewModels(0) as ProfileRepository
        // The owner's factory returns view model 13, which the screen body reaches only through
        // LocalViewModelStoreOwner.
        val owner = viewModelOwner { viewModels(13) as androidx.lifecycle.ViewModel }
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication(), LocalViewModelStoreOwner provides owner) {
                t_2.s({}, {}, reports, account, currentComposer, 0)
            }
        }
        // Returned with the root, so tests can drive the UI and also read or replace uiState.
        return reports to composition.root
    }
}
