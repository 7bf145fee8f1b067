package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import app.ui.screens.PatientListMode
import com.google.android.gms.common.api.internal.z_2

/**
 * La liste des patients (routes "patients" et "patients/search") sous sa forme compilée : le
 * composer et les drapeaux en dernier. [mode] choisit le titre ; [onBack] dépile, [onSearch] ouvre
 * la recherche. [onOpenPatient] (un id) et [onOpenShared] (uid, nom) attendent un patient de la liste.
 */
fun PatientListScreen(
    onBack: b7.a_2<Unit>,
    onOpenPatient: b7.c_2<Any?, Unit>,
    onSearch: b7.a_2<Unit>,
    onOpenShared: b7.e_2<Any?, Any?, Unit>,
    mode: PatientListMode,
    modifier: g0.r_2?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        val title = if (mode == PatientListMode.PLATFORM_SEARCH) "Rechercher un patient" else "Mes patients"
        Scaffold(
            topBar = { TopAppBar(title = { Text(title) }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) }
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (mode == PatientListMode.MY_PATIENTS) z_2.i("Rechercher un patient", "", onSearch)
                Text("Aucun patient")
            }
        }
    }
    Nodes.call(content, composer, null)
}
