// Stand-in for Jetpack Compose and lifecycle-viewmodel-compose: the view model of a store owner
// (viewModel(modelClass, owner, key, factory, extras), as compiled) and sp(Int), under the names
// some decompiled callers use.
package support

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object ComposeFunctions {
    /** The view model of [modelClass] in [owner]'s store, made by [factory] with [extras] when not there yet. */
    @JvmStatic
    fun <T : androidx.lifecycle.ViewModel> viewModel(
        modelClass: Class<T>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: R1.a_2, composer: Composer?
    ): T {
        val provider = if (factory != null) ViewModelProvider(owner.viewModelStore, factory, extras) else ViewModelProvider(owner)
        return provider[modelClass]
    }

    @JvmStatic
    fun sp(value: Int): Long = p2.D_2.s(value)
}
