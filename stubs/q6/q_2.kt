// Stand-in for io.ktor.client.plugins: the call validator (HttpCallValidator) under its short name;
// a(validator, cause, request) hands a failure to the exception handlers, b(validator, response) runs
// the response validators.
package q6

class q_2(
    @JvmField val responseValidators: List<suspend (m6.c_2.Response) -> Unit>,
    @JvmField val exceptionHandlers: List<suspend (Throwable, Any) -> Unit>,
    @JvmField val expectSuccess: Boolean,
) {
    companion object {
        @JvmStatic
        suspend fun a(validator: q_2, cause: Throwable, request: Any) {
            for (handler in validator.exceptionHandlers) handler(cause, request)
        }

        @JvmStatic
        suspend fun b(validator: q_2, response: m6.c_2.Response) {
            for (check in validator.responseValidators) check(response)
        }
    }
}
