/*
 * Drives the journal screen under Robolectric, using repositories from the app's dependency
 * component. The first test inserts a patient and builds a JournalViewModel with that patient's id
 * in its saved state. It provides the view model through a view-model store owner, saves a note,
 * and checks the note both on screen and in the repository for today. It then deletes the entry
 * through the confirmation dialog. The second test signs out and saves with no patient id. Each
 * action waits with settle until the composed tree shows the expected state.
 */
package com.google.firebase.storage

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.sync.GlucoseRepository
import app.sync.JournalRepository
import app.sync.PatientSync
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.JournalViewModel
import com.branerex.BranerexApplication
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "journal" route: with no entry today it shows the day's form; the saved entry replaces it. */
@RunWith(RobolectricTestRunner::class)
class JournalScreenTest {
    @Test
    fun theDaysEntryIsSavedAndListed() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        val journal = component.provider25.get() as JournalRepository
        // The DAO insert suspends, hence runBlocking; the id it returns becomes the "patientId"
        // entry that the view model reads.
        val patientId = runBlocking {
            (component.provider11.get() as PatientSync).patientDao.insertPatient(
                PatientEntity(nom = "Ba", prenom = "Fatou", dateNaissance = LocalDate.of(1990, 5, 6), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_1)
            )
        }
        val owner = viewModelOwner {
            JournalViewModel(SavedStateHandle(mapOf("patientId" to patientId)), journal, component.provider12.get() as GlucoseRepository)
        }
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { b_2.o({}, null, currentComposer, 0) }
        }
        val screen = composition.root
        // The notes field appears only once today's lookup finds no entry, so typing before this
        // wait would find no field.
        settle { screen.fields("Notes").isNotEmpty() }
        screen.fields("Notes").first().onValueChange!!("Marche après le dîner")
        screen.clickable("Enregistrer").last().onClick!!()
        settle { "Marche après le dîner" in screen.texts() }

        assertTrue(screen.dump(), "Marche après le dîner" in screen.texts())
        assertTrue(screen.dump(), screen.fields("Notes").isEmpty())
        // Reading today's entry from the repository checks that the save reached storage, not only
        // the screen.
        assertEquals("Marche après le dîner", runBlocking { journal.getEntryByDate(patientId, LocalDate.now()) }?.notes)
        assertTrue(screen.dump(), "Entrée sauvegardée" in screen.texts())

        // The day's entry is deleted once confirmed (showDeleteDialog, JournalDao.deleteEntry): the form is back, empty.
        screen.clickable("Supprimer").single().onClick!!()
        settle { "Supprimer l'entrée du jour ?" in screen.texts() }
        // The first tap only opened the dialog, which adds a second 'Supprimer' clickable; last()
        // is taken as the dialog's confirm button.
        screen.clickable("Supprimer").last().onClick!!()
        settle { screen.fields("Notes").isNotEmpty() }
        assertEquals(null, runBlocking { journal.getEntryByDate(patientId, LocalDate.now()) })
        assertEquals("", screen.fields("Notes").first().value)
    }

    @Test
    fun withNoOwnRecordSavingSaysSo() {
        // Signed out, no record is the account's own (the database outlives one test, and may hold the account's).
        val auth = com.google.firebase.auth.FirebaseAuth.getInstance()
        val before = auth.f
        auth.signOut()
        // The finally block puts the saved value back even if the body fails, so later tests in
        // the same process keep their sign-in state.
        try { noOwnRecordSaving() } finally { auth.f = before }
    }

    private fun noOwnRecordSaving() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        val owner = viewModelOwner {
            // An empty SavedStateHandle gives the view model no patient id to save under.
            JournalViewModel(SavedStateHandle(), component.provider25.get() as JournalRepository, component.provider12.get() as GlucoseRepository)
        }
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { b_2.o({}, null, currentComposer, 0) }
        }
        val screen = composition.root
        settle { screen.clickable("Enregistrer").isNotEmpty() }
        screen.clickable("Enregistrer").last().onClick!!()
        settle { "Aucun dossier patient : ajoutez le vôtre dans Mes patients" in screen.texts() }
        assertTrue(screen.dump(), "Aucun dossier patient : ajoutez le vôtre dans Mes patients" in screen.texts())
    }
}
