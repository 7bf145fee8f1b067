// Stand-in for Jetpack Compose: columnMeasurePolicy under a short name.
package z

import androidx.compose.runtime.Composer

object u_2 {
    @JvmStatic
    fun a(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Composer?, changed: Int): q_2 = q_2("Column")
}
