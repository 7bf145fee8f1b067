/*
 * Renders one of thirteen text-based pieces chosen by variant, all fed the same text. The pieces
 * include a labelled e1_2 call, several styled a3_2 text runs, boxed upper-case labels, and two
 * rows that pair an avatar with a name and a status line. Each layout group follows one sequence:
 * read composer.P and composer.n(), call composer.Z(), then call composer.m or composer.i0
 * depending on composer.O. It then stores the measure policy, locals, key hash and modifier, emits
 * its children and ends with composer.q(true). Variants 7 and 11 nest this class inside
 * themselves, passing the same text with variant 6 or 10 as the avatar content.
 */
package app.ui

import R.D2_2
import R.a3_2
import R.e1_2
import U.p_2
import androidx.compose.foundation.layout.c_2
import theme.AppColorPalette

/**
 * text feeds every branch; variant picks the branch in invoke, and any value outside 0..11,
 * negative ones included, falls to the last branch.
 */
class StyledTextLambda(val text: String, val variant: Int) : b7.e_2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as p_2
        // Nothing changed since the last composition: skip the whole group.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            // Worked cases: changedArg 2 gives 2 and 3 == 2, so the group is skipped if
            // composer.C() also holds; changedArg 3 or 0 gives 3 or 0, so the branch below runs
            // regardless of composer.C().
            composer.P()
            return Unit
        }
        when (variant) {
            // e1_2.a gets y2.e_2.n() first and the string "Appeler " followed by text second, with
            // colour n0.v_2.d; for text "42" that string is "Appeler 42".
            0 -> e1_2.a(y2.e_2.n(), "Appeler $text", null, n0.v_2.d, composer, 3072, 4)
            // Shows text passed through j7.l_2.U0 and converted with toString(), padded by
            // a_2.k(12f, 8f), coloured with the literal n0.M_2.d(4294937216L), at size value 13
            // with line height value 19.
            1 -> a3_2.b(
                j7.l_2.U0(text).toString(),
                androidx.compose.foundation.layout.a_2.k(g0.o.a, 12f, 8f),
                n0.M_2.d(4294937216L),
                p2.D_2.s(13),
                null, T0.l_2.k, null, 0L, null, null, p2.D_2.s(19),
                0, false, 0, 0, null, null, composer, 200112, 6, 130000
            )
            // Plain text at size value 9 in AppColorPalette.primary, padded by a_2.k with 6f and
            // 2f.
            2 -> {
                val fontSize = p2.D_2.s(9)
                val color = AppColorPalette.primary
                val modifier = androidx.compose.foundation.layout.a_2.k(g0.o.a, 6f, 2f)
                a3_2.b(
                    text, modifier, color, fontSize, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3120, 0, 131056
                )
            }
            // Text in AppColorPalette.accent at size value 13, aligned with Z0.i(3) and padded by
            // a_2.j with a single 14f value, rather than the two-value a_2.k used by variants 1
            // and 2.
            3 -> {
                val modifier = androidx.compose.foundation.layout.a_2.j(g0.o.a, 14f)
                val color = AppColorPalette.accent
                val fontSize = p2.D_2.s(13)
                val align = Z0.i(3)
                a3_2.b(
                    text, modifier, color, fontSize, null, null, null, 0L, null, align, 0L,
                    0, false, 0, 0, null, null, composer, 3120, 0, 130544
                )
            }
            // No modifier: text at size value 14 in AppColorPalette.subtleText.
            4 -> {
                val fontSize = p2.D_2.s(14)
                val color = AppColorPalette.subtleText
                a3_2.b(
                    text, null, color, fontSize, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3456, 0, 131058
                )
            }
            5 -> {
                // Centered box holding the first two letters in upper case
                val alignment = g0.b_2.e
                val modifier = g0.o.a
                // Box policy from alignment g0.b_2.e and false; variants 6, 10 and the last branch
                // build the same box and change only the label call.
                val measurePolicy = z.q_2.e(alignment, false)
                // keyHash and locals are read before composer.Z(); r3.c_2.l below runs only if
                // composer.O is set or composer.L() no longer equals this keyHash.
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = g0.a_2.d(composer, modifier)
                val constructor = F0.i.b
                composer.Z()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, F0.i.f, measurePolicy)
                U.d_2.W(composer, F0.i.e, locals)
                val setKeyHash = F0.i.i
                if (composer.O || composer.L() != keyHash) {
                    r3.c_2.l(keyHash, composer, keyHash, setKeyHash)
                }
                U.d_2.W(composer, F0.i.c, materialized)
                // Label from j7.l_2.Q0(2, text), upper-cased, at size value 16 with weight
                // T0.l_2.l; no other box variant uses 16.
                val label = j7.l_2.Q0(2, text).uppercase()
                val weight = T0.l_2.l
                a3_2.b(
                    label, null, AppColorPalette.primary, p2.D_2.s(16), null, weight, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199680, 0, 131026
                )
                // Ends the box group opened by composer.Z() above; the label has to be emitted
                // before this call so that it lands inside the box.
                composer.q(true)
            }
            // Same box and label as variant 5 but at size value 13; variant 7 uses this variant as
            // its avatar content.
            6 -> {
                val alignment = g0.b_2.e
                val modifier = g0.o.a
                val measurePolicy = z.q_2.e(alignment, false)
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = g0.a_2.d(composer, modifier)
                val constructor = F0.i.b
                composer.Z()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, F0.i.f, measurePolicy)
                U.d_2.W(composer, F0.i.e, locals)
                val setKeyHash = F0.i.i
                if (composer.O || composer.L() != keyHash) {
                    r3.c_2.l(keyHash, composer, keyHash, setKeyHash)
                }
                U.d_2.W(composer, F0.i.c, materialized)
                val label = j7.l_2.Q0(2, text).uppercase()
                val weight = T0.l_2.l
                a3_2.b(
                    label, null, AppColorPalette.primary, p2.D_2.s(13), null, weight, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199680, 0, 131026
                )
                composer.q(true)
            }
            7 -> {
                // Row: round avatar, spacer, then a column with the name and the status line
                val verticalAlignment = g0.b_2.o
                val modifier = g0.o.a
                // Row policy from z.m_2.a and vertical alignment g0.b_2.o; the inner column below
                // reuses constructor and the four setters read in this branch.
                val rowPolicy = z.T_2.a(z.m_2.a, verticalAlignment, composer, 48)
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = g0.a_2.d(composer, modifier)
                val constructor = F0.i.b
                composer.Z()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = F0.i.f
                U.d_2.W(composer, setMeasurePolicy, rowPolicy)
                val setLocals = F0.i.e
                U.d_2.W(composer, setLocals, locals)
                val setKeyHash = F0.i.i
                if (composer.O || composer.L() != keyHash) {
                    r3.c_2.l(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = F0.i.c
                U.d_2.W(composer, setModifier, materialized)
                val shape = G.e_2.a
                val avatarColor = n0.v_2.b(0.15f, AppColorPalette.primary)
                val name = text
                // Avatar: D2_2 sized 36f with shape G.e_2.a and a colour made from
                // AppColorPalette.primary with factor 0.15. Its content is a new StyledTextLambda
                // for the same name with variant 6, wrapped by c0.b_2.c under key 2136435006.
                D2_2.a(
                    c_2.k(modifier, 36f), shape, avatarColor, 0L, 0.0f, 0.0f, null,
                    c0.b_2.c(2136435006, StyledTextLambda(name, 6), composer), composer, 12582918, 120
                )
                // A 10f spacer from c_2.o separates the avatar from the text column.
                z.e_2.b(composer, c_2.o(modifier, 10f))
                val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = g0.a_2.d(composer, modifier)
                composer.Z()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, setMeasurePolicy, columnPolicy)
                U.d_2.W(composer, setLocals, columnLocals)
                if (composer.O || composer.L() != columnKeyHash) {
                    r3.c_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                U.d_2.W(composer, setModifier, columnMaterialized)
                val weight = T0.l_2.l
                // Name at size value 16 with weight T0.l_2.l and colour argument 0L, while the
                // status line below is coloured AppColorPalette.online.
                a3_2.b(
                    name, null, 0L, p2.D_2.s(16), null, weight, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199680, 0, 131030
                )
                val subtitleSize = p2.D_2.s(11)
                a3_2.b(
                    "En ligne", null, AppColorPalette.online, subtitleSize, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3078, 0, 131058
                )
                // The first call ends the inner column and the second ends the row; dropping
                // either leaves a group opened by composer.Z() unmatched.
                composer.q(true)
                composer.q(true)
            }
            // Text passed to j7.s_2.d0 together with "_" and " ", with every style argument left
            // at 0L or null.
            8 -> a3_2.b(
                j7.s_2.d0(text, "_", " "), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070
            )
            // Unchanged text with weight T0.l_2.l and no size or colour argument.
            9 -> {
                val weight = T0.l_2.l
                a3_2.b(
                    text, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 196608, 0, 131038
                )
            }
            // Same as variant 6 except for the flags passed to the label call, 200064 instead of
            // 199680; variant 11 uses this variant as its avatar content.
            10 -> {
                val alignment = g0.b_2.e
                val modifier = g0.o.a
                val measurePolicy = z.q_2.e(alignment, false)
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = g0.a_2.d(composer, modifier)
                val constructor = F0.i.b
                composer.Z()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, F0.i.f, measurePolicy)
                U.d_2.W(composer, F0.i.e, locals)
                val setKeyHash = F0.i.i
                if (composer.O || composer.L() != keyHash) {
                    r3.c_2.l(keyHash, composer, keyHash, setKeyHash)
                }
                U.d_2.W(composer, F0.i.c, materialized)
                val label = j7.l_2.Q0(2, text).uppercase()
                val weight = T0.l_2.l
                a3_2.b(
                    label, null, AppColorPalette.primary, p2.D_2.s(13), null, weight, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 200064, 0, 131026
                )
                composer.q(true)
            }
            // Same row as variant 7, except that the avatar content is variant 10 under key
            // 993867061 with flags 12583302, and the status line is "Donnees partagees" in
            // AppColorPalette.accent.
            11 -> {
                val verticalAlignment = g0.b_2.o
                val modifier = g0.o.a
                val rowPolicy = z.T_2.a(z.m_2.a, verticalAlignment, composer, 48)
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = g0.a_2.d(composer, modifier)
                val constructor = F0.i.b
                composer.Z()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = F0.i.f
                U.d_2.W(composer, setMeasurePolicy, rowPolicy)
                val setLocals = F0.i.e
                U.d_2.W(composer, setLocals, locals)
                val setKeyHash = F0.i.i
                if (composer.O || composer.L() != keyHash) {
                    r3.c_2.l(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = F0.i.c
                U.d_2.W(composer, setModifier, materialized)
                val shape = G.e_2.a
                val avatarColor = n0.v_2.b(0.15f, AppColorPalette.primary)
                val name = text
                D2_2.a(
                    c_2.k(modifier, 36f), shape, avatarColor, 0L, 0.0f, 0.0f, null,
                    c0.b_2.c(993867061, StyledTextLambda(name, 10), composer), composer, 12583302, 120
                )
                z.e_2.b(composer, c_2.o(modifier, 10f))
                val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = g0.a_2.d(composer, modifier)
                composer.Z()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, setMeasurePolicy, columnPolicy)
                U.d_2.W(composer, setLocals, columnLocals)
                if (composer.O || composer.L() != columnKeyHash) {
                    r3.c_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                U.d_2.W(composer, setModifier, columnMaterialized)
                val weight = T0.l_2.l
                a3_2.b(
                    name, null, 0L, p2.D_2.s(16), null, weight, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199680, 0, 131030
                )
                val subtitleSize = p2.D_2.s(11)
                a3_2.b(
                    "Donnees partagees", null, AppColorPalette.accent, subtitleSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058
                )
                // Ends the inner column and then the row, in the same order as variant 7.
                composer.q(true)
                composer.q(true)
            }
            else -> {
                // Centered box holding the first letter in upper case
                val alignment = g0.b_2.e
                val modifier = g0.o.a
                val measurePolicy = z.q_2.e(alignment, false)
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = g0.a_2.d(composer, modifier)
                val constructor = F0.i.b
                composer.Z()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, F0.i.f, measurePolicy)
                U.d_2.W(composer, F0.i.e, locals)
                val setKeyHash = F0.i.i
                if (composer.O || composer.L() != keyHash) {
                    r3.c_2.l(keyHash, composer, keyHash, setKeyHash)
                }
                U.d_2.W(composer, F0.i.c, materialized)
                // Label from j7.l_2.Q0(1, text), upper-cased, at size value 44 in colour n0.v_2.d,
                // the largest of the box labels.
                val label = j7.l_2.Q0(1, text).uppercase()
                a3_2.b(
                    label, null, n0.v_2.d, p2.D_2.s(44), null, T0.l_2.l, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 200064, 0, 131026
                )
                // Ends the box group of the last branch, which also serves every variant value not
                // matched above.
                composer.q(true)
            }
        }
        return Unit
    }
}
