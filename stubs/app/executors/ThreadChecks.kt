// Stand-in for Firebase's executor registrar under the name app.branerex.adapters.ActionReference
// casts to: its thread checks (kinds 3 to 5) read only the current thread, never this object.
package app.executors

open class ThreadChecks
