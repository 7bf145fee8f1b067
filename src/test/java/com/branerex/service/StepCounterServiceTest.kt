/*
 * Checks under Robolectric that StepCounterService turns the cumulative readings of a step-counter
 * sensor into a session count kept in shared preferences, and that a new instance adds to that
 * saved count. The constructor registers a shadow step-counter sensor. start() builds a service
 * with ACTION_START, and total() hands a reading straight to onSensorChanged. Results are read
 * from step_counter_prefs, which the test opens itself.
 */
package com.branerex.service

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The step service counts the session's steps from the cumulative step counter and keeps them across a restart. */
@RunWith(RobolectricTestRunner::class)
class StepCounterServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
    private val prefs = app.getSharedPreferences("step_counter_prefs", Context.MODE_PRIVATE)

    init {
        // Runs at construction, so the sensor is in the SensorManager before start() builds any
        // service.
        shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(sensor)
    }

    private fun start(): StepCounterService =
        Robolectric.buildService(StepCounterService::class.java, Intent(StepCounterService.ACTION_START))
            .create().startCommand(0, 1).get()

    /**
     * Calls the instance directly rather than going through SensorManager, so only that service
     * sees the reading.
     */
    private fun total(service: StepCounterService, steps: Int) =
        service.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(steps.toFloat())).build())

    @Test
    fun countsTheSessionAndKeepsItAcrossARestart() {
        val service = start()
        total(service, 12000)
        total(service, 12350)
        // 12000 then 12350 gives 350: an instance's first reading is its starting point, not
        // steps.
        assertEquals(350, prefs.getInt("session_steps", -1))

        // A new service instance (the system restarted it) counts on from the saved steps.
        val restarted = start()
        total(restarted, 500)
        total(restarted, 520)
        // 500 is below the earlier 12350, yet the new instance takes it as its start: 350 saved
        // plus 520 - 500 = 370.
        assertEquals(370, prefs.getInt("session_steps", -1))

        // A separate instance started with ACTION_STOP must clear is_tracking; reading with a
        // default of true makes a missing key fail.
        Robolectric.buildService(StepCounterService::class.java, Intent(StepCounterService.ACTION_STOP)).create().startCommand(0, 2)
        assertFalse(prefs.getBoolean("is_tracking", true))
    }
}
