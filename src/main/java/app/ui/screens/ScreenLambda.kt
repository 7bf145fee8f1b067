/*
 * Holds three content bodies behind one three-argument function type, picked by kind, with four
 * Long colours and an untyped source whose required type depends on kind. Kind 0 treats source as
 * a ChatbotViewModel and lays out a column with a fixed heading and one bordered clickable item
 * per suggestion. Kind 1 treats it as a MealAnalysis and builds a meal card: name, description and
 * category badge, then two rows of nutrient values. Other kinds treat it as a Context and wrap a
 * SettingsCardContent. Each composer.Z() is later closed by composer.q(true), and each
 * composer.V(n) by composer.q(false), nested in layout order.
 */
package app.ui.screens

import app.ui.screens.ClickAction
import android.content.Context
import androidx.compose.ui.graphics.Color
import content.TextContent
import app.viewmodel.MealAnalysis as DashboardState
import r3.c_2 as ComposeHelpers
import p2.D_2
import app.viewmodel.ChatbotViewModel

/**
 * Composable content lambdas that share one class; [kind] selects the body run by [invoke].
 */
class ScreenLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * 0 selects the suggestions column and 1 the meal card. Any other value selects the settings
     * section.
     */
    val kind: Int
    /**
     * Colour for the suggestions heading, the R.U1_2.h call in the meal card, and the first
     * argument of the settings call.
     */
    val tint: Long
    /**
     * Border colour of each suggestion, colour of the meal name, and the first Color given to
     * SettingsCardContent.
     */
    val accent: Long
    /**
     * Background argument of each suggestion item. In the meal card, the same value colours the
     * description and every nutrient label.
     */
    val background: Long
    /**
     * Text colour forwarded to TextContent, MealCardContent and SettingsCardContent.
     */
    val textColor: Long
    /**
     * Cast to a different type in each body, so a source of the wrong type throws
     * ClassCastException at that cast.
     */
    val source: Any

    /**
     * Fixes kind at 2, so the Context passed here always reaches the settings body.
     */
    constructor(tint: Long, accent: Long, background: Long, context: Context, textColor: Long) {
        this.kind = 2
        this.tint = tint
        this.accent = accent
        this.background = background
        this.source = context
        this.textColor = textColor
    }

    /**
     * Kind and source are not checked against each other. The caller must pair 0 with
     * ChatbotViewModel, 1 with MealAnalysis, and anything else with Context.
     */
    constructor(tint: Long, source: Any, accent: Long, background: Long, textColor: Long, kind: Int) {
        this.kind = kind
        this.tint = tint
        this.source = source
        this.accent = accent
        this.background = background
        this.textColor = textColor
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as U.p_2
                val changed = (p3 as Number).toInt()
                // Same mask test as the other bodies: changed = 16 can skip to composer.P(), while
                // 0 or 17 builds the column.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Column listing the suggestions
                    val arrangement = z.m_2.g(8f)
                    val modifier = g0.o.a
                    val measurePolicy = z.u_2.a(arrangement, g0.b_2.q, composer, 6)
                    // Read before the node opens, then compared with composer.L() further down.
                    val keyHash = composer.P
                    val locals = composer.n()
                    val columnModifier = g0.a_2.d(composer, modifier)
                    val factory = F0.i.b
                    composer.Z()
                    // composer.O picks composer.m(factory) or composer.i0(). The setters and the
                    // key-hash step then run in both cases.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, F0.i.f, measurePolicy)
                    U.d_2.W(composer, F0.i.e, locals)
                    val setKeyHash = F0.i.i
                    // The key hash is written when composer.O is true or when composer.L() differs
                    // from keyHash.
                    if (composer.O || composer.L() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    U.d_2.W(composer, F0.i.c, columnModifier)
                    // The heading style is field m of the R.i3_2 read from R.j3_2.a, while the
                    // meal description uses field l.
                    val style = (composer.l(R.j3_2.a) as R.i3_2).m
                    val inset = 4f
                    R.a3_2.b("Suggestions", androidx.compose.foundation.layout.a_2.n(modifier, inset, 0.0f, 0.0f, inset, 6),
                            tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0,
                            65528)
                    composer.V(1666395703)
                    val viewModel = source as ChatbotViewModel
                    // An empty suggestions list leaves just the heading inside the column.
                    for (suggestion in viewModel.suggestions) {
                        val shape = G.e_2.a(16f)
                        val border = com.google.android.gms.common.api.internal.z_2.a(1f, accent)
                        val itemModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        composer.V(465222729)
                        // The non-short-circuit or runs both checks on every iteration. A new
                        // ClickAction with tag 4 is made when either check is true or composer.L()
                        // returns U.l_2.a.
                        val invalid = composer.i(viewModel) or composer.g(suggestion)
                        var remembered = composer.L()
                        if (invalid || remembered === U.l_2.a) {
                            remembered = ClickAction(4, viewModel, suggestion)
                            composer.f0(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.q(false)
                        val color = textColor
                        // Each item shows its suggestion text through TextContent with textColor
                        // and 1.
                        val itemContent = c0.b_2.c(-1708793406, TextContent(suggestion, color, 1), composer)
                        R.D2_2.b(onClick, itemModifier, false, shape, background, 0L, 0.0f, 0.0f, border, null, itemContent,
                                composer, 48, 740)
                    }
                    // Closes the group opened before the loop with composer.V, then the column
                    // opened with composer.Z().
                    composer.q(false)
                    composer.q(true)
                }
                return Unit
            }

            1 -> {
                val cardScope = p1 as z.w_2
                val composer = p2 as U.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Outer column of the card
                    val modifier = g0.o.a
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, 16f)
                    val arrangement = z.m_2.g(12f)
                    val start = g0.b_2.q
                    val columnPolicy = z.u_2.a(arrangement, start, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = g0.a_2.d(composer, paddedModifier)
                    val factory = F0.i.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    // The four setter keys and factory are kept in locals, so each nested node
                    // below reuses the same ones.
                    val setMeasurePolicy = F0.i.f
                    U.d_2.W(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = F0.i.e
                    U.d_2.W(composer, setLocals, columnLocals)
                    val setKeyHash = F0.i.i
                    if (composer.O || composer.L() != columnKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = F0.i.c
                    U.d_2.W(composer, setModifier, columnModifier)

                    // Header row: name and description, then the badge
                    val headerModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    // Header row inside the padded outer column, built with flag 54.
                    val headerPolicy = z.T_2.a(z.m_2.g, g0.b_2.o, composer, 54)
                    val headerKeyHash = composer.P
                    val headerLocals = composer.n()
                    val headerNodeModifier = g0.a_2.d(composer, headerModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, headerPolicy)
                    U.d_2.W(composer, setLocals, headerLocals)
                    if (composer.O || composer.L() != headerKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    U.d_2.W(composer, setModifier, headerNodeModifier)
                    // Title column inside the header row. It takes the name and the description
                    // before the badge.
                    val titleModifier = z.V_2.a(z.V_2.a, modifier, 1.0f)
                    val titlePolicy = z.u_2.a(z.m_2.c, start, composer, 0)
                    val titleKeyHash = composer.P
                    val titleLocals = composer.n()
                    val titleNodeModifier = g0.a_2.d(composer, titleModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, titlePolicy)
                    U.d_2.W(composer, setLocals, titleLocals)
                    if (composer.O || composer.L() != titleKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash)
                    }
                    U.d_2.W(composer, setModifier, titleNodeModifier)
                    // Name, description, category and every nutrient value are read from this one
                    // summary.
                    val summary = this.source as DashboardState
                    val name = summary.name
                    val weight = T0.l_2.l
                    val fontSize = D_2.s(16)
                    // The name is drawn in the accent colour with font size D_2.s(16) and weight
                    // T0.l_2.l.
                    R.a3_2.b(name, null, accent, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 199680, 0, 131026)
                    val descriptionStyle = (composer.l(R.j3_2.a) as R.i3_2).l
                    val description = summary.description
                    // Holds background, not textColor. It is used for the description and as the
                    // label colour in both nutrient rows.
                    val labelColor = background
                    R.a3_2.b(description, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                            null, descriptionStyle, composer, 0, 3120, 55290)
                    // Closes the title column, so the badge that follows sits beside it in the
                    // header row. The next q(true) closes the header.
                    composer.q(true)
                    MealComponents.CategoryBadge(summary.category, composer, 0)
                    composer.q(true)
                    // Placed between the header row and the nutrient rows, coloured with tint.
                    R.U1_2.h(null, 0.0f, tint, composer, 0, 3)

                    // First row of nutrient values
                    val macrosModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    // Both nutrient rows share this spacing and alignment, each built with flag 6.
                    val spacing = z.m_2.f
                    val rowAlignment = g0.b_2.n
                    val macrosPolicy = z.T_2.a(spacing, rowAlignment, composer, 6)
                    val macrosKeyHash = composer.P
                    val macrosLocals = composer.n()
                    val macrosNodeModifier = g0.a_2.d(composer, macrosModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, macrosPolicy)
                    U.d_2.W(composer, setLocals, macrosLocals)
                    if (composer.O || composer.L() != macrosKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(macrosKeyHash, composer, macrosKeyHash, setKeyHash)
                    }
                    U.d_2.W(composer, setModifier, macrosNodeModifier)
                    // toInt() drops the fraction before the gram suffix is added. For example,
                    // carbs of 12.7 reach withSuffix as 12 with "g". Protein, fat and fibre follow
                    // the same pattern.
                    MealComponents.LabeledValue("Glucides", ComposeHelpers.withSuffix(summary.carbs.toInt(), "g"),
                            MealComponents.CarbsColor, labelColor, composer, 390)
                    MealComponents.LabeledValue("Proteines", ComposeHelpers.withSuffix(summary.protein.toInt(), "g"),
                            MealComponents.ProteinColor, labelColor, composer, 390)
                    val fatValue = ComposeHelpers.withSuffix(summary.fat.toInt(), "g")
                    val fatColor = MealComponents.FatColor
                    MealComponents.LabeledValue("Lipides", fatValue, fatColor, labelColor, composer, 390)
                    composer.q(true)

                    // Second row of nutrient values
                    val extrasModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val extrasPolicy = z.T_2.a(spacing, rowAlignment, composer, 6)
                    val extrasKeyHash = composer.P
                    val extrasLocals = composer.n()
                    val extrasNodeModifier = g0.a_2.d(composer, extrasModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, extrasPolicy)
                    U.d_2.W(composer, setLocals, extrasLocals)
                    if (composer.O || composer.L() != extrasKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(extrasKeyHash, composer, extrasKeyHash, setKeyHash)
                    }
                    U.d_2.W(composer, setModifier, extrasNodeModifier)
                    // Calories and IG use toString() directly, so no suffix or truncation is
                    // applied to them.
                    MealComponents.LabeledValue("Calories", summary.calories.toString(), fatColor, labelColor, composer,
                            390)
                    val giValue = summary.gi.toString()
                    val giLevel = summary.giLevel
                    // The IG colour depends on giLevel, and the flags argument here is 6 rather
                    // than the 390 of the other values.
                    MealComponents.LabeledValue("IG", giValue, MealComponents.glycemicIndexColor(giLevel), labelColor,
                            composer, 6)
                    MealComponents.LabeledValue("Fibres", ComposeHelpers.withSuffix(summary.fibre.toInt(), "g"),
                            MealComponents.FibreColor, labelColor, composer, 390)
                    // Closes the second nutrient row. The card below is still inside the outer
                    // column.
                    composer.q(true)

                    // Card tinted with the glycemic index colour
                    val cardColors = R.U1_2.m(n0.v_2.b(0.1f, MealComponents.glycemicIndexColor(giLevel)), composer, 0)
                    val cardShape = G.e_2.a(8f)
                    val color = textColor
                    // MealCardContent receives the whole summary, 2 and textColor, in a shape of
                    // 8f.
                    R.U1_2.d(null, cardShape, cardColors, null, null,
                            c0.b_2.c(-896404126, MealCardContent(summary, 2, color), composer), composer, 196608, 25)
                    // Closes the outer column opened at the start of this body.
                    composer.q(true)
                }
                return Unit
            }

            else -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as U.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Kind 2 from the first constructor always lands here with a Context.
                    val context = this.source as Context
                    val color = textColor
                    val accentColor = accent
                    val backgroundColor = background
                    // The Long colours are wrapped as Color in the order accent, background,
                    // Context, text.
                    val sectionContent = c0.b_2.c(1275095730, SettingsCardContent(Color(accentColor), Color(backgroundColor), context, Color(color)),
                            composer)
                    // tint goes alongside the section content, with flag 48.
                    com.google.firebase.storage.b_2.h(tint, sectionContent, composer, 48)
                }
                return Unit
            }
        }
    }
}
