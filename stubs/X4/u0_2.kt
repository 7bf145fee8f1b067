// Stand-in for Jetpack Compose (material icons): the icons of a class merged under one short name,
// as the decompiled callers take them (an icon is its name); its other members belong to other
// stand-ins.
package X4

object u0_2 {
    @JvmStatic fun v(): t0.f_2 = t0.f_2.named("X4.u0_2.v")
    @JvmStatic fun t(): t0.f_2 = t0.f_2.named("X4.u0_2.t")
    @JvmStatic fun u(): t0.f_2 = t0.f_2.named("X4.u0_2.u")
    @JvmStatic fun w(): t0.f_2 = t0.f_2.named("X4.u0_2.w")
}
