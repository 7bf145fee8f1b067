// Stand-in for Jetpack Compose (material icons): an icon some decompiled callers take under this
// name (an icon is its name).
package app.icons

object RdvMapper {
    @JvmStatic fun headerIcon(): t0.f_2 = t0.f_2.named("app.icons.RdvMapper.headerIcon")
}
