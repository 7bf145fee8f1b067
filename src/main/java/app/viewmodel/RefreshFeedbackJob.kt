package app.viewmodel

/**
 * Après un avis envoyé, recharge la liste des médecins : la note moyenne du médecin noté y change,
 * et le tri par note en tient compte.
 */
internal suspend fun refreshFeedbackJob(viewModel: DoctorViewModel) {
    viewModel.loadMedecinDistances()
}
