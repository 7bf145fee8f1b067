// Stand-in for Jetpack Compose (material icons): the icons of a class merged under one short name,
// as the decompiled callers take them (an icon is its name); its other members belong to other
// stand-ins.
package q2

object r_2 {
    @JvmStatic fun x(): t0.f_2 = t0.f_2.named("q2.r_2.x")
    @JvmStatic fun w(): t0.f_2 = t0.f_2.named("q2.r_2.w")
}
