package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes
import app.ui.ChatUiHelpers

/**
 * La fiche patient à créer ou modifier (route "patient/edit?patientId={patientId}") sous sa forme
 * compilée : le composer et les drapeaux en dernier. L'écran est PatientEditScreen ; [onBack]
 * dépile, [onSaved] dépile en demandant le rafraîchissement.
 */
fun StartScreen(onBack: b7.a_2<Unit>, onSaved: b7.a_2<Unit>, modifier: g0.r_2?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { ChatUiHelpers.PatientEditScreen(onBack, onSaved) }
    Nodes.call(content, composer, null)
}
