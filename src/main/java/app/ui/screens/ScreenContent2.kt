package app.ui.screens

import U.d_2 as NodeUpdater
import app.state.UiComposer
import app.ui.AppColorPalette
import R.IconDisplay
import app.ui.PaletteLocals
import R.TextDisplay
import app.ui.colors.BrandColors
import app.ui.components.BrandMark
import app.ui.DbUtil as FieldLabels
import app.ui.font.TextWeight
import n0.M_2 as ColorValues
import n0.v_2 as Colors
import r3.c_2 as ComposerHelper
import app.ui.icons.AppIcons as ActionIcons
import app.ui.icons.AppIcons as MarkIcons
import app.ui.icons.AppIcons as NavigationIcons
import app.ui.icons.AppIcons as StatusIcons
import androidx.compose.foundation.layout.Arrangement as Arrangements
import z.q_2.Companion as BoxLayout
import z.u_2 as ColumnLayout
import z.T_2 as RowLayout
import z.e_2 as Spacers
import androidx.compose.ui.Alignment.Companion as Alignments
import g0.r_2.Companion as EmptyModifier
import g0.a_2 as ModifierMaterializer
import androidx.compose.ui.node.ComposeUiNode.Companion as NodeSetters
import app.resources.StringResources as UiResources
import O0.J_2 as TextAppearance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import app.units.FontSizes

/**
 * Shared composable bodies; [index] selects which content is emitted.
 * Each body skips to the end of its group when the composer reports it can skip.
 */
class ScreenContent2(@JvmField val index: Int) : (UiComposer, Int) -> Unit {

    /**
     * Runs the body chosen by index each time this lambda is composed. Index is fixed at
     * construction, so one instance always emits the same content. Only the low two bits of
     * changed are read, by the skip test at the top of each branch.
     */
    override fun invoke(composer: UiComposer, changed: Int) {
        // Indexes 0 through 27 each emit content. Index 28 and every other value only perform the
        // skip test and emit nothing, so an out-of-range index is not an error.
        when (index) {
            0 -> {
                // The body is skipped only when both hold: the low two bits of changed equal 2,
                // and the composer reports it may skip. If a caller passes 0, 1 or 3 in those
                // bits, the body runs even when the composer could skip. Every branch below,
                // including the empty ones, repeats this same test.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon's description comes from a resource lookup done through the
                    // composer. The tint is the palette's onSurfaceVariant passed through Colors.b
                    // with 0.7F. The palette is read from PaletteLocals.palette and cast to
                    // AppColorPalette, which throws if that local holds another type.
                    IconDisplay.icon(StatusIcons.infoIcon(), UiResources.string(2131689696, composer), null,
                            Colors.b(0.7F, (composer.consume(PaletteLocals.palette) as AppColorPalette).onSurfaceVariant), composer, 0, 4)
                }
            }
            // This branch only shows text: one resource string, with null or zero in every other
            // position and no style argument. Branches 2, 5, 7, 9, 13 to 16, 19, 21 and 23 have
            // the same shape and differ only in the resource id.
            1 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextDisplay.text(UiResources.string(2131690189, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            // Same shape as branch 1 with a different string resource id.
            2 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextDisplay.text(UiResources.string(2131689690, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Box centering the logo icon
                    val alignment = Alignments.center
                    // The empty modifier is materialized for the Box node at 78 and is also the
                    // base given to c_2.k with 26f for the icon inside it.
                    val modifier = EmptyModifier.INSTANCE
                    // The policy built from the center alignment becomes the Box node's measure
                    // policy at 86; the false argument is passed as given.
                    val policy = BoxLayout.e(alignment, false)
                    // The key hash and local map are captured before the node is started, so they
                    // describe this position in the composition; they are stored on the node at 87
                    // and 90.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    // The modifier is materialized against this composer before it is set on the
                    // node at 92.
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    // Opens the node group. Each startReusableNode must be matched by exactly one
                    // composer.end(true), here at 96, or the groups that follow would be read from
                    // the wrong slots.
                    composer.startReusableNode()
                    // While inserting, no node exists yet at this slot, so one is created from the
                    // factory. On recomposition the existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters run only after createNode or useNode, because they apply to the
                    // node those calls made current.
                    NodeUpdater.update(composer, NodeSetters.setMeasurePolicy, policy)
                    NodeUpdater.update(composer, NodeSetters.setLocalMap, localMap)
                    val setCompoundKeyHash = NodeSetters.setCompoundKeyHash
                    // The compound key is applied on first insertion, or when the remembered value
                    // differs from the current hash. An unchanged hash therefore causes no update
                    // on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposerHelper.applyCompoundKey(keyHash, composer, keyHash, setCompoundKeyHash)
                    }
                    NodeUpdater.update(composer, NodeSetters.setModifier, materialized)
                    // The logo is the only child emitted inside the Box. It is tinted with the
                    // fixed BrandColors.main, not a palette color.
                    val icon = MarkIcons.logo()
                    val tint = BrandColors.main
                    IconDisplay.icon(icon, null, androidx.compose.foundation.layout.c_2.k(modifier, 26f), tint, composer, 432, 0)
                    // Closes the Box node opened at 80; the icon above becomes its only child.
                    composer.end(true)
                }
            }
            4 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Font size 26 and letter spacing 12 are both built with FontSizes.sp and
                    // wrapped in TextUnit for the style at 106.
                    val fontSize = FontSizes.sp(26)
                    val letterSpacing = FontSizes.sp(12)
                    // The color comes from a fixed Long constant rather than PaletteLocals, so
                    // this text does not read the palette.
                    val color = ColorValues.d(4291876317L)
                    val style = TextAppearance(Color(color), TextUnit(fontSize), letterSpacing = TextUnit(letterSpacing), textAlign = Z0.i(3))
                    // The displayed text is a literal of six hyphens, not a resource. The style
                    // built above is passed in the style position, where the other text branches
                    // pass null.
                    TextDisplay.text("------", androidx.compose.foundation.layout.c_2.c(EmptyModifier.INSTANCE, 1.0F), 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65532)
                }
            }
            5 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextDisplay.text(UiResources.string(2131689720, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            6 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Same info icon as branch 0, but with no description and with
                    // onSurfaceVariant used directly as the tint instead of passing through
                    // Colors.b.
                    IconDisplay.icon(StatusIcons.infoIcon(), null, null, (composer.consume(PaletteLocals.palette) as AppColorPalette).onSurfaceVariant, composer, 48, 4)
                }
            }
            7 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextDisplay.text(UiResources.string(2131689718, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            8 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The more icon has a null description and takes onSurfaceVariant from the
                    // palette as its tint.
                    IconDisplay.icon(ActionIcons.more(), null, null, (composer.consume(PaletteLocals.palette) as AppColorPalette).onSurfaceVariant, composer, 48, 4)
                }
            }
            9 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextDisplay.text(UiResources.string(2131689721, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            10 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Same shape as branch 0, but the description uses a different resource id.
                    IconDisplay.icon(StatusIcons.infoIcon(), UiResources.string(2131689717, composer), null,
                            Colors.b(0.7F, (composer.consume(PaletteLocals.palette) as AppColorPalette).onSurfaceVariant), composer, 0, 4)
                }
            }
            11 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The back arrow carries the literal description "Retour" and 0L in the tint
                    // position. Branch 26 emits the identical call.
                    IconDisplay.icon(NavigationIcons.arrowBack(), "Retour", null, 0L, composer, 48, 12)
                }
            }
            12 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The accent mark is tinted with the palette's primary color. Branch 17 emits
                    // the same icon with 0L in the tint position instead.
                    IconDisplay.icon(MarkIcons.accent(), null, null, (composer.consume(PaletteLocals.palette) as AppColorPalette).primary, composer, 48, 4)
                }
            }
            13 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextDisplay.text(UiResources.string(2131689712, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            14 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextDisplay.text(UiResources.string(2131689713, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            15 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextDisplay.text(UiResources.string(2131689714, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            16 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextDisplay.text(UiResources.string(2131689711, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            17 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Same icon as branch 12 but with no palette read, so this branch does not
                    // depend on PaletteLocals.
                    IconDisplay.icon(MarkIcons.accent(), null, null, 0L, composer, 48, 12)
                }
            }
            18 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Column: a header row (icon + title) followed by two explanatory texts
                    val modifier = EmptyModifier.INSTANCE
                    // The value from a_2.j with 14f is materialized only for the outer column, at
                    // 220. The inner row at 242 materializes the plain empty modifier.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, 14f)
                    // The column measure policy is built from top arrangement and start alignment;
                    // it is set on the column node at 229.
                    val columnPolicy = ColumnLayout.a(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materialize(composer, paddedModifier)
                    // The factory, and the setter references read at 228, 230, 232 and 236, are
                    // reused for the nested row node. Both nodes are therefore built through the
                    // same steps.
                    val factory = NodeSetters.factory
                    // Opens the outer column node. It stays open until the end(true) at 274, so
                    // everything emitted in between becomes its child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.update(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    NodeUpdater.update(composer, setLocalMap, columnLocalMap)
                    val setCompoundKeyHash = NodeSetters.setCompoundKeyHash
                    // Same compound-key rule as the Box in branch 3: the key is applied on
                    // insertion or when the remembered value differs.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposerHelper.applyCompoundKey(columnKeyHash, composer, columnKeyHash, setCompoundKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.update(composer, setModifier, columnModifier)
                    val centerVertically = Alignments.centerVertically
                    // The header row's measure policy is built from start arrangement and vertical
                    // centering; it is set on the row node at 249.
                    val rowPolicy = RowLayout.a(Arrangements.start, centerVertically, composer, 48)
                    // The row captures its own key hash and local map after the column node is
                    // open, so they belong to the row's position and not the column's.
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, modifier)
                    // Opens the nested row. It must be closed by the end(true) at 262, before the
                    // spacers and texts that belong to the column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, setMeasurePolicy, rowPolicy)
                    NodeUpdater.update(composer, setLocalMap, rowLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposerHelper.applyCompoundKey(rowKeyHash, composer, rowKeyHash, setCompoundKeyHash)
                    }
                    NodeUpdater.update(composer, setModifier, rowModifier)
                    // The row has two children: the personAdd icon tinted with the palette's
                    // primary color, and, after a spacer, the bold title.
                    val icon = ActionIcons.personAdd()
                    // Each composer.consume call on this key returns the palette current at this
                    // point in the composition. It is read separately for the icon and for each
                    // text.
                    val paletteKey = PaletteLocals.palette
                    IconDisplay.icon(icon, null, null, (composer.consume(paletteKey) as AppColorPalette).primary, composer, 48, 4)
                    Spacers.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 8f))
                    val weight = TextWeight.strong
                    // The title is a literal string rather than a resource. It is colored with
                    // onPrimaryContainer and weighted with TextWeight.strong.
                    TextDisplay.text("Inviter un proche", null, (composer.consume(paletteKey) as AppColorPalette).onPrimaryContainer, 0L, null, weight, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034)
                    // Closes the header row; from here on, emitted content goes into the outer
                    // column.
                    composer.end(true)
                    // The same 6f value is used for both spacers that separate the column's three
                    // blocks.
                    val spacing = 6f
                    Spacers.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                    val bodySize = FontSizes.sp(12)
                    // The body text is set at 12 sp in onPrimaryContainer. It is a literal string
                    // and is not looked up through UiResources like the single-text branches.
                    TextDisplay.text("Tes aidants verront tes glycemies en lecture seule et recevront une alerte en cas d'urgence. Ils ne pourront RIEN modifier. Tu peux retirer leur acces a tout moment.",
                            null, (composer.consume(paletteKey) as AppColorPalette).onPrimaryContainer, bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3078, 0, 131058)
                    Spacers.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                    val noteSize = FontSizes.sp(11)
                    // The note is set at 11 sp. Its color is onPrimaryContainer passed through
                    // Colors.b with 0.7F, the same treatment branches 0 and 10 give to
                    // onSurfaceVariant.
                    TextDisplay.text("Version gratuite : 1 aidant. Premium (a venir) : illimite.", null,
                            Colors.b(0.7F, (composer.consume(paletteKey) as AppColorPalette).onPrimaryContainer), noteSize, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3078, 0, 131058)
                    // Closes the outer column opened at 222. The two end(true) calls match the two
                    // startReusableNode calls in reverse order: row first, then column.
                    composer.end(true)
                }
            }
            19 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextDisplay.text(UiResources.string(2131689773, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            20 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The badge icon has no description, a modifier built by c_2.k with 18f, and
                    // 0L in the tint position.
                    IconDisplay.icon(ActionIcons.badge(), null, androidx.compose.foundation.layout.c_2.k(EmptyModifier.INSTANCE, 18f), 0L, composer, 432, 8)
                }
            }
            21 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextDisplay.text(UiResources.string(2131689734, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            22 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // FieldLabels.label receives a resource string and true. Branch 24 uses the
                    // same call with a literal and false.
                    FieldLabels.label(UiResources.string(2131689747, composer), true, 0L, 0L, composer, 48, 12)
                }
            }
            23 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextDisplay.text(UiResources.string(2131689749, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            24 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The label text is a literal rather than a resource, and false is the second
                    // argument, unlike branch 22.
                    FieldLabels.label("Laboratoire (optionnel)", false, 0L, 0L, composer, 6, 14)
                }
            }
            25 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Row with the brand mark followed by a bold title
                    val centerVertically = Alignments.centerVertically
                    val modifier = EmptyModifier.INSTANCE
                    // The row is built from start arrangement and vertical centering, the same
                    // construction as the header row in branch 18.
                    val rowPolicy = RowLayout.a(Arrangements.start, centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    // Opens the row node; it is closed by the end(true) at 351, after both
                    // children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, NodeSetters.setMeasurePolicy, rowPolicy)
                    NodeUpdater.update(composer, NodeSetters.setLocalMap, localMap)
                    val setCompoundKeyHash = NodeSetters.setCompoundKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposerHelper.applyCompoundKey(keyHash, composer, keyHash, setCompoundKeyHash)
                    }
                    NodeUpdater.update(composer, NodeSetters.setModifier, materialized)
                    // The brand mark is the row's leading child, built with 28f and true as given.
                    BrandMark.mark(null, 28f, true, 0L, composer, 432, 9)
                    // The text argument is the value returned by this call, which is given the
                    // empty modifier, 8f, the composer and a resource id. The title is set in
                    // TextWeight.strong.
                    TextDisplay.text(com.google.android.recaptcha.internal.a_2.j(modifier, 8f, composer, 2131689765, composer), null, 0L, 0L,
                            null, TextWeight.strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0,
                            131038)
                    composer.end(true)
                }
            }
            26 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Identical to branch 11: a back arrow described as "Retour".
                    IconDisplay.icon(NavigationIcons.arrowBack(), "Retour", null, 0L, composer, 48, 12)
                }
            }
            27 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The export icon carries the literal description "Exporter" and 0L in the
                    // tint position.
                    IconDisplay.icon(ActionIcons.exportIcon(), "Exporter", null, 0L, composer, 48, 12)
                }
            }
            // Branch 28 only performs the skip test, so composing it creates no nodes.
            28 -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any index above 28 lands here and behaves exactly like branch 28.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * One prebuilt instance per index, so callers can share a single lambda object for each piece
     * of content instead of constructing a new one. Index 29 reaches the else branch.
     */
    companion object {
        @JvmField val hintIcon = ScreenContent2(0)
        @JvmField val titleLabel = ScreenContent2(1)
        @JvmField val subtitleLabel = ScreenContent2(2)
        @JvmField val logoBox = ScreenContent2(3)
        @JvmField val dashesPlaceholder = ScreenContent2(4)
        @JvmField val actionLabel = ScreenContent2(5)
        @JvmField val infoIcon = ScreenContent2(6)
        @JvmField val dismissLabel = ScreenContent2(7)
        @JvmField val moreIcon = ScreenContent2(8)
        @JvmField val submitLabel = ScreenContent2(9)
        @JvmField val detailsIcon = ScreenContent2(10)
        @JvmField val backButtonIcon = ScreenContent2(11)
        @JvmField val accentIcon = ScreenContent2(12)
        @JvmField val sectionLabel = ScreenContent2(13)
        @JvmField val headerLabel = ScreenContent2(14)
        @JvmField val detailLabel = ScreenContent2(15)
        @JvmField val noteLabel = ScreenContent2(16)
        @JvmField val plainAccentIcon = ScreenContent2(17)
        /**
         * The only instance whose body nests nodes two levels deep: a column holding a row, then
         * spacers and texts.
         */
        @JvmField val inviteCaregiverCard = ScreenContent2(18)
        @JvmField val captionLabel = ScreenContent2(19)
        @JvmField val smallBadgeIcon = ScreenContent2(20)
        @JvmField val fieldLabel = ScreenContent2(21)
        @JvmField val requiredFieldLabel = ScreenContent2(22)
        @JvmField val menuLabel = ScreenContent2(23)
        @JvmField val laboratoryFieldLabel = ScreenContent2(24)
        /**
         * This instance and logoBox build their layout nodes inline rather than through one
         * display call.
         */
        @JvmField val logoTitleRow = ScreenContent2(25)
        @JvmField val returnIcon = ScreenContent2(26)
        @JvmField val exportButtonIcon = ScreenContent2(27)
        /**
         * emptyContent and blankContent both emit nothing; they differ only in which branch of the
         * when handles them.
         */
        @JvmField val emptyContent = ScreenContent2(28)
        @JvmField val blankContent = ScreenContent2(29)
    }
}
