/*
 * Wraps one shared state holder in single-argument callbacks, with caseIndex choosing the
 * behaviour. Most branches validate or transform the incoming value and write it to state.value.
 * The LazyListScope branches instead read state.value at call time to declare list items. Each
 * branch returns Unit except the default one, which takes a DisposableEffectScope and returns a
 * StateDisposable built on the same state.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import U.X_2 as MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.screens.ItemContentWrapper as ContentTypeAtIndex
import app.navigation.NavRouteLambda
import app.ui.screens.ItemKeyAdapter as KeyAtIndex
import app.ui.screens.FieldSelector as ClearAllAbsencesUseCase
import app.ui.screens.ReviewsUiState as DoctorRatingState
import app.ui.screens.ItemKeyAdapter as FieldSelector
import app.ui.screens.ListItemRenderer2 as ListItemRenderer
import app.viewmodel.ConversationUiState as CommunityUiState
import app.viewmodel.CommunityUiState as DayEntry

/**
 * state is shared by reference, so every write made here is seen by whatever else reads that
 * holder. caseIndex is fixed at construction and decides which cast invoke applies to its
 * argument.
 */
class StateUpdateLambda(
        val state: MutableState<Any?>,
        val caseIndex: Int,
    ) : Function1<Any?, Any> {
        override fun invoke(objClass: Any?): Any {
            val arg = objClass
            when (caseIndex) {
                0 -> {
                    state.value = arg as String
                }
                1 -> {
                    val digit = arg as String
                    // Appends only while the current value is shorter than four characters. For
                    // example, "123" plus "4" gives "1234", and any later call leaves it
                    // unchanged.
                    if ((state.value as String).length < 4) {
                        state.value = (state.value as String) + digit
                    }
                }
                2 -> {
                    state.value = false
                }
                3 -> {
                    val scope = arg as LazyListScope
                    // The item list is read from state.value on each call, so the list declared
                    // reflects the state at the moment the scope builder runs. Keys and content
                    // types are both computed per index from that same list.
                    val items = (state.value as DayEntry).items
                    val itemKey = NavRouteLambda(20)
                    val size = items.size
                    scope.items(
                        size,
                        KeyAtIndex(17, itemKey, items),
                        ContentTypeAtIndex(5, items),
                        composableLambdaInstance(
                            -632812321,
                            true,
                            ListItemRenderer(items, state, 0),
                        ),
                    )
                }
                4 -> {
                    // Input over 500 characters is dropped whole rather than truncated, so the
                    // previous value stays. A 501-character paste leaves state unchanged.
                    if ((arg as String).length <= 500) {
                        state.value = arg
                    }
                }
                5 -> {
                    state.value = arg as String
                }
                6 -> {
                    state.value = arg as String
                }
                7 -> {
                    (arg as LazyListScope).item(
                        content = composableLambdaInstance(
                            1488248672,
                            true,
                            StateListItem(state, 5),
                        ),
                    )
                }
                8 -> {
                    state.value = arg as Boolean
                }
                9 -> {
                    state.value = arg as Boolean
                }
                10 -> {
                    val scope = arg as LazyListScope
                    // Reviews come from the current state, and each row is keyed and typed by its
                    // index in that list.
                    val reviews = (state.value as DoctorRatingState).reviews
                    val itemKey = ClearAllAbsencesUseCase(10)
                    val size = reviews.size
                    scope.items(
                        size,
                        FieldSelector(4, itemKey, reviews),
                        ContentTypeAtIndex(15, reviews),
                        composableLambdaInstance(
                            -632812321,
                            true,
                            app.ui.screens.ListItemRenderer(3, reviews),
                        ),
                    )
                }
                11 -> {
                    val scope = arg as LazyListScope
                    // Same pattern as branch 3, but for the community items, rendered by
                    // ListItemRenderer with index 2.
                    val items = (state.value as CommunityUiState).items
                    val itemKey = ClearAllAbsencesUseCase(11)
                    val size = items.size
                    scope.items(
                        size,
                        FieldSelector(5, itemKey, items),
                        ContentTypeAtIndex(16, items),
                        composableLambdaInstance(
                            -632812321,
                            true,
                            ListItemRenderer(items, state, 2),
                        ),
                    )
                }
                12 -> {
                    (arg as LazyListScope).item(
                        content = composableLambdaInstance(
                            641640175,
                            true,
                            StateListItem(state, 17),
                        ),
                    )
                }
                13 -> {
                    state.value = arg as String
                }
                14 -> {
                    state.value = arg as Boolean
                }
                15 -> {
                    state.value = arg as Boolean
                }
                16 -> {
                    state.value = arg as Boolean
                }
                17 -> {
                    state.value = arg as Boolean
                }
                18 -> {
                    state.value = arg as Boolean
                }
                19 -> {
                    state.value = arg as Boolean
                }
                20 -> {
                    // Flips the stored Boolean and ignores the argument. A non-Boolean value in
                    // state throws at the cast.
                    state.value = !(state.value as Boolean)
                }
                21 -> {
                    state.value = arg as String
                }
                22 -> {
                    // keep digits only
                    state.value = (arg as String).filter { it.isDigit() }
                }
                23 -> {
                    // Removes every non-digit, so "06 12-34" becomes "061234".
                    state.value = (arg as String).filter { it.isDigit() }
                }
                24 -> {
                    state.value = arg as String
                }
                25 -> {
                    // all returns true for an empty map, so a result with no entries also stores
                    // true.
                    val permissions = arg as Map<*, *>
                    // granted only when every requested permission was accepted
                    state.value = permissions.values.all { it as Boolean }
                }
                else -> {
                    // Any argument that is not a DisposableEffectScope throws at this cast. Only
                    // this branch returns a value other than Unit.
                    arg as DisposableEffectScope
                    return StateDisposable(state, 11)
                }
            }
            return Unit
        }
    }
