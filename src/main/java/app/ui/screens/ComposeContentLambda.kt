/*
 * Renders one of five Compose fragments from a single Function2 object: switchIndex picks the
 * fragment, captured supplies its data, and confirmed switches colours, icons or wording. Each
 * branch takes a Composer and a changed-flags number in p1 and p2. It skips its whole group when
 * the flags show nothing changed and the composer allows skipping. Otherwise every layout node is
 * emitted by hand in a fixed order: measure policy, key hash, locals, materialized modifier, start
 * a reusable node, create or reuse it, then set the node's properties. Each startReusableNode is
 * closed by end(true) and each startReplaceGroup by end(false), innermost first, so the slot table
 * stays balanced.
 */
package app.ui.screens

import com.branerex.data.entity.RendezVousAvecPatient
import c0.b_2 as ComposableLambdas
import drawing.PathHelpers
import font.FontWeight
import graphics.ColorPalette
import graphics.SolidBrush as SolidColor
import r3.c_2 as ComposerHelper
import icons.MaterialIcons
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.BoxPolicy
import layout.ButtonScope
import layout.ColumnPolicy
import layout.RowPolicy
import foundation.Spacers
import J5.G_2 as LazyList
import R.AppColors
import R.AppTypography
import R.Q1_2 as CircularSpinner
import R.ContentColorLocal
import material.Surfaces
import R.IconDisplay
import R.TextDisplay
import R.LocalTypography as TypographyLocal
import app.model.ChatMessage
import model.RecipientInfo
import model.subtitle
import app.model.UserRole
import androidx.compose.ui.node.ComposeUiNode.Companion as ComposeNodeSetters
import app.resources.StringResources
import app.state.Composer
import app.state.ComposerEmpty
import app.state.ComposerUpdater
import shapes.ShapeDefaults
import strings.StringUtils
import Z0.i as TextAlignment
import theme.AppColorPalette
import androidx.compose.ui.Alignment.Companion as Alignments
import androidx.compose.ui.Modifier
import g0.a_2 as ModifierMaterializer
import app.units.FontSizes
import vector.VectorBuilder
import vector.VectorDefaults
import java.util.Locale

// Composable content picked by switchIndex; captured and confirmed carry the state of each variant.
class ComposeContentLambda(
    val captured: Any?,
    val confirmed: Boolean,
    val switchIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the same three values with confirmed first and captured second, and forwards them to
     * the primary constructor in its own order, so either order builds an identical object.
     */
    constructor(confirmed: Boolean, captured: Any?, switchIndex: Int) : this(captured, confirmed, switchIndex)

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw ClassCastException. Each branch
     * returns Unit. Any switchIndex outside 0 to 3, including negatives, falls into the else
     * branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchIndex) {
            0 -> {
                val composer = p1 as Composer
                // Only the low two bits of p2 matter here. For example, p2 = 6 gives 6 and 3 = 2,
                // so the text is skipped when the composer is skipping. p2 = 5 gives 1, so the
                // text is always emitted.
                if ((((p2 as Number).toInt() and 3) != 2 || !composer.isSkipping())) {
                    // In this branch captured must be a ChatMessage. confirmed only chooses the
                    // highlight text colour instead of the default one.
                    val msg = captured as ChatMessage
                    TextDisplay.text(msg.content, androidx.compose.foundation.layout.a_2.k(Modifier.EMPTY, 16f, 12f), if (confirmed) AppColorPalette.highlightText else ColorPalette.defaultText, FontSizes.sp(14), null, null, null, 0L, null, null, FontSizes.sp(21), 0, false, 0, 0, null, null, composer, 3120, 6, 130032)
                } else {
                    // Skipping still has to move the composer past this group, so the slot
                    // positions of the groups that follow stay aligned.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Same skip test as the first branch. This branch emits a column that holds a
                // spinner, an empty-state message or a lazy list.
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 3) != 2 || !composer.isSkipping())) {
                    val modifier = androidx.compose.foundation.layout.c_2.f(Modifier.EMPTY, 120f, 480f)
                    // Vertical layout with children stacked from the top and aligned to the start
                    // edge.
                    val rowMeasurePolicy = ColumnPolicy.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    // Despite its name, this holds the composer's compound key hash, not a density
                    // value.
                    val density = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentLocalMap()
                    val materializeModifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory = ComposeNodeSetters.factory
                    // The node must be started before the create-or-reuse choice. createNode runs
                    // only while the composer is inserting this slot; on later passes useNode
                    // keeps the existing node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy and locals are set on every pass. ComposerUpdater decides
                    // whether the stored value actually changes.
                    ComposerUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowMeasurePolicy)
                    ComposerUpdater.set(composer, ComposeNodeSetters.setLocals, compositionLocalMap)
                    val setDensity = ComposeNodeSetters.setKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so an unchanged hash is not rewritten on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != density) {
                        ComposerHelper.applyKeyHash(density, composer, density, setDensity)
                    }
                    // The modifier is set last, after the locals it was materialized against are
                    // already on the node.
                    ComposerUpdater.set(composer, ComposeNodeSetters.setModifier, materializeModifier)
                    // Spinner while the flag is set, otherwise the list or its empty message.
                    if (confirmed) {
                        // The three outcomes use different group keys, so moving between spinner,
                        // empty message and list replaces the old subtree instead of reusing its
                        // slots.
                        composer.startReplaceGroup(2141456766)
                        val boxModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c(Modifier.EMPTY, 1.0f), 24f)
                        // Box that centres its single child, the spinner.
                        val boxMeasurePolicy = BoxPolicy.measurePolicy(Alignments.center, false)
                        val boxDensity = composer.compoundKeyHash
                        val boxCompositionLocalMap = composer.currentLocalMap()
                        val materializeBoxModifier = ModifierMaterializer.materialize(composer, boxModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposerUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, boxMeasurePolicy)
                        ComposerUpdater.set(composer, ComposeNodeSetters.setLocals, boxCompositionLocalMap)
                        if (composer.inserting || composer.rememberedValue() != boxDensity) {
                            ComposerHelper.applyKeyHash(boxDensity, composer, boxDensity, setDensity)
                        }
                        ComposerUpdater.set(composer, ComposeNodeSetters.setModifier, materializeBoxModifier)
                        // Spinner drawn with all of its optional parameters left at their
                        // defaults.
                        CircularSpinner.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                        // end(true) closes the Box node and end(false) closes the replace group.
                        // Swapping them would unbalance the groups.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        // captured is read as a list only when confirmed is false. In that case it
                        // must be a List, or the cast fails.
                        val messages = captured as List<*>
                        if (messages.isEmpty()) {
                            // Empty list: a centred box holding one text line loaded from a string
                            // resource.
                            composer.startReplaceGroup(2141463184)
                            val boxModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c(Modifier.EMPTY, 1.0f), 24f)
                            val boxMeasurePolicy = BoxPolicy.measurePolicy(Alignments.center, false)
                            val boxDensity = composer.compoundKeyHash
                            val boxCompositionLocalMap = composer.currentLocalMap()
                            val materializeBoxModifier = ModifierMaterializer.materialize(composer, boxModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            ComposerUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, boxMeasurePolicy)
                            ComposerUpdater.set(composer, ComposeNodeSetters.setLocals, boxCompositionLocalMap)
                            if (composer.inserting || composer.rememberedValue() != boxDensity) {
                                ComposerHelper.applyKeyHash(boxDensity, composer, boxDensity, setDensity)
                            }
                            ComposerUpdater.set(composer, ComposeNodeSetters.setModifier, materializeBoxModifier)
                            // The message uses the secondary text colour. All other styling is
                            // left to TextDisplay.text defaults.
                            TextDisplay.text(StringResources.string(2131689686, composer), null, AppColorPalette.secondaryText, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130554)
                            composer.end(true)
                            composer.end(false)
                        } else {
                            // Non-empty list: a lazy list whose items are 10 units apart.
                            composer.startReplaceGroup(2141471658)
                            val spacing = Arrangements.spacedBy(10f)
                            // An inner group holds only the remembered items lambda and is closed
                            // before the list is emitted.
                            composer.startReplaceGroup(2141473580)
                            // The items lambda is rebuilt only when the list instance changes or
                            // nothing has been remembered yet. Otherwise the cached lambda is
                            // passed again.
                            val changed = composer.changedInstance(messages)
                            var itemsContent = composer.rememberedValue()
                            if (changed || itemsContent == ComposerEmpty.VALUE) {
                                itemsContent = com.google.firebase.firestore.pipeline.evaluation.a_2(7, messages)
                                composer.updateRememberedValue(itemsContent)
                            }
                            // Whatever was remembered in this slot must be a Function1, because
                            // the lazy list receives it as its content.
                            val content = itemsContent as Function1<Any?, Any?>
                            composer.end(false)
                            // The list gets the spacing and the remembered content lambda. Every
                            // other argument is null or false.
                            LazyList.c(null, null, null, false, spacing, null, null, false, content, composer, 24576, 239)
                            // Closes the outer replace group opened for the list case.
                            composer.end(false)
                        }
                    }
                    // Closes the column node opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Same skip test as the other branches. This branch draws a role chip: an icon, a
                // spacer and a label in one row.
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 3) != 2 || !composer.isSkipping())) {
                    val columnModifier = androidx.compose.foundation.layout.a_2.j(Modifier.EMPTY, 14f)
                    // Despite the variable name, this is a Row policy: children are placed
                    // horizontally, centred along the row and vertically.
                    val columnMeasurePolicy = RowPolicy.measurePolicy(Arrangements.center, Alignments.centerVertically, composer, 54)
                    val density = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentLocalMap()
                    val materializeModifier = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory = ComposeNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnMeasurePolicy)
                    ComposerUpdater.set(composer, ComposeNodeSetters.setLocals, compositionLocalMap)
                    // The key-hash setter is fetched once and reused by every nested node in this
                    // branch.
                    val setDensity = ComposeNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != density) {
                        ComposerHelper.applyKeyHash(density, composer, density, setDensity)
                    }
                    ComposerUpdater.set(composer, ComposeNodeSetters.setModifier, materializeModifier)
                    // captured must be a UserRole here. Any role other than PATIENT gets the
                    // hospital icon and the other label.
                    val role = captured as UserRole
                    val isPatient = role == UserRole.PATIENT
                    // Icons are built once and cached.
                    val icon = if (isPatient) {
                        // The vector is built only when the cached field is null. The result is
                        // stored back there, so later compositions reuse the same object.
                        MaterialIcons.personOutline ?: run {
                            // The icon uses a 24 by 24 unit viewport, named after the outlined
                            // person icon.
                            val builder = VectorBuilder("Outlined.PersonOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = VectorDefaults.fillType
                            val fill = SolidColor(ColorPalette.defaultFill)
                            val path = PathHelpers.startAt(12.0f, 5.9f)
                            // Relative commands move from the current point. Starting at (12,
                            // 5.9), this curve ends at (14.1, 8.0).
                            path.curveToRelative(1.16f, 0.0f, 2.1f, 0.94f, 2.1f, 2.1f)
                            path.reflectiveCurveToRelative(-0.94f, 2.1f, -2.1f, 2.1f)
                            path.reflectiveCurveTo(9.9f, 9.16f, 9.9f, 8.0f)
                            path.reflectiveCurveToRelative(0.94f, -2.1f, 2.1f, -2.1f)
                            path.moveToRelative(0.0f, 9.0f)
                            path.curveToRelative(2.97f, 0.0f, 6.1f, 1.46f, 6.1f, 2.1f)
                            path.verticalLineToRelative(1.1f)
                            path.lineTo(5.9f, 18.1f)
                            path.lineTo(5.9f, 17.0f)
                            path.curveToRelative(0.0f, -0.64f, 3.13f, -2.1f, 6.1f, -2.1f)
                            // A second subpath starts here; the first one began at (12, 5.9).
                            path.moveTo(12.0f, 4.0f)
                            path.curveTo(9.79f, 4.0f, 8.0f, 5.79f, 8.0f, 8.0f)
                            path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f)
                            path.reflectiveCurveToRelative(4.0f, -1.79f, 4.0f, -4.0f)
                            path.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f)
                            path.close()
                            path.moveTo(12.0f, 13.0f)
                            path.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
                            path.verticalLineToRelative(3.0f)
                            path.horizontalLineToRelative(16.0f)
                            path.verticalLineToRelative(-3.0f)
                            path.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
                            path.close()
                            // The whole path is added with one solid fill in the default fill
                            // colour.
                            VectorBuilder.addPath(builder, path.nodes, fill)
                            builder.build().also { MaterialIcons.personOutline = it }
                        }
                    } else {
                        // The hospital icon is cached the same way, in a field on FontSizes.
                        FontSizes.localHospital ?: run {
                            val builder = VectorBuilder("Outlined.LocalHospital", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = VectorDefaults.fillType
                            val fill = SolidColor(ColorPalette.defaultFill)
                            val path = PathHelpers.startWithLine(19.0f, 3.0f, 5.0f, 3.0f)
                            path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                            path.lineTo(3.0f, 19.0f)
                            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            // Moves 14 units right from x = 5 to x = 19, along the bottom edge of
                            // the square.
                            path.horizontalLineToRelative(14.0f)
                            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.lineTo(21.0f, 5.0f)
                            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            // The shape closes here and a new line starts at (19, 19).
                            PathHelpers.closeThenLine(path, 19.0f, 19.0f, 5.0f, 19.0f)
                            path.lineTo(5.0f, 5.0f)
                            path.horizontalLineToRelative(14.0f)
                            path.verticalLineToRelative(14.0f)
                            path.close()
                            // The shape inside the square is traced with absolute lines and
                            // relative steps of 3 and 3.5 units, then closed.
                            PathHelpers.moveThenStep(path, 10.5f, 17.0f, 3.0f, -3.5f)
                            path.lineTo(17.0f, 13.5f)
                            path.verticalLineToRelative(-3.0f)
                            path.horizontalLineToRelative(-3.5f)
                            PathHelpers.lineThenStep(path, 13.5f, 7.0f, -3.0f, 3.5f)
                            path.lineTo(7.0f, 10.5f)
                            path.verticalLineToRelative(3.0f)
                            path.horizontalLineToRelative(3.5f)
                            path.close()
                            VectorBuilder.addPath(builder, path.nodes, fill)
                            builder.build().also { FontSizes.localHospital = it }
                        }
                    }
                    // confirmed marks the chip as selected: the accent tint for the selected
                    // state, the inactive tint otherwise.
                    val tint = if (confirmed) AppColorPalette.accent else AppColorPalette.iconInactive
                    // The icon is passed without a content description.
                    IconDisplay.icon(icon, null, androidx.compose.foundation.layout.c_2.k(Modifier.EMPTY, 18f), tint, composer, 432, 0)
                    // Keeps a fixed gap between the icon and the label.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.o(Modifier.EMPTY, 6f))
                    // The label text depends on the role, and its colour and bold weight follow
                    // confirmed, like the icon tint.
                    TextDisplay.text(com.google.android.recaptcha.internal.a_2.w(composer, if (isPatient) 519220116 else 519221652, if (isPatient) 2131689538 else 2131689537, composer, false), null, if (confirmed) AppColorPalette.accent else AppColorPalette.labelInactive, FontSizes.sp(13), null, if (confirmed) FontWeight.bold else FontWeight.normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131026)
                    // Closes the row node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // Same skip test as the other branches. This branch lays out a summary card above
                // one explanatory sentence.
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 3) != 2 || !composer.isSkipping())) {
                    // Column children are 8 units apart and aligned to the start edge.
                    val columnMeasurePolicy = ColumnPolicy.measurePolicy(Arrangements.spacedBy(8f), Alignments.start, composer, 6)
                    val density = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentLocalMap()
                    // The column itself has no modifier beyond the empty one.
                    val materializeModifier = ModifierMaterializer.materialize(composer, Modifier.EMPTY)
                    val factory = ComposeNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnMeasurePolicy)
                    ComposerUpdater.set(composer, ComposeNodeSetters.setLocals, compositionLocalMap)
                    val setDensity = ComposeNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != density) {
                        ComposerHelper.applyKeyHash(density, composer, density, setDensity)
                    }
                    ComposerUpdater.set(composer, ComposeNodeSetters.setModifier, materializeModifier)
                    // The card uses 12-unit rounded corners and the accent colour at 8 percent
                    // alpha. Its content lambda casts captured to RendezVousAvecPatient, so
                    // captured must be that type when the card content composes.
                    Surfaces.surface(androidx.compose.foundation.layout.c_2.c(Modifier.EMPTY, 1.0f), ShapeDefaults.rounded(12f), ColorPalette.withAlpha(0.08f, AppColorPalette.accent), 0L, 0.0f, 0.0f, null, ComposableLambdas.remember(-649951721, @androidx.compose.runtime.Composable { RendezVousItemContent(captured as RendezVousAvecPatient, 0) }, composer), composer, 12582918, 120)
                    // A true confirmed gives the sentence saying the confirmation will be
                    // withdrawn. A false one gives the sentence saying the appointment will be
                    // confirmed. Both use the small body style from the typography local.
                    TextDisplay.text(if (confirmed) "Le patient sera notifie que la validation a ete retiree." else "Le patient sera notifie que le rendez-vous est confirme.", null, AppColorPalette.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(TypographyLocal.local) as AppTypography).smallBody, composer, 0, 0, 65530)
                    // Closes the column node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Same skip test as the other branches. This branch shows a recipient row: a round
                // avatar, a gap, and a column of name, optional subtitle and role label.
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 3) != 2 || !composer.isSkipping())) {
                    val modifier = androidx.compose.foundation.layout.a_2.j(Modifier.EMPTY, 14f)
                    // Children are placed from the start edge and centred vertically.
                    val rowMeasurePolicy = RowPolicy.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
                    val density = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentLocalMap()
                    val materializeModifier = ModifierMaterializer.materialize(composer, modifier)
                    val factory = ComposeNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowMeasurePolicy)
                    ComposerUpdater.set(composer, ComposeNodeSetters.setLocals, compositionLocalMap)
                    val setDensity = ComposeNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != density) {
                        ComposerHelper.applyKeyHash(density, composer, density, setDensity)
                    }
                    ComposerUpdater.set(composer, ComposeNodeSetters.setModifier, materializeModifier)
                    val avatarModifier = androidx.compose.foundation.layout.c_2.k(Modifier.EMPTY, 44f)
                    // The 44-unit avatar box takes the primary colour and a circle shape.
                    val circleModifier = androidx.compose.foundation.a_2.b(avatarModifier, (composer.consume(ContentColorLocal.local) as AppColors).primary, ShapeDefaults.circle)
                    val circleMeasurePolicy = BoxPolicy.measurePolicy(Alignments.center, false)
                    val circleDensity = composer.compoundKeyHash
                    val circleCompositionLocalMap = composer.currentLocalMap()
                    val materializeCircleModifier = ModifierMaterializer.materialize(composer, circleModifier)
                    // The avatar box is nested inside the row, so it reuses the row's node factory
                    // and key-hash setter.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, circleMeasurePolicy)
                    ComposerUpdater.set(composer, ComposeNodeSetters.setLocals, circleCompositionLocalMap)
                    if (composer.inserting || composer.rememberedValue() != circleDensity) {
                        ComposerHelper.applyKeyHash(circleDensity, composer, circleDensity, setDensity)
                    }
                    ComposerUpdater.set(composer, ComposeNodeSetters.setModifier, materializeCircleModifier)
                    // captured must be a RecipientInfo in this branch.
                    val recipient = captured as RecipientInfo
                    // Avatar shows the first letter of the name, or "?" when there is none.
                    TextDisplay.text(StringUtils.take(1, recipient.displayName).uppercase(Locale.ROOT).let { if (StringUtils.isBlank(it)) "?" else it }, null, (composer.consume(ContentColorLocal.local) as AppColors).onPrimary, FontSizes.sp(18), null, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                    // Closes the avatar box so that the spacer and the column become siblings of
                    // it in the row.
                    composer.end(true)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.o(Modifier.EMPTY, 12f))
                    // Weight 1 makes the column take all the row width that the avatar and the gap
                    // leave over.
                    val columnModifier = ButtonScope.weight(ButtonScope.INSTANCE, Modifier.EMPTY, 1.0f)
                    val infoColumnMeasurePolicy = ColumnPolicy.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val infoDensity = composer.compoundKeyHash
                    val infoCompositionLocalMap = composer.currentLocalMap()
                    val materializeInfoModifier = ModifierMaterializer.materialize(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, infoColumnMeasurePolicy)
                    ComposerUpdater.set(composer, ComposeNodeSetters.setLocals, infoCompositionLocalMap)
                    if (composer.inserting || composer.rememberedValue() != infoDensity) {
                        ComposerHelper.applyKeyHash(infoDensity, composer, infoDensity, setDensity)
                    }
                    ComposerUpdater.set(composer, ComposeNodeSetters.setModifier, materializeInfoModifier)
                    // Despite its name, this is the recipient's display name whatever the
                    // recipient's role.
                    val doctorName = recipient.displayName
                    // A blank name is shown as the fixed text "(sans nom)", in bold at 16 sp.
                    TextDisplay.text(doctorName.let { if (StringUtils.isBlank(it)) "(sans nom)" else it }, null, (composer.consume(ContentColorLocal.local) as AppColors).onSurface, FontSizes.sp(16), null, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                    // The optional subtitle gets its own replace group, so showing or hiding it
                    // does not shift the slots of the role label after it.
                    composer.startReplaceGroup(-1126445676)
                    if (!StringUtils.isBlank(recipient.subtitle)) {
                        // Subtitle at 12 sp in the surface text colour at 75 percent alpha.
                        TextDisplay.text(recipient.subtitle, null, ColorPalette.withAlpha(0.75f, (composer.consume(ContentColorLocal.local) as AppColors).onSurface), FontSizes.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    }
                    composer.end(false)
                    // confirmed picks the label: doctor recipient when true, patient recipient
                    // when false. The label uses 60 percent alpha at 10 sp.
                    TextDisplay.text(if (confirmed) "Medecin destinataire" else "Patient destinataire", null, ColorPalette.withAlpha(0.6f, (composer.consume(ContentColorLocal.local) as AppColors).onSurface), FontSizes.sp(10), null, FontWeight.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                    // Closes the info column first, then the row, in reverse order of opening.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
