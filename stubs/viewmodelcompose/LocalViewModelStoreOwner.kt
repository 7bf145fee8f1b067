// Stand-in for lifecycle-viewmodel-compose: LocalViewModelStoreOwner.current as compiled (the
// composer given), under the name some decompiled callers use.
package viewmodelcompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner

object LocalViewModelStoreOwner {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner? = getCurrent(composer)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getCurrent(composer: Composer): ViewModelStoreOwner? {
        val read: @Composable () -> ViewModelStoreOwner? = { androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current }
        return (read as (Composer, Int) -> ViewModelStoreOwner?)(composer, 0)
    }
}
