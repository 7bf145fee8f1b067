package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes
import app.ui.ChatUiHelpers

/**
 * Le chatbot (route "chatbot?patientId={patientId}") sous sa forme compilée : le composer
 * et les drapeaux en dernier. L'écran est HistoryScreen, [patientId] nul sans patient ; [onBack]
 * dépile.
 */
fun PatientRecordScreen(patientId: Long?, onBack: b7.a_2<Unit>, modifier: g0.r_2?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { ChatUiHelpers.HistoryScreen(patientId, onBack) }
    Nodes.call(content, composer, null)
}
