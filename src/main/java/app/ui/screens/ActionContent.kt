/*
 * Runs one fixed UI branch chosen by an integer kind, with one shared instance per kind kept in
 * the companion. invoke casts its second and third arguments to a composer and a change mask, may
 * return early, and otherwise runs the branch for kind. Each branch passes literal values, or
 * resource ids looked up through y2.e_2.y, to a few helpers.
 */
package app.ui.screens

import app.ui.theme.AppColorPalette

/**
 * kind is set at construction and only read in invoke; instances hold no other state.
 */
class ActionContent(@JvmField val kind: Int) : b7.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Codes 0 to 14 each select a branch in invoke, but 14 has no branch of its own and takes the
     * else path.
     */
    companion object {
        @JvmField val CANCEL_BUTTON = ActionContent(0)
        @JvmField val TEXT_BUTTON_LABEL_1 = ActionContent(1)
        @JvmField val TEXT_BUTTON_LABEL_2 = ActionContent(2)
        @JvmField val SPACER_8 = ActionContent(3)
        @JvmField val SPACER_24 = ActionContent(4)
        @JvmField val BUTTON_LABEL_1 = ActionContent(5)
        @JvmField val TEXT_BUTTON_LABEL_3 = ActionContent(6)
        @JvmField val BUTTON_LABEL_2 = ActionContent(7)
        @JvmField val ICON_TEXT_BUTTON = ActionContent(8)
        @JvmField val EMPTY_GLYCEMIA_MESSAGE = ActionContent(9)
        @JvmField val EMPTY_MEAL_MESSAGE = ActionContent(10)
        @JvmField val SPACER_16 = ActionContent(11)
        @JvmField val ICON_BUTTON_A = ActionContent(12)
        @JvmField val ICON_BUTTON_B = ActionContent(13)
        @JvmField val DEFAULT_BUTTON_LABEL = ActionContent(14)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 is never read, and a p3 that is not a Number makes the cast throw.
        val composer = p2 as U.p_2
        val changed = (p3 as Number).toInt()
        // Skip recomposition when nothing changed
        if ((changed and 0x11) == 16 && composer.C()) {
            // Example: changed = 16 or 18 masks to 16 and returns here when composer.C() is true,
            // while 17 masks to 17 and goes on to the when.
            composer.P()
            return Unit
        }
        when (kind) {
            0 -> {
                // Kind 0 is the only text call that passes a literal string instead of a resource
                // id; it and kind 6 both add AccentColor and T0.l_2.k.
                R.a3_2.b("Annuler", null, AppColorPalette.AccentColor, 0L, null, T0.l_2.k, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 196614, 0, 131034)
            }
            1 -> {
                R.a3_2.b(y2.e_2.y(2131690120, composer), null, 0L, 0L, null, T0.l_2.k, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 196608, 0, 131038)
            }
            2 -> {
                R.a3_2.b(y2.e_2.y(2131689500, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070)
            }
            // Kinds 3, 4 and 11 make the same call and differ only in the float: 8, 24 and 16.
            3 -> { z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(g0.o.a, 8f)) }
            4 -> { z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(g0.o.a, 24f)) }
            5 -> {
                R.a3_2.b(y2.e_2.y(2131689502, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070)
            }
            6 -> {
                // Uses the same resource id as kind 2, and differs from it by AccentColor,
                // T0.l_2.k and the trailing flag ints.
                R.a3_2.b(y2.e_2.y(2131689500, composer), null, AppColorPalette.AccentColor, 0L, null, T0.l_2.k, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034)
            }
            7 -> {
                R.a3_2.b(y2.e_2.y(2131690154, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070)
            }
            8 -> {
                // Kinds 8, 12 and 13 share one shape: an icon through R.e1_2.a, sized 16 here and
                // 18 in the other two, then text from a_2.j with 6f and a resource id. Only kind 8
                // passes FontSizes.sp(13).
                val icon = y2.e_2.s()
                val modifier = g0.o.a
                R.e1_2.a(icon, null, androidx.compose.foundation.layout.c_2.k(modifier, 16f), 0L, composer, 432, 8)
                R.a3_2.b(com.google.android.recaptcha.internal.a_2.j(modifier, 6f, composer, 2131690155, composer),
                    null, 0L, app.units.FontSizes.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131062)
            }
            // Kinds 9 and 10 pass hardcoded strings to d0.a_2.c rather than resource ids.
            9 -> { d0.a_2.c("Aucune donnee de glycemie partagee", composer, 6) }
            10 -> { d0.a_2.c("Aucune donnee de repas partagee", composer, 6) }
            11 -> { z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(g0.o.a, 16f)) }
            12 -> {
                val icon = Y3.b_2.o()
                val modifier = g0.o.a
                R.e1_2.a(icon, null, androidx.compose.foundation.layout.c_2.k(modifier, 18f), 0L, composer, 432, 8)
                R.a3_2.b(com.google.android.recaptcha.internal.a_2.j(modifier, 6f, composer, 2131690194, composer),
                    null, 0L, 0L, null, T0.l_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196608, 0, 131038)
            }
            13 -> {
                val icon = d7.a_2.t()
                val modifier = g0.o.a
                R.e1_2.a(icon, null, androidx.compose.foundation.layout.c_2.k(modifier, 18f), 0L, composer, 432, 8)
                R.a3_2.b(com.google.android.recaptcha.internal.a_2.j(modifier, 6f, composer, 2131690192, composer),
                    null, 0L, 0L, null, T0.l_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196608, 0, 131038)
            }
            else -> {
                // Reached by kind 14 and by any code outside 0 to 13, so an instance built with an
                // unknown kind still makes this call.
                R.a3_2.b(y2.e_2.y(2131689612, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070)
            }
        }
        return Unit
    }
}
