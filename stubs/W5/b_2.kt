// Stand-in for Hilt (hilt-android): the component managers of an activity under their short name
// (ActivityComponentManager and ActivityRetainedComponentManager, one class): W5.b_2(activity) makes
// the activity's component, and d is its retained manager, whose component lives in the activity's
// view-model store (c is the store's owner, d the context the component is made from).
package W5

import android.app.Activity
import androidx.lifecycle.ViewModelProvider

class b_2 private constructor(
    @JvmField val c: b.m_2,
    retained: Boolean,
) : Y5.b_2 {

    constructor(activity: Activity) : this(activity as b.m_2, false)

    /** The retained manager (of an activity manager), or the activity (of a retained manager). */
    @JvmField
    val d: Any = if (retained) c else b_2(c, true)

    private val isRetained = retained
    private var component: Any? = null

    override fun generatedComponent(): Any = synchronized(this) {
        component ?: create().also { component = it }
    }

    private fun create(): Any {
        if (isRetained) {
            val provider = y2.k_2(c.viewModelStore, V5.c_2(c, 1), c.defaultViewModelCreationExtras)
            val key = ViewModelProvider.DEFAULT_KEY + ":" + d_2::class.qualifiedName
            return (provider.m(d_2::class, key) as d_2).a
        }
        if (c.application !is Y5.b_2) {
            throw IllegalStateException(
                "Hilt Activity must be attached to an @HiltAndroidApp Application. Found: " + c.application?.javaClass
            )
        }
        val retained = (d as b_2).generatedComponent()
        return (retained as a_2).activityComponent(c)
    }
}
