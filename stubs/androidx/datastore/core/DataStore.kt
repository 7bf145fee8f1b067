// Stand-in for AndroidX DataStore's core (androidx.datastore:datastore-core): the DataStore
// interface and its corruption exception, as the app's callers use them.
package androidx.datastore.core

import kotlinx.coroutines.flow.Flow
import java.io.IOException

/** Holds one value of [T], read as a flow and changed by atomic read-modify-write updates. */
interface DataStore<T> {
    val data: Flow<T>

    suspend fun updateData(transform: suspend (t: T) -> T): T
}

/** Thrown when the stored data can't be read back. */
class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)
