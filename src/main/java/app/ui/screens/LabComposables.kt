/*
 * Draws one of thirty fixed pieces of the lab screen through a single Function3, with one shared
 * instance per index 0 through 29 and a branch on that index inside invoke. Each call receives a
 * scope, a composer and an integer of changed flags. It casts the composer to U.p_2, tests the
 * flags, and then either calls composer.P() or emits icons, spacers, texts or layout nodes. Two
 * blocks build vector icons from path data on their first run and keep them in static fields for
 * later calls. Blocks 3 and 14 open layout nodes on the composer and close each one with
 * composer.q(true) before returning.
 */
package app.ui.screens

import app.ui.theme.AppColorPalette

/**
 * Composable content blocks of the lab screen; [index] selects which one [invoke] draws.
 * Every block skips its body when the changed flags show nothing new and the composer allows skipping.
 */
class LabComposables(@JvmField val index: Int) : Function3<Any, Any, Any, Any> {

    /**
     * The companion holds thirty instances, indices 0 through 29, named after the branch comments
     * in invoke. Index 29 has no numbered branch and is served by the else branch. That branch
     * also catches any instance built elsewhere with an index below 0 or above 29, so such an
     * instance silently draws the textButtonDefault label.
     */
    companion object {
        @JvmField val resultButton = LabComposables(0)
        @JvmField val saveEstimateButton = LabComposables(1)
        @JvmField val historyHeader = LabComposables(2)
        @JvmField val emptyResultCard = LabComposables(3)
        @JvmField val divider = LabComposables(4)
        @JvmField val spacer16 = LabComposables(5)
        @JvmField val glycemiaButton = LabComposables(6)
        @JvmField val hba1cButton = LabComposables(7)
        @JvmField val exportButton = LabComposables(8)
        @JvmField val analyzeButton = LabComposables(9)
        @JvmField val spacer16Alt = LabComposables(10)
        @JvmField val addButton = LabComposables(11)
        @JvmField val spacer4 = LabComposables(12)
        @JvmField val historyItem = LabComposables(13)
        @JvmField val menuBookSection = LabComposables(14)
        @JvmField val spacer80 = LabComposables(15)
        @JvmField val outlinedLabel = LabComposables(16)
        @JvmField val textButtonLabel = LabComposables(17)
        @JvmField val outlinedButtonIcon = LabComposables(18)
        @JvmField val outlinedButtonIconAlt = LabComposables(19)
        @JvmField val materialDialog = LabComposables(20)
        @JvmField val spacer8 = LabComposables(21)
        @JvmField val lazyItemSpacer = LabComposables(22)
        @JvmField val buttonLabel = LabComposables(23)
        @JvmField val textButtonSecondary = LabComposables(24)
        @JvmField val textButtonTertiary = LabComposables(25)
        @JvmField val textButtonQuaternary = LabComposables(26)
        @JvmField val textButtonQuinary = LabComposables(27)
        @JvmField val textButtonSenary = LabComposables(28)
        @JvmField val textButtonDefault = LabComposables(29)
    }

    /**
     * Needed for the `as List<Nothing>` casts on the ArrayList<Any> icon paths in block 14, which
     * the compiler cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, rawComposer: Any, rawChanged: Any): Any {
        // Every branch casts rawComposer to U.p_2 and rawChanged to Number, so a caller passing
        // anything else gets a ClassCastException before anything is drawn. Only block 20 reads
        // scope.
        when (index) {
            0 -> { // resultButton
                // Blocks 0 to 19 and 21 to 29 repeat these three lines and the same 0x11 test. A
                // change to the skip rule has to be made in every branch.
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                // This passes only when bit 0x10 is set and bit 0x01 is clear, and even then only
                // if composer.C() returns true. For example, changed = 0x10 masks to 0x10 and
                // consults C(). Changed = 0x11 masks to 0x11, and changed = 0 masks to 0, so both
                // go straight to the else branch and draw.
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Icon from J5.G_2.q(), then z.e_2.b with a 6f modifier, then the label at
                    // p2.D_2.s(13). Blocks 6, 7 and 8 follow the same three-call pattern but pass
                    // 4f to z.e_2.b, so the gap differs only here.
                    R.e1_2.a(J5.G_2.q(), null, androidx.compose.foundation.layout.c_2.k(g0.o.a, 18f), 0L, composer, 432, 8)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(g0.o.a, 6f))
                    // The trailing 3078, 0, 131062 flags are shared with the other 13-size labels
                    // in blocks 6, 7, 8 and 9. They travel with this exact argument layout, so
                    // changing which arguments are null or default may require changing them too.
                    R.a3_2.b("R\u00e9sultat labo", null, 0L, p2.D_2.s(13), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3078, 0, 131062)
                }
            }
            1 -> { // saveEstimateButton
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Build the "Filled.Calculate" vector once and cache it
                    var calculateIcon: t0.f_2? = h7.p_2.a
                    if (calculateIcon == null) {
                        // The four 24.0f values give the icon a 24 by 24 box. The absolute points
                        // in the path, such as (19, 3), (13.03, 7.06) and (18, 17.25), all lie
                        // inside it.
                        val builder = t0.e_2("Filled.Calculate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = t0.G_2.a
                        val fill = n0.W_2(n0.v_2.b)
                        // The commands below are applied in order to this one path object. Their
                        // order is the drawing order, so inserting or moving a call changes the
                        // shape.
                        val path = f6.e_2(2)
                        path.h(19.0f, 3.0f)
                        path.d(5.0f)
                        path.b(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
                        path.m(14.0f)
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.e(14.0f)
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.l(5.0f)
                        path.b(21.0f, 3.9f, 20.1f, 3.0f, 19.0f, 3.0f)
                        // B.a_2.p receives the path itself plus two coordinate pairs, (13.03,
                        // 7.06) and (14.09, 6.0). It starts the second of five runs of commands,
                        // each ended by a path.a() call.
                        B.a_2.p(path, 13.03f, 7.06f, 14.09f, 6.0f)
                        path.g(1.41f, 1.41f)
                        path.f(16.91f, 6.0f)
                        path.g(1.06f, 1.06f)
                        path.g(-1.41f, 1.41f)
                        path.g(1.41f, 1.41f)
                        path.g(-1.06f, 1.06f)
                        path.f(15.5f, 9.54f)
                        path.g(-1.41f, 1.41f)
                        path.g(-1.06f, -1.06f)
                        path.g(1.41f, -1.41f)
                        // Returns to (13.03, 7.06), the same point the run started from.
                        path.f(13.03f, 7.06f)
                        path.a()
                        // B.a_2.n takes the path and four numbers. In this run it is followed by
                        // e(-5.0f) and l(7.72f), and the second value passed in is also 7.72.
                        B.a_2.n(path, 6.25f, 7.72f, 5.0f, 1.5f)
                        path.e(-5.0f)
                        path.l(7.72f)
                        path.a()
                        path.h(11.5f, 16.0f)
                        path.e(-2.0f)
                        path.m(2.0f)
                        path.d(8.0f)
                        path.m(-2.0f)
                        path.d(6.0f)
                        path.m(-1.5f)
                        path.e(2.0f)
                        path.m(-2.0f)
                        path.e(1.5f)
                        path.m(2.0f)
                        path.e(2.0f)
                        path.l(16.0f)
                        path.a()
                        // Same helper as above, here with negative offsets -5.0 and -1.5. The
                        // following e(5.0f) and l(17.25f) return to the 18, 17.25 start passed in.
                        B.a_2.n(path, 18.0f, 17.25f, -5.0f, -1.5f)
                        path.e(5.0f)
                        path.l(17.25f)
                        path.a()
                        path.h(18.0f, 14.75f)
                        path.e(-5.0f)
                        path.m(-1.5f)
                        path.e(5.0f)
                        path.l(14.75f)
                        path.a()
                        // All five runs accumulated in path.a go into the builder as one entry
                        // with the single fill built from n0.v_2.b.
                        t0.e_2.a(builder, path.a, fill)
                        // builder.b() is called only after every path has been added. The
                        // resulting icon is kept in the local for this call and in h7.p_2.a for
                        // later calls.
                        calculateIcon = builder.b()
                        h7.p_2.a = calculateIcon
                    }
                    // calculateIcon is non-null here on both routes, either read from h7.p_2.a or
                    // just built. The icon is drawn with the 18f modifier and flags 432, 8, like
                    // block 0.
                    R.e1_2.a(calculateIcon, null, androidx.compose.foundation.layout.c_2.k(g0.o.a, 18f), 0L, composer, 432, 8)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(g0.o.a, 6f))
                    R.a3_2.b("Sauver estim.", null, 0L, p2.D_2.s(13), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3078, 0, 131062)
                }
            }
            2 -> { // historyHeader
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // The a_2.n modifier passes 8f in the second of four float slots, followed by
                    // 13. T0.l_2.l is the same value used by historyItem and by the "G" mark in
                    // block 18.
                    R.a3_2.b("Historique HbA1c",
                        androidx.compose.foundation.layout.a_2.n(g0.o.a, 0.0f, 8f, 0.0f, 0.0f, 13), 0L, p2.D_2.s(16), null,
                        T0.l_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131028)
                }
            }
            3 -> { // emptyResultCard
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Column layout node: measure policy, locals, key hash and modifier
                    val columnModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.c(g0.o.a, 1.0f), 32f)
                    val horizontalAlignment = g0.b_2.r
                    // The same z.m_2.c and g0.b_2.r pair builds the inner column policy in block
                    // 14, so the two columns stack their children the same way.
                    val measurePolicy = z.u_2.a(z.m_2.c, horizontalAlignment, composer, 48)
                    // composer.P and composer.n() are read before composer.Z(). This order must be
                    // kept, because the values are written into the node only after it has been
                    // opened.
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = g0.a_2.d(composer, columnModifier)
                    val nodeFactory = F0.i.b
                    // Opens the node that composer.q(true) closes at the end of this branch. There
                    // is exactly one Z() and one q(true) here, and children emitted between them
                    // belong to this column.
                    composer.Z()
                    // When composer.O is true the node is created from F0.i.b through composer.m.
                    // Otherwise composer.i0() is called instead and no factory is used.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    // The policy, then the locals, are written through U.d_2.W with the F0.i.f and
                    // F0.i.e keys. The modifier follows after the key-hash step.
                    U.d_2.W(composer, F0.i.f, measurePolicy)
                    U.d_2.W(composer, F0.i.e, locals)
                    val setKeyHash = F0.i.i
                    // The key hash is written only when composer.O is true or composer.L() differs
                    // from the hash read before Z(). When neither holds, the r3.c_2.l call is
                    // skipped.
                    if (composer.O || composer.L() != keyHash) {
                        r3.c_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    U.d_2.W(composer, F0.i.c, materialized)
                    val icon = p2.D_2.p()
                    val iconModifier = androidx.compose.foundation.layout.c_2.k(g0.o.a, 48f)
                    val mutedText = AppColorPalette.mutedText
                    // A 48f icon from p2.D_2.p() tinted with AppColorPalette.mutedText. The same
                    // mutedText value also colours the second text line below.
                    R.e1_2.a(icon, null, iconModifier, mutedText, composer, 432, 0)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(g0.o.a, 12f))
                    R.a3_2.b("Aucun r\u00e9sultat HbA1c", null, 0L, 0L, null, T0.l_2.k, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 196614, 0, 131038)
                    // The style comes from composer.l(R.j3_2.a) cast to R.i3_2, taking its l
                    // field. Block 13 reads field h of the same object instead. The cast throws if
                    // that lookup yields another type.
                    val style = (composer.l(R.j3_2.a) as R.i3_2).l
                    // Z0.i(3) and the explicit style are passed only to this line. The first text
                    // relies on defaults apart from T0.l_2.k.
                    R.a3_2.b("Ajoutez vos r\u00e9sultats de laboratoire", null, mutedText, 0L, null, null, null, 0L, null,
                        Z0.i(3), 0L, 0, false, 0, 0, null, style, composer, 6, 0, 65018)
                    // Closes the column opened by composer.Z() above. Removing it leaves the node
                    // open for whatever the caller emits next.
                    composer.q(true)
                }
            }
            4 -> { // divider
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // R.U1_2.d takes a full-width modifier from c_2.c with 1.0f. Its content is
                    // LambdaHolderOne.lambdaX, so what appears inside is decided there, not in
                    // this block.
                    R.U1_2.d(androidx.compose.foundation.layout.c_2.c(g0.o.a, 1.0f), null, null, null, null,
                        LambdaHolderOne.lambdaX, composer, 196614, 30)
                }
            }
            5 -> { // spacer16
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Blocks 5, 10 and 22 contain the same 16f call but are separate branches, so
                    // editing one leaves the other two unchanged.
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(g0.o.a, 16f))
                }
            }
            6 -> { // glycemiaButton
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // The same icon call as block 0 with the J5.G_2.q() icon. Only the 4f gap and
                    // the label differ.
                    R.e1_2.a(J5.G_2.q(), null, androidx.compose.foundation.layout.c_2.k(g0.o.a, 18f), 0L, composer, 432, 8)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(g0.o.a, 4f))
                    R.a3_2.b("Glyc\u00e9mie", null, 0L, p2.D_2.s(13), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3078, 0, 131062)
                }
            }
            7 -> { // hba1cButton
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // This is identical to block 6 apart from the "HbA1c" label text.
                    R.e1_2.a(J5.G_2.q(), null, androidx.compose.foundation.layout.c_2.k(g0.o.a, 18f), 0L, composer, 432, 8)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(g0.o.a, 4f))
                    R.a3_2.b("HbA1c", null, 0L, p2.D_2.s(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3078, 0, 131062)
                }
            }
            8 -> { // exportButton
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Takes its icon from y2.e_2.s(), unlike blocks 0, 6 and 7, which use
                    // J5.G_2.q().
                    R.e1_2.a(y2.e_2.s(), null, androidx.compose.foundation.layout.c_2.k(g0.o.a, 18f), 0L, composer, 432, 8)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(g0.o.a, 4f))
                    R.a3_2.b("Exporter", null, 0L, p2.D_2.s(13), null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 3078, 0, 131062)
                }
            }
            9 -> { // analyzeButton
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Text only, with no icon or gap, at p2.D_2.s(12), while the other button
                    // labels use 13.
                    R.a3_2.b("Analyser", null, 0L, p2.D_2.s(12), null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 3078, 0, 131062)
                }
            }
            10 -> { // spacer16Alt
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // This duplicates block 5 exactly.
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(g0.o.a, 16f))
                }
            }
            11 -> { // addButton
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // The icon is passed a null modifier with flags 48, 12, unlike the 18f
                    // modifier and 432, 8 used elsewhere. The label that follows uses default size
                    // and colour with flags 6, 0, 131070.
                    R.e1_2.a(J5.G_2.q(), null, null, 0L, composer, 48, 12)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(g0.o.a, 8f))
                    R.a3_2.b("Ajouter", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                }
            }
            12 -> { // spacer4
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Draws the smallest of the vertical z.e_2.b gaps in this class, 4f, alongside
                    // 8f, 16f and 80f.
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(g0.o.a, 4f))
                }
            }
            13 -> { // historyItem
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Reads style field h, where block 3 reads field l. The a_2.n modifier and
                    // T0.l_2.l are the same as in historyHeader, but this label relies on the
                    // style instead of a p2.D_2.s size.
                    val style = (composer.l(R.j3_2.a) as R.i3_2).h
                    R.a3_2.b("Historique",
                        androidx.compose.foundation.layout.a_2.n(g0.o.a, 0.0f, 8f, 0.0f, 0.0f, 13), 0L, 0L, null,
                        T0.l_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196662, 0, 65500)
                }
            }
            14 -> { // menuBookSection
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Box layout node
                    val boxModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.c(g0.o.a, 1.0f), 0.0f, 48f, 1)
                    // The box policy comes from g0.b_2.e and false. It is computed before
                    // composer.Z(), like the column policy in block 3.
                    val boxPolicy = z.q_2.e(g0.b_2.e, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.n()
                    val boxMaterialized = g0.a_2.d(composer, boxModifier)
                    val nodeFactory = F0.i.b
                    // Opens the outer box node. The matching composer.q(true) is the second of the
                    // two at the end of this branch.
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    // The F0.i key objects are held in locals here, because they are reused for
                    // the inner column node below.
                    val setMeasurePolicy = F0.i.f
                    U.d_2.W(composer, setMeasurePolicy, boxPolicy)
                    val setLocals = F0.i.e
                    U.d_2.W(composer, setLocals, boxLocals)
                    val setKeyHash = F0.i.i
                    // The same conditional key-hash write as in block 3, using the box's own hash.
                    if (composer.O || composer.L() != boxKeyHash) {
                        r3.c_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = F0.i.c
                    U.d_2.W(composer, setModifier, boxMaterialized)
                    // Column layout node inside the box
                    val horizontalAlignment = g0.b_2.r
                    // The inner column's hash, locals and modifier are read only after the box
                    // node is fully set up. The column is therefore nested inside the box.
                    val columnPolicy = z.u_2.a(z.m_2.c, horizontalAlignment, composer, 48)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    // The inner column materializes the plain g0.o.a modifier, so its size and
                    // padding come only from the box around it.
                    val columnMaterialized = g0.a_2.d(composer, g0.o.a)
                    // Opens the inner column node. The first composer.q(true) at the end of this
                    // branch closes it before the box is closed.
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, columnPolicy)
                    U.d_2.W(composer, setLocals, columnLocals)
                    if (composer.O || composer.L() != columnKeyHash) {
                        r3.c_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    U.d_2.W(composer, setModifier, columnMaterialized)
                    // Build the "Filled.MenuBook" vector once and cache it
                    var menuBookIcon: t0.f_2? = x0.c_2.e
                    if (menuBookIcon == null) {
                        val builder = t0.e_2("Filled.MenuBook", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = t0.G_2.a
                        val black = n0.v_2.b
                        val coverFill = n0.W_2(black)
                        // The cover outline starts from B.a_2.e(21.0f, 5.0f) instead of f6.e_2(2).
                        // The path.a() calls split it into two runs, and both go into the builder
                        // together with coverFill.
                        val path = B.a_2.e(21.0f, 5.0f)
                        path.c(-1.11f, -0.35f, -2.33f, -0.5f, -3.5f, -0.5f)
                        path.c(-1.95f, 0.0f, -4.05f, 0.4f, -5.5f, 1.5f)
                        path.c(-1.45f, -1.1f, -3.55f, -1.5f, -5.5f, -1.5f)
                        path.j(2.45f, 4.9f, 1.0f, 6.0f)
                        path.m(14.65f)
                        path.c(0.0f, 0.25f, 0.25f, 0.5f, 0.5f, 0.5f)
                        path.c(0.1f, 0.0f, 0.15f, -0.05f, 0.25f, -0.05f)
                        path.b(3.1f, 20.45f, 5.05f, 20.0f, 6.5f, 20.0f)
                        path.c(1.95f, 0.0f, 4.05f, 0.4f, 5.5f, 1.5f)
                        path.c(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f)
                        path.c(1.65f, 0.0f, 3.35f, 0.3f, 4.75f, 1.05f)
                        path.c(0.1f, 0.05f, 0.15f, 0.05f, 0.25f, 0.05f)
                        path.c(0.25f, 0.0f, 0.5f, -0.25f, 0.5f, -0.5f)
                        path.l(6.0f)
                        path.b(22.4f, 5.55f, 21.75f, 5.25f, 21.0f, 5.0f)
                        path.a()
                        path.h(21.0f, 18.5f)
                        path.c(-1.1f, -0.35f, -2.3f, -0.5f, -3.5f, -0.5f)
                        path.c(-1.7f, 0.0f, -4.15f, 0.65f, -5.5f, 1.5f)
                        path.l(8.0f)
                        path.c(1.35f, -0.85f, 3.8f, -1.5f, 5.5f, -1.5f)
                        path.c(1.2f, 0.0f, 2.4f, 0.15f, 3.5f, 0.5f)
                        path.l(18.5f)
                        path.a()
                        t0.e_2.a(builder, path.a, coverFill)
                        val firstLineFill = n0.W_2(black)
                        // Each of the three lines is a list of path node objects holding exactly
                        // eight entries, ending with the shared t0.j_2.c value. That is well under
                        // the 32 capacity given to the ArrayList.
                        val firstLine = ArrayList<Any>(32)
                        firstLine.add(t0.n_2(17.5f, 10.5f))
                        firstLine.add(t0.s_2(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f))
                        firstLine.add(t0.A_2(9.24f))
                        firstLine.add(t0.k_2(19.21f, 9.09f, 18.36f, 9.0f, 17.5f, 9.0f))
                        firstLine.add(t0.s_2(-1.7f, 0.0f, -3.24f, 0.29f, -4.5f, 0.83f))
                        firstLine.add(t0.z_2(1.66f))
                        firstLine.add(t0.k_2(14.13f, 10.85f, 15.7f, 10.5f, 17.5f, 10.5f))
                        val close = t0.j_2.c
                        firstLine.add(close)
                        // Each line is added to the builder as its own entry with its own n0.W_2
                        // fill, all built from the same black value.
                        t0.e_2.a(builder, firstLine as List<Nothing>, firstLineFill)
                        val secondLineFill = n0.W_2(black)
                        // This starts from (13.0, 12.49), and its last node returns to that point.
                        val secondLine = ArrayList<Any>(32)
                        secondLine.add(t0.n_2(13.0f, 12.49f))
                        secondLine.add(t0.z_2(1.66f))
                        secondLine.add(t0.s_2(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f))
                        secondLine.add(t0.s_2(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f))
                        secondLine.add(t0.A_2(11.9f))
                        secondLine.add(t0.s_2(-0.79f, -0.15f, -1.64f, -0.24f, -2.5f, -0.24f))
                        secondLine.add(t0.k_2(15.8f, 11.66f, 14.26f, 11.96f, 13.0f, 12.49f))
                        secondLine.add(close)
                        t0.e_2.a(builder, secondLine as List<Nothing>, secondLineFill)
                        val thirdLineFill = n0.W_2(black)
                        // Starts and ends at (17.5, 14.33), as the final t0.k_2 node shows.
                        val thirdLine = ArrayList<Any>(32)
                        thirdLine.add(t0.n_2(17.5f, 14.33f))
                        thirdLine.add(t0.s_2(-1.7f, 0.0f, -3.24f, 0.29f, -4.5f, 0.83f))
                        thirdLine.add(t0.z_2(1.66f))
                        thirdLine.add(t0.s_2(1.13f, -0.64f, 2.7f, -0.99f, 4.5f, -0.99f))
                        thirdLine.add(t0.s_2(0.88f, 0.0f, 1.73f, 0.09f, 2.5f, 0.26f))
                        thirdLine.add(t0.z_2(-1.52f))
                        thirdLine.add(t0.k_2(19.21f, 14.41f, 18.36f, 14.33f, 17.5f, 14.33f))
                        thirdLine.add(close)
                        t0.e_2.a(builder, thirdLine as List<Nothing>, thirdLineFill)
                        // builder.b() runs after the cover and all three lines have been added.
                        // The order of the additions is the order of the entries in the icon.
                        menuBookIcon = builder.b()
                        x0.c_2.e = menuBookIcon
                    }
                    val mutedText = AppColorPalette.mutedText
                    // The tint is derived from mutedText with 0.4 through n0.v_2.b. The hint below
                    // uses 0.7 of the same colour, so the icon and the two texts share one base
                    // colour.
                    val iconTint = n0.v_2.b(0.4f, mutedText)
                    // The icon is drawn at 64f, followed by z.e_2.b with a 16f modifier.
                    R.e1_2.a(menuBookIcon, null, androidx.compose.foundation.layout.c_2.k(g0.o.a, 64f), iconTint, composer, 432, 0)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(g0.o.a, 16f))
                    // Both texts are looked up by integer resource id through y2.e_2.y with the
                    // composer. The wording therefore lives in resources, not in this file.
                    R.a3_2.b(y2.e_2.y(2131689788, composer), null, mutedText, 0L, null, T0.l_2.f, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 196608, 0, 131034)
                    val hint = y2.e_2.y(2131689795, composer)
                    val hintSize = p2.D_2.s(13)
                    R.a3_2.b(hint, null, n0.v_2.b(0.7f, mutedText), hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3072, 0, 131058)
                    // Two closes, in reverse order of opening. The first ends the inner column and
                    // the second ends the outer box, matching the two composer.Z() calls.
                    composer.q(true)
                    composer.q(true)
                }
            }
            15 -> { // spacer80
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // The largest gap in this class at 80f. It is otherwise identical to the other
                    // z.e_2.b spacer blocks.
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(g0.o.a, 80f))
                }
            }
            16 -> { // outlinedLabel
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Resource id 2131689500 also appears in blocks 24 and 28 and in the dialog's
                    // second action. Changing that resource changes all four places.
                    R.a3_2.b(y2.e_2.y(2131689500, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            17 -> { // textButtonLabel
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    val label = y2.e_2.y(2131689521, composer)
                    val labelSize = p2.D_2.s(12)
                    // Colour comes from AppColorPalette.primary.value, while other blocks pass
                    // palette entries directly. The flags 200064, 0, 131026 go with setting
                    // colour, size and T0.l_2.f together.
                    R.a3_2.b(label, null, AppColorPalette.primary.value, labelSize, null, T0.l_2.f, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 200064, 0, 131026)
                }
            }
            18 -> { // outlinedButtonIcon
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    val markSize = p2.D_2.s(20)
                    // The "G" mark's colour is built by n0.M_2.d from a fixed Long literal rather
                    // than taken from AppColorPalette, so theme changes do not reach it.
                    R.a3_2.b("G", null, n0.M_2.d(4282549748L), markSize, null, T0.l_2.l, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 200070, 0, 131026)
                    // The helper receives g0.o.a, 8f, the composer, a resource id and the composer
                    // again. Its result is used as the label string shown next.
                    val label = com.google.android.recaptcha.internal.a_2.j(g0.o.a, 8f, composer, 2131689522, composer)
                    val labelSize = p2.D_2.s(14)
                    R.a3_2.b(label, null, AppColorPalette.buttonText, labelSize, null, T0.l_2.f, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 200064, 0, 131026)
                }
            }
            19 -> { // outlinedButtonIconAlt
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    val icon = d7.a_2.v()
                    val iconTint = AppColorPalette.accentIcon
                    // Icon from d7.a_2.v() at 20f, tinted with AppColorPalette.accentIcon. Its
                    // flags 3504, 0 differ from the 432 used by the untinted icons.
                    R.e1_2.a(icon, null, androidx.compose.foundation.layout.c_2.k(g0.o.a, 20f), iconTint, composer, 3504, 0)
                    // The same helper and 8f as block 18 with a different resource id. The label
                    // style matches block 18 exactly.
                    val label = com.google.android.recaptcha.internal.a_2.j(g0.o.a, 8f, composer, 2131689532, composer)
                    val labelSize = p2.D_2.s(14)
                    R.a3_2.b(label, null, AppColorPalette.buttonText, labelSize, null, T0.l_2.f, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 200064, 0, 131026)
                }
            }
            20 -> { // materialDialog
                // This is the only branch that reads scope. It must be an O5.g_2, or the cast
                // throws before any flags are checked.
                val dialogScope = scope as O5.g_2
                val composer = rawComposer as U.p_2
                var changed = (rawChanged as Number).toInt()
                // This runs only when bits 2 and 4 are both clear. Bit 8 then chooses composer.g
                // or composer.i on the scope, and a true result adds 4 while false adds 2. For
                // example, changed = 0 with g returning true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (if ((changed and 8) == 0) composer.g(dialogScope) else composer.i(dialogScope)) 4 else 2
                }
                // This uses a 0x13 mask instead of 0x11. Skipping needs 0x02 and 0x10 set and 0x01
                // clear, then C() returning true. With changed = 4 from above, the mask gives 0,
                // so the branch draws.
                if ((changed and 0x13) == 0x12 && composer.C()) {
                    composer.P()
                } else {
                    // Shifting left by 15 and masking with 0x70000 moves changed bits 2, 4 and 8
                    // into 0x10000, 0x20000 and 0x40000. With changed = 4 that gives 0x20000, so
                    // the flags passed are 0x40000 or 0x20000 = 0x60000.
                    dialogScope.b(y2.e_2.y(2131689936, composer), null, null, false, null, composer,
                        0x40000 or ((changed shl 15) and 0x70000))
                    // Shifting by 12 and masking with 0xe000 moves bits 2, 4 and 8 into 0x2000,
                    // 0x4000 and 0x8000. With changed = 4 the flags become 0x8000 or 0x4000 =
                    // 0xC000.
                    dialogScope.a(y2.e_2.y(2131689500, composer), null, null, null, composer,
                        0x8000 or ((changed shl 12) and 0xe000))
                }
            }
            21 -> { // spacer8
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // The 8f gap, otherwise the same as the other z.e_2.b spacer blocks.
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(g0.o.a, 8f))
                }
            }
            22 -> { // lazyItemSpacer
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // This repeats blocks 5 and 10 exactly, with its own entry in the companion.
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(g0.o.a, 16f))
                }
            }
            23 -> { // buttonLabel
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Uses resource id 2131689499, one less than the id shared by blocks 16, 24
                    // and 28. All the default-styled labels pass flags 0, 0, 131070.
                    R.a3_2.b(y2.e_2.y(2131689499, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                }
            }
            24 -> { // textButtonSecondary
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // The same id and arguments as blocks 16 and 28, so all three draw the same
                    // label.
                    R.a3_2.b(y2.e_2.y(2131689500, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                }
            }
            25 -> { // textButtonTertiary
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Resource id 2131689906, styled like the other plain labels.
                    R.a3_2.b(y2.e_2.y(2131689906, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                }
            }
            26 -> { // textButtonQuaternary
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Resource id 2131689909. Only the id separates it from blocks 25 and 27.
                    R.a3_2.b(y2.e_2.y(2131689909, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                }
            }
            27 -> { // textButtonQuinary
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Resource id 2131689907.
                    R.a3_2.b(y2.e_2.y(2131689907, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                }
            }
            28 -> { // textButtonSenary
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // This is identical to blocks 16 and 24.
                    R.a3_2.b(y2.e_2.y(2131689500, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                }
            }
            else -> { // textButtonDefault
                val composer = rawComposer as U.p_2
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 0x10 && composer.C()) {
                    composer.P()
                } else {
                    // Reached for index 29 and for any index outside 0 to 28. The colour is
                    // n0.v_2.d at factor 0.6 through n0.v_2.b, with text size 14 from p2.D_2.s.
                    R.a3_2.b(y2.e_2.y(2131689951, composer), null, n0.v_2.b(0.6f, n0.v_2.d), p2.D_2.s(14), null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
                }
            }
        }
        // Every branch returns Unit, whether it drew or called composer.P().
        return Unit
    }
}
