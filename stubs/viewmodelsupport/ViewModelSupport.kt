// Stand-in for hilt-navigation-compose and Compose runtime: the factory hiltViewModel hands to
// viewModel (the owner's default factory, Hilt's in the app's activity) and StateFlow.collectAsState,
// under the names some decompiled callers use.
package viewmodelsupport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.flow.StateFlow

object ViewModelSupport {
    @JvmStatic
    fun createViewModelFactory(owner: ViewModelStoreOwner, composer: Composer?): ViewModelProvider.Factory? =
        (owner as? androidx.lifecycle.j_2)?.defaultViewModelProviderFactory

    @JvmStatic
    fun viewModelFactory(owner: ViewModelStoreOwner, composer: Composer?): ViewModelProvider.Factory? = createViewModelFactory(owner, composer)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): U.X_2<T> {
        // The state collectAsState remembers is a mutableStateOf (U.X_2), which some callers keep under that type.
        val read: @Composable () -> State<T> = { flow.collectAsState() }
        return (read as (Composer, Int) -> State<T>)(composer, 0) as U.X_2<T>
    }
}
