/*
 * Draws one pager page, taken from pages by index, with the layout picked by variant. Variant 0
 * casts the element to PageItem and builds a column holding an icon box, a title, a description
 * and a D2_2 surface. Any other variant casts it to OnboardingPage and passes it to
 * OnboardingScreens.OnboardingPageContent. The box group is opened while the column group is still
 * open, and each group is ended by its own composer.q(true).
 */
package app.ui

import R.D2_2
import R.a3_2
import R.e1_2
import R.i0_2
import R.k0_2
import U.p_2
import androidx.compose.foundation.layout.c_2
import app.ui.screens.OnboardingPage
import app.ui.screens.OnboardingScreens

/**
 * pages holds PageItem elements for variant 0 and OnboardingPage elements otherwise; a mismatched
 * element makes the cast in invoke throw ClassCastException.
 */
class PagerPageLambda(val variant: Int, val pages: List<Any>) : b7.g_2<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArg: Any?, pageArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The Int value of pageArg indexes pages directly, so a value outside 0 until pages.size
        // throws IndexOutOfBoundsException.
        val page = (pageArg as Number).toInt()
        val composer = composerArg as p_2
        when (variant) {
            0 -> {
                val item = pages[page] as PageItem
                // Full-size column: icon box, title, description and a surface with the item's content
                val horizontalAlignment = g0.b_2.r
                val modifier = g0.o.a
                val fill = c_2.c
                val columnPolicy = z.u_2.a(z.m_2.c, horizontalAlignment, composer, 48)
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = g0.a_2.d(composer, fill)
                val constructor = F0.i.b
                composer.Z()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = F0.i.f
                U.d_2.W(composer, setMeasurePolicy, columnPolicy)
                val setLocals = F0.i.e
                U.d_2.W(composer, setLocals, locals)
                val setKeyHash = F0.i.i
                // r3.c_2.l runs only when composer.O is set or composer.L() no longer equals the
                // keyHash read before composer.Z().
                if (composer.O || composer.L() != keyHash) {
                    r3.c_2.l(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = F0.i.c
                U.d_2.W(composer, setModifier, materialized)
                // Icon box: a 120f square passed through androidx.compose.foundation.a_2.b with
                // scheme field a and G.e_2.a(24f); the icon inside is 56f and tinted with field b
                // of the same scheme.
                val iconBoxSize = c_2.k(modifier, 120f)
                val colorSchemeLocal = k0_2.a
                val iconBoxModifier = androidx.compose.foundation.a_2.b(
                    iconBoxSize, (composer.l(colorSchemeLocal) as i0_2).a, G.e_2.a(24f)
                )
                val boxPolicy = z.q_2.e(g0.b_2.e, false)
                val boxKeyHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = g0.a_2.d(composer, iconBoxModifier)
                composer.Z()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, setMeasurePolicy, boxPolicy)
                U.d_2.W(composer, setLocals, boxLocals)
                if (composer.O || composer.L() != boxKeyHash) {
                    r3.c_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                U.d_2.W(composer, setModifier, boxMaterialized)
                val icon = item.icon
                val iconTint = (composer.l(colorSchemeLocal) as i0_2).b
                e1_2.a(icon, null, c_2.k(modifier, 56f), iconTint, composer, 432, 0)
                // Matches the box's composer.Z(), so the spacer and texts after it go into the
                // column, not the box.
                composer.q(true)
                z.e_2.b(composer, c_2.e(modifier, 32f))
                val textColor = n0.v_2.d
                val titleSize = p2.D_2.s(22)
                val titleWeight = T0.l_2.l
                val titleAlign = Z0.i(3)
                a3_2.b(
                    item.title, null, textColor, titleSize, null, titleWeight, null, 0L, null, titleAlign, 0L,
                    0, false, 0, 0, null, null, composer, 200064, 0, 130514
                )
                // gap 12f is reused, both as the spacer height after the title and as the G.e_2.a
                // value handed to the surface.
                val gap = 12f
                z.e_2.b(composer, c_2.e(modifier, gap))
                val descriptionColor = n0.v_2.b(0.85f, textColor)
                val descriptionSize = p2.D_2.s(15)
                val descriptionAlign = Z0.i(3)
                val lineHeight = p2.D_2.s(22)
                a3_2.b(
                    item.description, null, descriptionColor, descriptionSize, null, null, null, 0L, null,
                    descriptionAlign, lineHeight, 0, false, 0, 0, null, null, composer, 3456, 6, 129522
                )
                z.e_2.b(composer, c_2.e(modifier, 20f))
                val surfaceColor = n0.v_2.b(0.2f, (composer.l(colorSchemeLocal) as i0_2).c)
                // The surface content is PageItemContentLambda variant 2 for the same item,
                // wrapped by c0.b_2.c under key -931997708; its colour comes from scheme field c
                // with factor 0.2.
                D2_2.a(
                    null, G.e_2.a(gap), surfaceColor, 0L, 0.0f, 0.0f, null,
                    c0.b_2.c(-931997708, PageItemContentLambda(item, 2), composer), composer, 12582912, 121
                )
                // Matches the column's composer.Z(); each of the two groups opened for variant 0
                // needs its own call.
                composer.q(true)
            }
            else -> OnboardingScreens.OnboardingPageContent(pages[page] as OnboardingPage, composer, 0)
        }
        return Unit
    }
}
