/*
 * Counts steps through the device's step counter sensor and keeps steps, calories and distance in
 * a StateFlow for the pedometer screen. startTracking registers this view model as the sensor
 * listener, starts StepCounterService in the foreground and launches a StepPollingJob. A tracking
 * session survives recreation: init reads the tracking flag and step count from SharedPreferences
 * and restarts polling. onCleared unregisters the listener and cancels the poll.
 */
package app.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.sync.GlucoseRepository
import com.branerex.service.StepCounterService
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StepCounterViewModel(
    savedStateHandle: androidx.lifecycle.SavedStateHandle,
    internal val context: android.content.Context,
    private val glucoseRepository: GlucoseRepository
) : androidx.lifecycle.ViewModel(), android.hardware.SensorEventListener {

    /**
     * A missing, zero or negative id all become 0.
     */
    private val patientId: Long = savedStateHandle.get<Long>("patientId")
        ?.takeIf { it > 0 } ?: 0L

    private val sensorManager: android.hardware.SensorManager =
        context.getSystemService(android.content.Context.SENSOR_SERVICE) as android.hardware.SensorManager
    private val stepSensor: android.hardware.Sensor? =
        sensorManager.getDefaultSensor(android.hardware.Sensor.TYPE_STEP_COUNTER)

    /**
     * stepSensor != null is passed into the initial state, so the state records whether the device
     * has a step counter.
     */
    internal val _state = kotlinx.coroutines.flow.MutableStateFlow(
        PedometerUiState(0, 8000, 0.0, 0.0, false, stepSensor != null, null, null)
    )
    val state: kotlinx.coroutines.flow.StateFlow<PedometerUiState> = _state.asStateFlow()

    /**
     * The first cumulative sensor value seen. It is held in memory only, so a new view model
     * starts counting from zero again.
     */
    private var baselineSteps: Int? = null

    private var pollingJob: kotlinx.coroutines.Job? = null

    init {
        if (patientId > 0) {
            viewModelScope.launch {
            }
        }
        // Check if tracking via SharedPreferences
        val prefs = context.getSharedPreferences("step_counter_prefs", android.content.Context.MODE_PRIVATE)
        val tracking = prefs.getBoolean("is_tracking", false)
        if (tracking) {
            val sessionSteps = prefs.getInt("session_steps", 0)
            // Restored steps use the same factors as live updates: 1000 steps give 40.0 kcal and
            // 0.75 km.
            _state.update { it.copy(isTracking = true, steps = sessionSteps, caloriesBurned = sessionSteps * 0.04, distanceKm = sessionSteps * 0.00075) }
            startPollingService()
        }
    }

    fun startTracking() {
        // On a device without a step counter the whole call does nothing: no listener, no service
        // and no polling.
        stepSensor?.let {
            sensorManager.registerListener(this, it, android.hardware.SensorManager.SENSOR_DELAY_UI)
            _state.update { s -> s.copy(isTracking = true) }
            // Start the foreground step counter service
            val intent = Intent(context, StepCounterService::class.java).apply {
                action = "com.branerex.service.START_TRACKING"
            }
            context.startForegroundService(intent)
            startPollingService()
        }
    }

    override fun onSensorChanged(event: android.hardware.SensorEvent?) {
        event?.let {
            if (it.sensor?.type == android.hardware.Sensor.TYPE_STEP_COUNTER) {
                val total = it.values[0].toInt()
                // TYPE_STEP_COUNTER reports a total since boot, so the first event only sets the
                // baseline and shows 0. For example, with a baseline of 12000, a later 12500 gives
                // 500 steps, 20.0 kcal and 0.375 km.
                if (baselineSteps == null) baselineSteps = total
                val today = total - (baselineSteps ?: total)
                _state.update { s ->
                    s.copy(steps = today, caloriesBurned = today * 0.04, distanceKm = today * 0.00075)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: android.hardware.Sensor?, accuracy: Int) {}

    override fun onCleared() {
        sensorManager.unregisterListener(this)
        // Stop the polling job
        pollingJob?.cancel()
    }

    private fun startPollingService() {
        // Cancelling the previous job first keeps one poll loop at most, even though both init and
        // startTracking call this method.
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            app.viewmodel.StepPollingJob(this@StepCounterViewModel).run()
        }
    }
}
