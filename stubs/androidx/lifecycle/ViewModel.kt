// Stand-in for androidx.lifecycle (lifecycle-viewmodel): ViewModel, under its short name c0_2 (the
// decompiled Java files extend it) and its own (a Kotlin alias, in Aliases.kt).
package androidx.lifecycle

open class c0_2 {
    private val closeables = LinkedHashSet<AutoCloseable>()
    private val keyed = LinkedHashMap<String, AutoCloseable>()
    @Volatile private var cleared = false

    constructor()

    constructor(vararg closeables: AutoCloseable) {
        this.closeables.addAll(closeables)
    }

    /** Closed when the view model is cleared (at once if it already is). */
    fun addCloseable(closeable: AutoCloseable) {
        if (cleared) {
            closeable.close()
            return
        }
        synchronized(closeables) { closeables.add(closeable) }
    }

    fun addCloseable(key: String, closeable: AutoCloseable) {
        if (cleared) {
            closeable.close()
            return
        }
        val previous = synchronized(keyed) { keyed.put(key, closeable) }
        previous?.close()
    }

    fun getCloseable(key: String): AutoCloseable? = synchronized(keyed) { keyed[key] }

    protected open fun onCleared() {}

    /** What ViewModelStore.clear calls: closes what was added, then onCleared. */
    fun clear() {
        cleared = true
        val all = synchronized(keyed) { keyed.values.toList() } + synchronized(closeables) { closeables.toList() }
        all.forEach { it.close() }
        synchronized(closeables) { closeables.clear() }
        onCleared()
    }
}
