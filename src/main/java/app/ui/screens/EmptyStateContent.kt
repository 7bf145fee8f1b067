/*
 * Draws one of four parts of the doctor/patient link screen, chosen by kind, from an onClick
 * callback and an isDoctor flag. Each branch first tests the low two bits of changed with
 * composer.C(); when both hold it calls composer.P() and emits nothing. Click lambdas are kept
 * across calls through composer.L() and composer.f0. The empty-state branch builds its column and
 * row nodes step by step: measure policy, then locals, then key hash, then modifier.
 */
package app.ui.screens

import app.ui.components.NavigationIconContent

/**
 * Contenus composables liés au lien médecin/patient : bouton d'action (kind 0),
 * bouton icône (kind 1), état vide (kind 2) et barre du haut (autres).
 */
@Suppress("UNCHECKED_CAST")
class EmptyStateContent(
    val onClick: () -> Unit,
    val isDoctor: Boolean,
    val kind: Int,
) : (U.p_2, Int) -> Unit {

    /**
     * This constructor builds the same object with isDoctor and onClick swapped in the parameter
     * list, so callers can pass them in either order.
     */
    constructor(isDoctor: Boolean, onClick: () -> Unit, kind: Int) : this(onClick, isDoctor, kind)

    override fun invoke(composer: U.p_2, changed: Int) {
        when (kind) {
            0 -> {
                // The skip test holds only when changed masked with 3 equals 2. For example,
                // changed = 6 gives 2 and may skip, while changed = 7 gives 3 and always renders.
                if ((changed and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // The action button is enabled only for the non-doctor role, so a doctor gets
                    // enabled = false.
                    val enabled = !isDoctor
                    R.U1_2.l(
                        onClick, null, enabled, null, null, null, null, null, null,
                        ScreenComposables.actionButtonContent, composer, 805306368, 506,
                    )
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    composer.V(2020934429)
                    val invalid = composer.g(onClick)
                    var remembered = composer.L()
                    // A new ClickAction is built only when composer.g(onClick) reports true or the
                    // stored value is U.l_2.a. Otherwise the stored action is reused.
                    if (invalid || remembered === U.l_2.a) {
                        remembered = ClickAction(onClick, 3)
                        composer.f0(remembered)
                    }
                    composer.q(false)
                    R.U1_2.i(
                        remembered as () -> Unit, null, false, null, null,
                        c0.b_2.c(-563321893, RoleContent(4, isDoctor), composer), composer, 196608, 30,
                    )
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val modifier = g0.o.a
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, 14f)
                    // The same 8f value sets the column's spacing and the width of the spacer
                    // between the icon and the title.
                    val spacing = 8f
                    // Colonne : titre, explication et bouton éventuel
                    val columnPolicy = z.u_2.a(z.m_2.g(spacing), g0.b_2.q, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = g0.a_2.d(composer, paddedModifier)
                    val nodeFactory = F0.i.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = F0.i.f
                    U.d_2.W(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = F0.i.e
                    U.d_2.W(composer, setLocals, columnLocals)
                    val setKeyHash = F0.i.i
                    // The key hash is written only when composer.O holds or the stored value
                    // differs from columnKeyHash. The row below repeats this test with rowKeyHash.
                    if (composer.O || composer.L() != columnKeyHash) {
                        r3.c_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = F0.i.c
                    U.d_2.W(composer, setModifier, columnModifier)
                    // Ligne : icône et titre
                    val rowPolicy = z.T_2.a(z.m_2.a, g0.b_2.o, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = g0.a_2.d(composer, modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, rowPolicy)
                    U.d_2.W(composer, setLocals, rowLocals)
                    if (composer.O || composer.L() != rowKeyHash) {
                        r3.c_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    U.d_2.W(composer, setModifier, rowModifier)
                    val icon = a.a_2.s()
                    val colorsLocal = R.k0_2.a
                    val iconColor = (composer.l(colorsLocal) as R.i0_2).w
                    R.e1_2.a(icon, null, androidx.compose.foundation.layout.c_2.k(modifier, 20f), iconColor, composer, 432, 0)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, spacing))
                    // isDoctor picks the wording of both the title and the message below. true
                    // names a missing doctor, false a missing patient.
                    val title = if (isDoctor) "Aucun medecin lie" else "Aucun patient lie"
                    val fontWeight = T0.l_2.k
                    R.a3_2.b(
                        title, null, (composer.l(colorsLocal) as R.i0_2).w, 0L, null, fontWeight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034,
                    )
                    // This composer.q(true) pairs with the row's node setup, just as the final
                    // composer.q(true) pairs with the column's.
                    composer.q(true)
                    val message = if (isDoctor) {
                        "Pour envoyer un rapport, autorise d'abord un medecin a acceder a tes donnees."
                    } else {
                        "Aucun patient n'a partage ses donnees avec toi. Demande-leur d'activer le partage depuis leur app."
                    }
                    // The message uses size 13 and the theme's q colour, while the title used the
                    // w colour and a font weight.
                    val fontSize = p2.D_2.s(13)
                    R.a3_2.b(
                        message, null, (composer.l(colorsLocal) as R.i0_2).q, fontSize, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058,
                    )
                    composer.V(2134405434)
                    // Only the doctor role gets the full-width button wired to onClick. The
                    // composer.V(2134405434) and composer.q(false) pair surrounds it whether or
                    // not the button is drawn.
                    if (isDoctor) {
                        val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        R.U1_2.b(
                            onClick, buttonModifier, false, null, null, null, null, null, null,
                            SharedComposables.authorizeButtonContent, composer, 805306416, 508,
                        )
                    }
                    composer.q(false)
                    composer.q(true)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // Any kind other than 0, 1 or 2 lands here, for instance 3 or -1. It builds
                    // the top bar from RoleContent(9, isDoctor) and NavigationIconContent(onClick,
                    // 29).
                    R.v_2.b(
                        c0.b_2.c(678954956, RoleContent(9, isDoctor), composer), null,
                        c0.b_2.c(1151294602, NavigationIconContent(onClick, 29), composer), null, 0.0f, null, null,
                        composer, 390, 250,
                    )
                }
            }
        }
    }
}
