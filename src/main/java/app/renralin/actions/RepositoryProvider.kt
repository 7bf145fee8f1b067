/*
 * Builds, by index, either the session data DataStore or a SettingsCache from three injected
 * providers, creating a new object on each get(). Any index other than 0 builds the cache.
 */
package app.renralin.actions

import android.content.Context
import androidx.datastore.core.DataStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import settings.SettingsCache

class RepositoryProvider(
    val contextProvider: C5.c_2<*>,
    val dispatcherProvider: C5.c_2<*>,
    val serializerProvider: C5.c_2<*>,
    val index: Int
) : C5.b_2<Any> {

    override fun get(): Any = when (index) {
        0 -> {
            val context = contextProvider.get() as Context
            val blockingDispatcher = dispatcherProvider.get() as CoroutineContext
            val serializer = serializerProvider.get() as SessionDataSerializer
            // Passes the serializer both to the store and to CaseFunction index 0, which logs
            // corruption and returns fresh session data. The file comes from DataStoreFileFactory
            // with index 1, whereas the settings store uses 0.
            DataStoreCreator.create(
                serializer,
                K3.j_2(CaseFunction(serializer, 0), 5),
                CoroutineScope(blockingDispatcher),
                DataStoreFileFactory(context, 1)
            )
        }
        else -> SettingsCache(
            contextProvider.get() as CoroutineContext,
            dispatcherProvider.get() as TimeProvider,
            serializerProvider.get() as DataStore<*>
        )
    }
}
