package app.features

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes
import app.splash.DetailScreen

/**
 * Les médicaments d'un patient (route "medicaments/{patientId}") sous leur forme compilée : le
 * composer et les drapeaux en dernier. L'écran est DetailScreen ; [onBack] dépile.
 */
fun PatientDetailScreen(patientId: Long, onBack: b7.a_2<Unit>, modifier: g0.r_2?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { DetailScreen(patientId, onBack) }
    Nodes.call(content, composer, null)
}
