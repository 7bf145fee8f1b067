package app.ui

import androidx.compose.runtime.MutableState

/** Helpers the screens' actions call on their states. */
object UiStates {
    /** Sets a Boolean flag state. */
    @JvmStatic
    fun setFlag(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }
}
