package app.viewmodel

import app.model.UserProfile

/**
 * L'envoi du patient (bouton « Envoyer le rapport », ActionLambda2) : son rapport sur la période
 * choisie, généré puis envoyé comme celui du médecin (GenerateReport).
 */
class SendPrescriptionCoroutine(private val viewModel: ReportViewModel, private val state: DocumentUiState) {
    suspend operator fun invoke() {
        val accounts = viewModel.cloudFileRepository.authRepository
        val profile = accounts.currentProfile() ?: UserProfile(uid = accounts.currentUid() ?: "")
        GenerateReport(viewModel, profile, state)()
    }
}
