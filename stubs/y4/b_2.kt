// Stand-in for Guava's ListenableFuture under its short name: the files only read it as a Future
// (isCancelled, and its value through q2.F_2.b).
package y4

typealias b_2<V> = java.util.concurrent.Future<V>
