// Stand-in for io.ktor.util.pipeline: the pipeline context (PipelineContext) under its short name;
// a_3 is the context the pipeline runs for, f(subject) hands a new subject on to the rest of it.
package F6

open class f_2(@JvmField val a_3: Any, subject: Any?, private val rest: suspend (Any?) -> Any? = { it }) {
    var subject: Any? = subject
        private set

    suspend fun f(subject: Any?): Any? {
        this.subject = subject
        return rest(subject)
    }
}
