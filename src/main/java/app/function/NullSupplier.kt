/*
 * A shared zero-argument function object that always returns null.
 */
package app.function

import kotlin.jvm.internal.Lambda

object NullSupplier : Lambda<Any?>(0), () -> Any? {
    override operator fun invoke(): Any?
            = null
}
