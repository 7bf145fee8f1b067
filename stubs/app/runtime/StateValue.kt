// Stand-in name: Compose's State (a read-only value holder) as app.branerex.adapters names it.
package app.runtime

typealias StateValue = androidx.compose.runtime.State<*>
