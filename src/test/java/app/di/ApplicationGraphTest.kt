/*
 * Checks the application's dependency graph by reflection. Every public field whose name starts
 * with provider must give the same object on repeated get(). Each view model built through a
 * view-model component must also be found in that component's Hilt map under its own class.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.BackupRepository
import com.branerex.BranerexApplication
import com.branerex.data.database.BranerexDatabase
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application holds the app's own graph, which builds each service once, under the id its callers cast it by. */
@RunWith(RobolectricTestRunner::class)
class ApplicationGraphTest {
    @Test
    fun everyServiceOfTheGraphIsBuiltOnce() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        assertSame(component, app.generatedComponent())
        val providers = ApplicationComponent::class.java.fields.filter { it.name.startsWith("provider") }
            .map { it.get(component) as Z5.c_2<*> }
        // Thirty is the exact number of provider fields, so adding or removing one in
        // ApplicationComponent fails this assertion.
        assertTrue(providers.size == 30)
        providers.forEach { assertSame(it.get(), it.get()) }
        assertTrue(component.provider6.get() is BranerexDatabase)
        assertTrue(component.provider7.get() is BackupRepository)
    }

    /** Each of the 27 view models is built from the application's graph and is found in the Hilt map under its class. */
    @Test
    fun everyViewModelIsBuiltAndKeyedByItsClass() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        val retained = component.activityRetainedComponent(null) as SingletonComponent
        val keys = ClassKeyMapProvider(component, retained).a()
        // The savedStateHandle step cannot be left out, because y2.d_2.build() throws
        // IllegalStateException without it. The handle carries patientId = 1L.
        val scope = y2.d_2(6, component, retained).savedStateHandle(SavedStateHandle(mapOf("patientId" to 1L)))
            .viewModelLifecycle(V5.h_2()).build() as ViewModelComponent
        val map = scope.hiltViewModelMap
        for (id in 0..26) {
            val viewModel = FeatureServiceProvider(component, scope, id).get()
            assertTrue("id $id", keys.containsKey(viewModel.javaClass))
            // assertSame ties each view model's map entry to the scope's provider field whose
            // number is its id, not merely to some provider.
            assertSame("id $id", ViewModelComponent::class.java.getField("provider$id").get(scope), map[viewModel.javaClass])
            (viewModel as ViewModel).clear()
        }
    }
}
