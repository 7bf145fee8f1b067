// Stand-in for Hilt (hilt-android): HiltViewModelFactory under its short name: a view model whose
// class is among the keys is made by the view-model component (a new one per view model, with the
// view model's saved-state handle); any other by the activity's default factory.
package V5

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.c0_2
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.e0_2
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

class f_2(
    private val keys: Map<Class<*>, *>,
    private val delegate: ViewModelProvider.Factory,
    private val builder: ViewModelComponentBuilder,
) : e0_2 {

    override fun <T : c0_2> create(modelClass: Class<T>, extras: R1.a_2): T {
        if (!keys.containsKey(modelClass)) return delegate.create(modelClass, extras)
        val lifecycle = h_2()
        val component = builder.savedStateHandle(extras.createSavedStateHandle()).viewModelLifecycle(lifecycle).build()
        val provider = (component as e_2).getHiltViewModelMap()[modelClass]
            ?: throw IllegalStateException(
                "Expected the @HiltViewModel-annotated class " + modelClass.name +
                    " to be available in the multi-binding of @HiltViewModelMap but none was found."
            )
        @Suppress("UNCHECKED_CAST")
        val viewModel = provider.get() as T
        viewModel.addCloseable(AutoCloseable { lifecycle.dispatchOnCleared() })
        return viewModel
    }

    override fun <T : c0_2> create(modelClass: Class<T>): T = create(modelClass, R1.a_2.b)
}
