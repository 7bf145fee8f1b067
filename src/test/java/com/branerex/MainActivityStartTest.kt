/*
 * Starts MainActivity under Robolectric with a deep-link intent and checks what its onCreate left
 * behind: two unique work names, two topic subscriptions, a DeepLinkBus event, a consumed intent
 * extra and a non-empty composed screen. A LocalServer runs for the span of the test and is
 * stopped in finally.
 */
package com.branerex

import android.content.Intent
import deeplink.DeepLinkBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The start: MainActivity comes up through the app's graph, runs its onCreate through and shows its first screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @Test
    fun startSchedulesWorkSubscribesHandlesDeepLinkAndShowsFirstScreen() {
        val server = localserver.LocalServer.start()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra("navigate_to", "messagerie").putExtra("conversation_id", "c1")
            // setup() takes the activity through its creation lifecycle; idling the main looper
            // then runs what onCreate posted before anything is checked.
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            ShadowLooper.idleMainLooper()

            assertTrue(activity.application is BranerexApplication)
            val work = q2.p_2.G(activity)
            // containsAll allows other unique names to be present besides the two expected ones.
            assertTrue(work.uniqueNames.keys.containsAll(listOf("batch_sync_periodic", "batch_sync_startup")))
            assertTrue(com.google.firebase.messaging.FirebaseMessaging.getInstance().isSubscribed("updates"))
            assertTrue(com.google.firebase.messaging.FirebaseMessaging.getInstance().isSubscribed("community"))
            val link = DeepLinkBus.events.replayCache.last()
            assertEquals("messagerie", link.navigateTo)
            assertEquals("c1", link.conversationId)
            // The extra is cleared once it has been handled, which is why handling the same intent
            // again below publishes no event.
            assertNull(activity.intent.getStringExtra("navigate_to"))
            assertTrue(activity.composition!!.root.texts().isNotEmpty())

            // The same intent handled again (a second onNewIntent/recreation) publishes nothing more.
            DeepLinkBus.events.resetReplayCache()
            MainActivity.handleDeepLink(activity.intent)
            assertTrue(DeepLinkBus.events.replayCache.isEmpty())
        } finally {
            server.stop()
        }
    }
}
