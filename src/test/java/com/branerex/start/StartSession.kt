package com.branerex.start

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.node.LayoutNode
import app.call.CallManager
import app.call.PeerConnectionHolder
import app.call.ready
import com.branerex.data.database.BranerexDatabase
import app.model.UserRole
import app.sync.DoctorReviewRepository
import app.sync.account
import app.sync.withProfile
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintStream
import java.time.Duration

/**
 * The start: launches an activity of the app under Robolectric (the host of this Android code),
 * prints what its screen shows (the Compose stand-in's tree) and the notifications posted, then reads
 * actions, one a line: `tap TEXT [#N]`, `type LABEL=VALUE`, `back`, `wait [MS]`, `grant [NAME]`, `deny [NAME]`, `pick FILE`, `google EMAIL`,
 * `position LAT LON`, `steps N`, `open N`, `work [MS]`, `call PRÉNOM NOM [audio]`, `quit`. After each it prints the screen again.
 * It plays the phone's part: it answers the permission request and the activity started for a result
 * that the app waits on (a Google sign-in with the account of an e-mail), gives the device a step counter and a position, and runs the due background work;
 * and a second device's: a new doctor's account of that name calls the signed-in account.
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
            // An online phone: the host's network has no internet capability unless it is given one.
            val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)!!
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities
                .newInstance().also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            // A step counter, so that the pedometer counts what `steps` sends.
            val stepCounter = org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
            shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(stepCounter)
            val workManager = q2.p_2.G(app)
            var workOffset = 0L
            workManager.clock = { System.currentTimeMillis() + workOffset }
            val intent = Intent(app, Class.forName(activityClass))
            extras.split(';').filter { '=' in it }.forEach {
                intent.putExtra(it.substringBefore('='), it.substringAfter('='))
            }
            @Suppress("UNCHECKED_CAST")
            var controller = Robolectric.buildActivity(Class.forName(activityClass) as Class<Activity>, intent).setup()
            var activity = controller.get()
            // What the app started for a result and waits on: permission requests, a gallery, a camera.
            val requests = ArrayList<ShadowActivity.IntentForResult>()
            // The activities an incoming call's screen came over, resumed when it finishes; the calling devices.
            val behind = ArrayList<org.robolectric.android.controller.ActivityController<Activity>>()
            val phones = ArrayList<CallManager>()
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
                            // A caption that is the text (case aside) wins over one that only contains it; a
                            // checkbox or switch without a caption of its own is tapped by the text beside it (or in the column beside it).
                            // `tap TEXT #N` takes the Nth of them, in screen order, in place of the last.
                            val text = arg.substringBeforeLast(" #")
                            val nth = arg.substringAfterLast(" #", "").toIntOrNull()
                            root.clickable(text).let { all -> all.filter { exact(it, text) }.ifEmpty { all } }
                                .let { if (nth == null) it.lastOrNull() else it.getOrNull(nth - 1) }?.onClick
                                ?: root.all().firstOrNull { row -> row.children.any { it.onClick != null && it.enabled } &&
                                    row.children.any { it.text?.contains(text, true) == true || it.children.any { it.text?.contains(text, true) == true } } }
                                    ?.children?.firstOrNull { it.onClick != null && it.enabled }?.onClick
                        }
                    }
                    "type" -> act(out, "no field \"${arg.substringBefore('=')}\"") {
                        val label = arg.substringBefore('=')
                        screen(activity)?.fields(label)?.let { all -> all.firstOrNull { exact(it, label) } ?: all.firstOrNull() }
                            ?.onValueChange
                            ?.let { change -> { change(arg.substringAfter('=')) } }
                    }
                    "back" -> {
                        val dismiss = screen(activity)?.all()?.lastOrNull { it.onDismiss != null }?.onDismiss
                        if (dismiss != null) dismiss() else activity.onBackPressed()
                    }
                    "wait" -> settle(arg.toLongOrNull() ?: 1000)
                    "grant", "deny" -> {
                        // The latest permission request: its permissions granted or denied, and the answer handed back.
                        // With none and a name, the permission is set as the phone's settings would (grant ACCESS_FINE_LOCATION).
                        val request = requests.lastOrNull { it.intent.action == PERMISSIONS_ACTION }
                        val named = arrayOf(arg).filter { it.isNotEmpty() }.map { if ('.' in it) it else "android.permission.$it" }
                        if (request == null && named.isNotEmpty()) {
                            if (verb == "grant") shadowOf(app).grantPermissions(*named.toTypedArray()) else shadowOf(app).denyPermissions(*named.toTypedArray())
                        } else if (request == null) out.println("no permission request") else {
                            requests.remove(request)
                            val names = request.intent.getStringArrayExtra("$PERMISSIONS_EXTRA.PERMISSIONS") ?: emptyArray()
                            if (verb == "grant") shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
                            val state = if (verb == "grant") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
                                .putExtra("$PERMISSIONS_EXTRA.PERMISSIONS", names)
                                .putExtra("$PERMISSIONS_EXTRA.PERMISSION_GRANT_RESULTS", IntArray(names.size) { state }))
                        }
                    }
                    "pick" -> {
                        // The latest other activity started for a result (a gallery, a camera) answers with the file.
                        val request = requests.lastOrNull { it.intent.action != PERMISSIONS_ACTION && it.intent.action != GOOGLE_SIGN_IN_ACTION }
                        val file = java.io.File(arg)
                        if (request == null || !file.isFile) out.println(if (request == null) "no activity waits for a result" else "no file \"$arg\"")
                        else {
                            requests.remove(request)
                            val answer = if (request.intent.action == "android.media.action.IMAGE_CAPTURE") {
                                Intent().putExtra("data", android.graphics.BitmapFactory.decodeFile(file.path))
                            } else Intent().setData(android.net.Uri.fromFile(file))
                            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer)
                        }
                    }
                    "google" -> {
                        // The Google sign-in the app waits on answers with the account of that e-mail: an ID token
                        // whose payload carries it, as the sign-in service would hand it back.
                        val request = requests.lastOrNull { it.intent.action == GOOGLE_SIGN_IN_ACTION }
                        if (request == null) out.println("no Google sign-in waits for an answer") else {
                            requests.remove(request)
                            val payload = android.util.Base64.encodeToString(org.json.JSONObject().put("email", arg).toString().toByteArray(),
                                android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING)
                            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("idToken", "e30.$payload.sig"))
                        }
                    }
                    "position" -> {
                        val (lat, lon) = arg.split(' ').mapNotNull { it.toDoubleOrNull() }.let { (it + 0.0 + 0.0).take(2) }
                        val location = Location(LocationManager.GPS_PROVIDER).apply {
                            latitude = lat; longitude = lon; accuracy = 5f; time = System.currentTimeMillis()
                            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
                        }
                        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
                    }
                    "steps" -> shadowOf(app.getSystemService(SensorManager::class.java)).sendSensorEventToListeners(
                        SensorEventBuilder.newBuilder().setSensor(stepCounter).setValues(floatArrayOf(arg.toFloatOrNull() ?: 0f))
                            .setTimestamp(android.os.SystemClock.elapsedRealtimeNanos()).build())
                    "wipe" -> {
                        // Another phone of the same account: the rows of the app's local database deleted.
                        val db = android.database.sqlite.SQLiteDatabase.openDatabase(app.getDatabasePath(BranerexDatabase.DATABASE_NAME).path, null, 0)
                        db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null)
                            .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
                            .forEach { db.delete(it, null, null) }
                        db.close()
                    }
                    "open" -> {
                        val posted = notifications(app).getOrNull((arg.toIntOrNull() ?: 0) - 1)
                        val content = posted?.notification?.contentIntent
                        if (content == null) out.println("no notification $arg with an action") else {
                            content.send()
                            if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) {
                                app.getSystemService(NotificationManager::class.java)!!.cancel(posted.tag, posted.id)
                            }
                        }
                    }
                    "work" -> {
                        // The background work whose time has come, MS later, run beside the main looper.
                        workOffset += arg.toLongOrNull() ?: 0
                        val runs = java.util.concurrent.CompletableFuture.supplyAsync { workManager.runDueWork() }
                        while (!runs.isDone) settle(80)
                        runs.get().forEach { out.println("work: ${it.workerClassName.substringAfterLast('.')} ${it.result}") }
                    }
                    "call" -> {
                        // A second device: a new doctor's account named PRÉNOM NOM calls the signed-in account (video unless "audio").
                        val words = arg.split(' ').filter { it.isNotEmpty() }
                        val names = words.filter { it != "audio" && it != "video" }
                        val callee = FirebaseAuth.getInstance().currentUser?.uid
                        if (callee == null) out.println("no signed-in account to call") else {
                            val caller = runBlocking {
                                account("appelant").withProfile(names.firstOrNull() ?: "Dr", names.drop(1).joinToString(" "), UserRole.MEDECIN)
                            }
                            val phone = CallManager(app, PeerConnectionHolder(app), DoctorReviewRepository(caller.auth, FirebaseFirestore.getInstance()))
                            phone.ready()
                            phones.add(phone)
                            phone.startCall(callee, "", "", "audio" !in words)
                            settle(1600)
                        }
                    }
                    else -> out.println("? actions: tap TEXT [#N] | type LABEL=VALUE | back | wait [MS] | grant [NAME] | deny [NAME] | " +
                        "pick FILE | google EMAIL | position LAT LON | steps N | open N | work [MS] | wipe | call PRÉNOM NOM [audio] | quit")
                }
                settle(200)
                generateSequence { shadowOf(activity).nextStartedActivityForResult }.forEach { requests.add(it) }
                val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
                    .lastOrNull { it.component != null && it.component!!.packageName == app.packageName }
                if (activity.isFinishing || (started != null && (verb == "open" || verb == "call"))) {
                    // An activity that starts another as it finishes (the app after a sign-out) hands the session on
                    // to it; a notification opened reaches the single-top activity it names as a new intent; an
                    // incoming call's screen comes over the activity, which goes on when that screen finishes.
                    if (activity.isFinishing) out.println("(activity finished)")
                    if (started == null && behind.isEmpty()) break
                    if (started == null) {
                        controller.pause().stop().destroy()
                        controller = behind.removeAt(behind.size - 1)
                        activity = controller.get()
                    } else if (!activity.isFinishing && started.component!!.className == activity.javaClass.name) {
                        controller.newIntent(started)
                    } else {
                        if (verb == "call") behind.add(controller) else controller.pause().stop().destroy()
                        @Suppress("UNCHECKED_CAST")
                        controller = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup()
                        activity = controller.get()
                        requests.clear()
                    }
                    settle(500)
                }
                show(activity, out)
            }
            controller.pause().stop().destroy()
            behind.forEach { it.pause().stop().destroy() }
            phones.forEach { it.cleanup() }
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

        private const val PERMISSIONS_EXTRA = "androidx.activity.result.contract.extra"
        private const val PERMISSIONS_ACTION = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        private const val GOOGLE_SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN"

        /** Whether [node]'s caption, or one of the texts it holds, is [query] (case aside). */
        private fun exact(node: LayoutNode, query: String) =
            node.caption().equals(query, true) || node.texts().any { it.equals(query, true) }

        private fun notifications(app: android.content.Context) =
            app.getSystemService(NotificationManager::class.java)!!.activeNotifications.sortedBy { it.postTime }

        private fun show(activity: Activity, out: PrintStream) {
            out.println("== ${activity.javaClass.simpleName}")
            out.println(screen(activity)?.dump() ?: "(no content)")
            notifications(activity.application).forEachIndexed { i, posted ->
                val extras = posted.notification.extras
                out.println("notification ${i + 1}: ${extras.getCharSequence(Notification.EXTRA_TITLE)} - ${extras.getCharSequence(Notification.EXTRA_TEXT)}")
            }
            out.flush()
        }
    }
}
