// Stand-in for Jetpack Compose (material icons): a class of icons merged under one short name, as
// the decompiled callers take them. An icon is its name; j is the cache slot one caller fills.
package P6

object C_2 {
    @JvmField
    var j: t0.f_2? = null

    @JvmStatic fun u(): t0.f_2 = t0.f_2.named("P6.C_2.u")
    @JvmStatic fun x(): t0.f_2 = t0.f_2.named("P6.C_2.x")
    @JvmStatic fun z(): t0.f_2 = t0.f_2.named("P6.C_2.z")
    @JvmStatic fun D(): t0.f_2 = t0.f_2.named("P6.C_2.D")
    @JvmStatic fun t(): t0.f_2 = t0.f_2.named("P6.C_2.t")
}
