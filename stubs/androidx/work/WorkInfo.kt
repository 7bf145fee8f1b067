// Stand-in for WorkManager (androidx.work): the states a piece of work goes through.
package androidx.work

object WorkInfo {
    enum class State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        val isFinished: Boolean get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
    }
}
