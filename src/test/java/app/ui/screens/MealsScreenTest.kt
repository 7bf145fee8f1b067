package app.ui.screens

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.ConfirmationController
import com.branerex.BranerexApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The meals screen (route "repas_analyse"): asking for an analysis with nothing described says what is missing. */
@RunWith(RobolectricTestRunner::class)
class MealsScreenTest {
    @Test
    fun analysingAnEmptyDescriptionShowsWhatIsMissing() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val c = app.generatedComponent() as ApplicationComponent
        // The activity's owner, its factory making the controller over the app's graph as the graph's view model provider does.
        val owner = viewModelOwner {
            ConfirmationController(
                c.provider10.get() as app.sync.AnalysisRepository, c.provider28.get() as app.sync.JournalSyncSource,
                c.provider15.get() as app.sync.ChatRepository, c.provider8.get() as sync.AuthRepository,
                c.provider12.get() as app.sync.GlucoseRepository, c.provider11.get() as app.sync.PatientSync,
                c.provider22.get() as app.sync.DataSharingRepository, c.provider18.get() as app.sync.ChatRepository2,
            )
        }
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides app) { InfoScreen({}, null, currentComposer as app.state.Composer, 0) }
        }
        val screen = composition.root
        settle { screen.clickable("Analyser").isNotEmpty() }
        screen.clickable("Analyser").last().onClick!!()
        settle { "Veuillez decrire votre repas." in screen.texts() }
        assertTrue(screen.texts().toString(), "Veuillez decrire votre repas." in screen.texts())
    }
}
