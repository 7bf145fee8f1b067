package app.ui.screens

import android.content.Context
import com.branerex.sync.BatchSyncWorker
import p2.w_2

/** Lance tout de suite une synchronisation (le même travail que la synchronisation par lot). */
internal fun Context.syncGlucoseData() {
    val builder = w_2(BatchSyncWorker::class.java)
    builder.d.add("glucose_sync")
    val work = builder.a() as p2.x_2
    // Une synchronisation déjà en attente sous ce nom est gardée (2 : garder l'existante).
    q2.m_2(q2.p_2.G(this), "glucose_sync", 2, listOf(work)).R()
}
