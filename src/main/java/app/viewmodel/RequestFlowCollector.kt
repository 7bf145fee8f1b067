package app.viewmodel

class RequestFlowCollector(
    private val viewModel: MainViewModel,
) {
    suspend fun run() {
        // Suspends until requestFlow completes; 10 differs from AppointmentFlowCollector's 11.
        viewModel.preferencesRepository.appointmentReminders.collect(
            MetricStateUpdater(viewModel, 10),
        )
    }
}
