// Stand-in for androidx.activity (activity): ActivityResult under its short name.
package e

typealias a_2 = androidx.activity.result.ActivityResult
