// Stand-in for kotlinx.coroutines.sync: the waiter of a mutex (CancellableContinuationWithOwner,
// internal there) under its short name; b is the owner the lock is taken for.
package v7

class b_2(@JvmField val b: Any?)
