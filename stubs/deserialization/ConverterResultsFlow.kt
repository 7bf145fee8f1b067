// Stand-in for Ktor (ktor-serialization): the flow of each content converter's answer for a body,
// as the deserialize step builds it, under the name a decompiled caller gives it.
package deserialization

import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** For each converter of [converters], what it reads from [channel] as [typeInfo] (null when it can't). */
class ConverterResultsFlow(
    converters: Flow<*>, charset: Charset, typeInfo: TypeInfo, channel: ByteReadChannel, kind: Int
) : Flow<Any?> by flow({
    converters.collect { converter -> emit((converter as ContentConverter).deserialize(charset, typeInfo, channel)) }
})
