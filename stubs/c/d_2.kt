// Stand-in for androidx.activity (activity-compose): ComponentActivityKt under its short name, as
// the Java files call it: a = setContent with a composable lambda (c0.a_2).
package c

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object d_2 {
    @JvmStatic
    fun a(activity: b.m_2, content: Function2<Composer, Int, Any?>) {
        activity.setContent { content.invoke(currentComposer, 0) }
    }
}
