/*
 * Runs one of many small deferred actions, picked by the integer kind given at construction, so
 * one runnable class serves many call sites. The target and argument fields carry that action's
 * receiver and parameter. run() casts both fields to the types the chosen branch expects, so a
 * pair that does not match its kind fails with a ClassCastException only when the action runs.
 * Several branches report their outcome by completing a TaskCompletionSource or counting down a
 * latch, while others hand the argument on to listeners, executors or providers. Every kind
 * outside 0 to 26 falls through to the last branch.
 */
package appcheck

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import androidx.fragment.app.FragmentActivity
import appcheckstate.AppCheckConstants
import appcheckstate.AppCheckTokenStore
import appcheckstate.StoredAppCheckToken
import async.TaskHolder
import app.call.PeerConnectionHolder
import callbacks.Callback
import callbacks.ChangeListener
import callbacks.TaskManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.common.internal.I_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.messaging.FirebaseMessaging
import components.DeferredProvider
import components.PendingList
import core.AppInstance
import crash.ConfigHolder
import crash.EventLogger
import executor.SerialExecutor
import app.text.segment.FontLoader
import inject.ValueProvider
import jwt.JwtParser
import launch.WorkLauncher
import listeners.StateListener
import metadata.UserMetadata
import org.webrtc.AudioTrack
import org.webrtc.VideoTrack
import reports.FlushWorker
import session.SessionHolder
import app.flow.SparseHolder
import app.flow.SparseUpdater
import state.StateEvent
import tasks.IndexedRunnable
import text.StringUtils
import threading.TaskImpl
import threading.ThreadConfig
import tokentype.TokenTypeMapper
import transport.SendContext
import transport.SendRuntime
import transportapi.SendPriority
import workers.TaskExecutor
import workmodel.WorkId
import workqueue.ExecutionListener
import workqueue.WorkManagerInstance
import workqueue.WorkProcessor
import workqueue.WorkToken
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * kind selects the branch in run(). target is usually the receiver and argument the parameter, but
 * kinds 17 and 18 swap the runnable and the executor between the two fields, and kind 25 expects a
 * list in target.
 */
class DispatchRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) :
    Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val appInstance = this.target as AppInstance
                appInstance.checkNotDeleted()
                val persistenceKey = appInstance.persistenceKey()
                val context: Context = appInstance.applicationContext
                I_2.h(context)
                I_2.e(persistenceKey)
                // The preference file name includes the persistence key, so each app instance
                // keeps its own debug secret.
                val sharedPreferences = context.getSharedPreferences("com.google.firebase.appcheck.debug.store." + persistenceKey, 0)
                var string = sharedPreferences.getString("com.google.firebase.appcheck.debug.DEBUG_SECRET",
                    null)
                // A secret is created only on first use and saved with apply(), so later runs read
                // back and return the same value.
                if (string == null) {
                    string = UUID.randomUUID().toString()
                    sharedPreferences.edit().putString("com.google.firebase.appcheck.debug.DEBUG_SECRET",
                        string).apply()
                }
                // The secret is logged at debug level so it can be copied into the console's allow
                // list.
                Log.d("G4.b", "Enter this debug secret into the allow list in the Firebase Console for your project: " + string)
                (this.argument as TaskCompletionSource<String>).setResult(string)
            }

            1 -> {
                val appCheckTokenStore = this.target as AppCheckTokenStore
                val logTag = AppCheckConstants.instance.tag
                val preferences = appCheckTokenStore.storageHelper.preferences
                var appCheckToken: StoredAppCheckToken? = null
                // A token is read only when both the type name and the token string are stored. If
                // either is missing, nothing is cached, but the task still completes with null.
                val string2 = (preferences.get() as SharedPreferences).getString("com.google.firebase.appcheck.TOKEN_TYPE",
                    null)
                val string3 = (preferences.get() as SharedPreferences).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN",
                    null)
                if (string2 != null && string3 != null) {
                    // An unknown type name throws IllegalArgumentException, which the catch below
                    // handles by deleting both stored entries.
                    try {
                        // Stored type names map to 1-based token type values
                        val tokenTypeValue = when (string2) {
                            "DEFAULT_APP_CHECK_TOKEN" -> 1
                            "UNKNOWN_APP_CHECK_TOKEN" -> 2
                            else -> throw IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType." + string2)
                        }
                        when (TokenTypeMapper.ordinalOf(tokenTypeValue)) {
                            0 -> appCheckToken = StoredAppCheckToken.fromRawToken(string3)
                            1 -> {
                                // The expiry is derived from the JWT claims. For example, with iat
                                // 1000 and exp 4600 seconds, expiresInMillis is 3 600 000 and the
                                // issue time passed on is 1 000 000 ms.
                                val claims = JwtParser.parseClaims(string3)
                                val issuedAt = StoredAppCheckToken.readClaim("iat", claims)
                                val expiresInMillis = (StoredAppCheckToken.readClaim("exp", claims) - issuedAt) * 1000L
                                appCheckToken = StoredAppCheckToken(expiresInMillis, string3, 1000L * issuedAt)
                            }
                            else -> Log.e(logTag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                        }
                    } catch (exception: IllegalArgumentException) {
                        // Both keys are removed together so the stored type and token stay
                        // consistent and the next read finds nothing to parse.
                        Log.e(logTag, "Failed to parse TokenType of stored token  with type [" + string2 + "] with exception: " + exception.message, null)
                        (preferences.get() as SharedPreferences).edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                    }
                }
                // When nothing valid was read, any token already cached is left in place.
                if (appCheckToken != null) {
                    appCheckTokenStore.cachedToken = appCheckToken
                }
                (this.argument as TaskCompletionSource<Any?>).setResult(null)
            }

            2 -> {
                val deferredProvider = this.target as DeferredProvider
                val provider = this.argument as ValueProvider
                // The delegate may be set only once; a second call throws.
                if (deferredProvider.delegate !== DeferredProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is swapped out and the delegate set under the provider's lock, but
                // the handler is notified after the lock is released, so its callback does not run
                // while holding that monitor.
                val handler = synchronized(deferredProvider) {
                    val currentHandler = deferredProvider.handler
                    deferredProvider.handler = null
                    deferredProvider.delegate = provider
                    currentHandler
                }
                handler.onProvided(provider)
            }

            3 -> {
                val pendingList = this.target as PendingList
                val provider = this.argument as ValueProvider
                synchronized(pendingList) {
                    // Whether values is null is checked and the provider queued or its value
                    // appended all under the list's lock. While values is null, providers are only
                    // queued; once values exists, each new provider's value is fetched at once.
                    if (pendingList.values == null) {
                        pendingList.pendingProviders.add(provider)
                    } else {
                        pendingList.values.add(provider.get())
                    }
                }
            }

            4 -> {
                val threadConfig = this.target as ThreadConfig
                // Priority and StrictMode policy apply to the calling thread, so they affect the
                // wrapped runnable run next on it. A null policy leaves the thread's current
                // policy unchanged.
                android.os.Process.setThreadPriority(threadConfig.threadPriority)
                val threadPolicy = threadConfig.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (this.argument as Runnable).run()
            }

            5 -> {
                val callable = this.target as Callable<*>
                val task = (this.argument as TaskHolder).task as TaskImpl
                // Any Exception from the callable fails the task instead of leaving run(); Errors
                // still propagate.
                try {
                    task.complete(callable.call())
                } catch (e: Exception) {
                    task.fail(e)
                }
            }

            6 -> (this.target as EventLogger).setValue(this.argument as String, false)

            7 -> {
                val configHolder = this.target as ConfigHolder
                val userId = this.argument as String
                val userMetadata: UserMetadata = configHolder.controller.userMetadata
                // The id passes through limitLength with 1024 before it is compared and stored.
                val sanitized: String? = StringUtils.limitLength(1024, userId)
                val reference = userMetadata.userIdReference as AtomicMarkableReference<Any?>
                synchronized(reference) {
                    val current = reference.reference as String?
                    val unchanged = if (sanitized == null) current == null else sanitized == current
                    // If the new id equals the current one, with two nulls counting as equal,
                    // run() returns without marking the reference or scheduling a disk write.
                    if (unchanged) {
                        return
                    }
                    // The value is stored with its mark set to true, and the disk task is
                    // submitted only after the lock is released.
                    reference.set(sanitized, true)
                }
                (userMetadata.workers as TaskExecutor).diskWorker.submit(IndexedRunnable(userMetadata, 5))
            }

            8 -> {
                val callback = this.argument as Callback
                val taskManager = this.target as TaskManager
                // The callback is paired with its manager in a ChangeListener and queued rather
                // than called here.
                taskManager.queue.enqueue(ChangeListener(callback, taskManager))
            }

            9 -> {
                val flushWorker = this.target as FlushWorker
                try {
                    // The upload uses the holder's send context raised to HIGHEST priority, with 1
                    // as the second argument.
                    val sendContext = (flushWorker.transportHolder.context as SendContext).withPriority(SendPriority.HIGHEST)
                    SendRuntime.getInstance().uploader.upload(sendContext, 1)
                } catch (e: Exception) {
                    // Upload failures are ignored; the latch is released regardless
                }
                (this.argument as CountDownLatch).countDown()
            }

            // Kinds 10 to 14 forward both fields unchanged to static helpers.
            10 -> ActivityScope.a(this.target as FragmentActivity, this.argument as Runnable)
            11 -> ActivityScope.b(this.target as Activity, this.argument as Runnable)
            12 -> FirestoreClient.o(
                this.target as FirestoreClient,
                this.argument as TaskCompletionSource<*>
            )

            13 -> FirestoreClient.v(this.target as FirestoreClient, this.argument as User)
            // Unlike kinds 12 and 13, this call takes the argument first and the client second.
            14 -> FirestoreClient.s(this.argument as List<*>, this.target as FirestoreClient)

            15 -> {
                val taskCompletionSource = this.argument as TaskCompletionSource<Any?>
                val firebaseMessaging = this.target as FirebaseMessaging
                // Any Exception from a() becomes the task's exception, so the waiting task is
                // always completed.
                try {
                    taskCompletionSource.setResult(firebaseMessaging.a())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            16 -> {
                val taskCompletionSource = this.argument as TaskCompletionSource<Any?>
                val messagingTask = this.target as com.google.firebase.messaging.o
                try {
                    // Same completion pattern as kind 15, with the result taken from a different
                    // source object.
                    taskCompletionSource.setResult(messagingTask.a())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            17 -> {
                val command = this.target as Runnable
                val serialExecutor = this.argument as SerialExecutor
                // scheduleNext runs in finally so the serial queue advances even when the command
                // throws; the exception still propagates out of run().
                try {
                    command.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }

            // Same as kind 17 with target and argument swapped.
            18 -> {
                val command = this.argument as Runnable
                val serialExecutor = this.target as SerialExecutor
                try {
                    command.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }

            19 -> SparseUpdater.update(this.target as SparseHolder, this.argument as LongSparseArray<*>)
            20 -> (this.target as FontLoader).onFontLoaded(this.argument as Typeface)

            21 -> {
                val peerConnectionHolder = this.target as PeerConnectionHolder
                // When no video callback is set, the track is ignored; kind 22 does the same for
                // audio.
                peerConnectionHolder.onVideoTrack?.invoke(this.argument as VideoTrack)
            }

            22 -> {
                val peerConnectionHolder = this.target as PeerConnectionHolder
                peerConnectionHolder.onAudioTrack?.invoke(this.argument as AudioTrack)
            }

            23 -> {
                val workProcessor = this.target as WorkProcessor
                val workId = this.argument as WorkId
                // Each registered listener is told the work id with false while the processor's
                // lock is held, so listeners run under that lock.
                synchronized(workProcessor.lock) {
                    for (listener in workProcessor.executionListeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workId, false)
                    }
                }
            }

            // Stops the work for the given token, passing 3 as the second argument.
            24 -> ((this.target as SessionHolder).launcher as WorkLauncher).stopWork(this.argument as WorkToken, 3)

            25 -> {
                // Every listener in the target list receives the same event value, in list order.
                for (listener in this.target as List<*>) {
                    (listener as StateListener).onStateChanged((this.argument as StateEvent).value)
                }
            }

            // false is the reschedule flag, so the job is reported finished and not rescheduled.
            26 -> (this.target as JobInfoSchedulerService).jobFinished(this.argument as JobParameters, false)
            else -> {
                // Fallback for every other kind, including negative values: argument must be a
                // UUID, and its string form is passed on with the work manager.
                val id = (this.argument as UUID).toString()
                com.google.android.gms.common.api.internal.z_2.t(this.target as WorkManagerInstance, id)
            }
        }
    }
}
