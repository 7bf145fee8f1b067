package com.branerex.start

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.node.LayoutNode
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintStream
import java.time.Duration

/**
 * The start: launches an activity of the app under Robolectric (the host of this Android code),
 * prints what its screen shows (the Compose stand-in's tree), then reads actions, one a line:
 * `tap TEXT`, `type LABEL=VALUE`, `back`, `wait [MS]`, `quit`. After each it prints the screen again.
 * Run by [main]; not a test of its own (surefire does not pick it).
 */
@RunWith(RobolectricTestRunner::class)
class StartSession {
    @Test
    fun run() {
        val activity = System.getProperty("start.activity", "com.branerex.MainActivity")
        val extras = System.getProperty("start.extras", "")
        session(activity, extras, BufferedReader(InputStreamReader(System.`in`)), System.out)
    }

    companion object {
        /** Runs one session: [extras] as `key=value;key=value`, actions from [input]. */
        fun session(activityClass: String, extras: String, input: BufferedReader, out: PrintStream) {
            val server = localserver.LocalServer.start()
            val app = RuntimeEnvironment.getApplication()
            // A locked phone: Robolectric answers a dismiss request on an unlocked keyguard through its
            // callback, which the incoming-call screen leaves null.
            org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.KeyguardManager::class.java))
                .setKeyguardLocked(true)
            val intent = Intent(app, Class.forName(activityClass))
            extras.split(';').filter { '=' in it }.forEach {
                intent.putExtra(it.substringBefore('='), it.substringAfter('='))
            }
            @Suppress("UNCHECKED_CAST")
            var controller = Robolectric.buildActivity(Class.forName(activityClass) as Class<Activity>, intent).setup()
            var activity = controller.get()
            settle(500)
            show(activity, out)
            while (true) {
                val line = input.readLine()?.trim() ?: break
                if (line.isEmpty()) continue
                val verb = line.substringBefore(' ')
                val arg = line.substringAfter(' ', "")
                when (verb) {
                    "quit" -> break
                    "tap" -> act(out, "no clickable \"$arg\"") {
                        screen(activity)?.let { root ->
                            // A checkbox or switch without a caption of its own is tapped by the text beside it.
                            root.clickable(arg).lastOrNull()?.onClick
                                ?: root.all().firstOrNull { row -> row.children.any { it.text?.contains(arg, true) == true } }
                                    ?.children?.firstOrNull { it.onClick != null && it.enabled }?.onClick
                        }
                    }
                    "type" -> act(out, "no field \"${arg.substringBefore('=')}\"") {
                        screen(activity)?.fields(arg.substringBefore('='))?.firstOrNull()?.onValueChange
                            ?.let { change -> { change(arg.substringAfter('=')) } }
                    }
                    "back" -> {
                        val dismiss = screen(activity)?.all()?.lastOrNull { it.onDismiss != null }?.onDismiss
                        if (dismiss != null) dismiss() else activity.onBackPressed()
                    }
                    "wait" -> settle(arg.toLongOrNull() ?: 1000)
                    else -> out.println("? actions: tap TEXT | type LABEL=VALUE | back | wait [MS] | quit")
                }
                settle(200)
                if (activity.isFinishing) {
                    // An activity that starts another as it finishes (the app after a sign-out) hands the session on to it.
                    val next = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
                    out.println("(activity finished)")
                    if (next?.component == null) break
                    controller.pause().stop().destroy()
                    @Suppress("UNCHECKED_CAST")
                    controller = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
                    activity = controller.get()
                    settle(500)
                }
                show(activity, out)
            }
            controller.pause().stop().destroy()
            server.stop()
        }

        private fun act(out: PrintStream, missing: String, find: () -> (() -> Unit)?) {
            val action = find()
            if (action == null) out.println(missing) else action()
        }

        private fun screen(activity: Activity): LayoutNode? = (activity as? b.m_2)?.composition?.root

        /** Runs the main looper in steps of 80 ms of its clock and 20 ms of real time, so that work the
         *  database and other threads hand back to it goes on step after step. */
        private fun settle(ms: Long) {
            ShadowLooper.idleMainLooper()
            var left = ms
            while (left > 0) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper(minOf(left, 80), java.util.concurrent.TimeUnit.MILLISECONDS)
                left -= 80
            }
        }

        private fun show(activity: Activity, out: PrintStream) {
            out.println("== ${activity.javaClass.simpleName}")
            out.println(screen(activity)?.dump() ?: "(no content)")
            out.flush()
        }
    }
}
