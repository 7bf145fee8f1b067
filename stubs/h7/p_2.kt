// Stand-in for Jetpack Compose (material icons): the icons of a class merged under one short name,
// as the decompiled callers take them (an icon is its name); its other members belong to other
// stand-ins.
package h7

object p_2 {
    @JvmStatic fun p(): t0.f_2 = t0.f_2.named("h7.p_2.p")

    /** The Calculate icon, kept once a caller has built it. */
    @JvmField var a: t0.f_2? = null

    /** throwIllegalStateException: a broken focus invariant. */
    @JvmStatic fun z(message: String): Nothing = throw IllegalStateException(message)
}
