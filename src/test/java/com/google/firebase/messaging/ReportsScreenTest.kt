package com.google.firebase.messaging

import androidx.compose.runtime.currentComposer
import androidx.lifecycle.SavedStateHandle
import app.di.ApplicationComponent
import app.di.FeatureServiceProvider
import app.di.SingletonComponent
import app.di.ViewModelComponent
import app.testing.settle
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

/** The "reports" route: a report generated over the chosen period is uploaded and listed among the recent files. */
@RunWith(RobolectricTestRunner::class)
class ReportsScreenTest {
    @Test
    fun aGeneratedReportIsSentAndListed() {
        val server = LocalServer.start()
        val auth = FirebaseAuth.getInstance()
        val signedIn = auth.f
        try {
            runBlocking { auth.createUserWithEmailAndPassword("rapports${System.nanoTime()}@x.local", "secret1").await() }
            val component = (RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent
            runBlocking {
                val patients = component.provider11.get() as app.sync.PatientSync
                val id = patients.patientDao.insertPatient(
                    PatientEntity(nom = "Rapportin", prenom = "Koffi", dateNaissance = LocalDate.of(1975, 3, 4), sexe = Sexe.HOMME, typeDiabete = TypeDiabete.TYPE_2)
                )
                (component.provider12.get() as app.sync.GlucoseRepository).glucoseDao.insertLecture(
                    LectureGlucoseEntity(patientId = id, valeur = 143.0, dateHeure = LocalDateTime.now().minusDays(2), contexte = ContexteGlucose.A_JEUN)
                )
            }
            val retained = component.activityRetainedComponent(null) as SingletonComponent
            val scope = y2.d_2(6, component, retained).savedStateHandle(SavedStateHandle()).viewModelLifecycle(V5.h_2()).build()
            val reports = FeatureServiceProvider(component, scope as ViewModelComponent, 23).get() as ReportViewModel
            val account = FeatureServiceProvider(component, scope, 0).get() as ProfileRepository

            val composition = U.p_2()
            composition.setContent { t_2.s({}, {}, reports, account, currentComposer, 0) }
            val screen = composition.root
            settle { screen.texts().contains("Aucun fichier") }
            screen.clickable("7 jours").first().onClick!!()
            screen.fields("E-mail du destinataire").first().onValueChange!!("dr.rapport@x.local")
            screen.clickable("Générer et envoyer le rapport").first().onClick!!()
            val name = "rapport_mensuel_${LocalDate.now().minusDays(6)}_${LocalDate.now()}.txt"
            settle { name in screen.texts() }

            assertTrue(screen.texts().toString(), screen.texts().any { it.startsWith("Rapport (consultation) envoye a dr.rapport@x.local") })
            assertTrue(screen.texts().toString(), name in screen.texts())
            // The uploaded report is served back by the upload server, with the reading of the period.
            val url = reports.uiState.value.recentFiles.single().url
            assertTrue(url, url.startsWith(server.url))
            val text = URL(url).readText()
            assertTrue(text, text.contains("Patient : Koffi Rapportin") && text.contains("143.0 mg/dL"))
            assertEquals(listOf(name), runBlocking { reports.cloudFileRepository.getRecentFiles(50L).map { it.name } })
            // "OK" clears the message; "Actualiser" reads the recent files back from the account.
            screen.clickable("OK").first().onClick!!()
            screen.clickable("Actualiser").first().onClick!!()
            settle { screen.texts().none { it.startsWith("Rapport (consultation)") } }
            assertTrue(screen.texts().toString(), screen.texts().none { it.startsWith("Rapport (consultation)") } && name in screen.texts())
        } finally {
            server.stop()
            auth.f = signedIn
        }
    }
}
