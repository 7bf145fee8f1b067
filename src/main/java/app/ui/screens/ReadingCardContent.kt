/*
 * Builds the body of a card for entering a new reading: a padded column holding the title
 * "Nouvelle lecture", a row with an editable value field and a read-only context field, a spacer,
 * and a full-width save button. The caller owns every value and action: text and onValueChange
 * drive the value field, reading supplies the context's displayName, onDelete sits in the context
 * field's trailing icon, and onClick and enabled control the button. Nodes are opened with
 * composer.Z() and closed with composer.q(true) in nested order, row inside column.
 */
package app.ui.screens

import app.ui.components.TrailingIconContent
import com.branerex.data.entity.ContexteGlucose

/**
 * Holds no state of its own; each invoke redraws the card from the values passed in.
 */
class ReadingCardContent(
    val onClick: () -> Unit,
    val enabled: Boolean,
    val text: String,
    val onValueChange: (String) -> Unit,
    val reading: ContexteGlucose,
    val onDelete: () -> Unit
) : Function3<z.w_2, U.p_2, Int, Unit> {

    override fun invoke(cardScope: z.w_2, composer: U.p_2, changed: Int) {
        // When the bits of changed masked by 0x11 equal 16 and composer.C() returns true, only
        // composer.P() runs.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val modifier = g0.o.a
            val columnModifier = androidx.compose.foundation.layout.a_2.j(modifier, 16f)
            val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
            val columnKeyHash = composer.P
            val columnLocalMap = composer.n()
            val materializedColumnModifier = g0.a_2.d(composer, columnModifier)
            val nodeFactory = F0.i.b
            // Create the column node on first composition, reuse it afterwards
            composer.Z()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = F0.i.f
            U.d_2.W(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = F0.i.e
            U.d_2.W(composer, setLocalMap, columnLocalMap)
            val setKeyHash = F0.i.i
            // The key hash is written when composer.O is true or when composer.L() differs from
            // columnKeyHash; the row repeats this with its own hash.
            if (composer.O || composer.L() != columnKeyHash) {
                r3.c_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = F0.i.c
            U.d_2.W(composer, setModifier, materializedColumnModifier)
            val titleStyle = (composer.l(R.j3_2.a) as R.i3_2).h
            R.a3_2.b(
                "Nouvelle lecture", null, 0L, 0L, null, T0.l_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 196614, 0, 65502
            )
            // The same 12f sets the row modifier and, below, the spacer height between the row and
            // the button.
            val spacing = 12f
            val rowModifier = com.google.android.recaptcha.internal.a_2.g(modifier, spacing, composer, modifier, 1.0f)
            val rowPolicy = z.T_2.a(z.m_2.g(8f), g0.b_2.n, composer, 6)
            val rowKeyHash = composer.P
            val rowLocalMap = composer.n()
            val materializedRowModifier = g0.a_2.d(composer, rowModifier)
            // The row reuses nodeFactory and the setters taken for the column, with its own
            // policy, map and modifier.
            composer.Z()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            U.d_2.W(composer, setMeasurePolicy, rowPolicy)
            U.d_2.W(composer, setLocalMap, rowLocalMap)
            if (composer.O || composer.L() != rowKeyHash) {
                r3.c_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            U.d_2.W(composer, setModifier, materializedRowModifier)
            val rowScope = z.V_2.a
            // The value field receives 1.0f and the context field 1.5f through z.V_2.a.
            val valueModifier = z.V_2.a(rowScope, modifier, 1.0f)
            val valueKeyboardOptions = H.c0_2(3, 0, 123)
            val valueLabel = ReadingCardComposables.valueLabel
            R.K1_2.a(
                text, onValueChange, valueModifier, false, false, null, valueLabel, null, null, null, null, null, null,
                false, null, valueKeyboardOptions, null, true, 0, 0, null, null, null, composer, 1572864, 12779520, 0,
                8224696
            )
            val contextDisplayName = reading.displayName
            val contextModifier = z.V_2.a(rowScope, modifier, 1.5f)
            composer.V(1755486683)
            var rememberedValueChange = composer.L()
            // Nothing else is checked, so NoOpValueChange is built once and then reused on every
            // later call.
            if (rememberedValueChange === U.l_2.a) {
                rememberedValueChange = NoOpValueChange(2)
                composer.f0(rememberedValueChange)
            }
            @Suppress("UNCHECKED_CAST")
            val ignoreValueChange = rememberedValueChange as (Any?) -> Unit
            composer.q(false)
            val contextLabel = ReadingCardComposables.contextLabel
            // The trailing icon wraps onDelete, so deleting is triggered from inside the read-only
            // context field.
            val trailingIcon = c0.b_2.c(-1983107129, TrailingIconContent(onDelete, 7), composer)
            // Read-only context field
            R.K1_2.a(
                contextDisplayName, ignoreValueChange, contextModifier, false, true, null, contextLabel, null, null,
                trailingIcon, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer,
                806903856, 0, 0, 8388008
            )
            // Closes the row; the column stays open for the spacer and the button.
            composer.q(true)
            z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
            val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val buttonContent = ReadingCardComposables.saveButtonContent
            // enabled is passed through unchanged, so the caller decides when saving is allowed.
            R.U1_2.b(
                onClick, buttonModifier, enabled, null, null, null, null, null, null, buttonContent, composer,
                805306416, 504
            )
            // Closes the column opened at the top of invoke.
            composer.q(true)
        }
    }
}
