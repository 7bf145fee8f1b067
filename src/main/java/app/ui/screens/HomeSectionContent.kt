/*
 * Builds one section picked by kind from a shared items list. Kind 0 passes items to t_2.f under a
 * title, followed by a row of three threshold labels. Kind 1 puts each item as a line under an
 * icon-and-title header. Kind 2 formats the item count into a resource string. Every other kind
 * shows one of two fixed messages, depending on whether items is empty. Every layout node is
 * opened with composer.Z() and closed with q(true), so each branch closes its nodes innermost
 * first.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.theme.AppColorPalette

/**
 * What items must hold depends on kind: kind 1 casts each element to String, kind 2 and the
 * fallback read only its size or emptiness, and kind 0 passes the list on unchanged.
 */
class HomeSectionContent(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
) : b7.f_2<Any?, Any?, Any?, Any?> {

    /**
     * p1 is not read; p2 must be a U.p_2 and p3 a Number, or the casts throw before any node is
     * built.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as U.p_2
        val changed = (p3 as Number).toInt()
        // Skip recomposition when nothing changed
        if ((changed and 0x11) == 16 && composer.C()) {
            // Example: changed = 16 with composer.C() true returns here, while changed = 17 masks
            // to 17 and goes on to the when.
            composer.P()
            return Unit
        }
        // Kind 3 and every value outside 0 to 2 fall to the else branch.
        when (kind) {
            0 -> {
                val modifier = g0.o.a
                val padding = 16f
                // Column holding the title, the chart and the legend row
                val columnModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding)
                val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = g0.a_2.d(composer, columnModifier)
                val nodeFactory = F0.i.b
                // These steps repeat for every node in the file: Z(), then m(nodeFactory) when
                // composer.O is true or i0() otherwise, then the policy, locals and materialized
                // modifier go through U.d_2.W with the F0.i setters.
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
                // r3.c_2.l runs only when composer.O is true or composer.L() differs from the key
                // hash read from composer.P before Z().
                if (composer.O || composer.L() != columnKeyHash) {
                    r3.c_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = F0.i.c
                U.d_2.W(composer, setModifier, columnMaterialized)
                // The title takes member h of the R.i3_2 read through composer.l(R.j3_2.a); from
                // the same object, kind 1 lines and the fallback read k and kind 2 reads i.
                val titleStyle = (composer.l(R.j3_2.a) as R.i3_2).h
                R.a3_2.b("Évolution (15 derniers jours)", null, 0L, 0L, null, T0.l_2.k, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65502)
                val chartModifier = androidx.compose.foundation.layout.c_2.e(
                    com.google.android.recaptcha.internal.a_2.g(modifier, padding, composer, modifier, 1.0f), 250f)
                // The list goes to t_2.f as is, and no emptiness check guards this call.
                com.google.firebase.messaging.t_2.f(items, chartModifier, composer, 48)
                // Legend row
                val legendModifier = com.google.android.recaptcha.internal.a_2.g(modifier, 8f, composer, modifier, 1.0f)
                val rowPolicy = z.T_2.a(z.m_2.f, g0.b_2.n, composer, 6)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = g0.a_2.d(composer, legendModifier)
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
                U.d_2.W(composer, setModifier, rowMaterialized)
                // The three range labels are fixed strings, each paired with its own palette
                // color; nothing here derives them from items.
                com.google.firebase.messaging.t_2.o(48, AppColorPalette.GlucoseLowColor, composer, "< 70")
                com.google.firebase.messaging.t_2.o(48, AppColorPalette.GlucoseInRangeColor, composer, "70-180")
                com.google.firebase.messaging.t_2.o(48, AppColorPalette.GlucoseHighColor, composer, "> 180")
                // The first q(true) closes the legend row and the second closes the outer column,
                // matching the two Z() calls in reverse order.
                composer.q(true)
                composer.q(true)
            }
            1 -> {
                val modifier = g0.o.a
                // Column holding the header row and the alert lines
                val columnModifier = androidx.compose.foundation.layout.a_2.j(modifier, 16f)
                val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = g0.a_2.d(composer, columnModifier)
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
                if (composer.O || composer.L() != columnKeyHash) {
                    r3.c_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = F0.i.c
                U.d_2.W(composer, setModifier, columnMaterialized)
                // Header row: icon and title
                val verticalAlignment = g0.b_2.o
                val rowPolicy = z.T_2.a(z.m_2.a, verticalAlignment, composer, 48)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = g0.a_2.d(composer, modifier)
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
                U.d_2.W(composer, setModifier, rowMaterialized)
                // The icon and the title both use the same n0.M_2.d value, so changing one colour
                // means changing the other to keep them alike.
                val icon = a.a_2.v()
                val iconColor = n0.M_2.d(4293284096L)
                R.e1_2.a(icon, null, androidx.compose.foundation.layout.c_2.k(modifier, 20f), iconColor, composer, 3504, 0)
                val gap = 8f
                z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, gap))
                val titleWeight = T0.l_2.l
                R.a3_2.b("Alertes", null, n0.M_2.d(4293284096L), 0L, null, titleWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 196998, 0, 131034)
                // Closes the header row, so the spacer and the alert lines that follow are added
                // to the outer column.
                composer.q(true)
                z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap))
                // V(1063249950) is paired with q(false) after the loop, around calls whose count
                // varies with items.size.
                composer.V(1063249950)
                // With an empty list, only the header row and the spacer run. Each element is cast
                // to String, so a non-String element throws ClassCastException.
                for (item in items) {
                    val alertLine = com.google.android.recaptcha.internal.a_2.x("- ", item as String)
                    val typography = (composer.l(R.j3_2.a) as R.i3_2).k
                    val lineColor = n0.M_2.d(4290721292L)
                    R.a3_2.b(alertLine, androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, 2f, 1), lineColor, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, composer, 432, 0, 65528)
                }
                composer.q(false)
                composer.q(true)
            }
            2 -> {
                // The item count is the only format argument: with 3 items, resource 2131690062 is
                // formatted with 3 through Resources.getString.
                val formatArgs = arrayOf<Any>(items.size)
                composer.l(AndroidCompositionLocals_androidKt.a)
                // A null or non-Context value from this local makes the cast throw.
                val label = (composer.l(AndroidCompositionLocals_androidKt.b) as Context).resources
                    .getString(2131690062, *formatArgs)
                val sectionCaptionStyle = (composer.l(R.j3_2.a) as R.i3_2).i
                val weight = T0.l_2.k
                val captionColor = AppColorPalette.AccentColor
                R.a3_2.b(label, androidx.compose.foundation.layout.a_2.n(g0.o.a, 0.0f, 8f, 0.0f, 4f, 5), captionColor,
                    0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, sectionCaptionStyle, composer,
                    196656, 0, 65496)
            }
            else -> {
                val modifier = g0.o.a
                // Centered box holding the empty-state message
                val boxModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0.0f, 32f, 1)
                val boxPolicy = z.q_2.e(g0.b_2.e, false)
                val boxKeyHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = g0.a_2.d(composer, boxModifier)
                val nodeFactory = F0.i.b
                composer.Z()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, F0.i.f, boxPolicy)
                U.d_2.W(composer, F0.i.e, boxLocals)
                val setKeyHash = F0.i.i
                if (composer.O || composer.L() != boxKeyHash) {
                    r3.c_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                U.d_2.W(composer, F0.i.c, boxMaterialized)
                // Only emptiness decides the text: an empty list gives the prompt to request an
                // appointment, and any non-empty list gives the no-confirmed message. No element
                // of items is read here.
                val emptyMessage = if (items.isEmpty())
                    "Aucun rendez-vous. Appuyez sur \"Prendre RDV\" pour en demander un."
                else
                    "Aucun rendez-vous confirmé pour le moment"
                val emptyStateStyle = (composer.l(R.j3_2.a) as R.i3_2).k
                val messageColor = AppColorPalette.MutedTextColor
                R.a3_2.b(emptyMessage, androidx.compose.foundation.layout.a_2.l(modifier, 16f, 0.0f, 2), messageColor,
                    0L, null, null, null, 0L, null, Z0.i(3), 0L, 0, false, 0, 0, null, emptyStateStyle, composer,
                    48, 0, 65016)
                // This single q(true) matches the single Z() that opened the box.
                composer.q(true)
            }
        }
        return Unit
    }
}
