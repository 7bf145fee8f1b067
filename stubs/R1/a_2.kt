// Stand-in for androidx.lifecycle (lifecycle-viewmodel): CreationExtras under its short name, the
// values handed to a ViewModel factory beside the class; b is CreationExtras.Empty.
package R1

abstract class a_2 {
    @JvmField
    val map: MutableMap<Key<*>, Any?> = LinkedHashMap()

    /** Key of one value. */
    interface Key<T>

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T? = map[key] as T?

    /** The extras that hold nothing. */
    object Empty : a_2()

    companion object {
        @JvmField
        val b: a_2 = Empty
    }
}
