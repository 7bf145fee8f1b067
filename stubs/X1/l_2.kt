// Stand-in for Jetpack Navigation: NavBackStackEntry under its short name: a destination shown
// with its arguments (b() gives them), and the owner of its view models: the nav host's owner's
// factory makes them, with the arguments as their SavedStateHandle's defaults.
package X1

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphDestination
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.j_2

class l_2(val destination: NavDestination, val arguments: Bundle?, internal val graphDestination: NavGraphDestination) :
    ViewModelStoreOwner, j_2 {
    fun b(): Bundle? = arguments

    /** The owner around the nav host (the activity), set when the entry is first shown. */
    internal var parentOwner: ViewModelStoreOwner? = null
    private val store = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = store

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        (parentOwner as? j_2)?.defaultViewModelProviderFactory ?: ViewModelProvider.NewInstanceFactory()

    override fun getDefaultViewModelCreationExtras(): R1.a_2 =
        R1.c_2((parentOwner as? j_2)?.defaultViewModelCreationExtras ?: R1.a_2.b).also { extras ->
            if (arguments != null) extras[DEFAULT_ARGS_KEY] = arguments
        }

    /** The entry's SavedStateHandle, made when first asked for (savedStateLazy is its delegate). */
    @JvmField val savedStateLazy: Lazy<androidx.lifecycle.U_2> = lazy { androidx.lifecycle.U_2() }
    val savedStateHandle: androidx.lifecycle.U_2 get() = savedStateLazy.value
}
