/*
 * Gathers many small screen contents into one callable class that picks what to draw from index:
 * labels, icons with French texts, texts looked up by id, two status rows, a loading row, a title
 * block and three empty slots. invoke first tests whether drawing can be skipped, then runs the
 * single branch for index. Two drawings built from point lists on first use, in branches 7 and 10,
 * are cached in shared fields for reuse. The companion holds one ready instance per index from 0
 * to 29, plus two lambdas that show Envoyer and Fermer with the Material 3 Text.
 */
package app.ui.screens

import app.ui.DbUtil as FormLabels
import app.ui.LoadingIcons
import g3.AppColors

/**
 * Composable content blocks of the screens, selected by [index].
 */
class ScreenComposables(val index: Int) : (U.p_2, Int) -> Unit {

    /**
     * Only the low two bits of changed are tested here; every other part of invoke depends on
     * index alone.
     */
    override fun invoke(composer: U.p_2, changed: Int) {
        // Base value that branches 9, 10, 13, 15 and 19 use directly or extend; the other branches
        // do not read it.
        val modifier = g0.o.a
        // Nothing to draw again when the composer may skip this group.
        if ((changed and 3) == 2 && composer.C()) {
            // Example: changed 6 gives 6 and 3 = 2, so when C() is true, P() runs and nothing is
            // drawn; changed 7 gives 3, so drawing goes ahead whatever C() returns.
            composer.P()
            return
        }
        // Indices 0 to 28 each have their own branch; 29, and any value outside that range, falls
        // to else.
        when (index) {
            0 -> {
                // Branches 0 and 2 both call fieldLabel with a string looked up by id; they differ
                // in the boolean (true here, false in 2) and in the trailing numbers.
                FormLabels.fieldLabel(y2.e_2.y(2131690024, composer), true, 0L, 0L, composer, 48, 12)
            }
            1 -> {
                // Branches 1, 4, 5, 8, 11, 14, 18, 19 and 21 pass a literal French string as the
                // second argument, 3 and 20 look one up by id, and 7, 26 and 28 pass null.
                R.e1_2.a(q2.r_2.w(), "Choisir date", null, 0L, composer, 48, 12)
            }
            2 -> {
                FormLabels.fieldLabel(y2.e_2.y(2131690030, composer), false, 0L, 0L, composer, 0, 14)
            }
            3 -> {
                R.e1_2.a(Y3.b_2.n(), y2.e_2.y(2131689583, composer), null, 0L, composer, 0, 12)
            }
            4 -> {
                // 4 and 5 form a pair with the same trailing 48 and 4; they are told apart by
                // icon, text and the successColor or refuseColor from AppColors.
                R.e1_2.a(X4.u0_2.t(), "Accepter", null, AppColors.successColor, composer, 48, 4)
            }
            5 -> {
                R.e1_2.a(J5.G_2.r(), "Refuser", null, AppColors.refuseColor, composer, 48, 4)
            }
            6 -> {
                // 6, 22 and 23 make the same call and differ only in the string id, so changing
                // the other arguments in one leaves the other two as they are.
                R.a3_2.b(
                    y2.e_2.y(2131689992, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070
                )
            }
            7 -> {
                // The shared field is null until this branch first stores a value into it; later
                // invocations find it set and skip the whole point list below.
                var searchIcon = d7.a_2.h
                if (searchIcon == null) {
                    // Built with the name Filled.Search and four 24.0f values; the points added
                    // below are joined to it before b() is called.
                    val builder = t0.e_2("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = t0.G_2.a
                    val fill = n0.W_2(n0.v_2.b)
                    val path = f6.e_2(2)
                    path.h(15.5f, 14.0f)
                    path.e(-0.79f)
                    path.g(-0.28f, -0.27f)
                    path.b(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                    path.b(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                    path.j(3.0f, 5.91f, 3.0f, 9.5f)
                    path.j(5.91f, 16.0f, 9.5f, 16.0f)
                    path.c(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                    path.g(0.27f, 0.28f)
                    path.m(0.79f)
                    path.g(5.0f, 4.99f)
                    path.f(20.49f, 19.0f)
                    path.g(-4.99f, -5.0f)
                    path.a()
                    path.h(9.5f, 14.0f)
                    path.b(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                    path.j(7.01f, 5.0f, 9.5f, 5.0f)
                    path.j(14.0f, 7.01f, 14.0f, 9.5f)
                    path.j(11.99f, 14.0f, 9.5f, 14.0f)
                    path.a()
                    // The finished points and the fill are handed to the builder, and b() yields
                    // the value that is stored back into d7.a_2.h.
                    t0.e_2.a(builder, path.a, fill)
                    searchIcon = builder.b()
                    d7.a_2.h = searchIcon
                }
                // Draws from the cached value, so only the first invocation of this branch pays
                // for the construction above.
                R.e1_2.a(searchIcon, null, null, 0L, composer, 48, 12)
            }
            8 -> {
                R.e1_2.a(a4.g_2.j(), "Effacer", null, 0L, composer, 48, 12)
            }
            9 -> {
                // Branches 9, 10, 13 and 15 share one sequence: read P, n() and a value derived
                // from the modifier, call Z(), call m(nodeFactory) when O is true or i0() when it
                // is false, write three values with W, then draw the children and end with
                // q(true).
                val rowModifier = androidx.compose.foundation.layout.a_2.k(modifier, 10, 6)
                val verticalAlignment = g0.b_2.o
                val measurePolicy = z.T_2.a(z.m_2.a, verticalAlignment, composer, 48)
                val compositeKeyHash = composer.P
                val localMap = composer.n()
                val materialized = g0.a_2.d(composer, rowModifier)
                val nodeFactory = F0.i.b
                composer.Z()
                // O decides between m and i0; the same flag also forces the key-hash step below.
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, F0.i.f, measurePolicy)
                U.d_2.W(composer, F0.i.e, localMap)
                val setKeyHash = F0.i.i
                // Runs when O is set or when L() differs from the hash read from P before Z();
                // when neither holds, the step is skipped.
                if (composer.O || composer.L() != compositeKeyHash) {
                    r3.c_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                U.d_2.W(composer, F0.i.c, materialized)
                val checkIcon = X4.u0_2.t()
                val color = AppColors.successColor
                // The icon and the text both take color, so changing successColor recolors the
                // whole row.
                R.e1_2.a(checkIcon, null, androidx.compose.foundation.layout.c_2.k(modifier, 16), color, composer, 432, 0)
                R.a3_2.b(
                    com.google.android.recaptcha.internal.a_2.j(modifier, 4, composer, 2131689986, composer), null, color,
                    p2.D_2.s(12), null, T0.l_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199680, 0, 131026
                )
                // Mirrors the Z() call at the start of this branch; the icon and the text are
                // emitted between the two calls.
                composer.q(true)
            }
            10 -> {
                val rowModifier = androidx.compose.foundation.layout.a_2.k(modifier, 10, 6)
                val verticalAlignment = g0.b_2.o
                val measurePolicy = z.T_2.a(z.m_2.a, verticalAlignment, composer, 48)
                val compositeKeyHash = composer.P
                val localMap = composer.n()
                val materialized = g0.a_2.d(composer, rowModifier)
                val nodeFactory = F0.i.b
                composer.Z()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, F0.i.f, measurePolicy)
                U.d_2.W(composer, F0.i.e, localMap)
                val setKeyHash = F0.i.i
                if (composer.O || composer.L() != compositeKeyHash) {
                    r3.c_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                U.d_2.W(composer, F0.i.c, materialized)
                // Same caching as branch 7, this time in a4.g_2.g, for the drawing named
                // Filled.HourglassTop.
                var hourglassIcon = a4.g_2.g
                if (hourglassIcon == null) {
                    val builder = t0.e_2("Filled.HourglassTop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = t0.G_2.a
                    val fill = n0.W_2(n0.v_2.b)
                    val path = f6.e_2(2)
                    path.h(6.0f, 2.0f)
                    path.g(0.01f, 6.0f)
                    path.f(10.0f, 12.0f)
                    path.g(-3.99f, 4.01f)
                    B.a_2.r(path, 6.0f, 22.0f, 12.0f, -6.0f)
                    path.g(-4.0f, -4.0f)
                    path.g(4.0f, -3.99f)
                    path.l(2.0f)
                    path.d(6.0f)
                    path.a()
                    path.h(16.0f, 16.5f)
                    path.l(20.0f)
                    path.d(8.0f)
                    path.m(-3.5f)
                    path.g(4.0f, -4.0f)
                    path.f(16.0f, 16.5f)
                    path.a()
                    t0.e_2.a(builder, path.a, fill)
                    hourglassIcon = builder.b()
                    a4.g_2.g = hourglassIcon
                }
                // Like successColor in branch 9, pendingColor is shared by the icon and the En
                // attente text.
                val color = AppColors.pendingColor
                R.e1_2.a(hourglassIcon, null, androidx.compose.foundation.layout.c_2.k(modifier, 16), color, composer, 432, 0)
                // Called between the icon and the text with a value derived from modifier and 4;
                // branch 9 has no such call and gives 4 to the text's first argument instead.
                z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 4))
                R.a3_2.b(
                    "En attente", null, color, p2.D_2.s(12), null, T0.l_2.f, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199686, 0, 131026
                )
                composer.q(true)
            }
            11 -> {
                // 11 and 18 make the same call with n0.v_2.d as fourth argument and 3120 and 4,
                // while 14 passes 0L with 48 and 12; editing one of them leaves the others
                // unchanged.
                R.e1_2.a(Y3.b_2.n(), "Retour", null, n0.v_2.d, composer, 3120, 4)
            }
            // 12, 16 and 17 draw nothing; emptyContent, emptyContentSecond and emptyContentThird
            // point at them.
            12 -> {
            }
            13 -> {
                // Unlike 9, 10 and 15, this branch uses z.u_2.a with z.m_2.c and g0.b_2.q and
                // passes modifier unchanged.
                val measurePolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
                val compositeKeyHash = composer.P
                val localMap = composer.n()
                val materialized = g0.a_2.d(composer, modifier)
                val nodeFactory = F0.i.b
                composer.Z()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, F0.i.f, measurePolicy)
                U.d_2.W(composer, F0.i.e, localMap)
                val setKeyHash = F0.i.i
                if (composer.O || composer.L() != compositeKeyHash) {
                    r3.c_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                U.d_2.W(composer, F0.i.c, materialized)
                // The first text gets p2.D_2.s(18) and T0.l_2.l; the second, below, gets
                // p2.D_2.s(12) and secondaryTextColor.
                R.a3_2.b(
                    y2.e_2.y(2131690039, composer), null, 0L, p2.D_2.s(18), null, T0.l_2.l, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030
                )
                val subtitle = y2.e_2.y(2131690038, composer)
                val subtitleSize = p2.D_2.s(12)
                R.a3_2.b(
                    subtitle, null, AppColors.secondaryTextColor, subtitleSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3072, 0, 131058
                )
                composer.q(true)
            }
            14 -> {
                R.e1_2.a(Y3.b_2.n(), "Retour", null, 0L, composer, 48, 12)
            }
            15 -> {
                // Same sequence as branch 9, but on the unmodified modifier; inside it,
                // loadingSpinner with 28f comes before a text looked up by id 2131690037.
                val verticalAlignment = g0.b_2.o
                val measurePolicy = z.T_2.a(z.m_2.a, verticalAlignment, composer, 48)
                val compositeKeyHash = composer.P
                val localMap = composer.n()
                val materialized = g0.a_2.d(composer, modifier)
                val nodeFactory = F0.i.b
                composer.Z()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, F0.i.f, measurePolicy)
                U.d_2.W(composer, F0.i.e, localMap)
                val setKeyHash = F0.i.i
                if (composer.O || composer.L() != compositeKeyHash) {
                    r3.c_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                U.d_2.W(composer, F0.i.c, materialized)
                LoadingIcons.loadingSpinner(null, 28f, true, 0L, composer, 432, 9)
                R.a3_2.b(
                    com.google.android.recaptcha.internal.a_2.j(modifier, 8, composer, 2131690037, composer), null, 0L, 0L,
                    null, T0.l_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0,
                    131038
                )
                composer.q(true)
            }
            16 -> {
            }
            17 -> {
            }
            18 -> {
                R.e1_2.a(Y3.b_2.n(), "Retour", null, n0.v_2.d, composer, 3120, 4)
            }
            19 -> {
                val cameraIcon = z4.b_2.w()
                val tint = n0.v_2.d
                // The only branch that passes both a literal string and a value derived from
                // modifier, with 18, to the icon call.
                R.e1_2.a(cameraIcon, "Changer photo", androidx.compose.foundation.layout.c_2.k(modifier, 18), tint, composer, 3504, 0)
            }
            20 -> {
                // Same call as branch 3; backIconLabelledSecond points here.
                R.e1_2.a(Y3.b_2.n(), y2.e_2.y(2131689583, composer), null, 0L, composer, 0, 12)
            }
            21 -> {
                R.e1_2.a(q2.r_2.x(), "Supprimer", null, AppColors.deleteColor, composer, 48, 4)
            }
            22 -> {
                R.a3_2.b(
                    y2.e_2.y(2131690067, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070
                )
            }
            23 -> {
                R.a3_2.b(
                    y2.e_2.y(2131690066, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131070
                )
            }
            24 -> {
                // 24, 25 and 27 pass literal labels with true and 54, while the else branch passes
                // Type with false and 6.
                FormLabels.fieldLabel("Medecin", true, 0L, 0L, composer, 54, 12)
            }
            25 -> {
                FormLabels.fieldLabel("Date", true, 0L, 0L, composer, 54, 12)
            }
            26 -> {
                R.e1_2.a(q2.r_2.w(), null, null, 0L, composer, 48, 12)
            }
            27 -> {
                FormLabels.fieldLabel("Heure", true, 0L, 0L, composer, 54, 12)
            }
            28 -> {
                R.e1_2.a(a4.g_2.o(), null, null, 0L, composer, 48, 12)
            }
            else -> {
                // Reached by typeLabel (29) and by any index outside 0 to 28, for example
                // ScreenComposables(30) or ScreenComposables(-1).
                FormLabels.fieldLabel("Type", false, 0L, 0L, composer, 6, 14)
            }
        }
    }

    /**
     * Each instance is created once with its index, so callers reuse these objects instead of
     * building new ones; the name beside each points to the branch it draws.
     */
    companion object {
        @JvmField
        val label2131690024 = ScreenComposables(0)

        @JvmField
        val chooseDateIcon = ScreenComposables(1)

        @JvmField
        val label2131690030 = ScreenComposables(2)

        @JvmField
        val backIconLabelled = ScreenComposables(3)

        @JvmField
        val acceptIcon = ScreenComposables(4)

        @JvmField
        val refuseIcon = ScreenComposables(5)

        @JvmField
        val text2131689992 = ScreenComposables(6)

        @JvmField
        val searchIcon = ScreenComposables(7)

        @JvmField
        val clearIcon = ScreenComposables(8)

        @JvmField
        val checkStatusRow = ScreenComposables(9)

        @JvmField
        val pendingStatusRow = ScreenComposables(10)

        @JvmField
        val whiteBackIcon = ScreenComposables(11)

        @JvmField
        val emptyContent = ScreenComposables(12)

        @JvmField
        val titleSubtitleColumn = ScreenComposables(13)

        @JvmField
        val backIcon = ScreenComposables(14)

        @JvmField
        val loadingRow = ScreenComposables(15)

        @JvmField
        val emptyContentSecond = ScreenComposables(16)

        @JvmField
        val emptyContentThird = ScreenComposables(17)

        @JvmField
        val whiteBackIconSecond = ScreenComposables(18)

        @JvmField
        val changePhotoIcon = ScreenComposables(19)

        @JvmField
        val backIconLabelledSecond = ScreenComposables(20)

        @JvmField
        val deleteIcon = ScreenComposables(21)

        @JvmField
        val text2131690067 = ScreenComposables(22)

        @JvmField
        val text2131690066 = ScreenComposables(23)

        @JvmField
        val doctorLabel = ScreenComposables(24)

        @JvmField
        val dateLabel = ScreenComposables(25)

        @JvmField
        val dateIcon = ScreenComposables(26)

        @JvmField
        val timeLabel = ScreenComposables(27)

        @JvmField
        val timeIcon = ScreenComposables(28)

        /**
         * Index 29 has no explicit branch, so this instance depends on the else branch staying as
         * it is.
         */
        @JvmField
        val typeLabel = ScreenComposables(29)

        /** The labels of EmptyStateContent's send button and of GlycemiaContent's close button. */
        @JvmField
        val actionButtonContent: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.material3.Text("Envoyer") }

        @JvmField
        val actionContent: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.material3.Text("Fermer") }
    }
}
