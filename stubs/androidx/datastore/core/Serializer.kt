// Stand-in for AndroidX DataStore (datastore-core): how a DataStore reads and writes its value.
package androidx.datastore.core

import java.io.InputStream
import java.io.OutputStream

interface Serializer<T> {
    /** The value when the file does not exist yet. */
    val defaultValue: T

    suspend fun readFrom(input: InputStream): T

    suspend fun writeTo(t: T, output: OutputStream)
}
