/*
 * Fills a lazy list scope with one of three layouts picked by mode, all built from the same
 * HbA1cState and GlucoseViewModel. Mode 0 adds a header. It then adds lambdaW followed by history
 * items, or lambdaY when history is empty, and always ends with lambdaZ. Mode 1 adds one item per
 * entry followed by lambdaT. Any other mode adds a header, a Balance2 block, two
 * OnboardingSectionContent sections and lambdaEe.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.viewmodel.GlucoseViewModel
import app.viewmodel.HbA1cState

class LazyListContent2(
    val listState: HbA1cState,
    val actions: GlucoseViewModel,
    val mode: Int,
) : (A.i) -> Unit {
    override fun invoke(scope: A.i) {
        when (mode) {
            0 -> {
                val viewModel = actions
                val state = listState
                val header = RealKey1(state, viewModel, 1)
                A.i.N(scope, c0.a_2(header, true, -701080331))
                // For a history of size 3, O receives the count 3 together with a key and content
                // type built from that same history list. Each index it passes goes to
                // ListItemContent in mode 1 with history and viewModel.
                if (!state.history.isEmpty()) {
                    A.i.N(scope, LambdaHolderOne.lambdaW)
                    val keySelector = FieldSelector(0)
                    val history = state.history
                    val size = history.size
                    val key = T0.e_2(28, keySelector, history)
                    val contentType = P5.c_2(12, history)
                    val itemContent = @Composable { _: LazyItemScope, index: Int -> ListItemContent(1, history, viewModel, index) }
                    scope.O(size, key, contentType, c0.a_2(itemContent, true, -632812321))
                } else {
                    A.i.N(scope, LambdaHolderOne.lambdaY)
                }
                A.i.N(scope, LambdaHolderOne.lambdaZ)
            }

            1 -> {
                val entries = listState.entries
                val keySelector = FieldSelector(1)
                val size = entries.size
                val key = T0.e_2(27, keySelector, entries)
                val contentType = P5.c_2(11, entries)
                val viewModel = actions
                val itemContent = @Composable { _: LazyItemScope, index: Int -> ListItemContent(0, entries, viewModel, index) }
                scope.O(size, key, contentType, c0.a_2(itemContent, true, -632812321))
                A.i.N(scope, LambdaHolderOne.lambdaT)
            }

            else -> {
                val viewModel = actions
                val state = listState
                // RealKey1 gets 2 here and 1 in the mode 0 branch, with the same state and
                // viewModel.
                val header = RealKey1(state, viewModel, 2)
                A.i.N(scope, c0.a_2(header, true, -1114685324))
                val stateItem = Balance2(state, 2)
                A.i.N(scope, c0.a_2(stateItem, true, -2044880867))
                val firstSection = OnboardingSectionContent(viewModel, 0)
                A.i.N(scope, c0.a_2(firstSection, true, -1759744964))
                val secondSection = OnboardingSectionContent(viewModel, 2)
                A.i.N(scope, c0.a_2(secondSection, true, -1474609061))
                A.i.N(scope, LambdaHolderOne.lambdaEe)
            }
        }
    }
}
