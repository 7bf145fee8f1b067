package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** A tap that runs [onClick]; the kind only tells otherwise identical instances apart. */
class ClickAction(@JvmField val onClick: () -> Unit, @JvmField val kind: Int) : () -> Unit {
    /** A chatbot suggestion's tap: sends it as the question. */
    constructor(kind: Int, viewModel: app.viewmodel.ChatbotViewModel, suggestion: String) : this({ viewModel.sendMessage(suggestion) }, kind)

    override fun invoke() = onClick()
}

/**
 * Contents of the doctor/patient link screens that depend on the role: the refresh icon (kind 4)
 * and the top bar title (other kinds), "Mes médecins" when the list is the patient's doctors.
 */
class RoleContent(@JvmField val kind: Int, @JvmField val isDoctor: Boolean) : Function2<U.p_2, Int, Unit> {
    override fun invoke(composer: U.p_2, changed: Int) {
        androidx.compose.ui.node.Nodes.call(@Composable { Body() }, composer, null)
    }

    @Composable
    private fun Body() {
        if (kind == 4) Icon(Icons.Filled.Refresh, contentDescription = "Actualiser")
        else Text(if (isDoctor) "Mes patients" else "Mes médecins")
    }
}

object SharedComposables {
    /** Le bouton de l'état vide sans médecin lié. */
    val authorizeButtonContent: @Composable () -> Unit = { Text("Autoriser un médecin") }
}

/** Actions on a Boolean screen state: code 21 flips it (show/hide), any other code sets it to false (close). */
class StateUpdateAction(@JvmField val state: MutableState<Any?>, @JvmField val code: Int) : () -> Unit {
    override fun invoke() {
        state.value = if (code == 21) state.value != true else false
    }
}
