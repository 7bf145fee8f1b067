// Stand-in for Jetpack Compose foundation: the pager's scrolling (PagerState.animateScrollToPage)
// under its short name. Nothing is animated: the pager shows the target page at once.
package D

object G_2 {
    @JvmStatic
    suspend fun g(state: d_2, page: Int) {
        state.moveTo(page)
    }
}
