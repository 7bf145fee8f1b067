/*
 * Draws one of three Compose content blocks, chosen by the mode each constructor fixes, and is
 * invoked as a composable lambda that receives a composer and an integer of changed flags. Every
 * branch first tests those flags together with the composer's skipping state and jumps to the
 * group end when nothing has to be redrawn. Mode 0 builds a padded column node by hand, listing an
 * analysis's recommendations and, when there are any, its alternatives. Mode 1 wraps a remembered
 * content lambda and hands it to b_2.h. Any other mode lays out three icon entries through b_2.i,
 * separated by b_2.c, each with a click action cached per context.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.Policy
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ProductAnalysis
import app.renralin.actions.MultiActionFunction0 as ContextAction
import com.google.firebase.storage.b_2

/**
 * Card and list content shared by several screens; [mode] selects which content is drawn:
 * 0 = recommendations card, 1 = lazy list section, 2 = legal settings entries.
 */
class SettingsCardContent : Function3<Any?, Any?, Any?, Any> {
    /**
     * Set once by whichever constructor runs; invoke branches on it, and any value other than 0 or
     * 1 falls to the third branch.
     */
    val mode: Int
    val primaryColor: Color
    val secondaryColor: Color
    val tertiaryColor: Color
    /**
     * Holds the click lambda in mode 1, a Context in mode 2 and a ProductAnalysis in mode 0.
     * Invoke casts it to the type its branch expects, so mode and payload type must always match.
     */
    val payload: Any

    /**
     * A function-typed last argument selects this overload and mode 1, and the lambda is stored as
     * the payload.
     */
    constructor(primaryColor: Color, secondaryColor: Color, tertiaryColor: Color, onClick: () -> Unit) {
        mode = 1
        this.primaryColor = primaryColor
        this.secondaryColor = secondaryColor
        this.tertiaryColor = tertiaryColor
        this.payload = onClick
    }

    /**
     * A Context in third position selects this overload and mode 2.
     */
    constructor(primaryColor: Color, secondaryColor: Color, context: Context, tertiaryColor: Color) {
        mode = 2
        this.primaryColor = primaryColor
        this.secondaryColor = secondaryColor
        this.payload = context
        this.tertiaryColor = tertiaryColor
    }

    /**
     * A ProductAnalysis in second position selects this overload and mode 0.
     */
    constructor(primaryColor: Color, analysis: ProductAnalysis, secondaryColor: Color, tertiaryColor: Color) {
        mode = 0
        this.primaryColor = primaryColor
        this.payload = analysis
        this.secondaryColor = secondaryColor
        this.tertiaryColor = tertiaryColor
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(self: Any?, p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Draws unless the masked flags equal 16 while the composer is skipping. For
                // example, flags 16 with skipping true fall through to skipToGroupEnd below, while
                // flags 17 mask to 17 and draw.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val modifier = Modifier
                    val columnModifier = modifier.padding(16.dp)
                    // The column spaces its children 8dp apart and aligns them to the start edge.
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val materializedColumn = composer.materialize(columnModifier)
                    // Emits the column's layout node: a new node while inserting, otherwise the
                    // existing node is reused, and the setters below update it before any child is
                    // added.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    // The compound key hash is written only on first insertion or when it differs
                    // from the remembered value, so an unchanged node is not touched on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedColumn, ComposeUiNode.SetModifier)
                    Text("Recommandations ZELTA", null, primaryColor, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 196614, 0, 131034)
                    // The recommendation loop sits in its own replace group, so a change in how
                    // many recommendations there are does not shift the groups that follow.
                    composer.startReplaceGroup(504165022)
                    val analysis = payload as ProductAnalysis
                    // Each recommendation becomes a row node holding a bold bullet and the text in
                    // the theme's bodySmall style; an empty list leaves only the header inside the
                    // column.
                    for (recommendation in analysis.recommendations) {
                        // The rows reuse the plain Modifier without padding, so any inset comes
                        // from the column's 16dp padding.
                        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val materializedRow = composer.materialize(modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(ComposeUiNode.Constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            composer.updateRememberedValue(rowKeyHash)
                            composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materializedRow, ComposeUiNode.SetModifier)
                        Text("- ", null, ScreenColors.recommendationBulletColor, 0L, null, FontWeight.Bold, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034)
                        Text(recommendation, null, tertiaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer.consume(LocalTypography).bodySmall, composer, 0, 0, 65530)
                        // Closes the row node opened by the startReusableNode at the top of this
                        // iteration.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // A second replace group wraps the optional alternatives section, and it is
                    // opened and closed whether or not that section draws anything.
                    composer.startReplaceGroup(504173464)
                    val alternatives = analysis.alternatives
                    // The divider, the section title and the arrow rows appear only when there is
                    // at least one alternative.
                    if (!alternatives.isEmpty()) {
                        // The divider takes secondaryColor and 4dp of vertical padding.
                        HorizontalDivider(modifier.padding(vertical = 4.dp), 0f, secondaryColor, composer, 6, 2)
                        Text("Alternatives plus saines", null, ScreenColors.alternativesColor, 13.sp, null, FontWeight.Bold, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                        for (alternative in alternatives) {
                            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                            val rowKeyHash = composer.compoundKeyHash
                            val rowLocals = composer.currentCompositionLocalMap
                            val materializedRow = composer.materialize(modifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(ComposeUiNode.Constructor)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                composer.updateRememberedValue(rowKeyHash)
                                composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                            }
                            Updater<ComposeUiNode>(composer).set(materializedRow, ComposeUiNode.SetModifier)
                            Text("-> ", null, ScreenColors.alternativesColor, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 196998, 0, 131034)
                            Text(alternative, null, tertiaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer.consume(LocalTypography).bodySmall, composer, 0, 0, 65530)
                            // Closes this alternative's row node, in the same order used for the
                            // recommendation rows.
                            composer.endNode()
                        }
                    }
                    composer.endReplaceGroup()
                    // Closes the column node; this call must come after both replace groups end so
                    // that it pairs with the column's startReusableNode.
                    composer.endNode()
                    return Unit
                }
                // Reached only in the skip case, so nothing of the column is emitted again.
                composer.skipToGroupEnd()
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The inner lambda receives the two colors as raw values and the click lambda
                    // taken from the payload. It is remembered under a fixed key so that one
                    // lambda instance survives recompositions.
                    val content = rememberComposableLambda(
                        -438477183,
                        true,
                        DayLifeSettingsCardContent2(secondaryColor.value, tertiaryColor.value, payload as () -> Unit),
                        composer,
                    )
                    // Hands primaryColor and the remembered content to b_2.h.
                    b_2.h(primaryColor, content, composer, 48)
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val policyIcon = Icons.Filled.Policy
                    val policyColor = Color(0xFF6771E4)
                    // The title and subtitle come from string resources read in the current
                    // composition.
                    val policyTitle = stringResource(2131690135, composer, 0)
                    val policySubtitle = stringResource(2131690134, composer, 0)
                    composer.startReplaceGroup(56178725)
                    val context = payload as Context
                    // The click action is rebuilt only when the context differs from the last
                    // composition or nothing has been remembered yet; otherwise the same instance
                    // is passed down. Each of the three entries repeats this inside its own
                    // replace group, with a different integer argument.
                    val policyContextChanged = composer.changed(context)
                    var policyAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (policyContextChanged || policyAction === empty) {
                        policyAction = ContextAction(context, 6)
                        composer.updateRememberedValue(policyAction)
                    }
                    val onPolicyClick = policyAction as () -> Unit
                    composer.endReplaceGroup()
                    // Each entry passes its icon, accent color, title, subtitle, the two theme
                    // colors and its cached action to b_2.i.
                    b_2.i(policyIcon, policyColor, policyTitle, policySubtitle, primaryColor, secondaryColor, onPolicyClick,
                        composer, 48)
                    val dividerColor = tertiaryColor
                    // A b_2.c call with tertiaryColor sits between consecutive entries, so three
                    // entries get two of these calls.
                    b_2.c(dividerColor, composer, 0)
                    val gavelIcon = Icons.Filled.Gavel
                    val gavelColor = Color(0xFF8B5CF6)
                    val gavelTitle = stringResource(2131690133, composer, 0)
                    val gavelSubtitle = stringResource(2131690132, composer, 0)
                    composer.startReplaceGroup(56202853)
                    val gavelContextChanged = composer.changed(context)
                    var gavelAction = composer.rememberedValue()
                    if (gavelContextChanged || gavelAction === empty) {
                        // Same caching pattern as the first entry, keyed on the same context but
                        // built with argument 7.
                        gavelAction = ContextAction(context, 7)
                        composer.updateRememberedValue(gavelAction)
                    }
                    val onGavelClick = gavelAction as () -> Unit
                    composer.endReplaceGroup()
                    b_2.i(gavelIcon, gavelColor, gavelTitle, gavelSubtitle, primaryColor, secondaryColor, onGavelClick,
                        composer, 48)
                    b_2.c(dividerColor, composer, 0)
                    val descriptionIcon = Icons.Filled.Description
                    val descriptionColor = Color(0xFF14B8A6)
                    val descriptionTitle = stringResource(2131690137, composer, 0)
                    val descriptionSubtitle = stringResource(2131690136, composer, 0)
                    composer.startReplaceGroup(56227043)
                    val descriptionContextChanged = composer.changed(context)
                    var descriptionAction = composer.rememberedValue()
                    if (descriptionContextChanged || descriptionAction === empty) {
                        // Third and last entry, built with argument 8; no b_2.c call follows it.
                        descriptionAction = ContextAction(context, 8)
                        composer.updateRememberedValue(descriptionAction)
                    }
                    val onDescriptionClick = descriptionAction as () -> Unit
                    composer.endReplaceGroup()
                    b_2.i(descriptionIcon, descriptionColor, descriptionTitle, descriptionSubtitle, primaryColor,
                        secondaryColor, onDescriptionClick, composer, 48)
                }
                return Unit
            }
        }
    }
}
