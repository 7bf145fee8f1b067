// Stand-in for androidx.hilt (hilt-navigation-compose): hiltViewModel, the view model of the given
// owner (LocalViewModelStoreOwner's by default) made through the owner's default factory: in the
// app's activity that is Hilt's factory (Hilt_MainActivity.getDefaultViewModelProviderFactory).
@file:JvmName("HiltViewModelKt")
package androidx.hilt.navigation.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM {
    val provider = ViewModelProvider(viewModelStoreOwner)
    return if (key == null) provider[VM::class.java] else provider[key, VM::class.java]
}
