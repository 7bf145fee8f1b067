/*
 * Reads a value from the bound receiver: kind 0 returns a HostView's layoutDirection, any other
 * kind returns a StateValue's value, and invoke just calls get.
 */
package app.branerex.adapters

import app.runtime.StateValue
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable

class ValuePropertyReference(
    flags: Int,
    val kind: Int,
    owner: Class<*>?,
    boundReceiver: Any?,
    name: String?,
    signature: String?,
) : PropertyReference0(boundReceiver, owner, name, signature, flags) {

    override fun computeReflected(): KCallable<*> {
        return Reflection.property0(this)
    }

    override fun get(): Any? {
        return when (kind) {
            0 -> (this.receiver as HostView).layoutDirection
            else -> (this.receiver as StateValue).value
        }
    }

    override fun invoke(): Any? {
        return get()
    }
}
