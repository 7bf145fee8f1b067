/*
 * Builds, on each get(), one of five objects chosen by index from two injected providers. Every
 * branch calls new constructors or DataStoreCreator.create, so each call yields a new object. Any
 * index above 3 picks the remote settings fetcher.
 */
package app.renralin.actions

import android.content.Context
import androidx.datastore.core.DataStoreFactory as DataStoreCreator
import app.renralin.actions.MultiActionFunction0 as DataStoreFileFactory
import app.renralin.actions.MultiActionFunction1 as DefaultSettingsFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import settings.RemoteSettingsFetcher
import settings.SessionsSettings
import settings.SettingsProvider
import settings.SettingsSerializer

class DependencyProvider(
    val contextProvider: C5.c_2<*>,
    val dispatcherProvider: C5.c_2<*>,
    val index: Int
) : C5.b_2<Any> {

    /**
     * The provider names fit only branch 0. In the other branches the casts show what each
     * provider must supply.
     */
    override fun get(): Any = when (index) {
        0 -> {
            val context = contextProvider.get() as Context
            val blockingDispatcher = dispatcherProvider.get() as CoroutineContext
            // Builds the settings DataStore from SettingsSerializer, with
            // DefaultSettingsFactory(0) wrapped in K3.j_2, a scope on the blocking dispatcher and
            // the file from DataStoreFileFactory(context, 0).
            DataStoreCreator.create(
                SettingsSerializer,
                K3.j_2(DefaultSettingsFactory(0), 5),
                CoroutineScope(blockingDispatcher),
                DataStoreFileFactory(context, 0)
            )
        }
        1 -> ProcessDataManager(
            contextProvider.get() as Context,
            dispatcherProvider.get() as UuidGenerator
        )
        2 -> SessionGenerator(
            contextProvider.get() as TimeProvider,
            dispatcherProvider.get() as UuidGenerator
        )
        3 -> SessionsSettings(
            contextProvider.get() as SettingsProvider,
            dispatcherProvider.get() as SettingsProvider
        )
        else -> RemoteSettingsFetcher(
            contextProvider.get() as AppInfo,
            (dispatcherProvider as InstanceProvider).instance as CoroutineContext
        )
    }
}
