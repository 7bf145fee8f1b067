/*
 * Builds the "Changer" selector in two layers. Kind 1 draws a text field anchored through the box
 * scope plus a dropdown menu. For the menu's content it creates a kind 0 SelectorMenuContent that
 * shares state, viewModel and expanded, and kind 0 adds one entry per profile in state.items.
 * Whether the menu is open lives only in expanded, which is read as a Boolean.
 */
package app.ui.screens

import app.branerex.ui.ViewActionTask as SelectItemAction
import app.viewmodel.DocumentUiState
import app.viewmodel.ReportViewModel

/**
 * Contenu du sélecteur "Changer" : champ ancré avec son menu déroulant (kind 1),
 * ou les entrées du menu déroulant (kind 0).
 */
@Suppress("UNCHECKED_CAST")
class SelectorMenuContent private constructor(
    val kind: Int,
    val state: DocumentUiState,
    val expanded: U.X_2<*>,
    val viewModel: ReportViewModel,
) : (Any, U.p_2, Int) -> Unit {

    /** Champ ancré et menu déroulant. */
    constructor(state: DocumentUiState, expanded: U.X_2<*>, viewModel: ReportViewModel) :
        this(1, state, expanded, viewModel)

    /** Entrées du menu déroulant. */
    constructor(state: DocumentUiState, viewModel: ReportViewModel, expanded: U.X_2<*>) :
        this(0, state, expanded, viewModel)

    override fun invoke(scope: Any, composer: U.p_2, changed: Int) {
        // The public constructor chosen sets kind: (state, expanded, viewModel) gives 1, and
        // (state, viewModel, expanded) gives 0.
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    for (profile in state.items) {
                        val text = c0.b_2.c(1937255133, ProfileItemText(profile, 5), composer)
                        composer.V(-1126371342)
                        // Each SelectItemAction is rebuilt when composer.i reports a change in
                        // viewModel or in the profile, or when the stored value is U.l_2.a.
                        val invalid = composer.i(viewModel) or composer.i(profile)
                        var onClick = composer.L()
                        if (invalid || onClick === U.l_2.a) {
                            onClick = SelectItemAction(viewModel, profile, expanded, 17)
                            composer.f0(onClick)
                        }
                        composer.q(false)
                        R.n_2.b(text, onClick as () -> Unit, null, null, null, false, null, null, null, composer, 6)
                    }
                }
            }
            else -> {
                val boxScope = scope as R.F0_2
                // When changed has neither bit of 6 set, dirty gains 4 or 2 from a check on
                // boxScope. The check uses composer.g if bit 8 is clear and composer.i otherwise.
                // For example, changed = 0 with a true check gives dirty = 4.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (if ((changed and 8) == 0) composer.g(boxScope) else composer.i(boxScope)) 4 else 2)
                } else {
                    changed
                }
                // With dirty = 4, dirty masked with 0x13 is 0, not 18, so the field is drawn.
                if ((dirty and 0x13) == 18 && composer.C()) {
                    composer.P()
                } else {
                    // With three profiles the label reads "Changer (3 disponibles)", and an empty
                    // list shows 0.
                    val label = "Changer (${state.items.size} disponibles)"
                    val anchorModifier = boxScope.b(androidx.compose.foundation.layout.c_2.c(g0.o.a, 1.0f))
                    composer.V(-1038719637)
                    var onValueChange = composer.L()
                    // Only the U.l_2.a test guards this action and the dismiss action below, so
                    // each is built once and then kept.
                    if (onValueChange === U.l_2.a) {
                        onValueChange = TextChangeHandler(9)
                        composer.f0(onValueChange)
                    }
                    composer.q(false)
                    // Champ en lecture seule ancré au menu
                    R.K1_2.a(
                        label, onValueChange as (String) -> Unit, anchorModifier, false, true, null,
                        SharedComposables.selectorLabel, null, null,
                        c0.b_2.c(1150590651, DropdownIconContent(expanded, 6), composer), null, null, null, false, null,
                        null, null, false, 0, 0, null, null, null, composer, 806903856, 0, 0, 8388008,
                    )
                    val isExpanded = expanded.value as Boolean
                    composer.V(-1038707427)
                    var onDismiss = composer.L()
                    if (onDismiss === U.l_2.a) {
                        onDismiss = DismissMenuAction(expanded, 11)
                        composer.f0(onDismiss)
                    }
                    composer.q(false)
                    // The last flag shifts dirty left by 3, keeps the 0x70 bits and adds 6. For
                    // example, dirty = 4 gives 32, so 38 is passed.
                    boxScope.a(
                        isExpanded, onDismiss as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f, null,
                        c0.b_2.c(13580692, SelectorMenuContent(state, viewModel, expanded), composer),
                        composer, 48, 6 or ((dirty shl 3) and 0x70),
                    )
                }
            }
        }
    }
}
