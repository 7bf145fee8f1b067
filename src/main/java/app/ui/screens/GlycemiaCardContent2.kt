/*
 * Builds a glycemia summary card from a title and a state holding a StatsUiState. Variant 0 emits
 * the card body: a column containing a header row with an icon and header text, then a spacer,
 * then an optional colored average-glycemia line, then the title. Any other variant calls R.U1_2.d
 * and passes a new variant-0 instance as its content, so the outer call wraps the inner one.
 */
package app.ui.screens

import O6.B_2
import U.X_2
import U.p_2
import R.AppColors
import app.viewmodel.PedometerUiState as StatsUiState

class GlycemiaCardContent2(
    val title: String,
    val glycemiaState: X_2<*>,
    val variant: Int,
) : b7.f_2<Any?, Any?, Any?, Any> {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as p_2
        val changed = (changedArg as Number).toInt()

        when (variant) {
            0 -> {
                // When changed masked with 0x11 equals 16 and composer.C() is true, only
                // composer.P() runs and nothing below is emitted for this call.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val modifier = g0.o.a
                    val padded = androidx.compose.foundation.layout.a_2.j(modifier, 16f)

                    // Emits the column layout node
                    val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = g0.a_2.d(composer, padded)
                    val factory = F0.i.b
                    // The node is opened with Z. It is built from the factory when composer.O is
                    // true, and i0 is called otherwise. Its measure policy, locals, key hash and
                    // modifier are then set in that order.
                    composer.Z()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = F0.i.f
                    U.d_2.W(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = F0.i.e
                    U.d_2.W(composer, setLocals, columnLocals)
                    val setKeyHash = F0.i.i
                    // The key hash is written only when composer.O is true or composer.L() differs
                    // from columnHash.
                    if (composer.O || composer.L() != columnHash) {
                        r3.c_2.l(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = F0.i.c
                    U.d_2.W(composer, setModifier, columnModifier)

                    // Emits the header row node
                    val verticalAlignment = g0.b_2.o
                    val rowPolicy = z.T_2.a(z.m_2.a, verticalAlignment, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = g0.a_2.d(composer, modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, rowPolicy)
                    U.d_2.W(composer, setLocals, rowLocals)
                    if (composer.O || composer.L() != rowHash) {
                        r3.c_2.l(rowHash, composer, rowHash, setKeyHash)
                    }
                    U.d_2.W(composer, setModifier, rowModifier)

                    R.e1_2.a(
                        P6.C_2.x(), null, androidx.compose.foundation.layout.c_2.k(modifier, 24f),
                        AppColors.primary, composer, 432, 0
                    )
                    val spacing = 8f
                    val header = com.google.android.recaptcha.internal.a_2.j(modifier, spacing, composer, 2131690014, composer)
                    R.a3_2.b(
                        header, null, 0L, p2.D_2.s(15), null, T0.l_2.l, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199680, 0, 131030
                    )
                    // Closes the header row before the spacer, so the spacer and every line after
                    // it belong to the column rather than the row.
                    composer.q(true)

                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))

                    // The cast throws if the state holds anything other than a StatsUiState. A
                    // null average skips both the average line and its 4f spacer.
                    val average = (glycemiaState.value as StatsUiState).avgGlycemie
                    // V(-15967822) is paired with the q(false) after the if block, so the optional
                    // lines are always emitted between the same two calls.
                    composer.V(-15967822)
                    if (average != null) {
                        val avg = average.toDouble()
                        // Below 70 is low, 70 to 180 inclusive is normal, and above 180 is high.
                        // For 180.4 the color is high while the text shows 180, because toInt
                        // truncates. For 69.9 the color is low and the text shows 69.
                        val glycemiaColor = when {
                            avg < 70.0 -> AppColors.glycemiaLow
                            avg in 70.0..180.0 -> AppColors.glycemiaNormal
                            else -> AppColors.glycemiaHigh
                        }
                        R.a3_2.b(
                            "Glyc\u00e9mie moyenne : ${avg.toInt()} mg/dL", null, glycemiaColor, p2.D_2.s(13), null,
                            T0.l_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
                        )
                        z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 4f))
                    }
                    composer.q(false)

                    R.a3_2.b(
                        title, null, AppColors.textSecondary, p2.D_2.s(13), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3072, 0, 131058
                    )
                    // Closes the column opened at the top, after the title text.
                    composer.q(true)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The content argument wraps a new variant-0 instance with the same title and
                    // state. The color argument is derived from the p field of the R.k0_2.a value
                    // read from the composer.
                    R.U1_2.d(
                        null,
                        G.e_2.a(16f),
                        R.U1_2.m((composer.l(R.k0_2.a) as R.i0_2).p, composer, 0),
                        null,
                        null,
                        c0.b_2.c(1226471352, GlycemiaCardContent2(title, glycemiaState, 0), composer),
                        composer,
                        196608,
                        25
                    )
                }
            }
        }

        return B_2.a
    }
}
