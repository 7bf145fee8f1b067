// Stand-in for WorkManager's operation state (a MutableLiveData of the operation's state, 0 while in
// progress) under the name a decompiled caller gives it: the last value set.
package androidx.lifecycle

class OperationStateLiveData(@Volatile @JvmField var value: Int) {
    fun postValue(state: Int) {
        value = state
    }
}
