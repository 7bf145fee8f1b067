package app.features

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.ScreenSlotContent
import app.ui.item
import app.ui.screens.SharedPatientViewModel
import app.ui.screens.MeasureCardContent
import app.ui.screens.PatientCardRenderer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Column
import app.viewmodel.Meal
import com.branerex.data.entity.ContexteGlucose
import kotlin.math.roundToInt
import viewmodelsupport.ViewModelSupport

/**
 * Le patient partagé (route "shared_patient/{patientUid}?patientNom={patientNom}") sous sa forme
 * compilée : le composer et les drapeaux en dernier. Le nom reçu, puis le profil, les glycémies et
 * les repas que le partage donne ; [onBack] dépile, [onRendezVous] ouvre les rendez-vous.
 */
fun PatientRequestScreen(
    patientUid: String,
    patientName: String,
    onBack: b7.a_2<Unit>,
    onRendezVous: b7.a_2<Unit>,
    modifier: g0.r_2?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = { SharedPatient(patientName, onBack, onRendezVous, hiltViewModel()) }
    Nodes.call(content, composer, null)
}

@Composable
internal fun SharedPatient(patientName: String, onBack: () -> Unit, onRendezVous: () -> Unit, viewModel: SharedPatientViewModel) {
    val uiState = ViewModelSupport.collectAsState(viewModel.uiState, currentComposer)
    val state = uiState.value
    Scaffold(
        topBar = { TopAppBar(title = { Text(patientName) }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) }
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                if (state.isLoading) CircularProgressIndicator()
                state.error?.let { Text(it, color = Color(0xFFDC2626)) }
                // Le profil du patient (PatientCardRenderer 1) : initiales, nom, e-mail, adresse, poids, taille, IMC, tour de taille.
                state.patientProfile?.let { p -> androidx.compose.material3.Card(Modifier.fillMaxWidth()) { PatientCardRenderer(1, p) } }
                Button(onClick = onRendezVous) { Text("Rendez-vous") }
            }
            if (state.patientProfile != null) {
                // La dernière lecture et l'en-tête des glycémies (ScreenSlotContent 22 et 23), les
                // lectures, puis l'en-tête des repas (24) et les repas.
                item(content = c0.a_2(ScreenSlotContent(uiState, 22), true, 0))
                item(content = c0.a_2(ScreenSlotContent(uiState, 23), true, 0))
                // Une lecture partagée (MeasureCardContent) : sa pastille dans la couleur de son niveau, la valeur, le contexte par son nom (« Au coucher »), la date.
                for (reading in state.glucoseReadings.filterIsInstance<Map<*, *>>()) item {
                    val valeur = (reading["valeur"] as Number).toDouble()
                    Column { MeasureCardContent(Color(app.viewmodel.GlucoseViewModel.getGlycemiaLevelId(valeur)), reading["dateHeure"]?.toString() ?: "", valeur,
                        ContexteGlucose.entries.find { it.name == reading["contexte"] }?.displayName ?: reading["contexte"]?.toString() ?: "") }
                }
                item(content = c0.a_2(ScreenSlotContent(uiState, 24), true, 0))
                for (meal in state.mealAnalyses.filterIsInstance<Meal>()) item {
                    d0.a_2.g(meal.analysis.nomRepas, "${meal.analysis.carbGrams.roundToInt()} g de glucides")
                }
            }
        }
    }
}
