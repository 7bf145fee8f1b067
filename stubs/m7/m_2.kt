// Stand-in for kotlinx.coroutines under a short name, handing on to the real library (README, "Stand-ins").
// Short name of kotlinx.coroutines.CancellableContinuation, as the Kotlin files name it.
package m7

typealias m_2<T> = kotlinx.coroutines.CancellableContinuation<T>
