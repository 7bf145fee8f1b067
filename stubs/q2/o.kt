// Stand-in for WorkManager: WorkDatabasePathHelper's log tag (a) and the database's companion file
// suffixes (b), under their short names.
package q2

object o {
    @JvmField val a: String = "WM-WrkDbPathHelper"

    @JvmField val b: Array<String> = arrayOf("-journal", "-shm", "-wal")
}
