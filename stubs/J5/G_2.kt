// Stand-in for Jetpack Compose (material icons): the icons of a class merged under one short name,
// as the decompiled callers take them (an icon is its name); its other members belong to other
// stand-ins.
package J5

object G_2 {
    @JvmStatic fun q(): t0.f_2 = t0.f_2.named("J5.G_2.q")
    @JvmStatic fun t(): t0.f_2 = t0.f_2.named("J5.G_2.t")
    @JvmStatic fun s(): t0.f_2 = t0.f_2.named("J5.G_2.s")
    @JvmStatic fun C(): t0.f_2 = t0.f_2.named("J5.G_2.C")
    @JvmStatic fun r(): t0.f_2 = t0.f_2.named("J5.G_2.r")

    /** kotlin.collections' listOf(element) merged under this name. */
    @JvmStatic fun <T> D(element: T): List<T> = listOf(element)
}
