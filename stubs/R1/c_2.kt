// Stand-in for androidx.lifecycle (lifecycle-viewmodel): MutableCreationExtras under its short name.
package R1

class c_2 @JvmOverloads constructor(initialExtras: a_2 = a_2.b) : a_2() {
    init {
        map.putAll(initialExtras.map)
    }

    operator fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }
}
