/*
 * Keeps one bit per element index of a serial descriptor: indices 0 to 63 live in leastBits, and
 * each further 64 indices get one Long in masks. Construction sets every bit past the last index
 * and leaves the element bits clear.
 */
package app.branerex.ui

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.w_2

class JsonBitSet(
    @JvmField val descriptor: SerialDescriptor,
    @JvmField val reader: w_2.a?,
) {
    @JvmField
    var leastBits: Long

    @JvmField
    val masks: LongArray

    init {
        val elementsCount = descriptor.elementsCount
        // Bits past the last element index start out set
        if (elementsCount <= 64) {
            leastBits = if (elementsCount != 64) -1L shl elementsCount else 0L
            masks = EMPTY_MASKS
        } else {
            leastBits = 0L
            val highMasks = LongArray((elementsCount - 1) ushr 6)
            if ((elementsCount and 63) != 0) {
                // Long shifts use only the low six bits of the count, so 70 elements give -1L shl
                // 6, which sets the bits for index 70 onward in the second word.
                highMasks[highMasks.lastIndex] = -1L shl elementsCount
            }
            masks = highMasks
        }
    }

    companion object {
        @JvmField
        val EMPTY_MASKS = LongArray(0)
    }
}
