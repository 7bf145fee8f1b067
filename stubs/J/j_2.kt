// Stand-in for Jetpack Compose (ui, Android 14+): the helper that hands a value to a view (API 34
// calls), under its short name; a.a(value, view) keeps the value as the view's tag.
package J

import android.view.View

object j_2 {
    @JvmField val a = Helper()

    class Helper {
        fun a(value: Any?, view: View) {
            view.tag = value
        }
    }
}
