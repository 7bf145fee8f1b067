// Stand-in for androidx.activity (activity): what starts an activity for a result with an input.
package androidx.activity.result

abstract class ActivityResultLauncher<I> : c.g_2() {
    abstract fun launch(input: I)

    @Suppress("UNCHECKED_CAST")
    override fun a(input: Any?) = launch(input as I)
}
