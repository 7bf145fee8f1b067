/*
 * Runs the repository's sendFile on the IO dispatcher and wraps whatever it throws in a Result
 * instead of letting it propagate.
 */
package app.sync

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deliverFile(
    repository: CloudFileRepository,
    file: File
) = withContext(Dispatchers.IO) {
    runCatching {
        repository.sendFile(file)
    }
}
