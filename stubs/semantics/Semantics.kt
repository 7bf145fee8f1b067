// Stand-in for Jetpack Compose: Modifier.semantics(mergeDescendants, properties) as compiled, under
// the name a decompiled caller uses. The modifier keeps the properties' setter.
package semantics

import androidx.compose.ui.Modifier

object Semantics {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier then g0.r_2.Element("semantics", properties)
}
