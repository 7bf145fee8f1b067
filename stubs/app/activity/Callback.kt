// Stand-in for androidx.activity's OnBackPressedDispatcher as app.branerex.adapters.ActionReference
// names it (kinds 6 and 7): the member it calls, dispatch (the dispatcher's updateEnabledCallbacks).
package app.activity

fun interface Callback {
    fun dispatch()
}
