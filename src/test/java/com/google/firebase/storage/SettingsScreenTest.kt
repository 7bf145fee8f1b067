package com.google.firebase.storage

import androidx.compose.runtime.currentComposer
import androidx.lifecycle.SavedStateHandle
import app.di.ApplicationComponent
import app.di.FeatureServiceProvider
import app.di.SingletonComponent
import app.di.ViewModelComponent
import app.sync.SettingsStore
import app.testing.settle
import app.viewmodel.MainViewModel
import com.branerex.BranerexApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "settings" route: a reminder switch turned off is stored, and the switch shows the stored value. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @Test
    fun aReminderSwitchIsStored() {
        val component = (RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent
        val retained = component.activityRetainedComponent(null) as SingletonComponent
        val scope = y2.d_2(6, component, retained).savedStateHandle(SavedStateHandle()).viewModelLifecycle(V5.h_2()).build()
        val viewModel = FeatureServiceProvider(component, scope as ViewModelComponent, 24).get() as MainViewModel
        val composition = U.p_2()
        composition.setContent { b_2.r({}, {}, viewModel, currentComposer, 0) }
        val screen = composition.root
        // Notifications, then the medication, measurement and appointment reminders.
        fun medication() = screen.all().filter { it.kind == "Switch" }[1]
        settle { medication().checked == true }
        medication().onClick!!()
        settle { medication().checked == false }

        assertEquals(false, medication().checked)
        assertEquals(false, runBlocking { (component.provider0.get() as SettingsStore).medicationReminders.first() })
        assertEquals(true, screen.all().filter { it.kind == "Switch" }[2].checked)
    }
}
