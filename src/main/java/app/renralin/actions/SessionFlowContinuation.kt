/*
 * Implements one two-argument suspend function whose behaviour is chosen by kind, with captured
 * cast to a different type in each branch. Kinds 0 to 2 feed a FlowCollector: a fallback value
 * after a failure, a patient list chosen by the query, or the output of a captured transform.
 * Kinds 3 to 5 and the default branch wrap pipeline steps. Kinds 3 and 4 proceed with the given
 * context, report any failure through the captured object and rethrow. The default branch decodes
 * a response body by content type and charset before proceeding.
 */
@file:Suppress("UNCHECKED_CAST")

package app.renralin.actions

import A5.Q_2
import A5.p0_2
import android.util.Log
import app.viewmodel.PatientViewModel
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * kind must match the runtime type of captured, because every branch casts captured without a
 * check; a mismatch fails with ClassCastException when invoke runs, not at construction. Any kind
 * other than 0 to 5 runs the else branch.
 */
class SessionFlowContinuation(val captured: Any?, val kind: Int) : suspend (Any?, Any?) -> Any? {

    /**
     * Binds kind 1, so invoke treats p1 as a collector and p2 as the search string.
     */
    constructor(viewModel: PatientViewModel) : this(viewModel, 1)

    /**
     * Binds kind 2; only kinds 1 and 2 have constructors of their own, and every other kind needs
     * the primary constructor.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(transform, 2)

    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val collector = p1 as FlowCollector<Any?>
                val cause = p2 as Throwable
                val session = (captured as p0_2).b.a(null)
                val fallback = Q_2(session, null, null)
                Log.d("FirebaseSessions",
                        "Init session datastore failed with exception message: " + cause.message
                        + ". Emit fallback session " + session.a)
                // The exception is logged and not rethrown, and downstream receives fallback as an
                // ordinary value.
                collector.emit(fallback)
                return Unit
            }
            1 -> {
                val collector = p1 as FlowCollector<Any?>
                val query = p2 as String
                val viewModel = captured as PatientViewModel
                // isBlank treats an empty or whitespace-only query such as "  " as no query, so
                // the full list is returned instead of a search for spaces.
                val patients: Flow<Any?> = if (query.isBlank()) {
                    viewModel.patientSync.patientDao.getAllPatients()
                } else {
                    viewModel.patientSync.patientDao.searchPatients(query)
                }
                // emitAll forwards every value of the chosen flow and suspends until that flow
                // completes.
                collector.emitAll(patients)
                return Unit
            }
            2 -> {
                val collector = p1 as FlowCollector<Any?>
                // The captured transform may suspend; its result, null included, is emitted
                // unchanged.
                val value = (captured as suspend (Any?) -> Any?).invoke(p2)
                collector.emit(value)
                return Unit
            }
            3 -> {
                val context = p1 as F6.f_2
                val validator = captured as q6.q_2
                // On failure the exception is first converted by v6.b_2.b, then passed to
                // validator with an object built from the context's subject, and the converted
                // exception is rethrown, so callers see the same cause that was reported.
                try {
                    (context.a_3 as t6.d_2).f.a(q6.s_2.b, Q.a_2(validator, 21))
                    context.f(p2)
                } catch (e: Throwable) {
                    val cause = v6.b_2.b(e)
                    q6.q_2.a(validator, cause, q6.r_2(context.a_3 as t6.d_2))
                    throw cause
                }
                return Unit
            }
            4 -> {
                val context = p1 as F6.f_2
                val container = p2 as u6.c_2
                try {
                    context.f(container)
                } catch (e: Throwable) {
                    val cause = v6.b_2.b(e)
                    // Same pattern as kind 3, except the report carries the e() value of the
                    // context's call.
                    q6.q_2.a(captured as q6.q_2, cause, (context.a_3 as m6.c_2).e())
                    throw cause
                }
                return Unit
            }
            5 -> {
                val sender = p1 as q6.M_2
                val request = p2 as t6.d_2
                // Kind 5 is the only branch that returns something other than Unit: it returns the
                // call produced by sender after passing that call's f() value to the captured
                // object.
                val call = sender.a(request) as m6.c_2
                q6.q_2.b(captured as q6.q_2, call.f())
                return call
            }
            else -> {
                val context = p1 as F6.f_2
                val container = p2 as u6.c_2
                val typeInfo = container.a
                val contentType = app.ui.H_2.q((context.a_3 as m6.c_2).f())
                // Without a Content-Type the body is left untouched, and the context is not
                // advanced from this branch.
                if (contentType == null) {
                    r6.h_2.a.d("Response doesn't have \"Content-Type\" header, skipping ContentNegotiation plugin")
                    return Unit
                }
                val call = context.a_3 as m6.c_2
                val requestHeaders = call.e().c()
                val defaultCharset = Charsets.UTF_8
                // First acceptable charset from the request's Accept-Charset header, by quality
                var charset: Charset? = null
                // If the sorted values are x-unknown and then *, the unsupported name is skipped
                // and * yields UTF-8; with no Accept-Charset values the loop never runs, charset
                // stays null, and UTF-8 is used below.
                for (headerValue in d3.y_2.K(requestHeaders.d("Accept-Charset")).sortedWith(x6.l_2())) {
                    val name = (headerValue as x6.g_2).a
                    if (name == "*") {
                        charset = defaultCharset
                        break
                    }
                    if (Charset.isSupported(name)) {
                        charset = Charset.forName(name)
                        break
                    }
                }
                // A null result means the body was not converted, and the context is then not
                // advanced with a new container.
                val result = (captured as r6.g_2).b(call.e().r(), typeInfo, container.b, contentType,
                        charset ?: defaultCharset) ?: return Unit
                // The new container keeps the original typeInfo, so later steps see the same
                // requested type paired with the decoded value.
                context.f(u6.c_2(typeInfo, result))
                return Unit
            }
        }
    }
}
