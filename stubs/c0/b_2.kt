// Stand-in for Jetpack Compose: rememberComposableLambda under its short name.
package c0

import androidx.compose.runtime.Composer

object b_2 {
    /** The holder of [block] for the group [key]; a holder is cheap, so each pass makes its own. */
    @JvmStatic
    fun c(key: Int, block: Any?, composer: Composer?): a_2 = a_2(block, true, key)

    /** The same, under Compose's name (composableLambda) and the names some callers give it. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any?, composer: Composer?): a_2 = c(key, block, composer)

    @JvmStatic
    fun rememberLambda(key: Int, block: Any?, composer: Composer?): a_2 = c(key, block, composer)

    @JvmStatic
    fun remember(key: Int, block: Any?, composer: Composer?): a_2 = c(key, block, composer)

    @JvmStatic
    fun lambda(key: Int, block: Any?, composer: Composer?): a_2 = c(key, block, composer)
}
