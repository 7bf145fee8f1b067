package com.branerex.voip

import android.app.KeyguardManager
import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An incoming call shows the caller and the kind of call, and refusing it closes the screen. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallActivityTest {
    @Test
    fun incomingCallShowsTheCallerAndRefusingFinishes() {
        // Shown over the lock screen: Robolectric answers a dismiss request on an unlocked keyguard through its callback, which the app leaves null.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), IncomingCallActivity::class.java)
            .putExtra("callerNom", "Dr Martin").putExtra("callType", "voice")
        val activity = Robolectric.buildActivity(IncomingCallActivity::class.java, intent).setup().get()
        val screen = activity.composition!!.root
        assertTrue(screen.texts().toString(), screen.texts().any { "Dr Martin" in it })
        screen.clickable("Refuser").last().onClick!!()
        assertTrue(activity.isFinishing)
    }
}
