/*
 * Turns the callback-based Android MeasurementManager into suspend functions. The status, source
 * and trigger calls each suspend, pass the manager the executor Runnable::run and the continuation
 * wrapped in d_2, and return when that continuation resumes. The web trigger, deletion and web
 * source calls throw before the manager is reached.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import p1.d_2

abstract class MeasurementClient(val measurementManager: MeasurementManager) {

    /**
     * The Int returned is whatever value the continuation is resumed with. Runnable::run executes
     * the callback on the thread the manager delivers it on, with no hop to another thread.
     */
    open suspend fun getMeasurementApiStatus(): Int {
        return suspendCancellableCoroutine { cont ->
            measurementManager.getMeasurementApiStatus(
                Runnable::run,
                d_2(cont),
            )
        }
    }

    open suspend fun registerSource(attributionSrcUri: Uri, inputEvent: InputEvent?) {
        // The resumed value is typed Any? and then dropped, so callers only wait for completion
        // and get Unit.
        suspendCancellableCoroutine<Any?> { cont ->
            measurementManager.registerSource(
                attributionSrcUri,
                inputEvent,
                Runnable::run,
                d_2(cont),
            )
        }
    }

    open suspend fun registerTrigger(trigger: Uri) {
        // Same pattern as registerSource: the continuation's value is ignored and the function
        // returns once it resumes.
        suspendCancellableCoroutine<Any?> { cont ->
            measurementManager.registerTrigger(
                trigger,
                Runnable::run,
                d_2(cont),
            )
        }
    }

    open suspend fun runInScope(passedListener: ListenerHandle) {
        coroutineScope { }
    }

    open suspend fun registerWebTrigger(trigger: WebTriggerRequest) {
        suspendCancellableCoroutine<Unit> {
            // Unsupported: always fails with a NullPointerException.
            throw NullPointerException()
        }
    }

    open suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
        suspendCancellableCoroutine<Unit> {
            // Unsupported: always fails with a NullPointerException.
            throw NullPointerException()
        }
    }

    open suspend fun registerWebSource(webSourceRequest: WebSourceRequest) {
        suspendCancellableCoroutine<Unit> {
            // Unsupported: always fails with a NullPointerException.
            throw NullPointerException()
        }
    }
}
