/*
 * Drives the step-counter screen under Robolectric, with a shadow step-counter sensor registered
 * on the app's SensorManager before anything is composed. Each test composes the screen with the
 * application as LocalContext, then reads the rendered tree through clickable, texts and dump. One
 * test taps the toggle twice and checks three things after each tap: the view model's isTracking,
 * the status text and the action of the service intent. The other test leaves the activity
 * permission ungranted and checks that the card's button launches a permission request.
 */
package com.google.android.gms.common.api.internal

import android.Manifest
import app.testing.screenViewModels
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.testing.settle
import app.viewmodel.StepCounterViewModel
import com.branerex.BranerexApplication
import com.branerex.service.StepCounterService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor

/** The "pedometer" route: the day's steps against the goal; the button starts counting, then stops it. */
@RunWith(RobolectricTestRunner::class)
class PedometerScreenTest {
    @Test
    fun theButtonStartsThenStopsCounting() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        // A device with a step counter, the activity permission already granted.
        shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        // The permission is granted before composing, so the screen starts ready to count; the
        // second test skips this call and gets the permission card instead.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val viewModels = screenViewModels()
        val viewModel = viewModels(18) as StepCounterViewModel
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalContext provides app) { z_2.j({}, viewModel, currentComposer, 0) }
        }
        val screen = composition.root
        // Composition may not finish at once, so the test waits for the start button to appear;
        // the 0 of 8000 line then shows that no steps have been counted yet.
        settle { screen.clickable("Démarrer le suivi").isNotEmpty() }
        assertTrue(screen.dump(), "0 / 8000 pas" in screen.texts())
        assertTrue(screen.dump(), "Comptage arrêté" in screen.texts())

        // onClick is nullable on a tree node, so a node without a click handler fails the test
        // here with a NullPointerException.
        screen.clickable("Démarrer le suivi").first().onClick!!()
        settle { screen.clickable("Arrêter le suivi").isNotEmpty() }
        assertTrue(viewModel.state.value.isTracking)
        assertTrue(screen.dump(), "Comptage en cours" in screen.texts())
        // nextStartedService takes the oldest intent recorded by the shadow application, so this
        // call sees the start intent and the call after stopping sees the stop intent.
        assertEquals(StepCounterService.ACTION_START, shadowOf(app).nextStartedService.action)

        screen.clickable("Arrêter le suivi").first().onClick!!()
        settle { screen.clickable("Démarrer le suivi").isNotEmpty() }
        assertFalse(viewModel.state.value.isTracking)
        assertTrue(screen.dump(), "Comptage arrêté" in screen.texts())
        assertEquals(StepCounterService.ACTION_STOP, shadowOf(app).nextStartedService.action)
    }

    @Test
    fun withoutThePermissionItsCardAsksForIt() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        val viewModel = screenViewModels()(18) as StepCounterViewModel
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalContext provides app) { z_2.j({}, viewModel, currentComposer, 0) }
        }
        val screen = composition.root
        // The warning card of stepPermissionItem: « Autoriser » asks for ACTIVITY_RECOGNITION.
        settle { screen.clickable("Autoriser").isNotEmpty() }
        assertTrue(screen.dump(), screen.texts().any { it.startsWith("La permission d'activité physique est nécessaire") })
        // single() also checks that exactly one Autoriser button is on screen.
        screen.clickable("Autoriser").single().onClick!!()
        val request = shadowOf(app).nextStartedActivity
        // The request goes out as an activity intent that lists the permission names under the
        // AndroidX result contract's extra, and exactly one name is expected.
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), request.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")?.toList())
    }
}
