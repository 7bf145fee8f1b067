/*
 * Builds the meal screen's Compose UI. MealsScreen resolves a ConfirmationController, collects its
 * state and picks a dark or light palette. It then lays out a scaffold plus the meal-list,
 * confirmation and glycemia dialogs, while the other composables render cards, badges, rows and
 * form fields from the values they are given. Each composable opens a restart group and folds
 * per-parameter change results into dirty bit fields. It skips its body when every checked slot
 * reads unchanged and the composer allows it, and it registers an updateBlock that calls itself
 * again with bit 0 forced. Callbacks and launchers are kept with rememberedValue and rebuilt only
 * when the inputs they capture change, while colorForLevel and colorForGlycemia map a level string
 * or a glycemia number onto the three shared level colors.
 */
package app.ui.screens

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import callbacks.StringFormatter
import support.ComposeFunctions as FontSizes
import c0.b_2 as ComposableLambdas
import viewmodelextras.EmptyCreationExtras as EmptyExtras
import functions.ActionCallback
import functions.BiCallback
import functions.ValueCallback
import graphics.ColorPalette
import graphics.Color.Companion as ColorUtils
import groups.GroupSteps as GroupHelpers
import app.ui.screens.ClickSink
import r3.c_2 as CompositionHelpers
import launchers.ResultLaunchers as LauncherHelpers
import androidx.compose.foundation.layout.Arrangement as Arrangements
import foundation.BoxPolicies as BoxMeasurePolicy
import foundation.RowPolicies as RowMeasurePolicy
import material.Texts as AppTextStyles
import R.AppTypography
import androidx.compose.material3.TextFieldColors as FieldColors
import R.D1 as FieldDefaults
import material.Surfaces as LinearProgressBar
import R.LocalTypography
import material.MaterialComponents as MaterialWidgets
import material.Scaffolds as ScaffoldLayout
import material.SnackbarState
import app.viewmodel.MealAnalysis as AnalysisResult
import app.viewmodel.Meal as NutritionSummary
import androidx.compose.ui.node.ComposeUiNode.Companion as NodeOps
import viewmodelcompose.LocalViewModelStoreOwner as ViewModelOwners
import app.state.Composer
import app.state.ComposerUpdater
import app.state.ComposerEmptyHolder as RememberMarkers
import runtime.RuntimeMarker as RuntimeConstants
import U.X_2 as StateHolder
import shapes.ShapeDefaults
import viewmodelsupport.ViewModelSupport as ComposeStates
import app.ui.font.TextWeight as TextWeights
import theme.AppColors
import theme.ThemeLocals
import androidx.compose.ui.Alignment.Companion as Alignments
import g0.r_2.Companion as ModifierCompanion
import g0.a_2 as ModifierMaterializer
import app.viewmodel.ConfirmationController
import app.viewmodel.MealsUiState as DocumentState
import app.state.updateBlock
import java.util.Locale

/**
 * Every composable here takes the Composer and one or more changed ints as trailing parameters. In
 * each int a parameter owns three bits above bit 0: the first slot sits under mask 6, the second
 * under 0x30, the third under 0x180, and so on. A low bit of 2 (shifted) means unchanged, 4 means
 * changed, and bit 0 set forces the body to run.
 */
object MealComponents {
    val ZERO = 0
    /**
     * MealsScreen uses this as the dark-mode screen and scaffold background; its light-mode
     * counterpart is colorTextSecondary.
     */
    val colorCardSelected: Long = AppColors.darkBackground
    /**
     * Dark-mode top bar color, paired in MealsScreen with AppColors.lightTopBar.
     */
    val colorOnSurface: Long = AppColors.darkTopBar
    /**
     * Dark-mode surface passed to the screen body, paired with colorIndicatorBackground in light
     * mode.
     */
    val colorIconTint: Long = ColorUtils.fromArgb(4279640382L)
    /**
     * Dark-mode surfaceVariant, paired with colorDivider in light mode.
     */
    val colorIconDisabled: Long = ColorUtils.fromArgb(4280163888L)
    /**
     * Fill color of the card shown by ExpandableMealList.
     */
    val colorBorder: Long = ColorUtils.fromArgb(4279308584L)
    /**
     * Shared accent: MealItemCard tints selected rows with it, and mealTextColors passes it for
     * three of the field color arguments.
     */
    val colorAccent: Long = AppColors.accent
    val colorHighlight: Long = ColorUtils.fromArgb(4286336511L)
    /**
     * colorLevelLow, colorLevelMedium and colorLevelHigh are the only results of colorForGlycemia
     * and three of the four results of colorForLevel.
     */
    val colorLevelLow: Long = AppColors.levelGood
    val colorLevelMedium: Long = AppColors.levelMedium
    val colorLevelHigh: Long = AppColors.levelBad
    /**
     * White at 60% alpha. It is the dark-mode secondary text, the fallback of colorForLevel and
     * the placeholder color of an active form.
     */
    val colorDisabledAlpha: Long = ColorPalette.withAlpha(0.6f, ColorPalette.white)
    /**
     * White at 40% alpha, used as dark-mode muted text and as the fixed label color in CaptionRow.
     */
    val colorPressedAlpha: Long = ColorPalette.withAlpha(0.4f, ColorPalette.white)
    /**
     * Light-mode screen background in MealsScreen, the counterpart of colorCardSelected.
     */
    val colorTextSecondary: Long = AppColors.lightBackground
    /**
     * Light-mode surface, the counterpart of colorIconTint.
     */
    val colorIndicatorBackground: Long = AppColors.lightSurface
    /**
     * Light-mode surfaceVariant, the counterpart of colorIconDisabled.
     */
    val colorDivider: Long = AppColors.lightSurfaceVariant
    /**
     * Light-mode muted text, the counterpart of colorPressedAlpha.
     */
    val colorErrorAlpha: Long = AppColors.lightMuted

    /**
     * Renders one meal as a clickable rounded(10) surface. Only the click goes through the
     * remembered handler; nutrition, selected and onLongClick reach the content lambda.
     */
    fun MealItemCard(nutrition: NutritionSummary, selected: Boolean, onClick: ActionCallback, onLongClick: ActionCallback, composer: Composer, changed: Int) {
        // The group key identifies this restart group in the slot table. It has to stay stable
        // between passes and be closed by the endRestartGroup below.
        composer.startRestartGroup(-696083627)  // MealItemCard
        var dirty0 = changed
        // First slot: when the caller sets bit 8, nutrition is compared by instance, otherwise by
        // equality. Either way 4 marks it changed and 2 unchanged, and a caller that already
        // filled the slot bypasses the check.
        if ((changed and 6) == 0) {
            dirty0 = (if (if ((changed and 8) == 0) composer.changed(nutrition) else composer.changedInstance(nutrition)) 4 else 2) or changed
        }
        // Later parameters use the next slots: selected 0x30, onClick 0x180 and onLongClick 0xc00,
        // each written with its changed or unchanged bit.
        if ((changed and 0x30) == 0) {
            dirty0 = dirty0 or if (composer.changedBoolean(selected)) 0x20 else 0x10
        }
        if ((changed and 0x180) == 0) {
            dirty0 = dirty0 or if (composer.changedInstance(onClick)) 0x100 else 0x80
        }
        if ((changed and 0xc00) == 0) {
            dirty0 = dirty0 or if (composer.changedInstance(onLongClick)) 0x800 else 0x400
        }
        // 0x493 selects bit 0 plus the low bit of the four slots, and 0x492 means all four read
        // unchanged with no force bit. Example: a restart passes changed or 1, so bit 0 is set,
        // the match fails and the body recomposes.
        if ((dirty0 and 0x493) == 0x492 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.c(ModifierCompanion.instance, 1.0f), 0.0f, 2f, 1)
            // The replace group brackets the remembered click handler so its slot keeps the same
            // position whether or not the handler is rebuilt.
            composer.startReplaceGroup(1918343755)
            // This is true only when onClick's slot (bits 7-9) holds 0x100, the value written when
            // changedInstance saw a new lambda. In that case ClickHandler is rebuilt so a click
            // reaches the current onClick and not an old one.
            val cCx = (dirty0 and 0x380) == 0x100
            var rememberedValue = composer.rememberedValue()
            if (cCx || rememberedValue === RememberMarkers.empty) {
                rememberedValue = ClickHandler(onClick, 5)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endGroup(false)
            val clickable = androidx.compose.foundation.a_2.e(modifier, false, null, rememberedValue as ActionCallback, 7)
            val shape = ShapeDefaults.rounded(10)
            val accent = colorAccent
            // A selected row gets a fill of colorAccent at 0.1 alpha and an extra accent-derived
            // argument at 0.2 alpha. An unselected row gets a transparent fill and null for that
            // argument.
            LinearProgressBar.surface(clickable, shape,
                if (selected) ColorPalette.withAlpha(0.1f, accent) else ColorPalette.transparent, 0L, 0.0f, 0.0f,
                if (selected) com.google.android.gms.common.api.internal.z_2.a(1, ColorPalette.withAlpha(0.2f, accent)) else null,
                ComposableLambdas.lambda(2107744666,
                    MealItemCardLambda(selected, onLongClick, nutrition, 4), composer), composer, 12582912, 56)
        }
        // endRestartGroup may return null; then no restart block is stored and the row only
        // recomposes when its parent calls it.
        val scope = composer.endRestartGroup()
        // The restart block replays the same arguments with bit 0 set, so the skip test fails and
        // the body runs again.
        scope?.updateBlock = { composer1, _ -> MealItemCard(nutrition, selected, onClick, onLongClick, composer1, changed or 1) }
    }

    /**
     * Shows a modal overlay: a box whose backdrop click calls onClick holds a card whose content
     * gets the list, expanded flag, title and both value callbacks. MealsScreen passes the
     * toggleExpandRepas reference as onSetDayOfMonthOrYear and the supprimerRepas reference as
     * onVoicePrompt.
     */
    fun ExpandableMealList(list: List<*>, expanded: Boolean, title: String,
        onSetDayOfMonthOrYear: ValueCallback<String>, onVoicePrompt: ValueCallback<String>,
        onClick: ActionCallback, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1578521984)
        var dirty0 = changed
        // list is compared by instance only, so a new list object with equal contents still counts
        // as changed and recomposes the dialog.
        if ((changed and 6) == 0) {
            dirty0 = (if (composer.changedInstance(list)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty0 = dirty0 or if (composer.changedBoolean(expanded)) 0x20 else 0x10
        }
        if ((changed and 0x180) == 0) {
            dirty0 = dirty0 or if (composer.changed(title)) 0x100 else 0x80
        }
        if ((changed and 0xc00) == 0) {
            dirty0 = dirty0 or if (composer.changedInstance(onSetDayOfMonthOrYear)) 0x800 else 0x400
        }
        if ((changed and 0x6000) == 0) {
            dirty0 = dirty0 or if (composer.changedInstance(onVoicePrompt)) 0x4000 else 0x2000
        }
        if ((changed and 0x30000) == 0) {
            dirty0 = dirty0 or if (composer.changedInstance(onClick)) 0x20000 else 0x10000
        }
        // Six slots: 0x12493 covers bit 0 and the low bit of each slot, and every one must read
        // unchanged before the composer may skip.
        if ((dirty0 and 0x12493) == 0x12492 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = ModifierCompanion.instance
            // Dimmed full-screen backdrop; a click on it calls onClick
            val background = androidx.compose.foundation.a_2.e(
                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c,
                    ColorPalette.withAlpha(0.5f, ColorPalette.black), ColorUtils.rectangleShape),
                false, null, onClick, 7)
            // The box node is assembled by hand. Its measure policy, composition local map, key
            // hash and materialized modifier are written in that order between startReusableNode
            // and the endGroup(true) that closes the node.
            val boxPolicy = BoxMeasurePolicy.create(Alignments.topStart, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, background)
            val factory = NodeOps.nodeFactory
            // The node is created only while inserting; on later passes useNode keeps the existing
            // one so its children keep their state.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerUpdater.set(composer, NodeOps.setMeasurePolicy, boxPolicy)
            ComposerUpdater.set(composer, NodeOps.setLocalMap, localMap)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only on insertion or when the stored hash differs, which
            // avoids an update of the node on every pass.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposerUpdater.set(composer, NodeOps.setModifier, materialized)
            val dialogModifier = androidx.compose.foundation.layout.b_2.a.a(
                androidx.compose.foundation.layout.c_2.o(modifierCompanion, 280)
                    .then(androidx.compose.foundation.layout.c_2.b), Alignments.center)
            // ClickSink takes no inputs, so it is built once, on the first pass, and reused for
            // the life of this group.
            composer.startReplaceGroup(811320002)
            var rememberedValue50 = composer.rememberedValue()
            if (rememberedValue50 === RememberMarkers.empty) {
                rememberedValue50 = ClickSink(6)
                composer.updateRememberedValue(rememberedValue50)
            }
            composer.endGroup(false)
            // Keeps clicks on the dialog itself from reaching the backdrop
            val dialogCard = androidx.compose.foundation.a_2.e(dialogModifier, false, null, rememberedValue50 as ActionCallback, 6)
            // The card content captures every parameter, so a change to any of them reaches the
            // dialog body through this lambda.
            val lambda66 = ComposableLambdas.lambda(-441736833,
                ExpandableMealListLambda3(onClick, expanded, list, title, onSetDayOfMonthOrYear, onVoicePrompt), composer)
            LinearProgressBar.surface(dialogCard, null, colorBorder, 0L, 0.0f, 16.0f, null, lambda66, composer, 12779904, 90)
            // Closes the box node opened by startReusableNode; the restart group is closed after
            // it.
            composer.endGroup(true)
        }
        val scope = composer.endRestartGroup()
        scope?.updateBlock = { composer32, _ -> ExpandableMealList(list, expanded, title, onSetDayOfMonthOrYear, onVoicePrompt, onClick, composer32, changed or 1) }
    }

    /**
     * Draws a card with a rounded(16) shape in containerColor, flat when selected and at elevation
     * 2 otherwise. title, onClick, contentColor and card are handed to StatusChipLambda2.
     */
    fun StatusChip(title: String, onClick: ValueCallback<String>, selected: Boolean, containerColor: Long, contentColor: Long, card: Long, composer: Composer, changed: Int) {
        composer.startRestartGroup(-793217688)  // StatusChip
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(title)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(onClick)) 0x20 else 0x10
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changedBoolean(selected)) 0x100 else 0x80
        }
        if ((changed and 0xc00) == 0) {
            // Color parameters are Longs, so changedLong compares them by value; an equal color
            // passed again reads as unchanged.
            dirty = dirty or if (composer.changedLong(containerColor)) 0x800 else 0x400
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.changedLong(contentColor)) 0x4000 else 0x2000
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or if (composer.changedLong(card)) 0x20000 else 0x10000
        }
        if ((dirty and 0x12493) == 0x12492 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.c_2.c(ModifierCompanion.instance, 1.0f)
            // (dirty shr 9) and 0xe moves containerColor's slot from bits 10-12 into the first
            // slot that cardColors reads, so cardColors can reuse this change result.
            val colors = MaterialWidgets.cardColors(containerColor, composer, (dirty shr 9) and 0xe)
            val content = -1584453066
            MaterialWidgets.card(modifier, ShapeDefaults.rounded(16), colors,
                MaterialWidgets.cardElevation(62, if (selected) 0.0f else 2.0f), null,
                ComposableLambdas.lambda(content,
                    StatusChipLambda2(selected, contentColor, title, onClick, card), composer), composer, 196614, 16)
        }
        val scope = composer.endRestartGroup()
        scope?.updateBlock = { composer90, _ -> StatusChip(title, onClick, selected, containerColor, contentColor, card, composer90, changed or 1) }
    }

    /**
     * Lays out a row with value in 15sp TextWeights.strong text colored textColor, followed by
     * title in the typography's secondaryStyle colored color.
     */
    fun LabeledValue(title: String, value: String, textColor: Long, color: Long, composer: Composer, changed: Int) {
        composer.startRestartGroup(1986961707)  // LabeledValue
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(title)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(value)) 0x20 else 0x10
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changedLong(textColor)) 0x100 else 0x80
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.changedLong(color)) 0x800 else 0x400
        }
        if ((dirty and 0x493) == 0x492 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val verticalAlignment2 = Alignments.centerVertically
            val modifier = ModifierCompanion.instance
            // Row content starts at the start edge and is centered vertically; the node is then
            // built the same way as the backdrop in ExpandableMealList.
            val layout129 = RowMeasurePolicy.create(Arrangements.start, verticalAlignment2, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val factory = NodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerUpdater.set(composer, NodeOps.setMeasurePolicy, layout129)
            ComposerUpdater.set(composer, NodeOps.setLocalMap, localMap)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposerUpdater.set(composer, NodeOps.setModifier, materialized)
            val fontWeight = TextWeights.strong
            val sp146 = FontSizes.sp(15)
            // shifted moves value's slot from bits 4-6 down to text's first slot. dirty and 0x380
            // keeps textColor in bits 7-9, which is text's third slot, matching its color
            // argument.
            val shifted = dirty shr 3
            AppTextStyles.text(value, null, textColor, sp146, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                (shifted and 0xe) or 0x30c00 or (dirty and 0x380), 0, 131026)
            // For the title, dirty and 0xe already holds title's slot as the first one. shifted
            // and 0x380 moves color from bits 10-12 down to the third slot.
            AppTextStyles.text(title, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.consume(LocalTypography.key) as AppTypography).secondaryStyle, composer,
                (dirty and 0xe) or (shifted and 0x380), 0, 65530)
            // Closes the row node; both text calls above must stay inside it to be its children.
            composer.endGroup(true)
        }
        val scope = composer.endRestartGroup()
        scope?.updateBlock = { composer3, _ -> LabeledValue(title, value, textColor, color, composer3, changed or 1) }
    }

    /**
     * Renders a card in the view color, flat with white content tint when first, and otherwise at
     * elevation 2 with AppColors.lightText. The tint, nutrition, start and color go to
     * ValueBadgeLambda.
     */
    fun ComposeFirstBadge(nutrition: AnalysisResult, first: Boolean, view: Long, color: Long, start: Long, composer: Composer, changed: Int) {
        composer.startRestartGroup(-797924343)  // ComposeFirstBadge
        var dirty = changed
        // Same stability-bit choice as in MealItemCard: bit 8 set means nutrition is compared by
        // instance, otherwise by equality.
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.changed(nutrition) else composer.changedInstance(nutrition)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedBoolean(first)) 0x20 else 0x10
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changedLong(view)) 0x100 else 0x80
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.changedLong(color)) 0x800 else 0x400
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.changedLong(start)) 0x4000 else 0x2000
        }
        // Five slots plus bit 0: 0x2493 must read 0x2492, meaning all unchanged and no force,
        // before skipping.
        if ((dirty and 0x2493) == 0x2492 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val accentColor = if (first) ColorPalette.white else AppColors.lightText
            val container = androidx.compose.foundation.layout.c_2.c(ModifierCompanion.instance, 1.0f)
            // (dirty shr 6) and 0xe moves view's slot from bits 7-9 into cardColors' first slot.
            val colors = MaterialWidgets.cardColors(view, composer, (dirty shr 6) and 0xe)
            val content = -38558085
            MaterialWidgets.card(container, ShapeDefaults.rounded(16), colors,
                MaterialWidgets.cardElevation(62, if (first) 0.0f else 2.0f), null,
                ComposableLambdas.lambda(content, ValueBadgeLambda(accentColor, nutrition, start, color), composer),
                composer, 196614, 16)
        }
        val scope = composer.endRestartGroup()
        scope?.updateBlock = { composer3, _ -> ComposeFirstBadge(nutrition, first, view, color, start, composer3, changed or 1) }
    }

    /**
     * Uses the same card frame as ComposeFirstBadge but raises it to elevation 4 when first. The
     * content gets end, nutrition, color, modifier and start in that order. The Long parameter
     * named modifier is a plain value passed on, not a Modifier chain.
     */
    fun ValueBadge(nutrition: AnalysisResult, first: Boolean, view: Long, color: Long, start: Long, modifier: Long, end: Long, composer: Composer, changed: Int) {
        composer.startRestartGroup(1189535752)  // ValueBadge
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.changed(nutrition) else composer.changedInstance(nutrition)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedBoolean(first)) 0x20 else 0x10
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changedLong(view)) 0x100 else 0x80
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.changedLong(color)) 0x800 else 0x400
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.changedLong(start)) 0x4000 else 0x2000
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or if (composer.changedLong(modifier)) 0x20000 else 0x10000
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or if (composer.changedLong(end)) 0x100000 else 0x80000
        }
        // Seven slots: 0x92493 adds end's low bit at 0x80000 and modifier's at 0x10000 to the five
        // checks seen in ComposeFirstBadge.
        if ((dirty and 0x92493) == 0x92492 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val container = androidx.compose.foundation.layout.c_2.c(ModifierCompanion.instance, 1.0f)
            val colors = MaterialWidgets.cardColors(view, composer, (dirty shr 6) and 0xe)
            val content = -468727942
            MaterialWidgets.card(container, ShapeDefaults.rounded(16), colors,
                MaterialWidgets.cardElevation(62, if (first) 4.0f else 2.0f), null,
                ComposableLambdas.lambda(content, ValueBadgeLambda2(end, nutrition, color, modifier, start, 1), composer),
                composer, 196614, 16)
        }
        val scope = composer.endRestartGroup()
        scope?.updateBlock = { composer0, _ -> ValueBadge(nutrition, first, view, color, start, modifier, end, composer0, changed or 1) }
    }

    /**
     * Builds a card with three remembered result launchers, wired to onPhotoRemove and the current
     * Context, then passes them with the photo, flags, colors and remaining callbacks to
     * PhotoMealCardLambda2. The parameters span two changed ints: changed covers title through
     * enabled and changed1 covers the six colors.
     */
    fun PhotoMealCard(title: String, onClick: ValueCallback<String>,
        onGalleryClick: ActionCallback, onRecordClick: ActionCallback,
        onPhotoRemove: ValueCallback<String>, onCameraClick: ActionCallback,
        photo: Bitmap?, selected: Boolean, loading: Boolean, enabled: Boolean,
        accentColor: Long, backgroundColor: Long, textColor: Long, buttonColor: Long,
        surfaceColor: Long, pressedColor: Long, composer: Composer, changed: Int,
        changed1: Int) {
        composer.startRestartGroup(-1062658773)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(title)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(onClick)) 0x20 else 0x10
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changedInstance(onGalleryClick)) 0x100 else 0x80
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.changedInstance(onRecordClick)) 0x800 else 0x400
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.changedInstance(onPhotoRemove)) 0x4000 else 0x2000
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or if (composer.changedInstance(onCameraClick)) 0x20000 else 0x10000
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or if (composer.changedInstance(photo)) 0x100000 else 0x80000
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or if (composer.changedBoolean(loading)) 0x4000000 else 0x2000000
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or if (composer.changedBoolean(enabled)) 0x20000000 else 0x10000000
        }
        // changed1 holds the colors in their own slots: accentColor 6, backgroundColor 0x30,
        // textColor 0x180, surfaceColor 0x6000 and pressedColor 0x30000.
        var dirty2 = changed1
        if ((changed1 and 6) == 0) {
            dirty2 = changed1 or if (composer.changedLong(accentColor)) 4 else 2
        }
        if ((changed1 and 0x30) == 0) {
            dirty2 = dirty2 or if (composer.changedLong(backgroundColor)) 0x20 else 0x10
        }
        if ((changed1 and 0x180) == 0) {
            dirty2 = dirty2 or if (composer.changedLong(textColor)) 0x100 else 0x80
        }
        if ((changed1 and 0x6000) == 0) {
            dirty2 = dirty2 or if (composer.changedLong(surfaceColor)) 0x4000 else 0x2000
        }
        if ((changed1 and 0x30000) == 0) {
            dirty2 = dirty2 or if (composer.changedLong(pressedColor)) 0x20000 else 0x10000
        }
        if ((dirty and 0x12092493) == 0x12092492 && (dirty2 and 0x12093) == 0x12092 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            // The Android Context is read from the composition locals; all three launcher
            // callbacks capture it, so a new Context instance rebuilds them.
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val handler = androidx.fragment.app.S_2(1)
            composer.startReplaceGroup(-1432322610)
            val contextChanged = composer.changedInstance(context)
            // 0xe000 is onPhotoRemove's slot; 0x4000 there means changedInstance saw a new
            // callback.
            val removeDirty = dirty and 0xe000
            // The first callback is rebuilt when onPhotoRemove or the Context instance changes, so
            // its launcher never calls a replaced callback.
            val cCx = (removeDirty == 0x4000) or contextChanged
            var recordLauncher = composer.rememberedValue()
            val empty = RememberMarkers.empty
            if (cCx || recordLauncher === empty) {
                recordLauncher = StringFormatter(context, onPhotoRemove)
                composer.updateRememberedValue(recordLauncher)
            }
            composer.endGroup(false)
            // The three remember-and-launcher steps run in the same order on every pass. Slots are
            // matched by position, so reordering them or skipping one conditionally would hand
            // each step another step's remembered value.
            val recordLauncher0 = LauncherHelpers.rememberLauncher(handler, recordLauncher as ValueCallback<String>, composer, 0)
            val handler6 = androidx.fragment.app.S_2(6)
            composer.startReplaceGroup(-1432289623)
            // The second callback depends on the same two inputs as the first: onPhotoRemove's
            // slot and the Context instance.
            val handleIntent28 = (removeDirty == 0x4000) or composer.changedInstance(context)
            var intent28 = composer.rememberedValue()
            if (handleIntent28 || intent28 === empty) {
                intent28 = StringFormatter(onPhotoRemove, context, 2)
                composer.updateRememberedValue(intent28)
            }
            composer.endGroup(false)
            val launcher28 = LauncherHelpers.rememberLauncher(handler6, intent28 as ValueCallback<String>, composer, 0)
            val handler6part33 = androidx.fragment.app.S_2(4)
            composer.startReplaceGroup(-1432264493)
            // The third callback captures launcher28 itself, so the second launcher must be
            // created before it. It is rebuilt when that launcher instance or the Context changes.
            val handleIntent33 = composer.changedInstance(launcher28) or composer.changedInstance(context)
            var intent33 = composer.rememberedValue()
            if (handleIntent33 || intent33 === empty) {
                intent33 = com.google.firebase.firestore.pipeline.a_2(11, launcher28, context)
                composer.updateRememberedValue(intent33)
            }
            composer.endGroup(false)
            val launcher42 = LauncherHelpers.rememberLauncher(handler6part33, intent33 as ValueCallback<String>, composer, 0)
            val container42 = androidx.compose.foundation.layout.c_2.c(ModifierCompanion.instance, 1.0f)
            // accentColor is the first slot of changed1, so dirty2 and 0xe passes its change
            // result straight to cardColors.
            val colors42 = MaterialWidgets.cardColors(accentColor, composer, dirty2 and 0xe)
            val content42 = 664509689
            // The elevation is 4 when enabled and 2 otherwise.
            MaterialWidgets.card(container42, ShapeDefaults.rounded(16), colors42,
                MaterialWidgets.cardElevation(62, if (enabled) 4.0f else 2.0f), null,
                ComposableLambdas.lambda(content42,
                    PhotoMealCardLambda2(textColor, surfaceColor, photo, loading, onRecordClick, onGalleryClick, enabled,
                        backgroundColor, title, onClick, context, launcher28, launcher42, recordLauncher0, onCameraClick, pressedColor),
                    composer), composer, 196614, 16)
        }
        val scope = composer.endRestartGroup()
        // Only changed gets the force bit on restart; changed1 is passed as it came, so its slots
        // keep their earlier results.
        scope?.updateBlock = { composer2, _ -> PhotoMealCard(title, onClick, onGalleryClick, onRecordClick, onPhotoRemove, onCameraClick, photo, selected, loading, enabled, accentColor, backgroundColor, textColor, buttonColor, surfaceColor, pressedColor, composer2, changed or 1, changed1) }
    }

    /**
     * Draws a rounded(8) surface filled with colorForGlycemia(level) at 0.15 alpha and hands level
     * to DotLambda. Example: level 55 gives colorLevelMedium at 15% alpha.
     */
    fun GlycemiaDot(level: Int, composer: Composer, changed: Int) {
        composer.startRestartGroup(-861475112)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInt(level)) 4 else 2) or changed
        }
        // With one slot, (dirty and 3) == 2 means level read unchanged and bit 0 is clear.
        if ((dirty and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val content = -2424077
            LinearProgressBar.surface(null, ShapeDefaults.rounded(8), ColorPalette.withAlpha(0.15f, colorForGlycemia(level)), 0L, 0.0f, 0.0f, null,
                ComposableLambdas.lambda(content, DotLambda(level, 2), composer), composer, 12582912, 121)
        }
        val scope = composer.endRestartGroup()
        scope?.updateBlock = { composer1, _ -> GlycemiaDot(level, composer1, changed or 1) }
    }

    /**
     * Feeds eight names, each paired with a ValueCallback, plus the active state and colors into
     * one card whose field colors come from mealTextColors. Twenty-one value parameters need three
     * changed ints: changed covers name0 through carbs, changed2 covers name5 through textColor,
     * and changed0 covers only accentColor.
     */
    fun MealFormFields(name0: String, glucose: ValueCallback<String>, name1: String, insulin: ValueCallback<String>,
        name2: String, mode: ValueCallback<String>, name3: String, insulinSticky: ValueCallback<String>,
        name4: String, carbs: ValueCallback<String>, name5: String, fat: ValueCallback<String>,
        name6: String, meals: ValueCallback<String>, name7: String, photo: ValueCallback<String>,
        isActive: Boolean, backgroundColor: Long, containerColor: Long, textColor: Long,
        accentColor: Long, composer: Composer, changed: Int, changed2: Int, changed0: Int) {
        composer.startRestartGroup(-1707923817)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(name0)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(glucose)) 0x20 else 0x10
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changed(name1)) 0x100 else 0x80
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.changedInstance(insulin)) 0x800 else 0x400
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.changed(name2)) 0x4000 else 0x2000
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or if (composer.changedInstance(mode)) 0x20000 else 0x10000
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or if (composer.changed(name3)) 0x100000 else 0x80000
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or if (composer.changedInstance(insulinSticky)) 0x800000 else 0x400000
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or if (composer.changed(name4)) 0x4000000 else 0x2000000
        }
        // The tenth slot sits at 0x30000000 in bits 28-30, the last that fits below the sign bit,
        // so the next parameter starts over in changed2.
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or if (composer.changedInstance(carbs)) 0x20000000 else 0x10000000
        }
        var dirty2 = changed2
        if ((changed2 and 6) == 0) {
            dirty2 = changed2 or if (composer.changed(name5)) 4 else 2
        }
        if ((changed2 and 0x30) == 0) {
            dirty2 = dirty2 or if (composer.changedInstance(fat)) 0x20 else 0x10
        }
        if ((changed2 and 0x180) == 0) {
            dirty2 = dirty2 or if (composer.changed(name6)) 0x100 else 0x80
        }
        if ((changed2 and 0xc00) == 0) {
            dirty2 = dirty2 or if (composer.changedInstance(meals)) 0x800 else 0x400
        }
        if ((changed2 and 0x6000) == 0) {
            dirty2 = dirty2 or if (composer.changed(name7)) 0x4000 else 0x2000
        }
        if ((changed2 and 0x30000) == 0) {
            dirty2 = dirty2 or if (composer.changedInstance(photo)) 0x20000 else 0x10000
        }
        if ((changed2 and 0x180000) == 0) {
            dirty2 = dirty2 or if (composer.changedBoolean(isActive)) 0x100000 else 0x80000
        }
        if ((changed2 and 0xc00000) == 0) {
            dirty2 = dirty2 or if (composer.changedLong(backgroundColor)) 0x800000 else 0x400000
        }
        if ((changed2 and 0x6000000) == 0) {
            dirty2 = dirty2 or if (composer.changedLong(containerColor)) 0x4000000 else 0x2000000
        }
        if ((changed2 and 0x30000000) == 0) {
            dirty2 = dirty2 or if (composer.changedLong(textColor)) 0x20000000 else 0x10000000
        }
        // accentColor alone occupies the first slot of changed0.
        val dirty3 = if ((changed0 and 6) == 0) changed0 or (if (composer.changedLong(accentColor)) 4 else 2) else changed0
        // Skipping needs all twenty-one slots unchanged across the three ints and bit 0 of changed
        // clear; a restart sets that bit in changed only, which is enough to break the first
        // match.
        if ((dirty and 0x12492493) == 0x12492492 && (dirty2 and 0x12492493) == 0x12492492 && (dirty3 and 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            // dirty2 shr 21 brings backgroundColor from bits 22-24 to the first slot and
            // containerColor from bits 25-27 to the second.
            val shifted = dirty2 shr 21
            // mealTextColors gets isActive's slot moved from bits 19-21 into its first slot and
            // containerColor's result as its second slot. containerColor arrives there as the
            // parameter named accentColor.
            val fieldColors = mealTextColors(isActive, containerColor, composer, ((dirty2 shr 18) and 0xe) or (shifted and 0x70))
            val container = androidx.compose.foundation.layout.c_2.c(ModifierCompanion.instance, 1.0f)
            val colors = MaterialWidgets.cardColors(backgroundColor, composer, shifted and 0xe)
            val content = -1159561207
            // Active forms sit flat, others use elevation 2. VerificationCardContent takes the name and
            // callback pairs in its own order (the name3 and name4 groups before name2 and name1),
            // not in parameter order. Keep each name beside its own callback when editing.
            MaterialWidgets.card(container, ShapeDefaults.rounded(16), colors,
                MaterialWidgets.cardElevation(62, if (isActive) 0.0f else 2.0f), null,
                ComposableLambdas.lambda(content, VerificationCardContent(textColor, accentColor, name0, glucose, fieldColors, name3, insulinSticky,
                    name4, carbs, name5, fat, name2, mode, name1, insulin, name6, meals, name7, photo), composer),
                composer, 196614, 16)
        }
        val scope = composer.endRestartGroup()
        scope?.updateBlock = { composer1, _ -> MealFormFields(name0, glucose, name1, insulin, name2, mode, name3, insulinSticky, name4, carbs, name5, fat,
            name6, meals, name7, photo, isActive, backgroundColor, containerColor, textColor, accentColor, composer1,
            changed or 1, changed2, changed0) }
    }

    /**
     * Lays out a row with text in 11sp TextWeights.strong colored selected, followed by label in
     * 9sp colorPressedAlpha.
     */
    fun CaptionRow(label: String, text: String, selected: Long, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1092544755)
        var dirty5 = changed
        if ((changed and 6) == 0) {
            dirty5 = (if (composer.changed(label)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty5 = dirty5 or if (composer.changed(text)) 0x20 else 0x10
        }
        if ((changed and 0x180) == 0) {
            dirty5 = dirty5 or if (composer.changedLong(selected)) 0x100 else 0x80
        }
        if ((dirty5 and 0x93) == 0x92 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val verticalAlignment4 = Alignments.centerVertically
            val modifier = ModifierCompanion.instance
            val layout138 = RowMeasurePolicy.create(Arrangements.start, verticalAlignment4, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val factory = NodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerUpdater.set(composer, NodeOps.setMeasurePolicy, layout138)
            ComposerUpdater.set(composer, NodeOps.setLocalMap, localMap)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposerUpdater.set(composer, NodeOps.setModifier, materialized)
            val fontWeight = TextWeights.strong
            // text's slot moves from bits 4-6 to the first slot, while selected already sits in
            // bits 7-9, the slot of text's color argument.
            AppTextStyles.text(text, null, selected, FontSizes.sp(11), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                ((dirty5 shr 3) and 0xe) or 0x30c00 or (dirty5 and 0x380), 0, 131026)
            val sp153 = FontSizes.sp(9)
            // label's slot is already the first one. Its color is a constant field, so no change
            // result is forwarded for that argument.
            AppTextStyles.text(label, null, colorPressedAlpha, sp153, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                (dirty5 and 0xe) or 0xd80, 0, 131058)
            composer.endGroup(true)
        }
        val scope = composer.endRestartGroup()
        scope?.updateBlock = { composer9, _ -> CaptionRow(label, text, selected, composer9, changed or 1) }
    }

    /**
     * Top-level meal screen. It resolves the controller, collects its state into uiState, shows
     * snackbars for messages and operation results through keyed effects, and draws a scaffold
     * inside a full-screen box. It then adds the meal-list, confirmation and glycemia dialogs when
     * their flags are on.
     */
    fun MealsScreen(onNavigateBack: ActionCallback, controller: ConfirmationController?,
        composer: Composer, changed: Int) {
        composer.startRestartGroup(-793153023)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(onNavigateBack)) 4 else 2) or changed
        }
        // controller is never compared here; when the caller leaves its slot empty it is marked
        // unchanged (0x10), and the defaults block below decides which instance is used.
        if ((changed and 0x30) == 0) {
            dirty = dirty or 0x10
        }
        var viewModel: ConfirmationController?
        if ((dirty and 0x13) == 18 && composer.canSkip()) {
            composer.skipToGroupEnd()
            viewModel = controller
        } else {
            // Between startDefaults and endDefaults the default for controller is worked out. A
            // restart call (bit 0 set) with valid defaults keeps the passed controller; otherwise
            // the ViewModel is fetched from the current ViewModelStoreOwner.
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                viewModel = controller
            } else {
                composer.startReplaceableGroup(1890788296)  // viewModel
                val owner = ViewModelOwners.current(composer)
                // Without an owner the controller cannot be created, so composition stops with
                // this exception instead of going on with no state.
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val viewModelFactory = ComposeStates.viewModelFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val defaultExtras = if (owner is androidx.lifecycle.j_2) owner.getDefaultViewModelCreationExtras() else EmptyExtras.instance
                val created = FontSizes.viewModel(ConfirmationController::class.java, owner, viewModelFactory, defaultExtras, composer)
                composer.endGroup(false)
                composer.endGroup(false)
                viewModel = created as ConfirmationController
            }
            composer.endDefaults()
            // uiState is collected from the controller's state, and each uiState.value read below
            // takes the current snapshot.
            val uiState = ComposeStates.collectAsState(viewModel!!.state, composer)
            composer.startReplaceGroup(-405064848)
            val remembered = composer.rememberedValue()
            val empty = RememberMarkers.empty
            // After the first pass snackbarState comes from the remembered slot, so the same
            // instance is shared by the effects and the scaffold's snackbar lambda.
            val snackbarState = (if (remembered === empty) com.google.android.recaptcha.internal.a_2.e(composer) else remembered) as SnackbarState
            var dialogVisible = GroupHelpers.switchGroup(composer, false, -405063086)
            if (dialogVisible === empty) {
                // The meal-list flag starts FALSE with structural equality, so writing the value
                // it already holds does not invalidate the screen.
                dialogVisible = ComposerUpdater.mutableStateOf(java.lang.Boolean.FALSE, RuntimeConstants.structuralEqualityPolicy)
                composer.updateRememberedValue(dialogVisible)
            }
            val showMealList = dialogVisible as StateHolder<Boolean>
            composer.endGroup(false)
            val message = (uiState.value as DocumentState).message
            composer.startReplaceGroup(-405060718)
            // The message effect is rebuilt when the uiState object or controller instance
            // changes. It is launched keyed on message, so each new message value restarts it with
            // snackbarState.
            val messageInvalid = composer.changed(uiState) or composer.changedInstance(viewModel)
            var messageEffect = composer.rememberedValue()
            if (messageInvalid || messageEffect === empty) {
                messageEffect = SyncProfileCoroutine(snackbarState, uiState, viewModel)
                composer.updateRememberedValue(messageEffect)
            }
            composer.endGroup(false)
            ComposerUpdater.launchedEffect(composer, messageEffect as BiCallback, message)
            val result = (uiState.value as DocumentState).operationResult
            composer.startReplaceGroup(-405053988)
            // Same pattern keyed on operationResult; ResultHandler receives snackbarState, null,
            // uiState and the controller.
            val resultInvalid = composer.changed(uiState) or composer.changedInstance(viewModel)
            var resultEffect = composer.rememberedValue()
            if (resultInvalid || resultEffect === empty) {
                resultEffect = ResultHandler(snackbarState, null, uiState, viewModel)
                composer.updateRememberedValue(resultEffect)
            }
            composer.endGroup(false)
            ComposerUpdater.launchedEffect(composer, resultEffect as BiCallback, result)
            // darkMode picks every palette entry as a pair: dark values from this object's fields
            // or white at reduced alpha, light ones mostly from AppColors. Example: in dark mode
            // background is colorCardSelected, and otherwise colorTextSecondary; the same value
            // fills the box and the scaffold.
            val darkMode = composer.consume(ThemeLocals.darkMode) as Boolean
            val background = if (darkMode) colorCardSelected else colorTextSecondary
            val surface = if (darkMode) colorIconTint else colorIndicatorBackground
            val surfaceVariant = if (darkMode) colorIconDisabled else colorDivider
            val textColor = if (darkMode) ColorPalette.white else AppColors.lightText
            val secondaryText = if (darkMode) colorDisabledAlpha else AppColors.lightTextSecondary
            val mutedText = if (darkMode) colorPressedAlpha else colorErrorAlpha
            val topBar = if (darkMode) colorOnSurface else AppColors.lightTopBar
            val white = ColorPalette.white
            val container = if (darkMode) ColorPalette.withAlpha(0.1f, white) else AppColors.lightContainer
            // The screen box fills with background using a rectangle shape and is built as a node
            // the same way as ExpandableMealList's backdrop.
            val screenModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, background, ColorUtils.rectangleShape)
            val boxPolicy = BoxMeasurePolicy.create(Alignments.topStart, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, screenModifier)
            val factory = NodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerUpdater.set(composer, NodeOps.setMeasurePolicy, boxPolicy)
            ComposerUpdater.set(composer, NodeOps.setLocalMap, localMap)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposerUpdater.set(composer, NodeOps.setModifier, materialized)
            // The scaffold gets three lambdas: the first receives showMealList and onNavigateBack,
            // the second snackbarState, and the third the controller, the palette and uiState.
            ScaffoldLayout.scaffold(null,
                ComposableLambdas.lambda(580415607, MealsScreenLambda2(topBar, white, darkMode, showMealList, onNavigateBack), composer), null,
                ComposableLambdas.lambda(-109415883, MealsScreenLambda(snackbarState, 18), composer), null, 0, background, 0L, null,
                ComposableLambdas.lambda(-772793012, MealsScreenLambda3(viewModel, darkMode, surface, surfaceVariant, textColor, secondaryText,
                    mutedText, container, uiState), composer), composer, 805309488, 437)
            // The group is opened whether or not the list is shown, so the slots of the later
            // dialogs keep their positions.
            composer.startReplaceGroup(-156616824)
            // Meal list dialog
            if (showMealList.value as Boolean) {
                val mealList = (uiState.value as DocumentState).meals
                val listExpanded = (uiState.value as DocumentState).listExpanded
                val expandedMeal = (uiState.value as DocumentState).expandedMeal
                composer.startReplaceGroup(-156609109)
                // Method references are remembered per controller instance: a new controller
                // rebuilds them so they never call the replaced one.
                val toggleInvalid = composer.changedInstance(viewModel)
                var toggleReference = composer.rememberedValue()
                if (toggleInvalid || toggleReference === empty) {
                    toggleReference = ConfirmationReference(1, viewModel, ConfirmationController::class.java, "toggleExpandRepas", "toggleExpandRepas(Ljava/lang/String;)V", 0, 11)
                    composer.updateRememberedValue(toggleReference)
                }
                composer.endGroup(false)
                val onToggle = toggleReference as ValueCallback<String>
                composer.startReplaceGroup(-156607288)
                val deleteInvalid = composer.changedInstance(viewModel)
                var deleteReference = composer.rememberedValue()
                if (deleteInvalid || deleteReference === empty) {
                    deleteReference = ConfirmationReference(1, viewModel, ConfirmationController::class.java, "supprimerRepas", "supprimerRepas(Ljava/lang/String;)V", 0, 12)
                    composer.updateRememberedValue(deleteReference)
                }
                composer.endGroup(false)
                val onDelete = deleteReference as ValueCallback<String>
                composer.startReplaceGroup(-156605595)
                // dismiss captures only the remembered showMealList state, whose identity does not
                // change, so it is built once with no key.
                var dismiss = composer.rememberedValue()
                if (dismiss === empty) {
                    dismiss = Function2Wrapper(showMealList, 9)
                    composer.updateRememberedValue(dismiss)
                }
                composer.endGroup(false)
                // 196608 is 0x30000, both bits of the onClick slot, so ExpandableMealList skips
                // its changedInstance check for dismiss and keeps those bits as they are.
                ExpandableMealList(mealList, listExpanded, expandedMeal, onToggle, onDelete, dismiss as ActionCallback, composer, 196608)
            }
            composer.endGroup(false)
            // Closes the screen box node; the two dialogs below are composed after it, still
            // inside the restart group.
            composer.endGroup(true)
            composer.startReplaceGroup(-404716223)
            // While showConfirmation is true a dialog is built with the annulerConfirmation
            // reference as its first argument and WizardPrintPreviewScreenLambda(viewModel, 0) as
            // its content.
            if ((uiState.value as DocumentState).showConfirmation) {
                composer.startReplaceGroup(-404720818)
                val cancelInvalid = composer.changedInstance(viewModel)
                var cancelReference = composer.rememberedValue()
                if (cancelInvalid || cancelReference === empty) {
                    cancelReference = ControllerActionReference(0, viewModel, ConfirmationController::class.java, "annulerConfirmation", "annulerConfirmation()V", 0, 6)
                    composer.updateRememberedValue(cancelReference)
                }
                composer.endGroup(false)
                com.google.firebase.messaging.e_2.j(cancelReference as ActionCallback, null,
                    ComposableLambdas.lambda(1885655055, WizardPrintPreviewScreenLambda(viewModel, 0), composer), composer, 384, 2)
            }
            composer.endGroup(false)
            // Dialog asking whether to take the glycemia into account
            if ((uiState.value as DocumentState).showGlycemiaPrompt) {
                // The first callback of the alert dialog is the refuserIntegrationGlycemie
                // reference, and its three content lambdas share the controller or uiState.
                composer.startReplaceGroup(-404498187)
                val refuseInvalid = composer.changedInstance(viewModel)
                var refuseReference = composer.rememberedValue()
                if (refuseInvalid || refuseReference === empty) {
                    refuseReference = ControllerActionReference(0, viewModel, ConfirmationController::class.java, "refuserIntegrationGlycemie", "refuserIntegrationGlycemie()V", 0, 9)
                    composer.updateRememberedValue(refuseReference)
                }
                composer.endGroup(false)
                // The dialog uses a white container and AppColors light text whatever darkMode is.
                val dialogText = AppColors.lightText
                val dialogSecondaryText = AppColors.lightTextSecondary
                MaterialWidgets.alertDialog(
                    refuseReference as ActionCallback,
                    ComposableLambdas.lambda(-240326217, WizardPrintPreviewScreenLambda(viewModel, 1), composer), null,
                    ComposableLambdas.lambda(-170678343, WizardPrintPreviewScreenLambda(viewModel, 2), composer),
                    MealsScreenContent.dialogIcon, MealsScreenContent.dialogTitle,
                    ComposableLambdas.lambda(-66206532, WizardPrintPreviewScreenLambda2(uiState, 5), composer), null, white, 0L,
                    dialogText, dialogSecondaryText, 0.0f, null, composer, 102460464, 0, 12932)
            }
        }
        val scope48 = composer.endRestartGroup()
        // The restart passes the resolved viewModel back as controller with bit 0 set, so the
        // defaults block keeps it instead of fetching again.
        scope48?.updateBlock = { composer3, _ -> MealsScreen(onNavigateBack, viewModel, composer3, changed or 1) }
    }

    /**
     * Maps a level string to one of the three level colors. Lowercasing with Locale.ROOT keeps the
     * match the same on every device locale. Example: "Moyen" becomes "moyen" and returns
     * colorLevelMedium, while any string outside the three literals returns colorDisabledAlpha.
     */
    fun colorForLevel(level: String): Long {
        return when (level.lowercase(Locale.ROOT)) {
            "bas" -> colorLevelLow
            "moyen" -> colorLevelMedium
            "eleve" -> colorLevelHigh
            else -> colorDisabledAlpha
        }
    }

    /**
     * Thresholds are tested from the top: 70 and above gives colorLevelLow, 40 through 69 gives
     * colorLevelMedium, and below 40, negatives included, gives colorLevelHigh. Example: 69 fails
     * the first test, passes the second and returns colorLevelMedium.
     */
    fun colorForGlycemia(value: Int): Long {
        return when {
            value >= 70 -> colorLevelLow
            value >= 40 -> colorLevelMedium
            else -> colorLevelHigh
        }
    }

    /**
     * Builds text field colors from isActive: white text with a 20% white container when active,
     * AppColors light text and container otherwise. accentColor fills two color arguments and the
     * shared colorAccent three more. The call sits in its own replace group, so callers keep a
     * fixed slot layout whichever branch it takes.
     */
    fun mealTextColors(isActive: Boolean, accentColor: Long, composer: Composer, changed: Int): FieldColors {
        composer.startReplaceGroup(2048985043)
        val constructorTmp = FieldDefaults.instance
        val focusedText = if (isActive) ColorPalette.white else AppColors.lightText
        val unfocusedText = if (isActive) ColorPalette.white else AppColors.lightText
        val containerTint = if (isActive) ColorPalette.withAlpha(0.2f, ColorPalette.white) else AppColors.lightContainer
        // The placeholder turns to colorDisabledAlpha on an active form, so it stays readable
        // against the white-tinted container.
        val placeholder = if (isActive) colorDisabledAlpha else AppColors.lightTextSecondary
        val accent = colorAccent
        val colors: FieldColors = FieldDefaults.colors(focusedText, unfocusedText, 0L, accentColor, accentColor, accent, accent,
            containerTint, 0L, 0L, accent, placeholder, 0L, 0L, composer, 2122311372)
        composer.endGroup(false)
        return colors
    }
}
