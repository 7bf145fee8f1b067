// Stand-in for kotlinx.coroutines.sync: the mutex (MutexImpl, internal there) under its short name,
// on the real Mutex; f is unlock(owner).
package v7

import kotlinx.coroutines.sync.Mutex

class c_2(locked: Boolean) {
    val mutex = Mutex(locked)

    fun f(owner: Any?) = mutex.unlock(owner)
}
