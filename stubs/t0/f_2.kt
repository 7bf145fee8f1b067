// Stand-in for Jetpack Compose: ImageVector (androidx.compose.ui.graphics.vector.ImageVector)
// under its short name, as the decompiled callers hold it. Nothing is drawn, so an icon is its
// name ("Filled.Add").
package t0

class f_2(name: String) : androidx.compose.ui.graphics.vector.ImageVector(name) {
    companion object {
        private val icons = java.util.concurrent.ConcurrentHashMap<String, f_2>()

        /** The icon of [name], one instance a name. */
        @JvmStatic
        fun named(name: String): f_2 = icons.getOrPut(name) { f_2(name) }
    }
}
