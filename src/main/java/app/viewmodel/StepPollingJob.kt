/*
 * Copies the step count written by the service into shared preferences over to the view model
 * state once per second. It stops once neither the preferences nor the state report tracking.
 */
package app.viewmodel

import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Polls SharedPreferences every second for step count updates from the foreground service.
 */
class StepPollingJob(
    private val viewModel: StepCounterViewModel
) {
    suspend fun run() {
        while (true) {
            delay(1000)
            val prefs = viewModel.context.getSharedPreferences("step_counter_prefs", Context.MODE_PRIVATE)
            val tracking = prefs.getBoolean("is_tracking", false)
            // Keeps looping while either side still reports tracking, so one final read happens
            // after the service stops.
            if (!tracking && !viewModel.state.value.isTracking) break

            val serviceSteps = prefs.getInt("session_steps", 0)
            // Only increases are applied, so a lower stored count, such as a reset to 0, is
            // ignored.
            if (serviceSteps > viewModel.state.value.steps) {
                // 1000 steps give 40 calories and 0.75 km.
                viewModel._state.update {
                    it.copy(
                        steps          = serviceSteps,
                        caloriesBurned = serviceSteps * 0.04,
                        distanceKm     = serviceSteps * 0.00075
                    )
                }
            }
        }
    }
}
