package com.branerex

import android.app.Application
import app.branerex.util.AppUtils
import app.di.ApplicationComponent
import app.sync.BackupRepository
import app.sync.SettingsStore
import com.branerex.data.database.BranerexDatabase
import com.branerex.sync.BranerexWorkerFactory
import kotlinx.coroutines.launch

/**
 * L'application : elle tient le graphe d'injection que les activités et les view models demandent,
 * et en donne les dépendances des workers à WorkManager.
 */
class BranerexApplication : Application(), Y5.b_2 {
    private val component by lazy { ApplicationComponent(X5.a_2(this)) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        q2.p_2.G(this).workerFactory = BranerexWorkerFactory(
            { component.provider6.get() as BranerexDatabase },
            { component.provider7.get() as BackupRepository },
        )
        // Les rappels de médicaments et de mesure suivent leurs réglages dès le démarrage.
        kotlinx.coroutines.MainScope().launch { AppUtils.followReminderSettings(component.provider0.get() as SettingsStore) }
    }
}
