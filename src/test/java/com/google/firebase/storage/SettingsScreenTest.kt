/*
 * Exercises the settings screen under Robolectric. Each test composes the screen around the
 * MainViewModel that screenViewModels() gives for 24, then reads results back from SettingsStore,
 * Firestore, the cache directory or AppCompatDelegate. Every interaction is a click or value
 * change on the composed tree, followed by settle, which waits until a condition on the tree or on
 * storage holds; the assertions then restate that condition. Two tests compose a second tree
 * beside the screen, one a themed text and one the lock gate, so a setting changed in the screen
 * is seen in the other tree through the shared store.
 */
package com.google.firebase.storage

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.currentComposer
import app.testing.screenViewModels
import app.di.ApplicationComponent
import app.sync.SettingsStore
import app.sync.ThemeMode
import app.sync.AppLockMethod
import app.ui.UiStates
import androidx.compose.runtime.Composable
import app.ui.theme.LocalIsDarkTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalConfiguration
import com.branerex.RenraLinTheme
import app.testing.settle
import app.viewmodel.MainViewModel
import com.branerex.BranerexApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import app.sync.withProfile
import app.model.UserRole
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The "settings" route (settingsItems): a reminder switch is stored and turned on schedules its reminder, and the
 * notifications turned off leave the reminders inactive; the display mode chosen sets the app's theme; the language is
 * applied; the target range is stored; the backup is synced; the data are exported; a doctor has no health reminders nor family card; the
 * app lock set here asks for its PIN.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @Test
    fun aReminderSwitchIsStoredAndTheNotificationsTurnThemOff() {
        val component = (RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent
        val store = component.provider0.get() as SettingsStore
        // The value for 24 is cast to MainViewModel, so any other value fails the cast at once.
        val screen = settings(screenViewModels()(24) as MainViewModel)
        // The notifications, then the medication, measurement and appointment reminders, then the app lock.
        fun switches() = screen.all().filter { it.kind == "Switch" }
        // A reminder counts as scheduled while any work under that unique name is unfinished;
        // orEmpty() makes an unknown name count as not scheduled.
        fun scheduled(name: String) = q2.p_2.G(RuntimeEnvironment.getApplication()).uniqueNames[name].orEmpty().any { !it.state.isFinished }
        // On by default, the measurement reminder is scheduled before any switch is touched.
        settle { switches()[1].checked == true && scheduled("glucose_measurement_reminder") }
        assertTrue(scheduled("glucose_measurement_reminder"))
        // Index 1 is the medication switch in the order above; the wait just before saw it on, so
        // this tap turns it off and must cancel its work.
        switches()[1].onClick!!()
        settle { switches()[1].checked == false && !scheduled("medication_reminder") }
        // Reading the store with first() checks that the choice was persisted, not only drawn.
        assertEquals(false, runBlocking { store.medicationReminders.first() })
        assertTrue(!scheduled("medication_reminder"))
        // Turned on again, it schedules the daily medication reminder.
        switches()[1].onClick!!()
        settle { switches()[1].checked == true && scheduled("medication_reminder") }
        assertTrue(scheduled("medication_reminder"))

        // Index 0 is the notifications switch; turning it off must cancel both reminders whatever
        // the single reminder switches hold.
        switches()[0].onClick!!()
        settle { switches()[0].checked == false && !scheduled("medication_reminder") && !scheduled("glucose_measurement_reminder") }
        assertEquals(false, runBlocking { store.notificationsEnabled.first() })
        assertTrue(!scheduled("medication_reminder") && !scheduled("glucose_measurement_reminder"))
        // subList(1, 4) takes the three reminder switches at indices 1 to 3 and leaves out the
        // lock switch at the end; each must be disabled, not merely off.
        assertEquals(listOf(false, false, false), switches().subList(1, 4).map { it.enabled })
    }

    @Test
    fun theTargetRangeIsStored() {
        val store = ((RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent).provider0.get() as SettingsStore
        val screen = settings(screenViewModels()(24) as MainViewModel)
        // Waiting for the default "70 – 180 mg/dL" text means the range has been loaded before the
        // dialog is opened.
        settle { "70 – 180 mg/dL" in screen.texts() }
        screen.clickable("Plage cible").first().onClick!!()
        settle { screen.fields("Minimum").isNotEmpty() }
        screen.fields("Minimum").first().onValueChange!!("80")
        screen.fields("Maximum").first().onValueChange!!("160")
        screen.clickable("Enregistrer").first().onClick!!()
        settle { "80 – 160 mg/dL" in screen.texts() }
        // Only the maximum is read back, and the delta of 0.0 demands exactly 160.0, the number
        // parsed from the typed "160".
        assertEquals(160.0, runBlocking { store.targetMax.first() }, 0.0)
        // The measurement type chosen is stored (loadProfile).
        screen.clickable("Type de mesure").first().onClick!!()
        settle { screen.clickable("Continue (capteur)").isNotEmpty() }
        screen.clickable("Continue (capteur)").last().onClick!!()
        // The wait polls the store rather than the screen, so the assertion follows a completed
        // write.
        settle { runBlocking { store.measureType.first() } == app.sync.MeasurementType.CONTINUOUS }
        assertEquals(app.sync.MeasurementType.CONTINUOUS, runBlocking { store.measureType.first() })
    }

    @Test
    fun theBackupIsSynced() {
        val firestore = com.google.firebase.firestore.FirebaseFirestore.getInstance()
        // currentUser!! needs an account signed in when the test starts; its uid names the backup
        // document.
        val uid = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser!!.uid
        val screen = settings(screenViewModels()(24) as MainViewModel)
        settle { screen.clickable("Sauvegarde en ligne").isNotEmpty() }
        screen.clickable("Sauvegarde en ligne").first().onClick!!()
        // Reads lastBackupMillis from the info document under backups, uid, metadata; null means
        // no backup has been written yet.
        fun backedUp() = runBlocking { firestore.collection("backups").document(uid).collection("metadata").document("info").get().await().getLong("lastBackupMillis") }
        // Both the sync label on screen and the written timestamp are awaited, since the click
        // returns before the upload is done.
        settle { "Synchroniser vos données maintenant" in screen.texts() && backedUp() != null }
        assertTrue(backedUp() != null)
    }

    @Test
    fun theDataAreExportedAsCsvAndPdf() {
        val component = (RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent
        // A patient profile and a matching patient row are created first, so both exported files
        // hold a known surname to search for.
        runBlocking {
            (component.provider8.get() as app.sync.AuthRepository).withProfile("Mariam", "Camara", UserRole.PATIENT)
            (component.provider11.get() as app.sync.PatientSync).patientDao.insertPatient(com.branerex.data.entity.PatientEntity(nom = "Camara", prenom = "Mariam",
                dateNaissance = java.time.LocalDate.of(1970, 2, 3), sexe = com.branerex.data.entity.Sexe.FEMME, typeDiabete = com.branerex.data.entity.TypeDiabete.TYPE_2,
                notes = "Suivi trimestriel\nPas d'allergie"))
        }
        val screen = settings(screenViewModels()(24) as MainViewModel)
        val exports = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "exports")
        // The CSV pass runs first, and each pass reopens the export menu before picking its
        // format.
        for ((choice, extension) in listOf("Export CSV" to "csv", "Export PDF" to "pdf")) {
            settle { screen.clickable("Exporter mes données").isNotEmpty() }
            screen.clickable("Exporter mes données").first().onClick!!()
            settle { screen.clickable(choice).isNotEmpty() }
            screen.clickable(choice).first().onClick!!()
            // Waits for a file with the chosen extension in cacheDir/exports; orEmpty() covers the
            // folder not existing before the first export.
            settle { exports.listFiles().orEmpty().any { it.extension == extension } }
            // single() also fails if the folder holds more than one file with that extension.
            assertTrue(exports.listFiles()!!.single { it.extension == extension }.readText().contains("Camara"))
        }
        // The patient's two-line notes stay in the patient's one CSV row.
        val csv = exports.listFiles()!!.single { it.extension == "csv" }.readLines()
        // The whole file is the failure message; the row with the surname must hold the notes with
        // their line break turned into one space.
        assertTrue(csv.joinToString("\n"), csv.any { "Camara" in it && "Suivi trimestriel Pas d'allergie" in it })
    }

    @Test
    fun aDoctorHasNoHealthRemindersNorFamilyCard() {
        val component = (RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent
        // withProfile with the MEDECIN role makes the signed-in account a doctor before the screen
        // is composed.
        runBlocking { (component.provider8.get() as app.sync.AuthRepository).withProfile("Moussa", "Diop", UserRole.MEDECIN) }
        val screen = settings(screenViewModels()(24) as MainViewModel)
        settle { "Rappels de rendez-vous" in screen.texts() && "Rappels de médicaments" !in screen.texts() }
        // Of all the texts starting with "Rappels", only the appointment reminder may remain for a
        // doctor.
        assertEquals(listOf("Rappels de rendez-vous"), screen.texts().filter { it.startsWith("Rappels") })
        assertTrue("Partage familial" !in screen.texts())
    }

    @Test
    fun theFamilyCardOpensTheFamilySharing() {
        // Counts calls of the lambda passed as the second argument; one click on the card must
        // call it exactly once.
        var family = 0
        val viewModel = screenViewModels()(24) as MainViewModel
        val composition = U.p_2()
        composition.setContent { CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) { b_2.r({}, { family++ }, viewModel, currentComposer, 0) } }
        settle { composition.root.clickable("Partage familial").isNotEmpty() }
        composition.root.clickable("Partage familial").first().onClick!!()
        assertEquals(1, family)
    }

    /** The route's screen for [viewModel], as the nav host shows it. */
    private fun settings(viewModel: MainViewModel) = U.p_2().apply {
        // LocalContext is set to the application so that the screen's context lookups reach the
        // app under Robolectric.
        setContent { CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) { b_2.r({}, {}, viewModel, currentComposer, 0) } }
    }.root

    @Test
    fun theDisplayModeChosenSetsTheTheme() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        val viewModels = screenViewModels()
        val viewModel = viewModels(24) as MainViewModel
        val settings = U.p_2()
        settings.setContent { CompositionLocalProvider(LocalContext provides app) { b_2.r({}, {}, viewModel, currentComposer, 0) } }
        // The app's theme, as MainActivity sets it, over a text that tells which scheme it gives.
        val shell = U.p_2()
        // A separate composition under the app's theme shows which colour scheme is in effect, so
        // the change is checked where the theme applies, apart from the settings screen.
        shell.setContent {
            // LocalConfiguration comes from the application's resources, so "Système" follows
            // Robolectric's configuration, which gives the light scheme here.
            CompositionLocalProvider(LocalContext provides app, LocalConfiguration provides app.resources.configuration) {
                RenraLinTheme { Text(if (LocalIsDarkTheme.current) "sombre" else "clair") }
            }
        }
        val screen = settings.root
        // The test starts from system mode with a light scheme, so the switch to dark is a real
        // change.
        settle { "clair" in shell.root.texts() && "Système" in screen.texts() }

        screen.clickable("Thème").first().onClick!!()
        settle { screen.clickable("Sombre").isNotEmpty() }
        screen.clickable("Sombre").first().onClick!!()
        settle { "sombre" in shell.root.texts() }
        assertEquals(ThemeMode.DARK, runBlocking { (component.provider0.get() as SettingsStore).themeMode.first() })
        // Comparing with listOf also checks that the themed tree shows exactly one text.
        assertEquals(listOf("sombre"), shell.root.texts())
        // The dialog's "Annuler" disappearing shows the dialog has closed before "Thème" is tapped
        // again.
        settle { "Sombre" in screen.texts() && screen.clickable("Annuler").isEmpty() }

        screen.clickable("Thème").first().onClick!!()
        settle { screen.clickable("Système").isNotEmpty() }
        // Back in system mode, the scheme follows the configuration again and returns to light.
        screen.clickable("Système").first().onClick!!()
        settle { "clair" in shell.root.texts() }
        assertEquals(listOf("clair"), shell.root.texts())
    }

    @Test
    fun theLanguageChosenIsApplied() {
        val viewModel = screenViewModels()(24) as MainViewModel
        val settings = U.p_2()
        settings.setContent { CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) { b_2.r({}, {}, viewModel, currentComposer, 0) } }
        val screen = settings.root
        settle { screen.clickable("Langue").isNotEmpty() }
        screen.clickable("Langue").first().onClick!!()
        settle { screen.clickable("English").isNotEmpty() }
        screen.clickable("English").first().onClick!!()
        // AppCompatDelegate's application locales must be exactly "en", with no other tag
        // alongside it.
        settle { AppCompatDelegate.getApplicationLocales().toLanguageTags() == "en" }
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @Test
    fun theLockSetHereAsksForItsPin() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        val viewModels = screenViewModels()
        val viewModel = viewModels(24) as MainViewModel
        val store = component.provider0.get() as SettingsStore
        val settings = U.p_2()
        settings.setContent { CompositionLocalProvider(LocalContext provides app) { b_2.r({}, {}, viewModel, currentComposer, 0) } }
        val screen = settings.root
        // The lock switch is taken as the last Switch in the tree, after the notification and
        // reminder switches.
        fun lockSwitch() = screen.all().filter { it.kind == "Switch" }.last()
        settle { lockSwitch().checked == false }
        // Turning the switch on only opens a choice of lock methods; the switch becomes checked
        // once a PIN is confirmed.
        lockSwitch().onClick!!()
        settle { screen.clickable("Code PIN").isNotEmpty() }
        screen.clickable("Code PIN").first().onClick!!()
        // The PIN keeps 4 digits and needs its confirmation before it can be set.
        screen.fields("Code PIN").first().onValueChange!!("12ab")
        // Non-digits are dropped, so "12ab" keeps "12"; with two digits and no confirmation,
        // "Activer" is not offered.
        settle { screen.fields("Code PIN").first().value == "12" }
        assertEquals(true, screen.clickable("Activer").isEmpty())
        screen.fields("Code PIN").first().onValueChange!!("4821")
        screen.fields("Confirmation").first().onValueChange!!("4821")
        settle { screen.clickable("Activer").isNotEmpty() }
        screen.clickable("Activer").first().onClick!!()
        settle { lockSwitch().checked == true && screen.clickable("Activer").isEmpty() }
        assertEquals(AppLockMethod.PIN, runBlocking { store.appLockMethod.first() })

        // The app's shell as MainActivity sets it: locked until the stored PIN is typed.
        val credential = runBlocking { store.appLockCredential.first() }
        val shell = U.p_2()
        val dashboard: @Composable () -> Unit = { Text("Tableau de bord") }
        // The gate gets the stored enabled flag and PIN, and the dashboard text as the content it
        // shows once unlocked.
        shell.setContent { UiStates.render(runBlocking { store.appLockEnabled.first() }, AppLockMethod.PIN, credential, dashboard, currentComposer, 0) }
        val lock = shell.root
        settle { "Application verrouillée" in lock.texts() }
        // A wrong PIN must keep the gate up with "Code incorrect" before the right one is tried.
        lock.fields("Code PIN").first().onValueChange!!("1111")
        lock.clickable("Déverrouiller").first().onClick!!()
        settle { "Code incorrect" in lock.texts() }
        lock.fields("Code PIN").first().onValueChange!!("4821")
        lock.clickable("Déverrouiller").first().onClick!!()
        settle { "Tableau de bord" in lock.texts() }

        // Turned off here, the lock is gone at once.
        lockSwitch().onClick!!()
        // Turning the switch off clears the stored flag directly, and no PIN is asked for.
        settle { lockSwitch().checked == false }
        assertEquals(false, runBlocking { store.appLockEnabled.first() })
    }
}
