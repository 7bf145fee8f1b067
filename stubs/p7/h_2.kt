// Stand-in for kotlinx.coroutines under a short name, handing on to the real library (README, "Stand-ins").
// Short name of kotlinx.coroutines.flow.Flow, as the Kotlin files name it.
package p7

typealias h_2<T> = kotlinx.coroutines.flow.Flow<T>
