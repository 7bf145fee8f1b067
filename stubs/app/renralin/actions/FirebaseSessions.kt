// Stand-in for Firebase Sessions (firebase-sessions) under the names the app's merged provider
// classes (app.renralin.actions) use: the clock and id sources, the session generator, the stored
// session's serializer, the process data, the app's details, the lifecycle callbacks that start a
// new session when the app comes back after a while, and Dagger's InstanceFactory.
package app.renralin.actions

import A5.Q_2
import A5.p0_2
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.firebase.FirebaseApp
import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

/** The stored session data under its own name (CaseFunction 0). */
typealias SessionData = Q_2

/** The wall clock, in milliseconds. */
interface TimeProvider {
    fun currentTimeMillis(): Long
}

object TimeProviderImpl : TimeProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}

/** Where session ids come from. */
fun interface UuidGenerator {
    fun next(): UUID
}

object UuidGeneratorImpl : UuidGenerator {
    override fun next(): UUID = UUID.randomUUID()
}

/** Makes the details of a new session: its id, the first session's id, its index and start time. */
open class SessionGenerator(val timeProvider: TimeProvider, val uuidGenerator: UuidGenerator) {
    /** A new session following [current] (the first one when null). */
    fun generateNewSession(current: Q_2.Details?): Q_2.Details {
        val id = uuidGenerator.next().toString().replace("-", "")
        return Q_2.Details(id, current?.b ?: id, (current?.c ?: -1) + 1, timeProvider.currentTimeMillis())
    }
}

/** The stored session data as JSON; a new session when nothing is stored yet. */
class SessionDataSerializer(val sessionGenerator: SessionGenerator) : Serializer<Q_2> {
    override val defaultValue: Q_2
        get() = Q_2(sessionGenerator.generateNewSession(null), null, null)

    override suspend fun readFrom(input: InputStream): Q_2 = try {
        val json = JSONObject(input.readBytes().decodeToString())
        val details = json.getJSONObject("session")
        val processes = json.optJSONObject("processes")
        Q_2(
            Q_2.Details(details.getString("id"), details.getString("firstId"), details.getInt("index"), details.getLong("start")),
            if (json.has("background")) json.getLong("background") else null,
            processes?.let { p -> p.keys().asSequence().associateWith { p.get(it) } }
        )
    } catch (e: JSONException) {
        throw CorruptionException("Cannot parse session data", e)
    }

    override suspend fun writeTo(t: Q_2, output: OutputStream) {
        val json = JSONObject()
            .put("session", JSONObject().put("id", t.a.a).put("firstId", t.a.b).put("index", t.a.c).put("start", t.a.d))
        t.b?.let { json.put("background", it) }
        t.c?.let { json.put("processes", JSONObject(it)) }
        output.write(json.toString().toByteArray())
    }
}

/** This process: its pid, its name and the id it is known by. */
class ProcessDataManager(val context: Context, val uuidGenerator: UuidGenerator) {
    val myPid: Int get() = Process.myPid()
    val myProcessName: String
        get() = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else context.packageName
    val myUuid: String by lazy { uuidGenerator.next().toString() }
}

/** The app as the session events describe it. */
data class AppInfo(val appId: String, val packageName: String, val versionName: String, val deviceModel: String, val osVersion: String)

object SessionEvents {
    fun getApplicationInfo(firebaseApp: FirebaseApp): AppInfo {
        val context = firebaseApp.applicationContext
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        return AppInfo(firebaseApp.options.applicationId, context.packageName, versionName, Build.MODEL, Build.VERSION.RELEASE)
    }
}

/**
 * Tells the session repository when the app goes to background (the time kept in its data) and
 * comes back: a new session starts when there was none or the app stayed away over 30 minutes.
 */
class SessionLifecycleCallbacks(val repository: p0_2) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        val data = repository.h
        val background = data?.b
        if (data == null || (background != null && System.currentTimeMillis() - background > RESTART_TIMEOUT_MS)) {
            repository.c()
        } else if (background != null) {
            repository.h = Q_2(data.a, null, data.c)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        repository.h?.let { repository.h = Q_2(it.a, System.currentTimeMillis(), it.c) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    companion object {
        const val RESTART_TIMEOUT_MS = 30L * 60L * 1000L
    }
}

/** Dagger's InstanceFactory: a provider of one given instance. */
class InstanceProvider(val instance: Any?) : C5.b_2<Any?> {
    override fun get(): Any? = instance
}
