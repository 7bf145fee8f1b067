/*
 * Turns a two-argument call into HostView.requestFocusFor on the bound HostView, casting the first
 * argument to Direction and the second to a nullable Bounds, and returns that result unchanged.
 */
package app.branerex.adapters

import app.focus.Direction
import app.geometry.Bounds
import kotlin.jvm.internal.FunctionReference

class TransformReference(
    arity: Int,
    flags: Int,
    owner: Class<*>?,
    boundReceiver: Any?,
    name: String?,
    signature: String?,
) :
    FunctionReference(arity, boundReceiver, owner, name, signature, flags), (Any?,
    Any?) -> Any? {

    override fun invoke(direction: Any?, rect: Any?): Any? {
        return HostView.requestFocusFor(this.receiver as HostView, direction as Direction, rect as Bounds?)
    }
}
