/*
 * Emits one of three pieces of a prediction screen from a single PredictiveUiState, and kind
 * chooses which piece. Kind 0 fills a card with the predicted minimum, maximum and trend, followed
 * by six hourly columns; each column shows the predicted point nearest to its hour. Kind 1 fills a
 * card with a title and then either an empty-state box or the history and predictions with a
 * legend row. Any other kind fills a button with a spinner while loading, or a label otherwise.
 * Every layout is emitted by hand in the same order: open a reusable node, create or reuse it, set
 * its measure policy, locals, key hash and modifier, emit its children, then close it. Each start
 * must be matched by exactly one end, in reverse order.
 */
package app.ui.screens

import androidx.compose.ui.node.ComposeUiNode.Companion as ComposeNodeSetters
import androidx.compose.foundation.layout.Arrangement as Arrangements
import foundation.BoxPolicies as BoxPolicyFactory
import androidx.compose.foundation.layout.RowScope as ButtonScope
import androidx.compose.foundation.layout.ColumnScope as CardScope
import foundation.RowPolicies as ColumnFactory
import foundation.ColumnPolicies as ColumnPolicyFactory
import foundation.Spacers as Spacer
import app.font.FontWeight
import B.a_2 as NumberFormatter
import app.functions.ContentFunction3
import graphics.ColorPalette
import groups.GroupSteps as GroupHelper
import app.ui.icons.AppIcons as IconSet
import shapes.ShapeDefaults
import androidx.compose.ui.Alignment.Companion as Alignments
import g0.r_2.Companion as ModifierCompanion
import g0.a_2 as ModifierMaterializer
import R.AppTypography
import R.CircularSpinner
import R.IconDisplay
import R.LinearProgressBar
import R.LocalTypography
import R.TextDisplay
import app.resources.StringResources
import r3.c_2 as ComposerHelper
import app.state.Composer
import app.state.ComposerUpdater
import strings.StringUtils
import app.theme.AppColorPalette
import app.units.FontSizes
import app.viewmodel.PredictivePoint
import app.viewmodel.PredictiveUiState
import kotlin.math.abs

/**
 * state is only read inside invoke. kind is never range-checked, so every value other than 0 and 1
 * produces the button content.
 */
class PredictionContent(
    val state: PredictiveUiState,
    val kind: Int
) : ContentFunction3<Any?, Any?, Any?, Any> {
    /**
     * The untyped arguments are cast to the scope, composer and change mask that the chosen kind
     * expects. A wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val cardScope = p1 as CardScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Nothing changed: the composer may reuse the previous result
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The bare modifier is the base for every child modifier below. The outer
                    // column's modifier is derived from it and 16f through a_2.j.
                    val modifier = ModifierCompanion.instance
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, 16f)
                    val columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHash
                    val columnLocalMap = composer.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composer, paddedModifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    // On first composition inserting is true, so a new layout node is created from
                    // nodeFactory. On later passes the node already at this position is reused,
                    // and the setters that follow update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    ComposerUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = ComposeNodeSetters.setLocalMap
                    ComposerUpdater.set(composer, setLocalMap, columnLocalMap)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs, so an unchanged node is not written again on recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposerHelper.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeSetters.setModifier
                    ComposerUpdater.set(composer, setModifier, columnModifier)
                    // The heading is a literal string rather than a resource lookup, so it is the
                    // same text whatever StringResources would return.
                    TextDisplay.text(
                        "Détails de la prédiction", null, 0L, FontSizes.sp(16), null, FontWeight.bold,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030
                    )
                    // spacing feeds both the values row modifier and the spacer after the row, so
                    // changing it moves both gaps together.
                    val spacing = 12f
                    val valuesModifier = com.google.android.recaptcha.internal.a_2.g(modifier, spacing, composer, modifier, 1.0f)
                    val spaceBetween = Arrangements.spaceBetween
                    val centerVertically = Alignments.centerVertically
                    // The values row spreads its three entries with spaceBetween and centres them
                    // vertically. It reuses nodeFactory and the setters fetched for the outer
                    // column.
                    val valuesPolicy = ColumnFactory.rowMeasurePolicy(spaceBetween, centerVertically, composer, 6)
                    val valuesKeyHash = composer.compositeKeyHash
                    val valuesLocalMap = composer.currentLocalMap()
                    val valuesMaterialized = ModifierMaterializer.materialize(composer, valuesModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.set(composer, setMeasurePolicy, valuesPolicy)
                    ComposerUpdater.set(composer, setLocalMap, valuesLocalMap)
                    if (composer.inserting || composer.rememberedValue() != valuesKeyHash) {
                        ComposerHelper.updateKeyHash(valuesKeyHash, composer, valuesKeyHash, setKeyHash)
                    }
                    ComposerUpdater.set(composer, setModifier, valuesMaterialized)
                    val current = this.state
                    val predictedMin = current.predictedMin
                    // toInt truncates toward zero, so 62.8 displays as 62. A null minimum displays
                    // as ---.
                    val minText = if (predictedMin != null) predictedMin.toInt().toString() else "---"
                    // Only the low side is checked here. A minimum below 70.0 gets the low colour;
                    // anything else gets the normal colour, and null counts as 100.0. The colour
                    // test uses the raw double while the text is truncated, so 69.9 shows 69 in
                    // low colour and 70.0 shows 70 in normal colour.
                    com.google.firebase.messaging.e_2.r(
                        "Min prédit",
                        minText,
                        "mg/dL",
                        if ((current.predictedMin ?: 100.0) < 70.0) AppColorPalette.lowColor else AppColorPalette.normalColor,
                        composer, 390
                    )
                    val predictedMax = current.predictedMax
                    // Only the high side is checked: above 180.0 is high, anything else is normal,
                    // and null counts as 100.0. For 180.4 the text reads 180 but the colour is
                    // high.
                    com.google.firebase.messaging.e_2.r(
                        "Max prédit",
                        if (predictedMax != null) predictedMax.toInt().toString() else "---",
                        "mg/dL",
                        if ((predictedMax ?: 100.0) > 180.0) AppColorPalette.highColor else AppColorPalette.normalColor,
                        composer, 390
                    )
                    // The trend has no unit, so an empty string is passed, and it is always shown
                    // in the primary colour. The description first goes through
                    // StringUtils.truncate with 12.
                    com.google.firebase.messaging.e_2.r(
                        "Tendance", StringUtils.truncate(12, current.trendDescription), "", AppColorPalette.primaryColor, composer, 390
                    )
                    // This closes the values row node. Throughout this method, end(true) pairs
                    // with startReusableNode and end(false) pairs with startReplaceGroup.
                    composer.end(true)
                    Spacer.place(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                    // The hourly section has its own replace group, which is opened and closed
                    // whether or not points is empty. This keeps the slot structure of what
                    // follows stable when the list changes between empty and non-empty.
                    composer.startReplaceGroup(-1131164174)
                    val points = current.predictedPoints
                    // With no predicted points, both the heading and the hour row are omitted, and
                    // the card ends after the summary values.
                    if (!points.isEmpty()) {
                        // The label style is read from LocalTypography through the composer, so it
                        // follows whatever typography is provided above this content.
                        val labelStyle = (composer.consume(LocalTypography.key) as AppTypography).label
                        TextDisplay.text(
                            "Prévision horaire", null, 0L, 0L, null, FontWeight.semiBold, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, labelStyle, composer, 196614, 0, 65502
                        )
                        // The hour row is built the same way as the values row, except that 8f is
                        // passed where that row passes spacing.
                        val hoursModifier = com.google.android.recaptcha.internal.a_2.g(modifier, 8f, composer, modifier, 1.0f)
                        val hoursPolicy = ColumnFactory.rowMeasurePolicy(spaceBetween, centerVertically, composer, 6)
                        val hoursKeyHash = composer.compositeKeyHash
                        val hoursLocalMap = composer.currentLocalMap()
                        val hoursMaterialized = ModifierMaterializer.materialize(composer, hoursModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        ComposerUpdater.set(composer, setMeasurePolicy, hoursPolicy)
                        ComposerUpdater.set(composer, setLocalMap, hoursLocalMap)
                        if (composer.inserting || composer.rememberedValue() != hoursKeyHash) {
                            ComposerHelper.updateKeyHash(hoursKeyHash, composer, hoursKeyHash, setKeyHash)
                        }
                        ComposerUpdater.set(composer, setModifier, hoursMaterialized)
                        // The repeated columns sit in one replace group. They carry no keys, so
                        // they are matched by position on recomposition.
                        composer.startReplaceGroup(431726275)
                        // The offsets are fixed at 1 to 6 hours regardless of how many points
                        // exist. There are always six columns, and when points are sparse the same
                        // point can fill several of them.
                        val hourIterator = listOf(1.0f, 2.0f, 3.0f, 4.0f, 5.0f, 6.0f).iterator()
                        while (hourIterator.hasNext()) {
                            val hour = hourIterator.next()
                            // Pick the predicted point whose offset is closest to this hour
                            val pointIterator = (points as Iterable<*>).iterator()
                            var nearest: Any?
                            if (!pointIterator.hasNext()) {
                                // An empty iterator yields null, which is displayed below as ---
                                // with the normal colour.
                                nearest = null
                            } else {
                                nearest = pointIterator.next()
                                if (pointIterator.hasNext()) {
                                    // This is a linear minimum search by absolute hour distance.
                                    // The comparison is strict, so on a tie the earlier point
                                    // wins. For example, with points at 0.5 and 1.5 hours, hour
                                    // 1.0 measures 0.5 to both and keeps the 0.5 point.
                                    var nearestDistance = abs((nearest as PredictivePoint).hoursFromNow - hour)
                                    do {
                                        val candidate = pointIterator.next()
                                        val distance = abs((candidate as PredictivePoint).hoursFromNow - hour)
                                        if (nearestDistance.compareTo(distance) > 0) {
                                            nearest = candidate
                                            nearestDistance = distance
                                        }
                                    } while (pointIterator.hasNext())
                                }
                            }
                            val nearestPoint = nearest as PredictivePoint?
                            val hourPolicy = ColumnPolicyFactory.columnMeasurePolicy(
                                Arrangements.top, Alignments.centerHorizontally, composer, 48
                            )
                            val hourKeyHash = composer.compositeKeyHash
                            val hourLocalMap = composer.currentLocalMap()
                            // Each hour column uses the bare modifier and centres its children
                            // horizontally.
                            val hourMaterialized = ModifierMaterializer.materialize(composer, modifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            ComposerUpdater.set(composer, setMeasurePolicy, hourPolicy)
                            ComposerUpdater.set(composer, setLocalMap, hourLocalMap)
                            if (composer.inserting || composer.rememberedValue() != hourKeyHash) {
                                ComposerHelper.updateKeyHash(hourKeyHash, composer, hourKeyHash, setKeyHash)
                            }
                            ComposerUpdater.set(composer, setModifier, hourMaterialized)
                            // The label comes from NumberFormatter.wrap, given the whole hour plus
                            // the "+" and "h" pieces. It is drawn in the secondary text colour at
                            // 10 sp.
                            TextDisplay.text(
                                NumberFormatter.wrap(hour.toInt(), "+", "h"), null, AppColorPalette.secondaryTextColor,
                                FontSizes.sp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 3072, 0, 131058
                            )
                            // The value text is truncated the same way as the summary values, and
                            // shows --- when no point was found.
                            val valueText = if (nearestPoint != null) nearestPoint.value.toInt().toString() else "---"
                            // Colour bands are: below 70.0 low, above 180.0 high, otherwise
                            // normal, with a missing point counted as 100.0. For example, 65 is
                            // low, 190 is high, 120 is normal, and exactly 70.0 or 180.0 is
                            // normal.
                            TextDisplay.text(
                                valueText, null,
                                if ((nearestPoint?.value ?: 100.0) < 70.0)
                                    AppColorPalette.lowColor
                                else if ((nearestPoint?.value ?: 100.0) > 180.0)
                                    AppColorPalette.highColor
                                else
                                    AppColorPalette.normalColor,
                                FontSizes.sp(14), null, FontWeight.bold,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
                            )
                            // The confidence, or 0 when no point was found, is passed to
                            // ColorPalette.withAlpha together with the prediction colour to colour
                            // the bar.
                            val confidence = nearestPoint?.confidence ?: 0.0f
                            // The bar's modifier is derived from the bare one with 24f and 3f, its
                            // shape comes from ShapeDefaults.rounded(2), and its stop indicator
                            // comes from PredictionLambdas.
                            LinearProgressBar.draw(
                                androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.o(modifier, 24f), 3f),
                                ShapeDefaults.rounded(2),
                                ColorPalette.withAlpha(confidence, AppColorPalette.predictionColor),
                                0L, 0.0f, 0.0f, null, PredictionLambdas.stopIndicator, composer, 12582918, 120
                            )
                            // This closes the current hour's column node, so each loop pass opens
                            // and closes exactly one node.
                            composer.end(true)
                        }
                        // These close the loop's replace group and then the hour row node, in
                        // reverse order of opening.
                        composer.end(false)
                        composer.end(true)
                    }
                    // These close the hourly replace group, which is reached whether or not points
                    // was empty, and then the outer column node.
                    composer.end(false)
                    composer.end(true)
                }
            }

            // Kind 1 shows a titled card followed by either an empty state or the
            // history-and-prediction content with a legend.
            1 -> {
                val cardScope = p1 as CardScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Nothing changed: the composer may reuse the previous result
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.instance
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, 16f)
                    // topArrangement is kept in a variable because the empty-state column reuses
                    // it.
                    val topArrangement = Arrangements.top
                    val columnPolicy = ColumnPolicyFactory.columnMeasurePolicy(topArrangement, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHash
                    val columnLocalMap = composer.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composer, paddedModifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    ComposerUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = ComposeNodeSetters.setLocalMap
                    ComposerUpdater.set(composer, setLocalMap, columnLocalMap)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposerHelper.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeSetters.setModifier
                    ComposerUpdater.set(composer, setModifier, columnModifier)
                    // Unlike kind 0's literal heading, the title and subtitle are string resources
                    // resolved through the composer. The subtitle uses the label style in the
                    // secondary colour.
                    val title = StringResources.string(2131690033, composer)
                    TextDisplay.text(
                        title, null, 0L, FontSizes.sp(16), null, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 199680, 0, 131030
                    )
                    val subtitle = StringResources.string(2131690032, composer)
                    val typographyKey = LocalTypography.key
                    val labelStyle = (composer.consume(typographyKey) as AppTypography).label
                    val secondaryColor = AppColorPalette.secondaryTextColor
                    TextDisplay.text(
                        subtitle, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                        0, 0, 65530
                    )
                    val spacing = 12f
                    Spacer.place(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                    val current = this.state
                    // The empty state appears only when both history and predicted points are
                    // empty. If either list has data, the other branch runs and receives both
                    // lists, one of which may be empty.
                    val noHistory = current.history.isEmpty()
                    val points = current.predictedPoints
                    if (noHistory && points.isEmpty()) {
                        // The two branches open replace groups with different keys, so switching
                        // between empty and filled content replaces the whole group rather than
                        // reusing its slots.
                        composer.startReplaceGroup(106565362)
                        // The empty box's modifier is derived from the bare one with 1.0f and
                        // 200f. The box centres its single child, an inner column.
                        val boxModifier = androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 200f
                        )
                        val boxPolicy = BoxPolicyFactory.measurePolicy(Alignments.center, false)
                        val boxKeyHash = composer.compositeKeyHash
                        val boxLocalMap = composer.currentLocalMap()
                        val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        ComposerUpdater.set(composer, setMeasurePolicy, boxPolicy)
                        ComposerUpdater.set(composer, setLocalMap, boxLocalMap)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            ComposerHelper.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        ComposerUpdater.set(composer, setModifier, boxMaterialized)
                        // The inner column reuses topArrangement and centres the icon, the 8f
                        // spacer and the two resource texts horizontally.
                        val emptyPolicy = ColumnPolicyFactory.columnMeasurePolicy(
                            topArrangement, Alignments.centerHorizontally, composer, 48
                        )
                        val emptyKeyHash = composer.compositeKeyHash
                        val emptyLocalMap = composer.currentLocalMap()
                        val emptyMaterialized = ModifierMaterializer.materialize(composer, modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        ComposerUpdater.set(composer, setMeasurePolicy, emptyPolicy)
                        ComposerUpdater.set(composer, setLocalMap, emptyLocalMap)
                        if (composer.inserting || composer.rememberedValue() != emptyKeyHash) {
                            ComposerHelper.updateKeyHash(emptyKeyHash, composer, emptyKeyHash, setKeyHash)
                        }
                        ComposerUpdater.set(composer, setModifier, emptyMaterialized)
                        // The placeholder icon is drawn with a modifier built from 48f and tinted
                        // in the secondary colour shared by the texts below.
                        IconDisplay.draw(
                            IconSet.placeholderIcon(), null, androidx.compose.foundation.layout.c_2.k(modifier, 48f),
                            secondaryColor, composer, 432, 0
                        )
                        Spacer.place(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
                        TextDisplay.text(
                            StringResources.string(2131689756, composer), null, secondaryColor, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                        )
                        TextDisplay.text(
                            StringResources.string(2131690034, composer), null, secondaryColor, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, (composer.consume(typographyKey) as AppTypography).label, composer, 0, 0, 65530
                        )
                        // This closes the inner column node, the box node and this branch's
                        // replace group. The flags true, true, false follow the node, node, group
                        // order.
                        GroupHelper.endGroups(composer, true, true, false)
                    } else {
                        composer.startReplaceGroup(105928219)
                        // The filled branch passes history, the predicted points and a modifier
                        // built with 1.0f and 280f to e_2.s, then emits a legend row.
                        val chartModifier = androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 280f
                        )
                        com.google.firebase.messaging.e_2.s(current.history, points, chartModifier, composer, 384)
                        val legendModifier = com.google.android.recaptcha.internal.a_2.g(modifier, spacing, composer, modifier, 1.0f)
                        val legendPolicy = ColumnFactory.rowMeasurePolicy(
                            Arrangements.spaceBetween, Alignments.centerVertically, composer, 6
                        )
                        val legendKeyHash = composer.compositeKeyHash
                        val legendLocalMap = composer.currentLocalMap()
                        val legendMaterialized = ModifierMaterializer.materialize(composer, legendModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        ComposerUpdater.set(composer, setMeasurePolicy, legendPolicy)
                        ComposerUpdater.set(composer, setLocalMap, legendLocalMap)
                        if (composer.inserting || composer.rememberedValue() != legendKeyHash) {
                            ComposerHelper.updateKeyHash(legendKeyHash, composer, legendKeyHash, setKeyHash)
                        }
                        ComposerUpdater.set(composer, setModifier, legendMaterialized)
                        // Each of the three legend entries passes 48, a colour and a literal label
                        // to e_2.f. The target-zone entry's colour is the normal colour run
                        // through ColorPalette.withAlpha with 0.3f.
                        com.google.firebase.messaging.e_2.f(48, AppColorPalette.primaryColor, composer, "Historique")
                        com.google.firebase.messaging.e_2.f(48, AppColorPalette.predictionColor, composer, "Prédiction")
                        com.google.firebase.messaging.e_2.f(
                            48, ColorPalette.withAlpha(0.3f, AppColorPalette.normalColor), composer, "Zone cible"
                        )
                        // These close the legend row node and then the filled branch's replace
                        // group.
                        composer.end(true)
                        composer.end(false)
                    }
                    // Each branch closes only what it opened, so this single end closes the outer
                    // column for both branches.
                    composer.end(true)
                }
            }

            else -> {
                // Every kind other than 0 and 1 reaches this arm, and here p1 must be a RowScope.
                val buttonScope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Nothing changed: the composer may reuse the previous result
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else if (this.state.isLoading) {
                    composer.startReplaceGroup(1059670621)
                    CircularSpinner.draw(
                        androidx.compose.foundation.layout.c_2.k(ModifierCompanion.instance, 16f),
                        ColorPalette.buttonContentColor, 2, 0L, 0, composer, 438, 24
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1059801844)
                    // The label is the literal "Prédire" at 12 sp. It is not looked up from
                    // resources.
                    val fontSize = FontSizes.sp(12)
                    TextDisplay.text(
                        "Prédire", null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3078, 0, 131062
                    )
                    composer.end(false)
                }
            }
        }
        // Every kind returns Unit, whether its content was skipped or emitted.
        return Unit
    }
}
