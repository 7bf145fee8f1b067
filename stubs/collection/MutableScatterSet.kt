// Stand-in for androidx.collection's MutableScatterSet as the compiled focus code reads it: the slot
// metadata (a: one byte a slot, eight slots a Long, a byte below 0x80 marks a full slot), the
// elements (b), add (a), clear (b), contains (c) and isEmpty (g). Slots fill in order; it never removes one.
package collection

class MutableScatterSet {
    @JvmField var a: LongArray = LongArray(2) { EMPTY_GROUP }
    @JvmField var b: Array<Any?> = arrayOfNulls(7)
    private var size = 0

    fun a(element: Any?): Boolean {
        if (c(element)) return false
        if (size == b.size) {
            val old = b
            b = arrayOfNulls(old.size * 2 + 1)
            a = LongArray(b.size / 8 + 2) { EMPTY_GROUP }
            for (i in 0 until size) {
                b[i] = old[i]
                markFull(i)
            }
        }
        b[size] = element
        markFull(size++)
        return true
    }

    fun b() {
        b.fill(null)
        a.fill(EMPTY_GROUP)
        size = 0
    }

    fun c(element: Any?): Boolean = (0 until size).any { b[it] == element }

    fun g(): Boolean = size == 0

    private fun markFull(slot: Int) {
        a[slot shr 3] = a[slot shr 3] and (0xffL shl ((slot and 7) * 8)).inv()
    }

    private companion object {
        const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L
    }
}
