// Stand-in for Jetpack Compose material icons: the cache of a built icon (Icons.Outlined.PersonOutline's
// backing field) under the name decompiled callers use; the caller builds it once and stores it.
package icons

object MaterialIcons {
    @JvmField var personOutline: vector.Painter? = null
}
