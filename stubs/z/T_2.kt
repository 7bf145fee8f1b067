// Stand-in for Jetpack Compose: rowMeasurePolicy under a short name.
package z

import androidx.compose.runtime.Composer

object T_2 {
    @JvmStatic
    fun a(horizontalArrangement: Any?, verticalAlignment: Any?, composer: Composer?, changed: Int): q_2 = q_2("Row")
}
