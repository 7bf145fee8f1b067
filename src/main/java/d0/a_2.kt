package d0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composables des fiches partagées sous ce nom court : le message d'une liste vide (c), une ligne
 * libellé / valeur (g) et l'en-tête d'une section avec son nombre d'éléments (j).
 */
object a_2 {
    /** Le patient partagé ([patientUid], [patientName]) avec le view model donné, sous sa forme compilée. */
    @JvmStatic
    fun k(patientUid: String, patientName: String, onBack: () -> Unit, onRendezVous: () -> Unit, viewModel: app.ui.screens.SharedPatientViewModel, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { app.features.SharedPatient(patientName, onBack, onRendezVous, viewModel) }, composer!!, null)

    /** Message d'une liste vide. */
    @JvmStatic
    fun c(message: String, composer: Composer?, changed: Int) = Nodes.call(@Composable { c(message) }, composer!!, null)

    @Composable
    @JvmName("emptyMessage")
    fun c(message: String) {
        Text(message, modifier = Modifier.padding(16.dp), fontSize = 14.sp)
    }

    /** Ligne [label] à gauche, [value] à droite. */
    @Composable
    @JvmStatic
    fun g(label: String, value: String) {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, fontSize = 14.sp)
            Text(value, fontWeight = FontWeight.Bold, fontSize = 14.sp)
        }
    }

    /** La dernière lecture partagée : sa valeur (une lecture locale, ou un document avec « valeur »). */
    @JvmStatic
    fun h(reading: Any?, composer: Composer?, changed: Int) = Nodes.call(@Composable {
        val valeur = when (reading) {
            is com.branerex.data.entity.LectureGlucoseEntity -> reading.valeur
            is Map<*, *> -> (reading["valeur"] ?: reading["value"]) as? Number
            else -> null
        }
        g("Dernière glycémie", valeur?.let { "${it.toInt()} mg/dL" } ?: reading.toString())
    }, composer!!, null)

    /** En-tête de section : l'icône, [title] et le nombre [count] d'éléments. */
    @JvmStatic
    fun j(title: String, icon: ImageVector?, count: Int, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { sectionHeader(title, icon, count) }, composer!!, null)

    @Composable
    private fun sectionHeader(title: String, icon: ImageVector?, count: Int) {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
            Text("$title ($count)", fontWeight = FontWeight.Bold, fontSize = 15.sp)
        }
    }
}
