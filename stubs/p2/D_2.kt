// Stand-in for a class of helpers merged under one short name: Compose's sp (s) and the icons
// its callers take from it. Other members of the merged class belong to other stand-ins.
package p2

import androidx.compose.ui.unit.sp

object D_2 {
    /** viewModel(modelClass, owner, factory, extras) of lifecycle-viewmodel-compose, merged under this name. */
    @JvmStatic
    fun <T : androidx.lifecycle.ViewModel> A(
        modelClass: Class<T>, owner: androidx.lifecycle.ViewModelStoreOwner, factory: androidx.lifecycle.ViewModelProvider.Factory?,
        extras: R1.a_2, composer: androidx.compose.runtime.Composer?
    ): T = support.ComposeFunctions.viewModel(modelClass, owner, factory, extras, composer)
    /** [value].sp as its packed long. */
    @JvmStatic
    fun s(value: Int): Long = value.sp.packedValue

    /** Notes that the screen [screenName] was shown (the app's FontSizes.logScreenView under this name). */
    @JvmStatic
    fun y(screenName: String) {
        android.util.Log.i("ScreenView", screenName)
    }

    @JvmStatic fun k(): t0.f_2 = t0.f_2.named("p2.D_2.k")
    @JvmStatic fun l(): t0.f_2 = t0.f_2.named("p2.D_2.l")
    @JvmStatic fun m(): t0.f_2 = t0.f_2.named("p2.D_2.m")
    @JvmStatic fun n(): t0.f_2 = t0.f_2.named("p2.D_2.n")
    @JvmStatic fun o(): t0.f_2 = t0.f_2.named("p2.D_2.o")
    @JvmStatic fun p(): t0.f_2 = t0.f_2.named("p2.D_2.p")
    @JvmStatic fun q(): t0.f_2 = t0.f_2.named("p2.D_2.q")
}
