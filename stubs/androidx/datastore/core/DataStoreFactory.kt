// Stand-in for AndroidX DataStore (datastore-core): DataStoreFactory, a DataStore of one value kept
// in a file through its Serializer, read once and written again after every update. produceFile
// gives the File (a function as the app's merged action classes implement it); the corruption
// handler's value is taken as the store's type.
package androidx.datastore.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

object DataStoreFactory {
    fun <T> create(
        serializer: Serializer<T>,
        corruptionHandler: K3.j_2<*>?,
        scope: CoroutineScope,
        produceFile: kotlin.jvm.functions.Function0<*>
    ): DataStore<T> = FileDataStore(serializer, corruptionHandler, scope, produceFile)
}

/** A value kept in the file produceFile gives, read and written on the scope's dispatcher. */
internal class FileDataStore<T>(
    private val serializer: Serializer<T>,
    private val corruptionHandler: K3.j_2<*>?,
    private val scope: CoroutineScope,
    private val produceFile: kotlin.jvm.functions.Function0<*>
) : DataStore<T> {
    private val file: File by lazy { produceFile.invoke() as File }
    private val state = MutableStateFlow<Holder<T>?>(null)
    private val mutex = Mutex()

    private class Holder<T>(val value: T)

    override val data: Flow<T>
        get() = state.onStart { load() }.filterNotNull().map { it.value }

    override suspend fun updateData(transform: suspend (t: T) -> T): T = mutex.withLock {
        val current = load()
        val next = transform(current)
        if (next != current) {
            withContext(scope.coroutineContext.minusKey(Job)) { write(next) }
            state.value = Holder(next)
        }
        next
    }

    private suspend fun load(): T {
        state.value?.let { return it.value }
        val read = withContext(scope.coroutineContext.minusKey(Job)) { read() }
        synchronized(this) { if (state.value == null) state.value = Holder(read) }
        return state.value!!.value
    }

    private suspend fun read(): T {
        if (!file.exists()) return serializer.defaultValue
        return try {
            file.inputStream().use { serializer.readFrom(it) }
        } catch (e: CorruptionException) {
            // A corrupt file is replaced by the handler's value, written back at once.
            val handler = corruptionHandler ?: throw e
            @Suppress("UNCHECKED_CAST")
            (handler.handleCorruption(e) as T).also { write(it) }
        }
    }

    private suspend fun write(value: T) {
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        tmp.outputStream().use { serializer.writeTo(value, it) }
        if (!tmp.renameTo(file)) {
            file.outputStream().use { serializer.writeTo(value, it) }
            tmp.delete()
        }
    }
}
