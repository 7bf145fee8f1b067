package app.viewmodel

class GlucoseUnitCollector(
    private val viewModel: MainViewModel,
) {
    suspend fun run() {
        // Suspends while the glucose unit preference is collected; MetricStateUpdater 11 stores
        // each unit in the settings state (AppointmentRemindersCollector's 10 stores the appointment reminders).
        viewModel.preferencesRepository.glucoseUnit.collect(
            MetricStateUpdater(viewModel, 11),
        )
    }
}
