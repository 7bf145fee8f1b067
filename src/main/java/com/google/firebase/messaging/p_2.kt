package com.google.firebase.messaging

import android.os.CancellationSignal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import persistence.DatabaseBase
import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Under this short name the generated DAO code calls Room's coroutine helpers
 * (androidx.room.CoroutinesRoom): t runs a write, u a query, both on the database's executor, and
 * n gives a flow that runs its query again after every write to the database. A caller already in
 * a transaction on this thread runs the callable at once. u takes any callable and gives the type
 * its caller expects, as the generated Kotlin code calls it with raw Java callables.
 */
object p_2 {
    @JvmStatic
    suspend fun <R> t(db: DatabaseBase, callable: Callable<R>): R = execute(db, null, callable)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> u(db: DatabaseBase, inTransaction: Boolean, cancellationSignal: CancellationSignal?, callable: Callable<*>): R =
        execute(db, cancellationSignal, callable) as R

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> n(db: DatabaseBase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<*>): Flow<R> = flow {
        val changes = Channel<Unit>(Channel.CONFLATED)
        val observer = Runnable { changes.trySend(Unit) }
        changes.trySend(Unit)
        db.addObserver(observer)
        try {
            for (change in changes) {
                emit(execute(db, null, callable) as R)
            }
        } finally {
            db.removeObserver(observer)
        }
    }

    /** When the caller is cancelled, the signal cancels the running query. */
    private suspend fun <R> execute(db: DatabaseBase, cancellationSignal: CancellationSignal?, callable: Callable<R>): R {
        if (db.isOpen && db.inTransaction()) {
            return callable.call()
        }
        return suspendCancellableCoroutine { continuation ->
            val task = db.queryExecutor.submit {
                try {
                    continuation.resume(callable.call())
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
            }
            continuation.invokeOnCancellation {
                cancellationSignal?.cancel()
                task.cancel(false)
            }
        }
    }
}
