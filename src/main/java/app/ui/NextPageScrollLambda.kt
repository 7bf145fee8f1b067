/*
 * Suspend lambda calling G_2.g with pagerState and pagerState.j() plus one.
 */
package app.ui

import D.G_2
import D.d_2
import m7.E_2

class NextPageScrollLambda(val pagerState: d_2) : suspend (E_2) -> Unit {
    override suspend fun invoke(scope: E_2) {
        G_2.g(pagerState, pagerState.j() + 1)
    }
}
