/*
 * Composes one patient row holding the patient's name and, when the record has a uid, a Spacer and
 * an "en ligne" caption in the accent color. invoke emits the row node by hand. It sets the
 * measure policy, composition locals, key hash and modifier before the children, then closes the
 * optional group and the node in that order. The mode field only picks the key of that optional
 * group.
 */
package app.ui.screens

import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.Alignment.Companion as Alignments
import R.AppColors
import R.AppTypography
import androidx.compose.foundation.layout.Arrangement as Arrangements
import androidx.compose.ui.node.ComposeUiNode.Companion as ComposeNodeSetters
import app.state.Composer
import r3.c_2 as ComposerHelper
import app.state.ComposerUpdater
import R.ContentColorLocal
import R.LocalTypography
import g0.r_2 as Modifier
import g0.a_2 as ModifierMaterializer
import layout.RowPolicy as RowLayouts
import foundation.Spacers as Spacer
import R.TextDisplay
import app.util.ContentFunction2
import app.viewmodel.PatientOption as PatientRecord

class StatusBadgeContent(val record: PatientRecord, val mode: Int) : ContentFunction2 {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val flags = (p2 as Number).toInt()
        // Work is skipped only when the flags masked with 3 equal 2 and the composer can skip.
        // Flags 2 may skip; flags 3 always compose.
        if ((flags and 3) != 2 || !composer.getSkipping()) {
            val verticalAlignment = Alignments.centerVertically
            val modifier = Modifier.Companion
            val measurePolicy = RowLayouts.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
            val compoundKey = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val factory = ComposeNodeSetters.nodeConstructor
            composer.startReusableNode()
            // A new node is created on first insertion, and recomposition reuses the existing one.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy)
            ComposerUpdater.set(composer, ComposeNodeSetters.setCompositionLocalMap, localMap)
            val keySetter = ComposeNodeSetters.setCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value differs
            // from the current compound key.
            if (composer.inserting || composer.rememberedValue() != compoundKey) {
                ComposerHelper.updateCompositeKeyHash(compoundKey, composer, compoundKey, keySetter)
            }
            ComposerUpdater.set(composer, ComposeNodeSetters.setModifier, materialized)
            TextDisplay.text(record.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            // The optional online label sits in its own replace group, so it can appear or
            // disappear without disturbing the name text.
            composer.startReplaceGroup(if (mode == 0) 322638883 else 303553092)
            if (record.isOnline) {
                Spacer.layout(composer, c_2.o(modifier, 6f))
                val style = (composer.consume(LocalTypography.key) as AppTypography).caption
                TextDisplay.text("en ligne", null, (composer.consume(ContentColorLocal.key) as AppColors).accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 65530)
            }
            composer.end(false)
            // end(false) closes the replace group and end(true) closes the row node opened by
            // startReusableNode; the order must match.
            composer.end(true)
            return Unit
        }
        composer.skipToGroupEnd()
        return Unit
    }
}

// The patient of the pickers: its name, "en ligne" when it has a cloud account.
private val PatientRecord.name get() = nom
private val PatientRecord.isOnline get() = uid != null
private fun Composer.getSkipping() = skipping
