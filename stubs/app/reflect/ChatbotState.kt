// Stand-in for androidx.lifecycle (lifecycle-viewmodel): JvmViewModelProviders under the name
// app.scope.DefaultViewModelFactory calls: makes a view model through its constructor without
// arguments.
package app.reflect

import androidx.lifecycle.c0_2

object ChatbotState {
    fun createViewModel(modelClass: Class<*>): c0_2 = try {
        modelClass.getDeclaredConstructor().newInstance() as c0_2
    } catch (e: ReflectiveOperationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}
