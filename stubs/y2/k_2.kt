// Stand-in for androidx.lifecycle (lifecycle-viewmodel): ViewModelProviderImpl under its short name:
// m gives the view model stored under a key, made by the factory when there is none.
package y2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.c0_2
import kotlin.reflect.KClass

class k_2(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultExtras: R1.a_2,
) {
    fun m(modelClass: KClass<*>, key: String): c0_2 = synchronized(store) {
        val existing = store.get(key)
        if (modelClass.isInstance(existing)) return existing!!
        val extras = R1.c_2(defaultExtras)
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key
        val viewModel = factory.c(modelClass, extras)
        store.put(key, viewModel)
        viewModel
    }
}
