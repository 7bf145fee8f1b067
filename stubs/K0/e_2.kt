// Stand-in for the Kotlin standard library under a short name: NoWhenBranchMatchedException.
package K0

typealias e_2 = kotlin.NoWhenBranchMatchedException
