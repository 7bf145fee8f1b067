// Stand-in for Jetpack Compose: materializeModifier under a short name: the modifier as the node takes it.
package g0

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    fun d(composer: Composer?, modifier: r_2): r_2 = modifier

    /** Modifier.windowInsetsPadding(insets): nothing is measured, so the modifier is left as it is. */
    @JvmStatic
    fun b(modifier: r_2, insets: z.e0_2): r_2 = modifier

    /** The same, under Compose's name (Composer.materialize). */
    @JvmStatic
    fun materialize(composer: Composer?, modifier: r_2): r_2 = d(composer, modifier)
}
