// Stand-in for Jetpack Compose (material icons): the icons of a class merged under one short name,
// as the decompiled callers take them (an icon is its name); its other members belong to other
// stand-ins.
package x0

object c_2 {
    @JvmStatic fun w(): t0.f_2 = t0.f_2.named("x0.c_2.w")
    @JvmStatic fun u(): t0.f_2 = t0.f_2.named("x0.c_2.u")
    @JvmStatic fun y(): t0.f_2 = t0.f_2.named("x0.c_2.y")

    /** The MenuBook icon, kept once a caller has built it. */
    @JvmField var e: t0.f_2? = null
}
