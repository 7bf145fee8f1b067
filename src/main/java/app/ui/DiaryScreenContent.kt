/*
 * Renders one of fifteen small composable bodies, chosen by caseIndex, and each branch casts the
 * single captured value to the type it needs. The Compose runtime calls invoke with a composer and
 * a changed flag, and every branch first checks that flag to decide whether to emit or skip its
 * group. Branch 0, branch 1 and the default build a layout node by hand. They start a reusable
 * node, set the measure policy, composition locals, key hash and modifier, emit the children, then
 * end the node. Branches 1, 10 and 11 remember click callbacks so the same instance survives
 * recomposition until the captured object changes.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import foundation.Spacers.spacer as Spacer
import z.u_2.a as columnMeasurePolicy
import androidx.compose.foundation.layout.height
import z.q_2.Companion.e as maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import R.U1_2.b as Button
import R.IconDisplay.Icon
import androidx.compose.material3.LocalTypography
import R.TextDisplay.Text
import R.U1_2.l as TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import g0.a_2.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.resources.StringResources.string as stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.call.CallInfo
import app.model.Appointment
import app.model.ChatMessageItem
import app.theme.AppColorPalette
import app.ui.screens.LabComposables
import app.ui.screens.ScreenContent2
import app.ui.screens.ToggleAction
import app.viewmodel.MealRepository
import app.viewmodel.MessagerieViewModel
import com.google.android.gms.common.api.internal.z_2
import com.branerex.R
import com.branerex.data.entity.ContexteGlucose
import com.branerex.data.entity.FrequencePrise
import com.branerex.data.entity.Humeur
import com.branerex.data.entity.NiveauStress
import com.branerex.data.entity.QualiteSommeil
import java.util.Locale

/**
 * captured holds the one input every branch reads, and caseIndex picks the branch. Both are vals
 * fixed at construction, so a captured value of the wrong type for the chosen caseIndex only fails
 * with a ClassCastException when invoke reaches the cast.
 */
class DiaryScreenContent(
        val captured: Any?,
        val caseIndex: Int,
    ) : Function2<Composer?, Int, Unit> {
        /**
         * objComposer is forced non-null with !!, so a null composer throws here. objInt is the
         * changed flag that every branch tests before doing any work.
         */
        override fun invoke(objComposer: Composer?, objInt: Int) {
            val arg = objInt
            val composer = objComposer!!
            when (caseIndex) {
                0 -> {
                    // The group is emitted unless the low two bits of the flag equal 2 and the
                    // composer reports it may skip. In that case the else branch calls
                    // skipToGroupEnd, and none of the node or text calls run.
                    if ((arg and 3) != 2 || !composer.skipping) {
                        val alignment = Alignment.Center
                        val modifier = Modifier
                        // Branch 0 builds a centred box. The measure policy comes from
                        // maybeCachedBoxMeasurePolicy with Alignment.Center and false, and the
                        // captured composable lambda becomes its content.
                        val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                        val group = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        // The compound key hash, the current locals and the materialized modifier
                        // are all read before the node is opened, so they reflect the composer
                        // position of this group.
                        val materialized = materialize(composer, modifier)
                        val factory = ComposeUiNode.Constructor
                        // startReusableNode must be paired with the endNode below. While
                        // inserting, a fresh node is created from ComposeUiNode.Constructor; on
                        // recomposition, useNode reuses the node already in the slot table.
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(factory)
                        else composer.useNode()
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setHash = ComposeUiNode.SetCompositeKeyHash
                        // The composite key hash is pushed to the node only on first insertion, or
                        // when it differs from the value remembered in this slot. On other
                        // recompositions the remembered value matches and the write is skipped.
                        if (composer.inserting || composer.rememberedValue() != group) {
                            composer.updateRememberedValue(group)
                            composer.apply(
                                group,
                                setHash,
                            )
                        }
                        // The modifier is set after the measure policy, locals and key hash, in
                        // the same order as branch 1 and the default branch.
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        val content = captured as ComposableLambda
                        // The captured ComposableLambda runs with BoxScopeInstance as its
                        // receiver, so its children are emitted inside the node opened above,
                        // before endNode closes it.
                        content.invoke(BoxScopeInstance, composer, 6)
                        composer.endNode()
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                1 -> {
                    if ((arg and 3) != 2 || !composer.skipping) {
                        val modifier = Modifier
                        // Branch 1 lays out a column anchored top-start. It shows a 14sp heading
                        // from R.string.diary_emergency, a 16dp spacer, then three rows separated
                        // by 8dp spacers, each row built from a string resource, a fixed string
                        // and a click callback.
                        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        val group = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = materialize(composer, modifier)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(factory)
                        else composer.useNode()
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != group) {
                            composer.updateRememberedValue(group)
                            composer.apply(
                                group,
                                setHash,
                            )
                        }
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        Text(
                            stringResource(R.string.diary_emergency, composer),
                            null,
                            0L,
                            14.sp.packedValue,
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
                            null,
                            composer,
                            3072,
                            0,
                            131062,
                        )
                        Spacer(composer, modifier.height(16.dp))
                        val state =
                            stringResource(R.string.diary_call_samu, composer)
                        // Each of the three callbacks gets its own replace group, so its
                        // remembered slot stays at a stable position. The callback is rebuilt only
                        // when composer.changed reports a new captured function or the slot still
                        // holds Composer.Empty on first composition; otherwise the stored instance
                        // is reused.
                        composer.startReplaceGroup(685836536)
                        // The captured value must be a Function1 for this branch. The same
                        // reference is shared by all three rows, so a change to it invalidates all
                        // three remembered callbacks at once.
                        val that = captured as Function1<*, *>
                        val changedFirst = composer.changed(that)
                        var firstCallback = composer.rememberedValue()
                        val click = Composer.Empty
                        if (changedFirst || firstCallback === click) {
                            // The first row gets AuthChoiceCallback with index 0, and the
                            // following rows use 1 and 2. The rows therefore differ only in that
                            // index and in the label and fixed string passed alongside.
                            firstCallback = AuthChoiceCallback(0, that)
                            composer.updateRememberedValue(firstCallback)
                        }
                        composer.endReplaceGroup()
                        // z_2.i receives the label, the fixed string and the remembered callback.
                        // The cast to () -> Unit throws if the remembered object is not a
                        // no-argument function.
                        z_2.i(
                            state,
                            "119",
                            firstCallback as () -> Unit,
                            composer,
                            48,
                        )
                        // gap is declared once and reused by both spacers between rows, so the two
                        // 8dp separations stay equal.
                        val gap = 8.dp
                        Spacer(composer, modifier.height(gap))
                        val callback =
                            stringResource(R.string.diary_call_sapeurs_pompiers, composer)
                        // Second row: same remember pattern with its own group key and slot, keyed
                        // on the same captured function.
                        composer.startReplaceGroup(685844888)
                        val changedSecond = composer.changed(that)
                        var secondCallback = composer.rememberedValue()
                        if (changedSecond || secondCallback === click) {
                            secondCallback = AuthChoiceCallback(1, that)
                            composer.updateRememberedValue(secondCallback)
                        }
                        composer.endReplaceGroup()
                        z_2.i(
                            callback,
                            "117",
                            secondCallback as () -> Unit,
                            composer,
                            48,
                        )
                        Spacer(composer, modifier.height(gap))
                        val cabinetLabel =
                            stringResource(R.string.diary_call_cabinet, composer)
                        // Third row: the callback is built with index 2 under its own replace
                        // group.
                        composer.startReplaceGroup(685853304)
                        val changedThird = composer.changed(that)
                        var thirdCallback = composer.rememberedValue()
                        if (changedThird || thirdCallback === click) {
                            thirdCallback = AuthChoiceCallback(2, that)
                            composer.updateRememberedValue(thirdCallback)
                        }
                        composer.endReplaceGroup()
                        z_2.i(
                            cabinetLabel,
                            "118",
                            thirdCallback as () -> Unit,
                            composer,
                            48,
                        )
                        // Closes the column node opened by startReusableNode in this branch. Every
                        // child above (texts, spacers and the three rows) was emitted inside it.
                        composer.endNode()
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                2 -> {
                    if ((arg and 3) != 2 || !composer.skipping) {
                        // Branch 2 prefixes the TipEntry text with a bulb emoji and a space. It
                        // draws the text centred in white at alpha 0.95, 13sp, padded 14dp
                        // horizontally and 10dp vertically.
                        Text(
                            "💡 ${(captured as TipEntry).text}",
                            Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                            Color.White
                                .copy(alpha = 0.95f).value,
                            13.sp.packedValue,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            TextAlign.Center,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            3504,
                            0,
                            130544,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                3 -> {
                    if ((arg and 3) != 2 || !composer.skipping) {
                        // Branch 3 shows the glucose context displayName with every style argument
                        // left at its default.
                        Text(
                            (captured as ContexteGlucose).displayName,
                            null,
                            0L,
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
                            null,
                            composer,
                            0,
                            0,
                            131070,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                4 -> {
                    if ((arg and 3) != 2 || !composer.skipping) {
                        // Branch 4 joins the mood emoji and label with one space. For example, an
                        // emoji followed by the label "Calme" renders as that emoji, a space, then
                        // "Calme", at 13sp.
                        Text(
                            "${(captured as Humeur).emoji} ${captured.label}",
                            null,
                            0L,
                            13.sp.packedValue,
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
                            null,
                            composer,
                            3072,
                            0,
                            131062,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                5 -> {
                    if ((arg and 3) != 2 || !composer.skipping) {
                        // Branch 5 shows only the stress level label at 13sp, with no emoji,
                        // unlike branches 4 and 6.
                        Text(
                            (captured as NiveauStress).label,
                            null,
                            0L,
                            13.sp.packedValue,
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
                            null,
                            composer,
                            3072,
                            0,
                            131062,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                6 -> {
                    if ((arg and 3) != 2 || !composer.skipping) {
                        // Branch 6 uses the same emoji-space-label format as branch 4, applied to
                        // the sleep quality value.
                        Text(
                            "${(captured as QualiteSommeil).emoji} ${captured.label}",
                            null,
                            0L,
                            13.sp.packedValue,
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
                            null,
                            composer,
                            3072,
                            0,
                            131062,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                7 -> {
                    if ((arg and 3) != 2 || !composer.skipping) {
                        // Branch 7 draws the captured Painter as a 20dp icon with a null content
                        // description.
                        Icon(
                            captured as Painter,
                            null,
                            Modifier.size(20.dp),
                            0L,
                            composer,
                            432,
                            8,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                8 -> {
                    if ((arg and 3) != 2 || !composer.skipping) {
                        // Branch 8 shows the intake frequency displayName with default styling,
                        // like branch 3.
                        Text(
                            (captured as FrequencePrise).displayName,
                            null,
                            0L,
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
                            null,
                            composer,
                            0,
                            0,
                            131070,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                9 -> {
                    if ((arg and 3) != 2 || !composer.skipping) {
                        // A blank file name, including one of only spaces such as "   ", falls
                        // back to the literal "Document". Any other name is shown unchanged in
                        // bold.
                        val fileName = (captured as ChatMessageItem).fileName
                        Text(
                            if (fileName.isBlank()) "Document" else fileName,
                            null,
                            0L,
                            0L,
                            null,
                            FontWeight.Bold,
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
                            composer,
                            196608,
                            0,
                            131038,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                10 -> {
                    if ((arg and 3) != 2 || !composer.skipping) {
                        // Branch 10 remembers a ToggleAction built from the captured view model
                        // with argument 2. It is rebuilt only when changedInstance sees a
                        // different view model instance or the slot is empty.
                        composer.startReplaceGroup(-1711823711)
                        val viewModel = captured as MessagerieViewModel
                        val changed = composer.changedInstance(viewModel)
                        var toggle = composer.rememberedValue()
                        if (changed || toggle === Composer.Empty) {
                            toggle = ToggleAction(viewModel, 2)
                            composer.updateRememberedValue(toggle)
                        }
                        composer.endReplaceGroup()
                        // The remembered toggle is the button's click action. Its content is the
                        // shared LabComposables.textButtonSenary lambda rather than anything built
                        // here.
                        Button(
                            toggle as () -> Unit,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            LabComposables.textButtonSenary,
                            composer,
                            805306368,
                            510,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                11 -> {
                    if ((arg and 3) != 2 || !composer.skipping) {
                        composer.startReplaceGroup(564978612)
                        val repository = captured as MealRepository
                        val changed = composer.changedInstance(repository)
                        var dismiss = composer.rememberedValue()
                        if (changed || dismiss === Composer.Empty) {
                            // The bound reference is created once per repository instance and
                            // stored, so the text button keeps the same callback across
                            // recompositions. A new repository object makes changedInstance true
                            // and replaces it.
                            val reference = repository::dismissAnalysis
                            composer.updateRememberedValue(reference)
                            dismiss = reference
                        }
                        composer.endReplaceGroup()
                        TextButton(
                            dismiss as () -> Unit,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            ScreenContent2.dismissLabel,
                            composer,
                            805306368,
                            510,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                12 -> {
                    if ((arg and 3) != 2 || !composer.skipping) {
                        // Underscores in the appointment type become spaces, so "SUIVI_MEDICAL"
                        // shows as "SUIVI MEDICAL". The text is drawn in the palette accent colour
                        // with labelSmall from the current LocalTypography, padded 8dp by 2dp.
                        Text(
                            (captured as Appointment).type.replace("_", " "),
                            Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                            AppColorPalette.accent,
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
                            (composer.consume(LocalTypography) as Typography).labelSmall,
                            composer,
                            48,
                            0,
                            65528,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                13 -> {
                    if ((arg and 3) != 2 || !composer.skipping) {
                        // A null captured Long selects the new-appointment title. Any non-null
                        // value, including 0, selects the edit title.
                        Text(
                            if ((captured as Long?) == null) "Nouveau rendez-vous" else "Modifier rendez-vous",
                            null,
                            0L,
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
                            null,
                            composer,
                            0,
                            0,
                            131070,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                else -> {
                    if ((arg and 3) != 2 || !composer.skipping) {
                        val alignment = Alignment.Center
                        val modifier = Modifier
                        // The default branch builds the same centred box as branch 0 and fills it
                        // with a single large initial taken from the call's remote name.
                        val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                        val density = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = materialize(composer, modifier)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(factory)
                        else composer.useNode()
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val composerPrimitive =
                            ComposeUiNode.SetCompositeKeyHash
                        // Same rule as branch 0: the key hash is only reapplied on insertion or
                        // when it differs from the remembered value. density here holds that hash,
                        // not a screen density.
                        if (composer.inserting || composer.rememberedValue() != density) {
                            composer.updateRememberedValue(density)
                            composer.apply(
                                density,
                                composerPrimitive,
                            )
                        }
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        // take(1) keeps at most the first character, and uppercasing with
                        // Locale.ROOT keeps the result the same on every device locale. For
                        // example, "lea" becomes "L", drawn white, 48sp, medium weight.
                        val initial =
                            (captured as CallInfo).remoteNom.take(1).uppercase(Locale.ROOT)
                        Text(
                            initial,
                            null,
                            Color.White.value,
                            48.sp.packedValue,
                            null,
                            FontWeight.Medium,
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
                            composer,
                            200064,
                            0,
                            131026,
                        )
                        // Closes the box node opened in this branch, after its single initial
                        // text.
                        composer.endNode()
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            }
        }
    }
