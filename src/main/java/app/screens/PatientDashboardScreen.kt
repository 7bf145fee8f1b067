package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import com.google.android.gms.common.api.internal.z_2

/**
 * Le suivi d'un patient (route "patient/{patientId}") sous sa forme compilée : le composer et les
 * drapeaux en dernier. Une ligne par destination donnée : la fiche, la glycémie, les médicaments et
 * les rendez-vous du patient [patientId] ; [onBack] dépile.
 */
fun PatientDashboardScreen(
    patientId: Long,
    onBack: b7.a_2<Unit>,
    onEdit: b7.a_2<Unit>,
    onGlucose: b7.a_2<Unit>,
    onMedicaments: b7.a_2<Unit>,
    onRendezVous: b7.a_2<Unit>,
    modifier: g0.r_2?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        Scaffold(topBar = { TopAppBar(title = { Text("Patient n° $patientId") }) }) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                z_2.i("Fiche patient", "", onEdit)
                z_2.i("Glycémie", "", onGlucose)
                z_2.i("Médicaments", "", onMedicaments)
                z_2.i("Rendez-vous", "", onRendezVous)
                z_2.i("Retour", "", onBack)
            }
        }
    }
    Nodes.call(content, composer, null)
}
