// Stand-in for WorkManager: WorkContinuationImpl (work to enqueue under a unique name, with
// ExistingWorkPolicy's code: 1 REPLACE, 2 KEEP, 3 APPEND, 4 APPEND_OR_REPLACE) under its short name.
package q2

import androidx.work.WorkRequest

class m_2(val workManager: p_2, val name: String, val existingWorkPolicy: Int, val work: List<WorkRequest>) {

    /** enqueue */
    fun R() {
        workManager.enqueueUnique(name, existingWorkPolicy, work)
    }
}
