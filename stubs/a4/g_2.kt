// Stand-in for Jetpack Compose (material icons): the icons of a class merged under one short name,
// as the decompiled callers take them (an icon is its name); its other members belong to other
// stand-ins.
package a4

object g_2 {
    @JvmStatic fun k(): t0.f_2 = t0.f_2.named("a4.g_2.k")
    @JvmStatic fun o(): t0.f_2 = t0.f_2.named("a4.g_2.o")
    @JvmStatic fun p(): t0.f_2 = t0.f_2.named("a4.g_2.p")
    @JvmStatic fun l(): t0.f_2 = t0.f_2.named("a4.g_2.l")
    @JvmStatic fun j(): t0.f_2 = t0.f_2.named("a4.g_2.j")

    /** The HourglassTop icon, kept once a caller has built it. */
    @JvmField var g: t0.f_2? = null

    /** The VolumeUp icon, kept once a caller has built it. */
    @JvmField var c: t0.f_2? = null
}
