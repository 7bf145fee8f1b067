/*
 * Builds a verification card as a padded column with 12f spacing between its children. The column
 * holds a header row (icon, 8f spacer, title), a caption, three rows of two text fields, a divider
 * with a section title, a fourth row of two fields and a closing caption. Every layout node is
 * emitted through the same fixed sequence: compute the measure policy, read the compound key hash
 * and local map, materialize the modifier, then start a reusable node. The node is created or
 * reused, its policy, locals, key hash and modifier are set, its children are emitted, and
 * endGroup(true) closes it. Each field is given one label string and one ValueCallback from the
 * constructor, equal weight in its row, the same KeyboardSettings and the shared textStyle.
 */
package app.ui.screens

import nodehelpers.KeyHashUpdater
import app.functions.ContentFunction3
import app.ui.screens.FieldCallback as ValueCallback
import app.icons.RdvMapper
import app.input.KeyboardSettings
import androidx.compose.foundation.layout.Arrangement as Arrangements
import androidx.compose.foundation.layout.ColumnScope as CardScope
import foundation.ColumnPolicies
import foundation.RowPolicies
import app.layout.RowScopeInstance
import foundation.Spacers as Spacer
import R.AppTypography
import app.material.Controls
import R.LocalTypography
import app.material.RdvBuilder
import R.TextDisplay
import app.material.TextFieldStyle
import app.material.TextFields
import androidx.compose.ui.Alignment.Companion as Alignments
import g0.r_2.Companion as ModifierCompanion
import g0.a_2 as ModifierMaterializer
import node.NodeOperations as UiNodeOps
import app.state.Composer
import app.state.ComposerUpdater
import app.text.TextWeights
import app.units.FontSizes

/**
 * The constructor fields are consumed in pairs, in order: titleText with glycemiaInput,
 * glycemiaLabel with glycemiaHint, then city, address, latitude, longitude, sugar and insulin,
 * each label with its value callback.
 */
class VerificationCardContent(
    @JvmField val titleColor: Long,
    @JvmField val glycemiaColor: Long,
    @JvmField val titleText: String,
    @JvmField val glycemiaInput: ValueCallback,
    @JvmField val textStyle: TextFieldStyle,
    @JvmField val glycemiaLabel: String,
    @JvmField val glycemiaHint: ValueCallback,
    @JvmField val cityLabel: String,
    @JvmField val cityValue: ValueCallback,
    @JvmField val addressLabel: String,
    @JvmField val addressValue: ValueCallback,
    @JvmField val latitudeLabel: String,
    @JvmField val latitudeValue: ValueCallback,
    @JvmField val longitudeLabel: String,
    @JvmField val longitudeValue: ValueCallback,
    @JvmField val sugarLabel: String,
    @JvmField val sugarValue: ValueCallback,
    @JvmField val insulinLabel: String,
    @JvmField val insulinValue: ValueCallback
) : ContentFunction3<Any?, Any?, Any?, Any> {
    /**
     * p0 is the card's column scope, p1 the composer and p2 the change flags; the scope is cast
     * but not otherwise used.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        val `$this$AppCard` = p0 as CardScope
        val `$composer` = p1 as Composer
        val `$changed` = p2 as Number
        // Same skip rule as the other content lambdas: flags of 16 after masking with 0x11 allow
        // skipping, while 17 or 0 force the body to run.
        if ((`$changed`.toInt() and 0x11) != 16 || !`$composer`.isSkipping()) {
            val modifier = ModifierCompanion.instance

            // Colonne principale de la carte
            val columnModifier = androidx.compose.foundation.layout.a_2.j(modifier, 16f)
            // Children of the outer column are spaced 12f apart and aligned with contentAlignment.
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(12f), Alignments.contentAlignment, `$composer`, 6)
            // The key hash, local map and materialized modifier are read before startReusableNode,
            // so they come from the parent's context and not from the node being opened.
            val columnKeyHash = `$composer`.compoundKeyHash
            val columnLocals = `$composer`.currentLocalMap()
            val columnMaterialized = ModifierMaterializer.materialize(`$composer`, columnModifier)
            val nodeFactory = UiNodeOps.nodeFactory
            // On first composition a new node is made from nodeFactory; on later passes the node
            // already at this slot is reused, and nothing is recreated.
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(nodeFactory)
            } else {
                `$composer`.useNode()
            }
            val setMeasurePolicy = UiNodeOps.setMeasurePolicy
            ComposerUpdater.set(`$composer`, setMeasurePolicy, columnPolicy)
            val setLocalMap = UiNodeOps.setLocalMap
            ComposerUpdater.set(`$composer`, setLocalMap, columnLocals)
            val setKeyHash = UiNodeOps.setKeyHash
            // The key hash is written only on insert or when the remembered value differs, so an
            // unchanged hash is not written again on every recomposition.
            if (`$composer`.inserting || `$composer`.rememberedValue() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, `$composer`, columnKeyHash, setKeyHash)
            }
            val setModifier = UiNodeOps.setModifier
            // The modifier is applied last, after the policy, locals and key hash have been set on
            // the node.
            ComposerUpdater.set(`$composer`, setModifier, columnMaterialized)

            // Ligne d'en-tête : icône et titre
            val headerPolicy = RowPolicies.measurePolicy(Arrangements.start, Alignments.headerAlignment, `$composer`, 48)
            // The header row uses the plain base modifier, so unlike the field rows it is not
            // given the 1.0F treatment.
            val headerKeyHash = `$composer`.compoundKeyHash
            val headerLocals = `$composer`.currentLocalMap()
            val headerMaterialized = ModifierMaterializer.materialize(`$composer`, modifier)
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(nodeFactory)
            } else {
                `$composer`.useNode()
            }
            ComposerUpdater.set(`$composer`, setMeasurePolicy, headerPolicy)
            ComposerUpdater.set(`$composer`, setLocalMap, headerLocals)
            if (`$composer`.inserting || `$composer`.rememberedValue() != headerKeyHash) {
                KeyHashUpdater.update(headerKeyHash, `$composer`, headerKeyHash, setKeyHash)
            }
            ComposerUpdater.set(`$composer`, setModifier, headerMaterialized)
            val headerIcon = RdvMapper.headerIcon()
            val accentColor = AppColors.accentColor
            // The icon gets no content description and is tinted with accentColor, which the title
            // below reuses.
            RdvBuilder.icon(
                headerIcon,
                null,
                androidx.compose.foundation.layout.c_2.k(
                    modifier,
                    20f
                ),
                accentColor,
                `$composer`,
                3504,
                0
            )
            // The 8f value is used both for this spacer and as the spacing between the two fields
            // of each later row.
            val spacing = 8f
            Spacer.emit(
                `$composer`,
                androidx.compose.foundation.layout.c_2.o(
                    modifier,
                    spacing
                )
            )
            // The title uses accentColor and titleWeight and keeps the default font size, since 0L
            // is passed for it.
            TextDisplay.text(
                "Verification & correction",
                null,
                accentColor,
                0L,
                null,
                TextWeights.titleWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                `$composer`,
                196998,
                0,
                131034
            )
            // Closes the header row; the icon, spacer and title are its only children, and the
            // caption that follows belongs to the outer column.
            `$composer`.endGroup(true)
            // The caption style comes from LocalTypography; the cast fails if the provided value
            // is not an AppTypography.
            TextDisplay.text(
                "Verifiez et corrigez les valeurs estimees par ROLLY.",
                null,
                titleColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (`$composer`.consume(LocalTypography.key) as AppTypography).caption,
                `$composer`,
                6,
                0,
                65530
            )

            // Première ligne de champs
            val firstRowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
            // Each field row spaces its children by spacing and aligns them with fieldAlignment,
            // the same for all four rows.
            val firstRowPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(spacing), Alignments.fieldAlignment, `$composer`, 6)
            val firstRowKeyHash = `$composer`.compoundKeyHash
            val firstRowLocals = `$composer`.currentLocalMap()
            val firstRowMaterialized = ModifierMaterializer.materialize(`$composer`, firstRowModifier)
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(nodeFactory)
            } else {
                `$composer`.useNode()
            }
            ComposerUpdater.set(`$composer`, setMeasurePolicy, firstRowPolicy)
            ComposerUpdater.set(`$composer`, setLocalMap, firstRowLocals)
            if (`$composer`.inserting || `$composer`.rememberedValue() != firstRowKeyHash) {
                KeyHashUpdater.update(firstRowKeyHash, `$composer`, firstRowKeyHash, setKeyHash)
            }
            ComposerUpdater.set(`$composer`, setModifier, firstRowMaterialized)
            // Both fields get weight 1.0F in this row, so they receive equal shares; the label and
            // callback come from the first two constructor pairs.
            TextFields.input(titleText, glycemiaInput, RowScopeInstance.weight(RowScopeInstance.instance, modifier, 1.0F), false, false, null, SurfaceSingletons.titleField, null, null, null, null, null, null, false, null, KeyboardSettings(9, 0, 123), null, true, 0, 0, null, null, textStyle, `$composer`, 1572864, 12779520, 0, 4030392)
            TextFields.input(glycemiaLabel, glycemiaHint, RowScopeInstance.weight(RowScopeInstance.instance, modifier, 1.0F), false, false, null, SurfaceSingletons.glycemiaField, null, null, null, null, null, null, false, null, KeyboardSettings(9, 0, 123), null, true, 0, 0, null, null, textStyle, `$composer`, 1572864, 12779520, 0, 4030392)
            // Closes the first field row; each of the six startReusableNode calls has one matching
            // endGroup(true), and the outer column is closed last.
            `$composer`.endGroup(true)

            // Deuxième ligne de champs
            val secondRowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
            // This row repeats the first row's node sequence with its own key hash, locals and
            // materialized modifier.
            val secondRowPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(spacing), Alignments.fieldAlignment, `$composer`, 6)
            val secondRowKeyHash = `$composer`.compoundKeyHash
            val secondRowLocals = `$composer`.currentLocalMap()
            val secondRowMaterialized = ModifierMaterializer.materialize(`$composer`, secondRowModifier)
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(nodeFactory)
            } else {
                `$composer`.useNode()
            }
            ComposerUpdater.set(`$composer`, setMeasurePolicy, secondRowPolicy)
            ComposerUpdater.set(`$composer`, setLocalMap, secondRowLocals)
            if (`$composer`.inserting || `$composer`.rememberedValue() != secondRowKeyHash) {
                KeyHashUpdater.update(secondRowKeyHash, `$composer`, secondRowKeyHash, setKeyHash)
            }
            ComposerUpdater.set(`$composer`, setModifier, secondRowMaterialized)
            // The city label and callback use the same keyboard and style settings as every other
            // field.
            TextFields.input(cityLabel, cityValue, RowScopeInstance.weight(RowScopeInstance.instance, modifier, 1.0F), false, false, null, SurfaceSingletons.cityField, null, null, null, null, null, null, false, null, KeyboardSettings(9, 0, 123), null, true, 0, 0, null, null, textStyle, `$composer`, 1572864, 12779520, 0, 4030392)
            TextFields.input(addressLabel, addressValue, RowScopeInstance.weight(RowScopeInstance.instance, modifier, 1.0F), false, false, null, SurfaceSingletons.addressField, null, null, null, null, null, null, false, null, KeyboardSettings(9, 0, 123), null, true, 0, 0, null, null, textStyle, `$composer`, 1572864, 12779520, 0, 4030392)
            `$composer`.endGroup(true)

            // Troisième ligne de champs
            val thirdRowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
            // The third row carries the latitude and longitude fields.
            val thirdRowPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(spacing), Alignments.fieldAlignment, `$composer`, 6)
            val thirdRowKeyHash = `$composer`.compoundKeyHash
            val thirdRowLocals = `$composer`.currentLocalMap()
            val thirdRowMaterialized = ModifierMaterializer.materialize(`$composer`, thirdRowModifier)
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(nodeFactory)
            } else {
                `$composer`.useNode()
            }
            ComposerUpdater.set(`$composer`, setMeasurePolicy, thirdRowPolicy)
            ComposerUpdater.set(`$composer`, setLocalMap, thirdRowLocals)
            if (`$composer`.inserting || `$composer`.rememberedValue() != thirdRowKeyHash) {
                KeyHashUpdater.update(thirdRowKeyHash, `$composer`, thirdRowKeyHash, setKeyHash)
            }
            ComposerUpdater.set(`$composer`, setModifier, thirdRowMaterialized)
            // Latitude and longitude pass 9 as the first KeyboardSettings value, like every other
            // field.
            TextFields.input(latitudeLabel, latitudeValue, RowScopeInstance.weight(RowScopeInstance.instance, modifier, 1.0F), false, false, null, SurfaceSingletons.latitudeField, null, null, null, null, null, null, false, null, KeyboardSettings(9, 0, 123), null, true, 0, 0, null, null, textStyle, `$composer`, 1572864, 12779520, 0, 4030392)
            // Uses longitudeLabel and longitudeValue, with the same weight as the latitude field
            // so the two split the row.
            TextFields.input(longitudeLabel, longitudeValue, RowScopeInstance.weight(RowScopeInstance.instance, modifier, 1.0F), false, false, null, SurfaceSingletons.longitudeField, null, null, null, null, null, null, false, null, KeyboardSettings(9, 0, 123), null, true, 0, 0, null, null, textStyle, `$composer`, 1572864, 12779520, 0, 4030392)
            `$composer`.endGroup(true)

            // The divider is the only place glycemiaColor is used in this card.
            Controls.divider(null, 0.0F, glycemiaColor, `$composer`, 0, 3)
            // The section title is 13sp with sectionWeight and opens the part of the card with the
            // optional fields.
            TextDisplay.text("Glycemie (optionnel - pour la courbe de prediction)", null, AppColors.sectionColor, FontSizes.sp(13), null, TextWeights.sectionWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 200070, 0, 131026)

            // Ligne des champs de glycémie
            val glycemiaRowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
            // The fourth row uses the same spacing and alignment as the three rows above it.
            val glycemiaRowPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(spacing), Alignments.fieldAlignment, `$composer`, 6)
            val glycemiaRowKeyHash = `$composer`.compoundKeyHash
            val glycemiaRowLocals = `$composer`.currentLocalMap()
            val glycemiaRowMaterialized = ModifierMaterializer.materialize(`$composer`, glycemiaRowModifier)
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(nodeFactory)
            } else {
                `$composer`.useNode()
            }
            ComposerUpdater.set(`$composer`, setMeasurePolicy, glycemiaRowPolicy)
            ComposerUpdater.set(`$composer`, setLocalMap, glycemiaRowLocals)
            if (`$composer`.inserting || `$composer`.rememberedValue() != glycemiaRowKeyHash) {
                KeyHashUpdater.update(glycemiaRowKeyHash, `$composer`, glycemiaRowKeyHash, setKeyHash)
            }
            ComposerUpdater.set(`$composer`, setModifier, glycemiaRowMaterialized)
            // The sugar and insulin fields are the last pair of constructor fields.
            TextFields.input(sugarLabel, sugarValue, RowScopeInstance.weight(RowScopeInstance.instance, modifier, 1.0F), false, false, null, SurfaceSingletons.sugarField, null, null, null, null, null, null, false, null, KeyboardSettings(9, 0, 123), null, true, 0, 0, null, null, textStyle, `$composer`, 1572864, 12779520, 0, 4030392)
            TextFields.input(insulinLabel, insulinValue, RowScopeInstance.weight(RowScopeInstance.instance, modifier, 1.0F), false, false, null, SurfaceSingletons.insulinField, null, null, null, null, null, null, false, null, KeyboardSettings(9, 0, 123), null, true, 0, 0, null, null, textStyle, `$composer`, 1572864, 12779520, 0, 4030392)
            // Closes the fourth field row; the closing caption below goes into the outer column.
            `$composer`.endGroup(true)

            // The closing caption is 11sp, uses titleColor and applies the same LocalTypography
            // caption style as the first caption.
            TextDisplay.text("Si vous ajoutez une glycemie, ROLLY vous proposera de l'integrer dans votre courbe de prediction.", null, titleColor, FontSizes.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (`$composer`.consume(LocalTypography.key) as AppTypography).caption, `$composer`, 3078, 0, 65522)
            // Closes the outer column opened first; ending it earlier would attach the remaining
            // children to the wrong parent.
            `$composer`.endGroup(true)
        } else {
            // When skipping is allowed, the whole card group is reused unchanged.
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }
}
