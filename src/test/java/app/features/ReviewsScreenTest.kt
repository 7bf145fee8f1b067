/*
 * Creates a doctor account and two patient accounts in Firebase Auth, and each patient leaves a
 * review through DoctorReviewRepository. The doctor then signs in again, and the test composes the
 * reviews screen with a HistoryViewModel over the same Auth and Firestore. The screen must show
 * both comments, the average, the count and one review's fields in order. The doctor's users
 * document must hold the summed rating and the review count.
 */
package app.features

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.sync.DoctorReviewRepository
import app.testing.settle
import app.testing.viewModelOwner
import app.ui.screens.HistoryViewModel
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

/** The "mes_avis" route: the signed-in doctor sees the average of the reviews left on them, their count and their comments. */
@RunWith(RobolectricTestRunner::class)
class ReviewsScreenTest {
    @Test
    // Firestore and the signed-in user outlive one test: accounts no other test uses, and the first account signed in again at the end.
    fun aDoctorReadsTheReviewsLeftOnThem() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        val auth = component.provider3.get() as FirebaseAuth
        val repo = component.provider4.get() as DoctorReviewRepository
        val before = auth.currentUser
        try {
            val doctor = runBlocking { auth.createUserWithEmailAndPassword("dr.ndiaye.avis@branerex.local", "avis-medecin").await() }.user!!.uid
            runBlocking {
                // createUserWithEmailAndPassword also signs the new account in, so each review
                // that follows comes from a different patient. getOrThrow turns a failed
                // submission into a test failure.
                auth.createUserWithEmailAndPassword("khady.avis@branerex.local", "avis-patient").await()
                repo.submitReview(5, doctor, "Très à l'écoute, explications claires sur l'insuline.", "Khady Diop").getOrThrow()
                auth.createUserWithEmailAndPassword("modou.avis@branerex.local", "avis-patient").await()
                repo.submitReview(4, doctor, "Rendez-vous un peu courts.", "Modou Fall").getOrThrow()
                // The doctor signs in last, because the screen shows the reviews left on the
                // current user.
                auth.signInWithEmailAndPassword("dr.ndiaye.avis@branerex.local", "avis-medecin").await()
            }
            val owner = viewModelOwner { HistoryViewModel(auth, component.provider2.get() as FirebaseFirestore, repo) }
            val composition = U.p_2()
            composition.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { TermsScreen({}, null, currentComposer, 0) }
            }
            val screen = composition.root
            settle { "Rendez-vous un peu courts." in screen.texts() }

            assertTrue(screen.dump(), "Très à l'écoute, explications claires sur l'insuline." in screen.texts())
            assertTrue(screen.dump(), "Rendez-vous un peu courts." in screen.texts())
            // Each review (PatientHeaderContent): the patient's name, then its stars, comment and age.
            val review = screen.texts().let { t -> t.drop(t.indexOf("Modou Fall")) }
            // review holds the texts from the second reviewer's name onward. Dropping texts that
            // start with Note or end with Star leaves the name, the comment and the relative date,
            // which is Aujourd'hui because the review was written today.
            assertEquals(screen.dump(), listOf("Modou Fall", "Rendez-vous un peu courts.", "Aujourd'hui"), review.filterNot { it.startsWith("Note") || it.endsWith("Star") }.take(3))
            // (5 + 4) / 2 = 4.5. The expected text is built with String.format in the default
            // locale rather than as a literal, so its decimal separator follows the locale.
            assertTrue(screen.dump(), "%.1f / 5".format(4.5) in screen.texts())
            assertTrue(screen.dump(), "2 avis" in screen.texts())
            val profile = runBlocking { FirebaseFirestore.getInstance().collection("users").document(doctor).get().await() }
            // The users document keeps a running sum, 5 + 4 = 9.0, and a count of 2, from which
            // the 4.5 average follows.
            assertEquals(9.0, profile.getDouble("ratingSum")!!, 0.0)
            assertEquals(2L, profile.getLong("reviewCount"))
        } finally {
            auth.f = before
        }
    }
}
