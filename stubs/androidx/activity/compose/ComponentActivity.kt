// Stand-in for androidx.activity (activity-compose): setContent, which starts the composition of an
// activity's content (U.p_2, the Compose stand-in) with the activity as LocalContext, keeps it on
// the activity (m_2.composition) and ends it when the activity is destroyed.
@file:JvmName("ComponentActivityKt")
package androidx.activity.compose

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

fun b.m_2.setContent(content: @Composable () -> Unit) {
    val activity = this
    val existing = composition
    if (existing != null) {
        existing.setContent(content)
        return
    }
    val started = U.p_2()
    started.rootLocals = mapOf(
        AndroidCompositionLocals_androidKt.b to activity,
        AndroidCompositionLocals_androidKt.a to activity.resources.configuration,
    )
    // Recompositions after a state change run on the main thread, as on a device.
    val main = Handler(Looper.getMainLooper())
    started.scheduler = { task -> if (Looper.myLooper() == Looper.getMainLooper()) task.run() else main.post(task) }
    composition = started
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) started.dispose()
    })
    started.setContent(content)
}
