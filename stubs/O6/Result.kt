// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
// Short name of kotlin.Result as the Java continuations read it: box(value) is the boxed success Result (Result.box-impl).
package O6

object Result {
    @JvmStatic
    fun box(value: Any?): Any = kotlin.Result.success(value)
}
