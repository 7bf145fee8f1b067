// Stand-in for activity-compose: the result launcher a screen holds (ManagedActivityResultLauncher), under the name its caller uses.
package host

typealias HostHandle = androidx.activity.compose.ManagedActivityResultLauncher<*, *>
