/*
 * Renders the dashboard for a freshly made account of a given role, with the device's network
 * reported as online or offline. It then checks the role's texts and which callback a tapped tile
 * fires. The helper records each tile's destination name in a list, so a test can assert exactly
 * which callback ran. One test first seeds a patient and a future appointment in the local
 * database, to see the refresh button come back after a reload.
 */
package app.screens

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.LocalContext
import org.robolectric.RuntimeEnvironment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.model.UserRole
import app.sync.account
import app.sync.withProfile
import app.testing.screenViewModels
import app.testing.settle
import app.testing.viewModelOwner
import com.google.android.gms.common.api.internal.z_2
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The "dashboard" route shows the signed-in account's dashboard by its role: a doctor's header and tiles, a patient's (offline: « Hors-ligne »). */
@RunWith(RobolectricTestRunner::class)
class DashboardScreenTest {
    /** The dashboard of a new account of [role]; a tile tapped names its destination in [opened]. */
    private fun dashboard(role: UserRole, opened: MutableList<String>, connected: Boolean = true): LayoutNode {
        // Creates an account prefixed "tableau" whose profile has the given role; only its
        // Firebase user is kept.
        val user = runBlocking { account("tableau").withProfile("Nadia", "Bensalah", role) }.auth.currentUser
        FirebaseAuth.getInstance().f = user
        // The host's network has no internet capability unless it is given one: the tiles that need the network need it.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // A capabilities object holding only the internet capability; the offline case passes a
        // fresh, empty one instead.
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // Attached to the active network, so code that reads the active network's capabilities
        // sees internet only when connected is true.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, if (connected) online else ShadowNetworkCapabilities.newInstance())
        val owner = viewModelOwner(screenViewModels()(5) as ViewModel)
        // Each callback appends its own name to opened, so after one tap the list holds exactly
        // that tile's destination, such as ["patients"].
        fun go(name: String): () -> Unit = { opened += name }
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides RuntimeEnvironment.getApplication()) {
                z_2.b(go("patients"), {}, go("rendezvous"), go("search"), go("chatbot"), go("messagerie"), go("repas"),
                    go("sharing"), go("doctors"), go("settings"), go("profile"), go("journal"), go("pedometer"),
                    go("prediction"), go("validations"), go("community"), go("reports"), go("reviews"), null, currentComposer, 0, 0)
            }
        }
        return composition.root
    }

    @Test
    fun doctorSeesTheirHeaderAndTiles() {
        val opened = mutableListOf<String>()
        val screen = dashboard(UserRole.MEDECIN, opened)
        // Waits for the doctor's greeting before asserting, so the absence checks below are not
        // made against a tree that is still loading.
        settle { "Bonjour Docteur" in screen.texts() }
        assertFalse(screen.dump(), "Hors-ligne" in screen.texts())
        assertTrue(screen.dump(), "Lier un patient" in screen.texts())
        assertFalse(screen.dump(), "Médecins liés" in screen.texts())
        // The Alertes tile must fire the callback named patients and no other.
        screen.clickable("Alertes").last().onClick!!()
        assertEquals(listOf("patients"), opened)
    }

    @Test
    fun theRefreshButtonIsBackOnceRefreshed() {
        val component = (RuntimeEnvironment.getApplication() as com.branerex.BranerexApplication).generatedComponent() as app.di.ApplicationComponent
        runBlocking {
            // Seeds a patient and an appointment two days ahead through the injected DAOs, so the
            // dashboard has a row titled Bilan to wait for.
            val id = (component.provider11.get() as app.sync.PatientSync).patientDao.insertPatient(com.branerex.data.entity.PatientEntity(nom = "Bensalah", prenom = "Nadia",
                dateNaissance = java.time.LocalDate.of(1985, 4, 4), sexe = com.branerex.data.entity.Sexe.FEMME, typeDiabete = com.branerex.data.entity.TypeDiabete.TYPE_1))
            (component.provider19.get() as app.sync.RendezVousSync).rendezVousDao.insertRendezVous(com.branerex.data.entity.RendezVousEntity(patientId = id, titre = "Bilan", dateHeure = java.time.LocalDateTime.now().plusDays(2)))
        }
        val screen = dashboard(UserRole.PATIENT, mutableListOf())
        // Loaded (its appointment listed), the refresh button shows: drawn only while not loading (ComposeScreenLambda 4). Tapped, it reloads, then shows again.
        settle { "Bilan" in screen.texts() && screen.clickable("Actualiser").isNotEmpty() }
        screen.clickable("Actualiser").first().onClick!!()
        settle { screen.clickable("Actualiser").isNotEmpty() }
        assertTrue(screen.dump(), screen.clickable("Actualiser").isNotEmpty())
    }

    @Test
    fun patientSeesTheirCountsAndNoDoctorTiles() {
        val opened = mutableListOf<String>()
        val screen = dashboard(UserRole.PATIENT, opened, connected = false)
        // Offline, the tile that needs the network says so (OfflineStatusCard); the others act.
        settle { "Médecins liés" in screen.texts() && "Hors-ligne" in screen.texts() }
        assertTrue(screen.dump(), "Hors-ligne" in screen.texts())
        // The doctor-only tile must not appear on a patient's dashboard.
        assertFalse(screen.dump(), "Lier un patient" in screen.texts())
        // A tile that does not need the network still fires its callback while offline: Rapports
        // maps to reports.
        screen.clickable("Rapports").last().onClick!!()
        assertEquals(listOf("reports"), opened)
    }
}
