// Stand-in for WorkManager (androidx.work.impl.model): where the stored work specs are read.
package androidx.work.impl.model

interface WorkSpecDao {
    fun getWorkSpec(id: String): WorkSpec?
}
