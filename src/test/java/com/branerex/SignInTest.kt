package com.branerex

import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/** Signed out, the app goes from the splash (and onboarding, the first time) to the sign-in screen; a wrong
 *  password is refused there, the right one opens the dashboard; signing out starts the app again. Signing in on a
 *  device with no local data restores the account's backup. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun aSignedOutUserSignsInWithEmailAndPassword() {
        val server = localserver.LocalServer.start()
        val auth = FirebaseAuth.getInstance()
        val before = auth.f
        auth.signOut()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val screen = activity.composition!!.root
            // The main looper's clock in steps, with time for the database's and the cloud's threads.
            fun advance(ms: Long) = repeat((ms / 80).toInt()) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS)
            }
            // The splash leaves once the app's start-up work on other threads is done: up to 60 s of real time.
            val deadline = System.currentTimeMillis() + 60_000
            while (System.currentTimeMillis() < deadline && screen.clickable("Commencer").isEmpty() && screen.fields("E-mail").isEmpty()) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS)
            }
            // The splash's job (LoadingTimeoutAction) started a sync before it left.
            assertTrue(q2.p_2.G(activity).uniqueNames.containsKey("glucose_sync"))
            screen.clickable("Commencer").lastOrNull()?.onClick?.invoke()
            advance(400)
            screen.fields("E-mail").first().onValueChange!!("patient@branerex.local")
            screen.fields("Mot de passe").first().onValueChange!!("wrong1")
            screen.clickable("Se connecter").first().onClick!!()
            advance(2000)
            assertNull(auth.currentUser)
            assertFalse(screen.dump(), "Tableau de bord" in screen.texts())
            assertTrue(screen.dump(), "Mot de passe incorrect" in screen.texts())

            screen.fields("Mot de passe").first().onValueChange!!("branerex")
            screen.clickable("Se connecter").first().onClick!!()
            advance(4000)
            assertEquals("patient@branerex.local", auth.currentUser?.email)
            assertTrue(screen.dump(), "Tableau de bord" in screen.texts())
            // "Mes avis" is the doctor's panel of the reviews they received.
            assertFalse(screen.dump(), "Mes avis" in screen.texts())

            // Signed out from the profile, the app starts again from its splash.
            screen.clickable("Profil").last().onClick!!()
            advance(1000)
            screen.clickable("Se déconnecter").last().onClick!!()
            assertNull(auth.currentUser)
            assertTrue(activity.isFinishing)
            val restart = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            assertEquals(MainActivity::class.java.name, restart.component?.className)
            assertTrue(restart.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        } finally {
            server.stop()
            auth.f = before
        }
    }

    @Test
    fun aBackupIsRestoredWhenSigningInOnAnEmptyDevice() {
        val server = localserver.LocalServer.start()
        val auth = FirebaseAuth.getInstance()
        val before = auth.f
        try {
            val component = (org.robolectric.RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as app.di.ApplicationComponent
            val backup = component.provider7.get() as app.sync.BackupRepository
            // The account's backup, made on another phone.
            runBlocking {
                val uid = auth.signInWithEmailAndPassword("patient@branerex.local", "branerex").await().user!!.uid
                backup.firestore.collection("backups").document(uid).collection("patients").document("1").set(backup.patientToMap(
                    PatientEntity(id = 1, nom = "Camara", prenom = "Mariam", dateNaissance = LocalDate.of(1970, 2, 3), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2))).await()
            }
            auth.signOut()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val screen = activity.composition!!.root
            val deadline = System.currentTimeMillis() + 60_000
            while (System.currentTimeMillis() < deadline && screen.clickable("Commencer").isEmpty() && screen.fields("E-mail").isEmpty()) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS)
            }
            screen.clickable("Commencer").lastOrNull()?.onClick?.invoke()
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
            screen.fields("E-mail").first().onValueChange!!("patient@branerex.local")
            screen.fields("Mot de passe").first().onValueChange!!("branerex")
            screen.clickable("Se connecter").first().onClick!!()
            fun restored() = runBlocking { backup.patientDao.getAllPatientsList().map { it.nom } }
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end && "Camara" !in restored()) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS)
            }
            // The cloud is shared by the tests of this run: the account's backup may hold others' patients too.
            assertTrue("Camara" in restored())
        } finally {
            server.stop()
            auth.f = before
        }
    }
}
