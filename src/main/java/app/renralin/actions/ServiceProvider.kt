/*
 * Creates, by index, app info from a FirebaseApp, a SessionDataSerializer, or
 * SessionLifecycleCallbacks, each from the delegate's value. Any index above 1 picks the last.
 */
package app.renralin.actions

import A5.p0_2 as SessionRepository
import com.google.firebase.FirebaseApp

class ServiceProvider(val delegate: C5.c_2<*>, val index: Int) : C5.b_2<Any> {

    override fun get(): Any = when (index) {
        0 -> SessionEvents.getApplicationInfo(delegate.get() as FirebaseApp)
        1 -> SessionDataSerializer(delegate.get() as SessionGenerator)
        else -> SessionLifecycleCallbacks(delegate.get() as SessionRepository)
    }
}
