package app.ui.screens

import androidx.compose.runtime.MutableState
import app.viewmodel.DashboardUiState

/**
 * L'action d'une carte qui demande le réseau : elle ne part que si le tableau de bord est en ligne.
 * [tag] distingue les cartes qui partagent cette classe.
 */
internal class StateBoundAction(
    private val action: () -> Unit,
    private val state: MutableState<DashboardUiState>,
    private val tag: Int,
) : () -> Unit {
    override fun invoke() {
        if (state.value.isOnline) action()
    }
}
