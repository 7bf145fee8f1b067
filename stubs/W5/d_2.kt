// Stand-in for Hilt (hilt-android): ActivityRetainedComponentViewModel under its short name: keeps
// the activity-retained component a and its saved-state holder c in the activity's view-model
// store, and ends the component's lifecycle when cleared.
package W5

import androidx.lifecycle.c0_2

class d_2(@JvmField val a: Any, @JvmField val c: y5.c_2) : c0_2() {
    override fun onCleared() {
        super.onCleared()
        (a as e_2).getActivityRetainedLifecycle().dispatchOnCleared()
    }
}
