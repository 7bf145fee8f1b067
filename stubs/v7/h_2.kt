// Stand-in for kotlinx.coroutines.sync: the semaphore (SemaphoreImpl, internal there) under its
// short name, on the real Semaphore; b is release.
package v7

import kotlinx.coroutines.sync.Semaphore

open class h_2(permits: Int) {
    val semaphore = Semaphore(permits)

    fun b() = semaphore.release()
}
