/*
 * Caches a derived state's result together with the snapshot id and write count it was last
 * confirmed for, plus a hash of its dependencies. isValid trusts the cache outright when the id
 * and count match. Otherwise it calls computeDependencyHash, accepts the result only if the hash
 * is unchanged, and then stores the new id and count. These fields and dependencies are read and
 * written under a lock on m_2.b.
 */
package app.state

import e0.A_2
import e0.g_2
import e0.m_2
import e0.y_2
import q.C_2
import q.v_2

class DerivedStateRecord : A_2() {
    var validSnapshotId = 0
    var validWriteCount = 0
    var resultHash = 0
    var dependencies = C_2.a as v_2
    /**
     * UNSET marks a record with no result yet; isValid returns false for it whatever the hash.
     */
    var result: Any? = UNSET

    /**
     * Copies only the result, dependencies and hash, so validSnapshotId and validWriteCount keep
     * this record's own values and the hash check decides validity later.
     */
    override fun a(value: A_2) {
        val other = value as DerivedStateRecord

        this.dependencies = other.dependencies
        this.result = other.result
        this.resultHash = other.resultHash
    }

    override fun b() = DerivedStateRecord()

    fun isValid(
        derivedState: DerivedState,
        snapshot: g_2
    ): Boolean {
        val dependenciesCondition = synchronized(m_2.b) {
            validSnapshotId == snapshot.d() && validWriteCount == snapshot.h()
        }

        if (
            result === UNSET ||
            (!dependenciesCondition &&
            resultHash != computeDependencyHash(
                derivedState = derivedState,
                snapshot = snapshot
            ))
        ) {
            return false
        }

        // Reached only when the hash matched; saving the new id and count lets the next call skip
        // the hash.
        if (!dependenciesCondition) {
            synchronized(m_2.b) {
                validSnapshotId = snapshot.d()
                validWriteCount = snapshot.h()
            }
        }

        return true
    }

    fun computeDependencyHash(
        derivedState: DerivedState,
        snapshot: g_2
    ): Int {
        val n = synchronized(m_2.b) { dependencies }

        // An empty table returns the loop's seed of 7 without notifying any observer.
        if (n.e == 0) {
            return 7
        }

        val observers = DerivedStateObservers.current()
        for (i in 0 until observers.c) {
            (observers.a[i] as DerivedStateObserver).start()
        }

        try {
            var hash = 7

            // Scan the dependency table group by group; each Long holds 8 control bytes
            val keys = n.b
            val values = n.c
            val metadata = n.a
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                for (group in 0..lastGroup) {
                    var slots = metadata[group]
                    // Skip groups without any full slot
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Gives 8 for every group before the last and 7 for the last. At group 0
                        // with lastGroup 2, (-2).inv() is 1 and 1 ushr 31 is 0; at group 2,
                        // (0).inv() is -1 and ushr 31 gives 1.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // A control byte below 0x80 marks a full slot
                            if ((slots and 0xffL) < 128L) {
                                // For example, group 2 and slot 3 give index 19 into keys and
                                // values.
                                val index = (group shl 3) + slot
                                val stateObject = keys[index] as y_2
                                // Only entries whose value is 1 contribute to the hash
                                if (values[index] == 1) {
                                    val h = if (stateObject is DerivedState) {
                                        val record = m_2.j(stateObject.firstRecord, snapshot) as DerivedStateRecord

                                        stateObject.currentRecord(
                                            record,
                                            snapshot,
                                            false,
                                            stateObject.calculation
                                        )
                                    } else {
                                        m_2.j(stateObject.c(), snapshot)
                                    }

                                    // Mixing in the identity hash means a different record object
                                    // changes the hash even when its a field is equal.
                                    hash = 31 * hash + System.identityHashCode(h)
                                    hash = 31 * hash + h.a
                                }
                            }
                            slots = slots shr 8
                        }
                        if (slotCount != 8) break
                    }
                }
            }

            return hash
        } finally {
            for (i in 0 until observers.c) {
                (observers.a[i] as DerivedStateObserver).done()
            }
        }
    }

    companion object {
        val UNSET = Any()
    }
}
