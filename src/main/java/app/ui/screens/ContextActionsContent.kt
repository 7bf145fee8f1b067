/*
 * ContextActionsContent is a two-argument function object whose kind picks what it emits. Kind 0
 * emits a single R.U1_2.l entry bound to ContextMenuAction index 0. Any other kind first sets up a
 * layout node whose measure policy comes from z.T_2.a, then emits two R.U1_2.l entries bound to
 * indexes 1 and 2, and closes the node with composer.q(true). Every action captures the same
 * context, navigator and state. An action is rebuilt only when composer.i reports a change to
 * context or navigator, or when the slot holds U.l_2.a.
 */
package app.ui.screens

import android.content.Context

/**
 * state is handed to every ContextMenuAction but is never checked for change. A new state object
 * alone therefore does not rebuild an action that is already stored.
 */
class ContextActionsContent(
    val context: Context,
    val navigator: V2.i,
    val state: U.X_2<*>,
    val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any {
        when (kind) {
            0 -> {
                val composer = rawComposer as U.p_2
                // Here the change flags are masked with 3. The value 2, together with composer.C()
                // returning true, is the only case that skips to composer.P. For example, 2 gives
                // 2 and can skip, while 3 gives 3 and builds the button.
                if (((rawChanged as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    composer.V(1107447802)
                    // The non-short-circuit or runs composer.i for both context and navigator on
                    // every pass.
                    val changed = composer.i(context) or composer.i(navigator)
                    var remembered = composer.L()
                    if (changed || remembered === U.l_2.a) {
                        remembered = ContextMenuAction(context, navigator, state, 0)
                        composer.f0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.q(false)
                    R.U1_2.l(
                        onClick, null,
                        false, null, null, null, null, null, null,
                        ComposeLambdas.singleActionContent,
                        composer, 805306368, 510,
                    )
                }
            }
            else -> {
                val composer = rawComposer as U.p_2
                if (((rawChanged as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val modifier = g0.o.a
                    val measurePolicy = z.T_2.a(z.m_2.a, g0.b_2.n, composer, 0)
                    // The hash is read here, before the node is set up, so it can be compared
                    // against the value from L further down.
                    val currentCompositeKeyHash: Int = composer.P
                    val currentCompositionLocalMap = composer.n()
                    val materialize = g0.a_2.d(composer, modifier)
                    val constructor = F0.i.b
                    // composer.O chooses between passing F0.i.b to composer.m and calling
                    // composer.i0. In either case, the U.d_2.W calls that follow apply the measure
                    // policy, the locals from composer.n and the materialized modifier.
                    composer.Z()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, F0.i.f, measurePolicy)
                    U.d_2.W(composer, F0.i.e, currentCompositionLocalMap)
                    val setCompositeKeyHash = F0.i.i
                    // The key hash is written through r3.c_2.l when composer.O is true or when L
                    // returns something other than the hash read earlier. For example, a stored 42
                    // against a current 42, with O false, skips the write.
                    if (composer.O || composer.L() != currentCompositeKeyHash) {
                        r3.c_2.l(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    U.d_2.W(composer, F0.i.c, materialize)
                    composer.V(-452492391)
                    // Both entries share the U.l_2.a marker read once below. They differ only in
                    // the index given to ContextMenuAction, 1 then 2, and in their content lambda.
                    val firstChanged = composer.i(context) or composer.i(navigator)
                    var firstClick = composer.L()
                    val empty = U.l_2.a
                    if (firstChanged || firstClick === empty) {
                        firstClick = ContextMenuAction(context, navigator, state, 1)
                        composer.f0(firstClick)
                    }
                    val firstOnClick = firstClick as () -> Unit
                    composer.q(false)
                    R.U1_2.l(
                        firstOnClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposeLambdas.firstActionContent,
                        composer,
                        805306368,
                        510,
                    )
                    composer.V(-452481216)
                    val secondChanged = composer.i(context) or composer.i(navigator)
                    var secondClick = composer.L()
                    if (secondChanged || secondClick === empty) {
                        secondClick = ContextMenuAction(context, navigator, state, 2)
                        composer.f0(secondClick)
                    }
                    val secondOnClick = secondClick as () -> Unit
                    composer.q(false)
                    R.U1_2.l(
                        secondOnClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposeLambdas.secondActionContent,
                        composer,
                        805306368,
                        510,
                    )
                    // This call pairs with composer.Z above and runs only after both entries, each
                    // closed by its own q(false), have been emitted.
                    composer.q(true)
                }
            }
        }
        return Unit
    }
}
