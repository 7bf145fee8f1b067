// Stand-in for Firebase Sessions: the session settings kept in DataStore, with none set (what a
// corrupted store is replaced by).
package sessions

object SessionConfigDefaults {
    @JvmField val empty: Map<String, Any?> = emptyMap()
}
