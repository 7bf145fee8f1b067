// Stand-in for androidx.activity (activity): the result an activity started for a result gives back.
package androidx.activity.result

import android.content.Intent

class ActivityResult(val resultCode: Int, val data: Intent?) {
    /** data under its short name. */
    val b: Intent? get() = data

    override fun toString(): String = "ActivityResult{resultCode=$resultCode, data=$data}"
}
