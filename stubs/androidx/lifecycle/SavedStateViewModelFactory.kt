// Stand-in for androidx.lifecycle (lifecycle-viewmodel-savedstate): the default factory of an
// activity: builds a view model through its constructor taking (Application, SavedStateHandle),
// (SavedStateHandle), (Application) or nothing.
package androidx.lifecycle

import android.app.Application

class SavedStateViewModelFactory(private val application: Application?) : ViewModelProvider.Factory {

    override fun <T : c0_2> create(modelClass: Class<T>, extras: R1.a_2): T {
        val app = extras[ViewModelProvider.APPLICATION_KEY] ?: application
        // This handle holds only the extras' default arguments, never state restored from a
        // saved-state registry as the library's does.
        val handle by lazy { extras.createSavedStateHandle() }
        for (constructor in modelClass.constructors) {
            val types = constructor.parameterTypes
            val args: Array<Any?>? = when {
                types.isEmpty() -> arrayOf()
                types.size == 1 && types[0] == U_2::class.java -> arrayOf(handle)
                types.size == 1 && Application::class.java.isAssignableFrom(types[0]) && app != null -> arrayOf(app)
                types.size == 2 && Application::class.java.isAssignableFrom(types[0]) && types[1] == U_2::class.java && app != null ->
                    arrayOf(app, handle)
                else -> null
            }
            if (args != null) {
                @Suppress("UNCHECKED_CAST")
                return constructor.newInstance(*args) as T
            }
        }
        throw RuntimeException("Cannot create an instance of $modelClass")
    }

    override fun <T : c0_2> create(modelClass: Class<T>): T = create(modelClass, R1.a_2.b)
}
