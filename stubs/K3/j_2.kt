// Stand-in for AndroidX DataStore (datastore-core): ReplaceFileCorruptionHandler under its short
// name. a makes the value that replaces an unreadable file (a function as the app's merged action
// classes implement it); b is the index the merged class was built with.
package K3

import androidx.datastore.core.CorruptionException

class j_2<T>(@JvmField val a: kotlin.jvm.functions.Function1<in CorruptionException, out T>, @JvmField val b: Int) {
    fun handleCorruption(ex: CorruptionException): T = a.invoke(ex)
}
