/*
 * ProfileMeasuresContent shows four editable measurements in two groups of two, then an optional
 * IMC line. Each group is its own layout node, using a measure policy from z.T_2.a with 10f
 * spacing. It is filled with two p_2.d entries and closed with composer.q(true), and a z.e_2.b
 * call places a gap between the groups. Each entry shows its state's text, or "--" when blank. Its
 * click object is a ProfileFieldEditor, imported as MeasureEditAction, which receives the shared
 * repository, session, tracker and owner states plus that value's own state and an index from 12
 * to 15.
 */
package app.ui.screens

import theme.AppColors
import app.ui.screens.ProfileFieldEditor as MeasureEditAction

/**
 * imc is plain text fixed at construction, while the four measurement states are read on each
 * invoke. repository, session, tracker and owner are only forwarded to the edit actions.
 */
class ProfileMeasuresContent(
    val imc: String?,
    val height: U.X_2<String>,
    val repository: U.X_2<*>,
    val session: U.X_2<*>,
    val tracker: U.X_2<*>,
    val owner: U.X_2<*>,
    val weight: U.X_2<String>,
    val waist: U.X_2<String>,
    val fatMass: U.X_2<String>,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any {
        val composer = rawComposer as U.p_2
        val changed = (rawChanged as Number).toInt()
        // As in the other content classes, only the masked pattern 16, together with composer.C()
        // returning true, skips straight to composer.P.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val modifier = g0.o.a
            // First row: height and weight
            val firstRowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            // The same 10f value sets the spacing inside both groups and the gap between them, so
            // changing it here changes all three.
            val spacing = 10f
            val verticalAlignment = g0.b_2.n
            val firstRowPolicy = z.T_2.a(z.m_2.g(spacing), verticalAlignment, composer, 6)
            val firstRowHash: Int = composer.P
            val firstRowLocals = composer.n()
            val firstRowMaterialized = g0.a_2.d(composer, firstRowModifier)
            // The constructor and the F0.i setters are looked up once and reused for the second
            // group's node.
            val constructor = F0.i.b
            composer.Z()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = F0.i.f
            U.d_2.W(composer, setMeasurePolicy, firstRowPolicy)
            val setCompositionLocalMap = F0.i.e
            U.d_2.W(composer, setCompositionLocalMap, firstRowLocals)
            val setCompositeKeyHash = F0.i.i
            // The first group's hash is written again when composer.O is true or when the value
            // from L differs from firstRowHash.
            if (composer.O || composer.L() != firstRowHash) {
                r3.c_2.l(firstRowHash, composer, firstRowHash, setCompositeKeyHash)
            }
            val setModifier = F0.i.c
            U.d_2.W(composer, setModifier, firstRowMaterialized)
            val rowScope = z.V_2.a
            val heightValue = height.value
            // isBlank also treats whitespace-only text as empty. For example, "" or "  " shows
            // "--", while "172" stays "172".
            val heightText = if (heightValue.isBlank()) "--" else heightValue
            // Each entry's modifier comes from z.V_2.a with the same 1.0f, so both entries in a
            // group receive equal arguments.
            val heightModifier = z.V_2.a(rowScope, modifier, 1.0f)
            composer.V(2011795779)
            var heightClick = composer.L()
            val empty = U.l_2.a
            // Unlike in the other content classes, there is no change check here. The edit action
            // is created only when L returns the U.l_2.a marker, so an action built with earlier
            // repository, session, tracker or owner objects is kept even if those fields are later
            // different.
            if (heightClick === empty) {
                heightClick = MeasureEditAction(repository, session, height, tracker, owner, 12)
                composer.f0(heightClick)
            }
            val heightOnClick = heightClick as () -> Unit
            composer.q(false)
            // The entry receives an escaped symbol string, the label "Taille", the shown text and
            // the unit "cm", followed by its modifier and click object.
            com.google.firebase.messaging.p_2.d("\ud83d\udccf", "Taille", heightText, "cm", heightModifier, heightOnClick, composer, 199734)
            val weightValue = weight.value
            val weightText = if (weightValue.isBlank()) "--" else weightValue
            val weightModifier = z.V_2.a(rowScope, modifier, 1.0f)
            composer.V(2011803712)
            var weightClick = composer.L()
            if (weightClick === empty) {
                weightClick = MeasureEditAction(repository, session, weight, tracker, owner, 13)
                composer.f0(weightClick)
            }
            val weightOnClick = weightClick as () -> Unit
            composer.q(false)
            com.google.firebase.messaging.p_2.d("\u2696\ufe0f", "Poids", weightText, "kg", weightModifier, weightOnClick, composer, 199734)
            // This call pairs with the first group's composer.Z. The gap that follows is emitted
            // outside both groups.
            composer.q(true)
            z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
            // Second row: waist and fat mass
            val secondRowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val secondRowPolicy = z.T_2.a(z.m_2.g(spacing), verticalAlignment, composer, 6)
            val secondRowHash: Int = composer.P
            val secondRowLocals = composer.n()
            val secondRowMaterialized = g0.a_2.d(composer, secondRowModifier)
            composer.Z()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.i0()
            }
            U.d_2.W(composer, setMeasurePolicy, secondRowPolicy)
            U.d_2.W(composer, setCompositionLocalMap, secondRowLocals)
            // This is the same hash check as for the first group, applied with secondRowHash.
            if (composer.O || composer.L() != secondRowHash) {
                r3.c_2.l(secondRowHash, composer, secondRowHash, setCompositeKeyHash)
            }
            U.d_2.W(composer, setModifier, secondRowMaterialized)
            val waistValue = waist.value
            val waistText = if (waistValue.isBlank()) "--" else waistValue
            val waistModifier = z.V_2.a(rowScope, modifier, 1.0f)
            composer.V(2011817555)
            var waistClick = composer.L()
            if (waistClick === empty) {
                waistClick = MeasureEditAction(repository, session, waist, tracker, owner, 14)
                composer.f0(waistClick)
            }
            val waistOnClick = waistClick as () -> Unit
            composer.q(false)
            com.google.firebase.messaging.p_2.d("\u2b55", "Tour taille", waistText, "cm", waistModifier, waistOnClick, composer, 199734)
            val fatMassValue = fatMass.value
            val fatMassText = if (fatMassValue.isBlank()) "--" else fatMassValue
            val fatMassModifier = z.V_2.a(rowScope, modifier, 1.0f)
            composer.V(2011826386)
            var fatMassClick = composer.L()
            if (fatMassClick === empty) {
                fatMassClick = MeasureEditAction(repository, session, fatMass, tracker, owner, 15)
                composer.f0(fatMassClick)
            }
            val fatMassOnClick = fatMassClick as () -> Unit
            composer.q(false)
            com.google.firebase.messaging.p_2.d("\ud83d\udcc9", "Masse grasse", fatMassText, "%", fatMassModifier, fatMassOnClick, composer, 199734)
            // This call closes the second group's node before the optional IMC text.
            composer.q(true)
            val imcValue = imc
            // imc is copied to a local before the null check. When it is null, neither the 12f gap
            // nor the text is emitted. For example, imc = "22.5" shows "IMC : 22.5" after the gap.
            if (imcValue != null) {
                z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 12f))
                val imcText = "IMC : " + imcValue
                val fontSize = p2.D_2.s(14)
                val textColor = AppColors.imcTextColor
                R.a3_2.b(
                    imcText, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), textColor, fontSize, null, null, null, 0L, null,
                    Z0.i(3), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130544,
                )
            }
        }
        return Unit
    }
}
