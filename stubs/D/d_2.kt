// Stand-in for Jetpack Compose foundation: PagerState (the page a pager shows) under its short name.
package D

import androidx.compose.runtime.mutableStateOf

class d_2(initialPage: Int = 0, @JvmField val pageCount: () -> Int = { Int.MAX_VALUE }) {
    private val page = mutableStateOf(initialPage)

    /** The page shown now (currentPage). */
    fun j(): Int = page.value

    internal fun moveTo(target: Int) {
        page.value = target.coerceIn(0, maxOf(0, pageCount() - 1))
    }
}
