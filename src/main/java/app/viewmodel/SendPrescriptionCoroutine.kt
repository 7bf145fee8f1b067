package app.viewmodel

import kotlinx.coroutines.flow.update

/** Envoie au patient le document prêt ([state].file) comme ordonnance ; sans document, le dit. */
class SendPrescriptionCoroutine(private val viewModel: ReportViewModel, private val state: DocumentUiState) {
    suspend operator fun invoke() {
        val file = state.file
        if (file == null) viewModel.uiState.update { it.copy(error = "Aucun document a envoyer.") }
        else viewModel.sendReport(file, state, "PATIENT", "ordonnance")
    }
}
