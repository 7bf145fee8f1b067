// Stand-in for a class of small helpers merged under one short name: string concatenations, a
// data class hash step, and Compose's "set the composite key hash" of a node being composed.
package r3

import androidx.compose.runtime.Composer

object c_2 {
    @JvmStatic
    fun e(value: Int, suffix: String?): String = "$value$suffix"

    @JvmStatic
    fun h(a: String?, b: String?, c: String?): String = "$a$b$c"

    /** One step of a data class hashCode: (hash + the boolean's hash) * factor. */
    @JvmStatic
    fun b(hash: Int, factor: Int, value: Boolean): Int = (hash + java.lang.Boolean.hashCode(value)) * factor

    /** Keeps [hash] in the slot and gives it to the node through [setter]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun l(hash: Int, composer: Composer, value: Int, setter: Any?) {
        composer.updateRememberedValue(value)
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }

    /** The same two helpers, under the names some decompiled callers use. */
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?): String = h(a, b, c)

    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Any?) = l(hash, composer, value, setter)

    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Any?) = l(hash, composer, value, setter)

    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any?) = l(hash, composer, value, setter)

    @JvmStatic
    fun applyCompoundKey(hash: Int, composer: Composer, value: Int, setter: Any?) = l(hash, composer, value, setter)

    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any?) = l(hash, composer, value, setter)

    @JvmStatic
    fun withSuffix(value: Int, suffix: String?): String = e(value, suffix)
}
