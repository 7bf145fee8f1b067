package app.viewmodel

class AppointmentFlowCollector(
    private val viewModel: MainViewModel,
) {
    suspend fun run() {
        // Suspends until appointmentFlow completes; 11 differs from RequestFlowCollector's 10.
        viewModel.preferencesRepository.glucoseUnit.collect(
            MetricStateUpdater(viewModel, 11),
        )
    }
}
