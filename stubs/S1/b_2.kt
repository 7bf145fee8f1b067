// Stand-in for Jetpack Compose (lifecycle-viewmodel-compose): LocalViewModelStoreOwner.current under a short name.
package S1

object b_2 {
    @JvmStatic
    fun a(composer: androidx.compose.runtime.Composer): androidx.lifecycle.ViewModelStoreOwner? =
        viewmodelcompose.LocalViewModelStoreOwner.current(composer)
}
