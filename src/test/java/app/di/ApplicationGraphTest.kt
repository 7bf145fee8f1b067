package app.di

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
        assertTrue(providers.size == 30)
        providers.forEach { assertSame(it.get(), it.get()) }
        assertTrue(component.provider6.get() is BranerexDatabase)
        assertTrue(component.provider7.get() is BackupRepository)
    }
}
