// Stand-in for Hilt (hilt-android): SavedStateHandleHolder under its short name: b holds the
// creation extras of the activity while it lives (null after onDestroy), and the handle of the
// retained component is made from them.
package y5

import androidx.lifecycle.U_2
import androidx.lifecycle.createSavedStateHandle

class c_2(extras: R1.a_2?) {
    @JvmField
    var b: R1.c_2? = if (extras == null) null else extras as? R1.c_2 ?: R1.c_2(extras)

    private var handle: U_2? = null

    val savedStateHandle: U_2
        get() = synchronized(this) {
            handle ?: (b ?: throw IllegalStateException("The saved state handle can only be made while the activity lives"))
                .createSavedStateHandle().also { handle = it }
        }
}
