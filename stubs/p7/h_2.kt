// Short name of kotlinx.coroutines.flow.Flow, as the Kotlin files name it.
package p7

typealias h_2<T> = kotlinx.coroutines.flow.Flow<T>
