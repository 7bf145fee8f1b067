// Stand-in for Kotlin's coroutine internals (kotlin.coroutines.jvm.internal.SuspendLambda,
// CoroutineSingletons, ResultKt) under the names the decompiled coroutines use: a lambda that runs
// its invokeSuspend state machine and hands its outcome to the completion.
package app.state

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

object CoroutineSingletons {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** The failure of a resumed step, as invokeSuspend receives it. */
class ResultFailure(@JvmField val exception: Throwable)

object ResultKt {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is ResultFailure) throw result.exception
    }
}

@Suppress("UNCHECKED_CAST")
abstract class SuspendLambda(@JvmField val arity: Int, completion: Continuation<*>?) : Continuation<Any?> {
    private val completion = completion as Continuation<Any?>?

    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<*>

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.exceptionOrNull()?.let { ResultFailure(it) } ?: result.getOrNull())
        } catch (e: Throwable) {
            completion?.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion?.resumeWith(Result.success(outcome))
    }
}

/** A lazy list's state as the decompiled coroutines scroll it, with their own continuation. */
class LazyListState(@JvmField val state: androidx.compose.foundation.lazy.LazyListState) {
    @Suppress("UNCHECKED_CAST")
    fun scrollToItem(index: Int, scrollOffset: Int, continuation: Continuation<*>): Any? =
        (suspend { state.scrollToItem(index, scrollOffset) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
