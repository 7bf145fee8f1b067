// Stand-in for kotlinx.coroutines under a short name, handing on to the real library (README, "Stand-ins").
// Short name of kotlinx.coroutines' scope class (internal ContextScope), named by its public type CoroutineScope.
package r7

typealias c_2 = kotlinx.coroutines.CoroutineScope
