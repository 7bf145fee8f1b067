// Stand-in for Jetpack Compose (material icons): the icons of a class merged under one short name,
// as the decompiled callers take them (an icon is its name); its other members belong to other
// stand-ins.
package d7

object a_2 {
    /** The view-model factory of [owner] (lifecycle-viewmodel-compose), merged under this name. */
    @JvmStatic fun m(owner: androidx.lifecycle.ViewModelStoreOwner, composer: androidx.compose.runtime.Composer?) =
        viewmodelsupport.ViewModelSupport.viewModelFactory(owner, composer)
    /** StateFlow.collectAsState, merged under this name. */
    @JvmStatic fun <T> i(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: androidx.compose.runtime.Composer): U.X_2<T> =
        viewmodelsupport.ViewModelSupport.collectAsState(flow, composer)
    @JvmStatic fun t(): t0.f_2 = t0.f_2.named("d7.a_2.t")
    @JvmStatic fun x(): t0.f_2 = t0.f_2.named("d7.a_2.x")
    @JvmStatic fun v(): t0.f_2 = t0.f_2.named("d7.a_2.v")

    /** The Search icon, kept once a caller has built it. */
    @JvmField var h: t0.f_2? = null
}
