// Stand-in for WorkManager: NetworkRequestCompat (the network request a Constraints may carry,
// null below API 28) under its short name.
package z2

class e_2(val networkRequest: Any?)
