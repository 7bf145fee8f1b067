// Stand-in for Hilt (hilt-android): the factories of Hilt's own view models under their short name
// (kind 1: ActivityRetainedComponentManager's, which makes the activity-retained component from the
// application's component and keeps it in an ActivityRetainedComponentViewModel).
package V5

import androidx.lifecycle.c0_2
import androidx.lifecycle.e0_2

class c_2(@JvmField val a: b.m_2, @JvmField val kind: Int) : e0_2 {

    @Suppress("UNCHECKED_CAST")
    override fun <T : c0_2> create(modelClass: Class<T>, extras: R1.a_2): T {
        if (kind != 1) throw IllegalArgumentException("No Hilt factory of kind $kind")
        val holder = y5.c_2(extras)
        val application = a.applicationContext as Y5.b_2
        val component = (application.generatedComponent() as W5.c_2).activityRetainedComponent(holder)
        return W5.d_2(component, holder) as T
    }
}
