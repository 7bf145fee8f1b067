// Stand-in for Jetpack Compose (ui, Android 14+): a handler tied to a view, under its short name;
// b is the view, d() what is handed with it to J.j_2.a.
package J

class v_2(@JvmField val b: Any?, private val payload: Any?) {
    fun d(): Any? = payload
}
