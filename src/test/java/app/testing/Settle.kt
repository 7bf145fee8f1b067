package app.testing

import android.os.Looper
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.di.ApplicationComponent
import app.di.FeatureServiceProvider
import app.di.SingletonComponent
import app.di.ViewModelComponent
import com.branerex.BranerexApplication

/** The database answers on its own threads: run the main looper until [done] or [millis] (5 s). */
fun settle(millis: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
}

/** The activity's owner, its factory making the screen's view model over the app's graph as the graph's provider does. */
fun viewModelOwner(create: (SavedStateHandle) -> ViewModel): ViewModelStoreOwner = ownerOf { _, handle -> create(handle) }

/** The same owner for a screen that holds several view models: each is the one of its class among [models]. */
fun viewModelOwner(vararg models: ViewModel): ViewModelStoreOwner = ownerOf { modelClass, _ -> models.first { modelClass.isInstance(it) } }

private fun ownerOf(create: (Class<*>, SavedStateHandle) -> ViewModel): ViewModelStoreOwner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    private val store = ViewModelStore()
    override fun getViewModelStore() = store
    override fun getDefaultViewModelProviderFactory() = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: R1.a_2): T = create(modelClass, extras.createSavedStateHandle()) as T
    }
}

/** The graph's view models as Hilt makes them for one screen whose arguments are [handle]: [id] is FeatureServiceProvider's. */
fun screenViewModels(handle: SavedStateHandle = SavedStateHandle()): (Int) -> Any {
    val component = (RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent
    val retained = component.activityRetainedComponent(null) as SingletonComponent
    val scope = y2.d_2(6, component, retained).savedStateHandle(handle).viewModelLifecycle(V5.h_2()).build() as ViewModelComponent
    return { id -> FeatureServiceProvider(component, scope, id).get() }
}
