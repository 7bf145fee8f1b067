/*
 * Draws one of several small Compose content blocks from one shared MutableState, and caseIndex
 * decides both how state.value is cast and what is drawn. Cases 0, 1, 3, 4 and 6 pass the value as
 * a nullable Boolean to one shared control. Case 2 picks a title from the appointments state, and
 * case 5 lays out a meal's before and after glycemia readings, their difference and a prompt. Case
 * 8 and the default case emit buttons whose click actions are StateUpdateAction objects bound to
 * the same state, and case 8 uses a case 7 instance of this class for its icon, so both read one
 * state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.ui.theme.ThemeColors
import app.viewmodel.MealsUiState as GlycemiaValues
import app.viewmodel.RendezVousUiState

/** Composable content blocks bound to a single state; caseIndex selects the block. */
class GlycemiaContent(@JvmField val state: MutableState<Any?>, @JvmField val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * Called with the composer and an Int flags value, and always returns Unit. If caseIndex is
     * paired with a state of the wrong type, the cast throws ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (caseIndex) {
            0, 1, 3, 4, 6 -> {
                val composer = arg1 as U.p_2
                val flags = (arg2 as Number).toInt()
                    // Drawing is skipped, and only composer.P() runs, when the low two bits of
                    // flags equal 2 and composer.C() returns true. For example, flags 6 has low
                    // bits 2, while flags 0 or 1 always draws.
                    if ((flags and 0x3) != 2 || !composer.C()) {
                        // The nullable cast lets a null state through as null, but any value that
                        // is not a Boolean throws.
                        val checked = state.value as Boolean?
                        R.B0_2.a.a(checked, null, composer, 0)
                    } else {
                        composer.P()
                    }
            }
            2 -> {
                val composer = arg1 as U.p_2
                val flags = (arg2 as Number).toInt()
                    if ((flags and 3) != 2 || !composer.C()) {
                        // isDoctorMode reads isMedecin, so the doctor side gets "Rendez-vous" and
                        // every other user gets the other title.
                        val text = if ((state.value as RendezVousUiState).isDoctorMode) "Rendez-vous" else "Mes rendez-vous"
                        R.a3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    } else {
                        composer.P()
                    }
            }
            5 -> {
                val composer = arg1 as U.p_2
                val flags = (arg2 as Number).toInt()
                    if ((flags and 0x3) != 2 || !composer.C()) {
                        val arrangement = z.m_2.g(8)
                        val mod = g0.o.a
                        val box = z.u_2.a(arrangement, g0.b_2.q, composer, 6)
                        val d = composer.P
                        val cmp = composer.n()
                        val mod2 = g0.a_2.d(composer, mod)
                        val ctor = F0.i.b
                        // Every child text of this block is emitted between composer.Z() here and
                        // the composer.q(true) call that ends this case.
                        composer.Z()
                        if (composer.O) composer.m(ctor) else composer.i0()
                        U.d_2.W(composer, F0.i.f, box)
                        U.d_2.W(composer, F0.i.e, cmp)
                        val setBlock = F0.i.i
                        if (composer.O || composer.L() != d) {
                            r3.c_2.l(d, composer, d, setBlock)
                        }
                        U.d_2.W(composer, F0.i.c, mod2)
                        val v = state.value as GlycemiaValues
                        val pre = v.glycemiaBefore
                        // Each optional line sits between its own composer.V(key) and
                        // composer.q(false) calls, and both calls run whether or not the reading
                        // is present. Keep each pair together when moving or removing a line.
                        composer.V(1446389593)
                        if (pre != null) {
                            // toInt truncates toward zero, so a reading of 110.9 shows as 110
                            // mg/dL.
                            val text = "Avant repas : ${pre.toInt()} mg/dL"
                            val fontWeight = T0.l_2.l
                            val fontSize = p2.D_2.s(0xf)
                            R.a3_2.b(text, null, ScreenColors.beforeMealColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                        }
                        composer.q(false)
                        val post = v.glycemiaAfter
                        composer.V(1446400923)
                        if (post != null) {
                            val text = "Apres repas : ${post.toInt()} mg/dL"
                            val fontWeight = T0.l_2.l
                            val fontSize = p2.D_2.s(0xf)
                            R.a3_2.b(text, null, ScreenColors.afterMealColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026)
                        }
                        composer.q(false)
                        composer.V(1446411548)
                        // The difference line needs both readings. With only one reading present,
                        // only that reading's line is shown.
                        if (v.glycemiaBefore != null && v.glycemiaAfter != null) {
                            val diff = v.glycemiaAfter!! - v.glycemiaBefore!!
                            // The plus sign is added by hand only for diffs of zero or more,
                            // because negative numbers carry their own minus. After 160 and before
                            // 110 give +50, and before 120 and after 100 give -20. A diff of -0.5
                            // truncates to 0 and shows as "0" with no sign.
                            val trend = (if (diff >= 0.0) "+" else "") + diff.toInt()
                            val text = "Evolution : $trend mg/dL"
                            val fontWeight = T0.l_2.l
                            val fontSize = p2.D_2.s(0xe)
                            // The colour is chosen from the unrounded diff. Above 40 uses
                            // strongRiseColor (50 does), above 0 up to 40 reuses the after-meal
                            // colour (20 does), and 0 or any drop uses stableColor.
                            R.a3_2.b(text, null, if (diff > 40.0) ScreenColors.strongRiseColor else if (diff > 0.0) ScreenColors.afterMealColor else ScreenColors.stableColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                        }
                        composer.q(false)
                        z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(mod, 4))
                        val text = "Ajouter ces valeurs dans votre courbe predictive ?"
                        // The prompt and its explanation are drawn every time, even when neither
                        // reading parsed.
                        R.a3_2.b(text, null, ThemeColors.textPrimary.value, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
                        // The style read through composer.l(R.j3_2.a) applies only to the
                        // explanatory line below.
                        val textStyle = (composer.l(R.j3_2.a) as R.i3_2).l
                        val text2 = "ROLLY pourra mieux predire les risques d'hypo/hyperglycemie et analyser votre metabolisme post-repas."
                        R.a3_2.b(text2, null, ThemeColors.textSecondary.value, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65530)
                        composer.q(true)
                    } else {
                        composer.P()
                    }
            }
            7 -> {
                val composer = arg1 as U.p_2
                val flags = (arg2 as Number).toInt()
                    if ((flags and 0x3) != 2 || !composer.C()) {
                        // Unlike the shared-control cases, this cast is not nullable, so a null
                        // state throws here. True and false select different icon sources.
                        val icon = if ((state.value as Boolean)) P6.C_2.D() else J5.G_2.C()
                        R.e1_2.a(icon, null, null, 0L, composer, 48, 12)
                    } else {
                        composer.P()
                    }
            }
            8 -> {
                val composer = arg1 as U.p_2
                val flags = (arg2 as Number).toInt()
                    // The test is inverted compared with the other cases, but the outcome is the
                    // same: drawing happens unless the low flag bits are 2 and composer.C()
                    // returns true.
                    if ((flags and 0x3) == 2 && composer.C()) {
                        composer.P()
                    } else {
                        composer.V(1538120532)
                        val target = state
                        // The click action is built only when composer.L() returns U.l_2.a, then
                        // stored with composer.f0 and reused. It is never rebuilt here, so it
                        // stays bound to the state captured the first time.
                        var v = composer.L()
                        if (v == U.l_2.a) {
                            v = StateUpdateAction(target, 21)
                            composer.f0(v)
                        }
                        val onClick = v as () -> Unit
                        composer.q(false)
                        // The content is a new GlycemiaContent with caseIndex 7 over the same
                        // state, so the icon reads the same value the click action is bound to.
                        R.U1_2.i(onClick, null, false, null, null, c0.b_2.c(875518191, GlycemiaContent(target, 7), composer), composer, 196614, 30)
                    }
            }
            else -> {
                val composer = arg1 as U.p_2
                val flags = (arg2 as Number).toInt()
                    if ((flags and 0x3) == 2 && composer.C()) {
                        composer.P()
                    } else {
                        composer.V(-1062046607)
                        val target = state
                        var v = composer.L()
                        if (v == U.l_2.a) {
                            // This uses the same once-only construction as case 8, but with action
                            // code 22 and a different button call that takes
                            // ScreenComposables.actionContent as its content.
                            v = StateUpdateAction(target, 22)
                            composer.f0(v)
                        }
                        val onClick = v as () -> Unit
                        composer.q(false)
                        R.U1_2.l(onClick, null, false, null, null, null, null, null, null, ScreenComposables.actionContent, composer, 805306374, 510)
                    }
            }
        }
        return Unit
    }

}

// The meals screen's glycemia prompt and the appointments' role under the names this holder reads.
private val GlycemiaValues.glycemiaBefore get() = glycemieAvant.toDoubleOrNull()
private val GlycemiaValues.glycemiaAfter get() = glycemieApres.toDoubleOrNull()
private val RendezVousUiState.isDoctorMode get() = isMedecin
