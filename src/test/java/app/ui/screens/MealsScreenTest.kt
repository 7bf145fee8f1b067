package app.ui.screens

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.ConfirmationController
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import localserver.LocalServer
import com.branerex.BranerexApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The meals screen (route "repas_analyse"): a described or photographed meal is analysed (MealAnalysisCard), saved and listed live (MealsListener). */
@RunWith(RobolectricTestRunner::class)
class MealsScreenTest {
    private val app = RuntimeEnvironment.getApplication() as BranerexApplication
    private lateinit var controller: ConfirmationController

    private fun mealsScreen(): androidx.compose.ui.node.LayoutNode {
        val c = app.generatedComponent() as ApplicationComponent
        // The activity's owner, its factory making the controller over the app's graph as the graph's view model provider does.
        val owner = viewModelOwner {
            controller = ConfirmationController(
                c.provider10.get() as app.sync.AnalysisRepository, c.provider28.get() as app.sync.JournalSyncSource,
                c.provider15.get() as app.sync.ChatRepository, c.provider8.get() as sync.AuthRepository,
                c.provider12.get() as app.sync.GlucoseRepository, c.provider11.get() as app.sync.PatientSync,
                c.provider22.get() as app.sync.DataSharingRepository, c.provider18.get() as app.sync.ChatRepository2,
            )
            controller
        }
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides app) { InfoScreen({}, null, currentComposer as app.state.Composer, 0) }
        }
        return composition.root
    }

    @Test
    fun aDescribedMealGetsItsParsedValuesAndIsSavedAsCorrected() {
        val server = LocalServer.start()
        try {
            val screen = mealsScreen()
            settle { screen.fields("Ex: 200g riz").isNotEmpty() }
            screen.fields("Ex: 200g riz").first().onValueChange!!("200 g de riz, 120 g de poulet")
            screen.clickable("Analyser").last().onClick!!()
            // The AI stand-in works the values out of the description; MealAnalysisParser reads them.
            settle { screen.fields("Glucides").isNotEmpty() }
            // The values are corrected on the verification card (VerificationCardContent).
            assertTrue(screen.dump(), "Verification & correction" in screen.texts())
            assertEquals(listOf("56.0", "73", "458.0"), listOf("Glucides", "Index", "Calories").map { screen.fields(it).first().value })
            screen.fields("Glucides").first().onValueChange!!("60")
            screen.fields("Fibres").first().onValueChange!!("9")
            screen.fields("Avant repas").first().onValueChange!!("110")
            screen.fields("Apres repas").first().onValueChange!!("165")
            settle { screen.fields("Glucides").first().value == "60" }
            assertEquals(listOf("60", "110", "165"), listOf("Glucides", "Avant repas", "Apres repas").map { screen.fields(it).first().value })
            screen.clickable("Confirmer et enregistrer").last().onClick!!()
            settle { screen.clickable("Enregistrer le repas").isNotEmpty() }
            screen.clickable("Enregistrer le repas").last().onClick!!()
            // Saved as corrected, with the glycemia before and after; the form is cleared and asks to add the glycemia.
            settle { "Intégrer la glycémie ?" in screen.texts() }
            val uid = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser!!.uid
            val meals = FirebaseFirestore.getInstance().collection("users").document(uid).collection("repas")
            val saved = runBlocking { meals.get().await() }
                .documents.single { it.getString("nomRepas") == "200 g de riz, 120 g de poulet" }
            // Its glycemic load is worked out from the corrected carbohydrates and IG (60 g × 73 / 100), its fibres kept.
            assertEquals(listOf(60.0, 73L, 44L, 9.0, 458.0, 110.0, 165.0), listOf("carbGrams", "gi", "glycemicLoad", "fibres", "calories", "glycemieAvant", "glycemieApres").map { saved.get(it) })
            assertTrue(screen.fields("Glucides").isEmpty())
            // MealSaveEffect says so; MealsListener brings the saved meal into the list.
            settle { "Repas enregistre avec succes !" in screen.texts() }
            assertTrue(screen.dump(), "Repas enregistre avec succes !" in screen.texts())
            assertTrue(controller.uiState.value.analyses.any { it.id == saved.id && it.glycemieApres == 165.0 })
            // In "Mes repas", a meal opened after another shows its values and both glycemias.
            runBlocking { meals.document("autre").set(mapOf("id" to "autre", "nomRepas" to "Autre repas", "timestamp" to 1L)).await() }
            screen.clickable("Non merci").last().onClick!!()
            settle { screen.clickable("Mes repas").isNotEmpty() }
            screen.clickable("Mes repas").last().onClick!!()
            settle { screen.clickable("Autre repas").isNotEmpty() && screen.clickable("200 g de riz").isNotEmpty() }
            screen.clickable("Autre repas").last().onClick!!()
            settle { "Glycémie après : 165 mg/dL" !in screen.texts() && screen.clickable("200 g de riz").isNotEmpty() }
            screen.clickable("200 g de riz").last().onClick!!()
            settle { "Glycémie après : 165 mg/dL" in screen.texts() }
            assertTrue(screen.dump(), "Glycémie après : 165 mg/dL" in screen.texts() && screen.texts().any { it.endsWith("fibres 9 g") })
            runBlocking { meals.get().await().documents.filter { it.getString("nomRepas") == "Autre repas" }.forEach { it.reference.delete().await() } }
            // The account's meals are shared with the other tests of this run.
            runBlocking { saved.reference.delete().await() }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPhotographedMealGetsTheValuesOfTheFoodsSeenOnIt() {
        val server = LocalServer.start()
        try {
            val screen = mealsScreen()
            settle { screen.clickable("Analyser").isNotEmpty() }
            // The gallery's answer: a picture half rice-white, half salad-green.
            val photo = android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888)
            for (x in 0 until 200) for (y in 0 until 100) photo.setPixel(x, y, if (x < 100) 0xFFF5F2E8.toInt() else 0xFF3C8C32.toInt())
            controller.onImageSelected(photo)
            settle { screen.clickable("Analyser la photo").isNotEmpty() }
            screen.clickable("Analyser la photo").last().onClick!!()
            // ScanProcessor sends the photo; the stand-in tells rice (150 g) and salad (80 g) by their colours.
            settle { screen.fields("Glucides (g)").isNotEmpty() }
            assertEquals(listOf("44.3", "70", "207.0"), listOf("Glucides (g)", "Index Glycemique", "Calories (kcal)").map { screen.fields(it).first().value })
        } finally {
            server.stop()
        }
    }

    @Test
    fun anAnalysisThatFailsShowsItsErrorOnceInTheSnackbar() {
        // No AI service: the analysis fails; SyncProfileCoroutine shows the error in the snackbar, then clears it.
        val screen = mealsScreen()
        settle { screen.fields("Ex: 200g riz").isNotEmpty() }
        screen.fields("Ex: 200g riz").first().onValueChange!!("une pomme")
        screen.clickable("Analyser").last().onClick!!()
        var shown: String? = null
        settle { shown = controller.uiState.value.errorMessage; shown != null && shown in screen.texts() }
        assertTrue(screen.dump(), shown != null && shown in screen.texts())
        settle { controller.uiState.value.errorMessage == null && shown !in screen.texts() }
        assertEquals(null, controller.uiState.value.errorMessage)
    }
}
