/*
 * Drives the profile screen in a Robolectric composition under a throwaway account. It edits the
 * phone through the row's dialog, then checks the new value both on screen and in the account's
 * users document in Firestore. It then saves a numeric weight and shows that a following
 * non-numeric entry leaves the stored weight unchanged. The view model is built over providers
 * taken from the application's component. The earlier value of auth's f is put back in finally, so
 * later tests find it unchanged.
 */
package com.google.firebase.messaging

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.PatientLookupViewModel
import com.branerex.BranerexApplication
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The route "profile": a field edited in the dialog is saved in users/{uid} and shown; a measure that isn't a number is refused. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    @Test
    fun theEditedPhoneIsSavedInTheUsersDocumentAndAWrongWeightRefused() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val c = app.generatedComponent() as ApplicationComponent
        val auth = FirebaseAuth.getInstance()
        // Kept before being replaced so the finally block can restore it, whether the assertions
        // pass or throw.
        val before = auth.f
        // nanoTime makes the e-mail different on each run.
        val email = "profil${System.nanoTime()}@x.local"
        auth.f = N4.g_2(email, email)
        try {
            // The activity's owner, its factory making the view model over the app's graph as the graph's provider does.
            val owner = viewModelOwner {
                PatientLookupViewModel(
                    c.provider11.get() as app.sync.PatientSync, c.provider23.get() as app.sync.LocationFetcher, c.provider8.get() as sync.AuthRepository
                )
            }
            val composition = U.p_2()
            composition.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides app) { p_2.f({}, null, currentComposer, 0) }
            }
            val screen = composition.root
            // A lambda rather than a value: each call searches the current tree, so the row is
            // found again after the screen recomposes with the new phone.
            val phoneRow = { screen.all().lastOrNull { "Téléphone" in it.texts() && it.clickable("Modifier").isNotEmpty() } }
            settle { phoneRow() != null }
            phoneRow()!!.clickable("Modifier").last().onClick!!()
            settle { screen.fields().isNotEmpty() }
            screen.fields().last().onValueChange!!("+221 77 000 00 00")
            screen.clickable("Enregistrer").last().onClick!!()
            settle { "+221 77 000 00 00" in screen.texts() }
            // Checked inside phoneRow, not just anywhere on screen, so the number must replace the
            // text of the phone row itself.
            assertTrue(screen.dump(), "+221 77 000 00 00" in phoneRow()!!.texts())
            // Reads back the document of the same uid, so the check covers the write to Firestore
            // and not only the displayed text.
            val saved = runBlocking { FirebaseFirestore.getInstance().collection("users").document(auth.f!!.uid).get().await() }
            assertEquals("+221 77 000 00 00", saved.getString("phone"))

            // A weight that isn't a number is refused: the one saved before stays.
            val weightCard = { screen.clickable("Poids").last() }
            weightCard().onClick!!()
            settle { screen.fields().isNotEmpty() }
            // A valid weight is saved first, so there is a known value, 72.0, that the refused
            // input must leave in place.
            screen.fields().last().onValueChange!!("72")
            screen.clickable("Enregistrer").last().onClick!!()
            settle { "72 kg" in screen.texts() }
            weightCard().onClick!!()
            settle { screen.fields().isNotEmpty() }
            screen.fields().last().onValueChange!!("abc")
            screen.clickable("Enregistrer").last().onClick!!()
            settle { "Valeur invalide : un nombre est attendu" in screen.texts() }
            val kept = runBlocking { FirebaseFirestore.getInstance().collection("users").document(auth.f!!.uid).get().await() }
            // A delta of 0.0 means the stored double must still equal 72.0 exactly after "abc" was
            // submitted.
            assertEquals(screen.dump(), 72.0, kept.getDouble("poids")!!, 0.0)
            assertTrue(screen.dump(), "72 kg" in screen.texts())
        } finally {
            auth.f = before
        }
    }
}
