/*
 * Renders one of two pieces of form UI, chosen by variant. Variant 0 builds a column with 12-unit
 * spacing that holds the HbA1c value field, the lab field and a hint text. Any other variant
 * builds three measurement-type chips. Both branches read the current HbA1cState from state.value
 * on each run and send user input back into viewModel through callables cached in the composer.
 * The class is a Function2 taking the composer and a changed mask, so it can be passed as
 * composable content.
 */
package app.ui.screens

import r3.c_2 as ComposerHelper
import app.ui.ColorPalette
import app.ui.components.formTextFieldColors
import app.viewmodel.GlucoseViewModel
import app.viewmodel.HbA1cState
import app.viewmodel.MeasurementType
import app.ui.screens.ViewModelActionLambda as GlucoseViewModelAction
import kotlin.reflect.KFunction1

/**
 * HbA1c form fields, or the measurement type chips.
 */
class FormFieldsContent(
    val viewModel: GlucoseViewModel,
    val state: U.X_2<HbA1cState>,
    val variant: Int,
) : Function2<U.p_2, Int, Unit> {

    /**
     * Only the low two bits of changed are tested, and both branches apply the same test before
     * building anything.
     */
    override fun invoke(composer: U.p_2, changed: Int) {
        // Only variant 0 gets the HbA1c fields. Every other value, not just 1, falls through to
        // the chip row after the when.
        when (this.variant) {
            0 -> {
                // The body is skipped only when (changed and 3) == 2 and composer.C() is true. For
                // example, changed = 6 gives 6 and 3 = 2, so C() decides. changed = 7 gives 3, so
                // the body always builds.
                if ((changed and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val spacing = z.m_2.g(12f)
                    val modifier = g0.o.a
                    val columnPolicy = z.u_2.a(spacing, g0.b_2.q, composer, 6)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = g0.a_2.d(composer, modifier)
                    val constructor = F0.i.b

                    // The node is opened first. Its values are then applied in a fixed order: the
                    // policy, the local map, the key hash and finally the materialized modifier,
                    // each through U.d_2.W with its F0.i field. The same sequence appears in the
                    // other screens.
                    composer.Z()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, F0.i.f, columnPolicy)
                    U.d_2.W(composer, F0.i.e, localMap)
                    val setKeyHash = F0.i.i
                    // The key hash is written only when composer.O is true or the value stored
                    // earlier differs from keyHash. This avoids a rewrite when nothing changed.
                    if (composer.O || composer.L() != keyHash) {
                        ComposerHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    U.d_2.W(composer, F0.i.c, materialized)

                    // Both field values are read from state.value each time this block runs, so
                    // the fields show whatever the view model last published.
                    val formState = this.state
                    val hba1cValue = formState.value.hba1cValue
                    composer.V(18090861)
                    val glucoseViewModel = this.viewModel
                    // The onHbA1cValeurChange reference is rebuilt only when composer.i reports
                    // viewModel as changed, or when the stored slot is identical to U.l_2.a.
                    // Otherwise the same callable is reused across runs.
                    val valueChanged = composer.i(glucoseViewModel)
                    var onValueChange = composer.L()
                    if (valueChanged || onValueChange === U.l_2.a) {
                        val reference = glucoseViewModel::onHbA1cValeurChange
                        composer.f0(reference)
                        onValueChange = reference
                    }
                    composer.q(false)

                    // Only the value field gets keyboard options; the lab field passes null in
                    // that position.
                    val keyboardOptions = H.c0_2(9, 0, 123)
                    val valueModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
                    val valueColors = formTextFieldColors(composer)
                    // The value field passes both a label and a placeholder singleton, while the
                    // lab field below passes only a label.
                    R.K1_2.a(
                        hba1cValue, onValueChange as KFunction1<String, Unit>, valueModifier, false, false, null,
                        FormFieldSingletons.hba1cValueLabel, FormFieldSingletons.hba1cValuePlaceholder,
                        null, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null,
                        valueColors, composer, 14156160, 12779520, 0, 4030264,
                    )

                    val hba1cLab = formState.value.hba1cLab
                    composer.V(18107563)
                    // This uses the same caching as the value field and the same viewModel check,
                    // but binds onHbA1cLaboChange so that lab edits reach a separate handler.
                    val labChanged = composer.i(glucoseViewModel)
                    var onLabChange = composer.L()
                    if (labChanged || onLabChange === U.l_2.a) {
                        val reference = glucoseViewModel::onHbA1cLaboChange
                        composer.f0(reference)
                        onLabChange = reference
                    }
                    composer.q(false)

                    val labModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
                    val labColors = formTextFieldColors(composer)
                    R.K1_2.a(
                        hba1cLab, onLabChange as KFunction1<String, Unit>, labModifier, false, false, null,
                        FormFieldSingletons.hba1cLabLabel, null,
                        null, null, null, null, null, false, null, null, null, true, 0, 0, null, null,
                        labColors, composer, 1573248, 12582912, 0, 4063160,
                    )

                    // The hint comes from a string resource, is drawn in ColorPalette.hint and
                    // uses the style read from the composer local R.j3_2.a.
                    val hint = y2.e_2.y(2131689745, composer)
                    val hintStyle = (composer.l(R.j3_2.a) as R.i3_2).l
                    R.a3_2.b(hint, null, ColorPalette.hint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, hintStyle, composer, 0, 0, 65530)

                    // This pairs with the composer.Z() that opened the column, and it runs only
                    // inside the non-skipped branch, just like that Z().
                    composer.q(true)
                }
                // Returning here keeps variant 0 from also building the chip row below.
                return
            }
        }

        // The chip row uses the same skip test as the form branch.
        if ((changed and 3) == 2 && composer.C()) {
            composer.P()
        } else {
            val formState = this.state
            // Each chip's selected flag is an independent equality test against measurementType,
            // so at most one chip is selected at a time.
            val glycemieSelected = formState.value.measurementType == MeasurementType.GLYCEMIE
            val selectedColor = ColorPalette.primary
            val neutralColor = ColorPalette.neutral
            composer.V(345093308)
            val glucoseViewModel = this.viewModel
            val glycemieChanged = composer.i(glucoseViewModel)
            var glycemieAction = composer.L()
            if (glycemieChanged || glycemieAction === U.l_2.a) {
                // The three chips differ only in the integer given to GlucoseViewModelAction (7, 8
                // and 9) and in their label and icon singletons. Each action is cached and rebuilt
                // with the same check as the text-field callbacks.
                glycemieAction = GlucoseViewModelAction(glucoseViewModel, 7)
                composer.f0(glycemieAction)
            }
            composer.q(false)

            // All three chips share selectedColor, neutralColor and the same trailing integer
            // arguments.
            R.M2_2.b(glycemieSelected, glycemieAction as GlucoseViewModelAction, null, false,
                FormFieldSingletons.glycemiaChipLabel, FormFieldSingletons.glycemiaChipIcon,
                selectedColor, neutralColor, null, composer, 221184, 268)

            val hba1cSelected = formState.value.measurementType == MeasurementType.HBA1C
            composer.V(345108985)
            val hba1cChanged = composer.i(glucoseViewModel)
            var hba1cAction = composer.L()
            if (hba1cChanged || hba1cAction === U.l_2.a) {
                // This is the HBA1C chip's action, built with 8.
                hba1cAction = GlucoseViewModelAction(glucoseViewModel, 8)
                composer.f0(hba1cAction)
            }
            composer.q(false)

            R.M2_2.b(hba1cSelected, hba1cAction as GlucoseViewModelAction, null, false,
                FormFieldSingletons.hba1cChipLabel, FormFieldSingletons.hba1cChipIcon,
                selectedColor, neutralColor, null, composer, 221184, 268)

            val followUpSelected = formState.value.measurementType == MeasurementType.SUIVI
            composer.V(345124409)
            val followUpChanged = composer.i(glucoseViewModel)
            var followUpAction = composer.L()
            if (followUpChanged || followUpAction === U.l_2.a) {
                // This is the SUIVI chip's action, built with 9.
                followUpAction = GlucoseViewModelAction(glucoseViewModel, 9)
                composer.f0(followUpAction)
            }
            composer.q(false)

            R.M2_2.b(followUpSelected, followUpAction as GlucoseViewModelAction, null, false,
                FormFieldSingletons.followUpChipLabel, FormFieldSingletons.followUpChipIcon,
                selectedColor, neutralColor, null, composer, 221184, 268)
        }
    }
}
