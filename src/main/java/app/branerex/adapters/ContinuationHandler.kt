/*
 * Handles a three-argument call in one of two ways, chosen by kind: starting a drag from a
 * HostView with a shadow scaled by the view's density and font scale, or passing an element a
 * channel could not deliver to the queue's onUndelivered handler. The two undelivered branches
 * differ only in where the element comes from: kind 1 uses the second argument as is, and any
 * other kind unwraps it from a ChannelOutcome holder. In both, the Throwable in the first argument
 * is only type-checked. A null onUndelivered, or a null unwrapped value, throws
 * NullPointerException through !!.
 */
package app.branerex.adapters

import android.view.View
import app.channels.BufferedQueue
import app.channels.ChannelOutcome
import app.coroutines.UndeliveredElements
import app.draganddrop.ShadowBuilder
import app.geometry.PackedSize
import app.units.DensityValues
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReference

/**
 * The receiver must be a HostView for kind 0 and a BufferedQueue for every other kind.
 */
class ContinuationHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int,
) :
    FunctionReference(arity, boundReceiver, owner, name, signature, flags), (Any?,
    Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (kind) {
            0 -> {
                // The first argument has a type that can only ever be null here.
                if (first != null) {
                    throw ClassCastException()
                }
                // The packed size and the third argument, a draw callback, go together into
                // ShadowBuilder.
                val size = (second as PackedSize).packedValue
                val onDraw = third as Function1<*, *>
                val view: View = this.receiver as HostView
                val resources = view.context.resources
                // Density and font scale are read from the view's current resources on each call,
                // so a configuration change alters the shadow's scaling.
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                val densityValues = DensityValues(density, fontScale)
                val shadowBuilder = ShadowBuilder(densityValues, size, onDraw)
                // The drag starts with null as the second argument, and startDrag's result becomes
                // the return value of this call.
                DragStarter.startDrag(view, null, shadowBuilder)
            }
            1 -> {
                first as Throwable
                val context = third as CoroutineContext
                val onUndelivered = (this.receiver as BufferedQueue).onUndelivered!!
                UndeliveredElements.call(onUndelivered, second, context)
                Unit
            }
            else -> {
                first as Throwable
                val holder = (second as ChannelOutcome).holder
                val context = third as CoroutineContext
                val onUndelivered = (this.receiver as BufferedQueue).onUndelivered!!
                // An outcome that holds no value gives null here, which !! turns into
                // NullPointerException.
                val element = ChannelOutcome.valueOrNull(holder)!!
                UndeliveredElements.call(onUndelivered, element, context)
                Unit
            }
        }
    }
}
