package app.viewmodel

class AppointmentRemindersCollector(
    private val viewModel: MainViewModel,
) {
    suspend fun run() {
        // Suspends while the appointment reminders preference is collected; MetricStateUpdater 10
        // stores each value in the settings state (GlucoseUnitCollector's 11 stores the glucose unit).
        viewModel.preferencesRepository.appointmentReminders.collect(
            MetricStateUpdater(viewModel, 10),
        )
    }
}
