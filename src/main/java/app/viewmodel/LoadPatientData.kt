package app.viewmodel

/**
 * Charge la fiche du patient (DashboardLoader) : le patient, les statistiques de glycémie des 30
 * derniers jours, la dernière lecture, les médicaments actifs ce jour et les rendez-vous à venir.
 */
suspend fun loadPatientData(viewModel: PatientSummaryViewModel) = DashboardLoader(viewModel).load()
