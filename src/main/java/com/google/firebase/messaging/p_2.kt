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
    /** Sets a Boolean state, under the short name the screens' actions call (R8 outlined it here). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(state: U.i0_2<*>, value: Boolean) {
        (state as U.i0_2<Any?>).value = value
    }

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

    /**
     * Le formulaire du code reçu par email : l'adresse, le champ du code ([onCodeChange]), l'erreur
     * s'il y en a une, puis « Vérifier » ([onSubmit], inactif pendant [loading]), « Renvoyer le
     * code » ([onResend]) et « Retour » ([onBack]).
     */
    @JvmStatic
    fun c(
        email: String, code: String, errorMessage: String?, loading: Boolean, onCodeChange: (String) -> Any?,
        onSubmit: () -> Any?, onResend: () -> Any?, onBack: () -> Any?, composer: androidx.compose.runtime.Composer?, changed: Int,
    ) = androidx.compose.ui.node.Nodes.call(
        @androidx.compose.runtime.Composable { EmailCodeForm(email, code, errorMessage, loading, onCodeChange, onSubmit, onResend, onBack) },
        composer!!, null,
    )
}

@androidx.compose.runtime.Composable
private fun EmailCodeForm(
    email: String, code: String, errorMessage: String?, loading: Boolean, onCodeChange: (String) -> Any?,
    onSubmit: () -> Any?, onResend: () -> Any?, onBack: () -> Any?,
) {
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.Text("Code envoyé à $email")
        androidx.compose.material3.OutlinedTextField(
            value = code,
            onValueChange = { onCodeChange(it) },
            label = { androidx.compose.material3.Text("Code de vérification") },
            singleLine = true,
        )
        if (!errorMessage.isNullOrBlank()) androidx.compose.material3.Text(errorMessage)
        androidx.compose.material3.Button(onClick = { onSubmit() }, enabled = !loading) {
            androidx.compose.material3.Text(if (loading) "Vérification..." else "Vérifier")
        }
        androidx.compose.material3.TextButton(onClick = { onResend() }) { androidx.compose.material3.Text("Renvoyer le code") }
        androidx.compose.material3.TextButton(onClick = { onBack() }) { androidx.compose.material3.Text("Retour") }
    }
}
