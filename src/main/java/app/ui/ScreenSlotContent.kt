/*
 * Renders one of twenty-five slot bodies chosen by the slot index, and every body reads the single
 * stateHolder and casts its value to the type that slot expects. invoke receives a scope object, a
 * composer and an integer of changed flags, switches on slot, and either runs the body inline or
 * forwards the same three arguments to a private render method. Each body first masks the flags
 * and, when the masked bits match and composer.C() agrees, calls composer.P() and emits nothing.
 * Layout nodes are opened with composer.Z() and closed with composer.q(true), and branch groups
 * opened with composer.V(key) are closed with composer.q(false), so these calls must stay balanced
 * when a body is edited. Vector icons are built on first use and kept in static fields.
 */
package app.ui

import R.D2_2
import R.Q1_2
import R.a3_2
import R.e1_2
import R.i0_2
import R.i3_2
import R.j3_2
import R.k0_2

import U.S0_2
import U.T0_2
import U.h0_2

import X4.u0_2

import android.net.Uri

import androidx.compose.foundation.layout.FillElement

import app.ui.screens.ComposableCache
import app.ui.screens.MealComponents
import app.ui.screens.ReviewsUiState
import app.ui.screens.SharedPatientUiState

import app.viewmodel.AuthUiState
import app.viewmodel.DocumentUiState as DocumentState
import app.viewmodel.FamilyUiState
import app.viewmodel.GlucoseUiState
import app.viewmodel.HbA1cState
import app.viewmodel.AuthUiState as LoginUiState
import app.viewmodel.PatientEditUiState
import app.viewmodel.PedometerUiState
import app.viewmodel.PredictiveUiState
import app.viewmodel.LoginMode as UserRole
import app.ui.StateUpdater as ScreenSlotCallback
import app.ui.StateUpdateLambda as ScreenSlotAction

import app.theme.AppColors

/**
 * Composable slot bodies that all read the same state; [slot] selects which body runs.
 */
class ScreenSlotContent(@JvmField val stateHolder: U.X_2<*>, @JvmField val slot: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Slot 8 body. It draws a column with a header card, a summary card, a title, and then exactly
     * one of four states: spinner, error text, empty message or review list. Unlike the other
     * bodies, o1 here is the padding value, and it affects both the layout and the skip test.
     */
    private fun renderReviews(o1: Any?, o2: Any?, o3: Any?): Any {
        val padding = o1 as z.N
        val composer = o2 as U.p_2
        val changed = (o3 as Number).toInt()
        // The padding takes part in the flags. When bits 6 of changed are clear,
        // composer.g(padding) decides between OR-ing in 4 or 2. For example, changed 0 with g
        // returning true gives dirty 4, and 4 and 0x13 is 0, not 18, so the body renders. Changed
        // 18 already has bit 2 set, so dirty stays 18, and skipping then depends only on
        // composer.C().
        val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.C()) {
            composer.P()
        } else {
            // g0.o.a is the base that every modifier chain in this body starts from. Only the
            // outer column gets the padding-derived chain.
            val emptyModifier = g0.o.a
            // The column modifier chains c_2.c's element, the padding through a_2.i, and then
            // a_2.k with 16f and 12f. The padding passed in by the caller is applied before those
            // two fixed values.
            val columnModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, padding), 16f, 12f
            )
            val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
            // From here to the U.d_2.W calls is the node-emission sequence repeated across this
            // file. It saves composer.P, takes composer.n() and g0.a_2.d(composer, modifier),
            // calls composer.Z(), and then either creates a node with nodeFactory when composer.O
            // is true or calls composer.i0() otherwise.
            val keyHash = composer.P
            val localMap: h0_2 = composer.n()
            val materialized = g0.a_2.d(composer, columnModifier)
            val nodeFactory = F0.i.b
            composer.Z()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = F0.i.f
            // The measure policy, the local map and the materialized modifier are written through
            // U.d_2.W with F0.i.f, F0.i.e and F0.i.c. The saved hash is pushed through r3.c_2.l
            // only when composer.O is set or composer.L() no longer equals it.
            U.d_2.W(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = F0.i.e
            U.d_2.W(composer, setLocalMap, localMap)
            val setKeyHash = F0.i.i
            if (composer.O || composer.L() != keyHash) {
                r3.c_2.l(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = F0.i.c
            U.d_2.W(composer, setModifier, materialized)
            val headerRadius = 14f
            val headerShape = G.e_2.a(headerRadius)
            val colorSchemeLocal: T0_2 = k0_2.a
            val headerColor = (composer.l(colorSchemeLocal) as i0_2).c
            // reviewsState is the same object as stateHolder. It is handed to ScreenSlotInner with
            // index 19 for the header and to ScreenSlotAction with index 10 for the list, so those
            // helpers see exactly the state the branches below read.
            val reviewsState: U.X_2<*> = this.stateHolder
            // The header card's content is ScreenSlotInner(reviewsState, 19) wrapped by c0.b_2.c
            // under a literal key. Its shape radius is headerRadius, and its colour is field c of
            // the i0_2 read through k0_2.a.
            D2_2.a(
                androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), headerShape, headerColor, 0L, 0.0f, 0.0f, null,
                c0.b_2.c(-1544352076, ScreenSlotInner(reviewsState, 19), composer), composer, 12582918, 120
            )
            // gap is shared by three things: the spacer height below the header, the summary
            // card's shape radius, and the list spacing given to z.m_2.g. Changing it moves all
            // three together.
            val gap = 10f
            z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, gap))
            val summaryShape = G.e_2.a(gap)
            // The summary card takes a fixed composable, ComposableCache.lambda3, so it does not
            // read the reviews state. Only its colour, n0.v_2.b(0.5f, AppColors.surfaceMuted), is
            // computed here.
            val summaryColor = n0.v_2.b(0.5f, AppColors.surfaceMuted)
            D2_2.a(
                androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), summaryShape, summaryColor, 0L, 0.0f, 0.0f, null,
                ComposableCache.lambda3, composer, 12582918, 120
            )
            // headerRadius also serves as the height of the spacer before the title. Editing the
            // header's corner value therefore changes this spacing too.
            z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, headerRadius))
            a3_2.b(
                "Avis re\u00e7us", null, 0L, p2.D_2.s(15), null, T0.l_2.k, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 199686, 0, 131030
            )
            z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, 8f))
            // The four-way choice is ordered. isLoading wins, then a non-null error, then an empty
            // reviews list, and only otherwise the list, and each test re-reads
            // reviewsState.value. For example, a state that is loading and also has an error still
            // shows the spinner branch.
            val isLoading = (reviewsState.value as ReviewsUiState).isLoading
            val center = g0.b_2.e
            if (isLoading) {
                // Each branch opens its own composer.V group with a distinct literal key, so the
                // structure emitted by one branch stays apart from the others. The matching
                // q(false) must remain the branch's last call.
                composer.V(-469380033)
                // The three non-list branches build the same full-width box: 48f is passed to
                // a_2.n with the mask value 13, and the policy comes from z.q_2.e with g0.b_2.e.
                // Only the child differs between them.
                val boxModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), 0.0f, 48f, 0.0f, 0.0f, 13
                )
                val boxPolicy = z.q_2.e(center, false)
                val boxKeyHash = composer.P
                val boxLocalMap: h0_2 = composer.n()
                val boxMaterialized = g0.a_2.d(composer, boxModifier)
                composer.Z()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, setMeasurePolicy, boxPolicy)
                U.d_2.W(composer, setLocalMap, boxLocalMap)
                if (composer.O || composer.L() != boxKeyHash) {
                    r3.c_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                U.d_2.W(composer, setModifier, boxMaterialized)
                // Q1_2.a is called with all defaults except the composer, unlike the spinners
                // elsewhere in this file, which pass a size modifier and a colour.
                Q1_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                // q(true) closes the box node opened by composer.Z() above, and only then does
                // q(false) close the V group. Reversing the two would break the nesting.
                composer.q(true)
                composer.q(false)
            } else if ((reviewsState.value as ReviewsUiState).error != null) {
                composer.V(-469372631)
                val boxModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), 0.0f, 48f, 0.0f, 0.0f, 13
                )
                val boxPolicy = z.q_2.e(center, false)
                val boxKeyHash = composer.P
                val boxLocalMap: h0_2 = composer.n()
                val boxMaterialized = g0.a_2.d(composer, boxModifier)
                composer.Z()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, setMeasurePolicy, boxPolicy)
                U.d_2.W(composer, setLocalMap, boxLocalMap)
                if (composer.O || composer.L() != boxKeyHash) {
                    r3.c_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                U.d_2.W(composer, setModifier, boxMaterialized)
                // The error text comes from internal.a_2.x given the prefix "Erreur : " and the
                // error value. Its colour is field w of the i0_2 from colorSchemeLocal, and
                // Z0.i(3) is passed in the same position as in the empty-list message.
                a3_2.b(
                    com.google.android.recaptcha.internal.a_2.x("Erreur : ", (reviewsState.value as ReviewsUiState).error), null,
                    (composer.l(colorSchemeLocal) as i0_2).w, 0L, null, null, null, 0L, null, Z0.i(3), 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 130554
                )
                composer.q(true)
                composer.q(false)
            } else if ((reviewsState.value as ReviewsUiState).reviews.isEmpty()) {
                composer.V(-469358841)
                val boxModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f), 0.0f, 48f, 0.0f, 0.0f, 13
                )
                val boxPolicy = z.q_2.e(center, false)
                val boxKeyHash = composer.P
                val boxLocalMap: h0_2 = composer.n()
                val boxMaterialized = g0.a_2.d(composer, boxModifier)
                composer.Z()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, setMeasurePolicy, boxPolicy)
                U.d_2.W(composer, setLocalMap, boxLocalMap)
                if (composer.O || composer.L() != boxKeyHash) {
                    r3.c_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                U.d_2.W(composer, setModifier, boxMaterialized)
                // The empty message uses AppColors.textMuted and passes 6 in the flag position
                // where the error text passes 0.
                a3_2.b(
                    "Aucun avis publi\u00e9 pour le moment.", null, AppColors.textMuted, 0L, null, null, null, 0L, null,
                    Z0.i(3), 0L, 0, false, 0, 0, null, null, composer, 6, 0, 130554
                )
                composer.q(true)
                composer.q(false)
            } else {
                // The list branch opens an outer group, and nested inside it a second group that
                // only guards the cached lambda. These are closed by the two q(false) calls in
                // reverse order.
                composer.V(-1664816484)
                val listSpacing = z.m_2.g(gap)
                val listModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                composer.V(-469340918)
                // The content lambda lives in the composer's slot. composer.L() returns the stored
                // value, and a new ScreenSlotAction(reviewsState, 10) is built and stored through
                // composer.f0 when the slot holds the U.l_2.a marker or composer.g(reviewsState)
                // reports a change. Otherwise the stored one is reused.
                val stateChanged = composer.g(reviewsState)
                var listContent = composer.L()
                if (stateChanged || listContent === U.l_2.a) {
                    listContent = ScreenSlotAction(reviewsState as U.X_2<Any?>, 10)
                    composer.f0(listContent)
                }
                @Suppress("UNCHECKED_CAST")
                val content = listContent as (Any?) -> Any?
                composer.q(false)
                // J5.G_2.c receives the full-width modifier, the spacing from z.m_2.g(gap) and the
                // cached content. The list items are produced by that lambda, not by this method.
                J5.G_2.c(listModifier, null, null, false, listSpacing, null, null, false, content, composer, 24582, 238)
                composer.q(false)
            }
            // Closes the column node opened before the header card. It runs after whichever of the
            // four branches was taken.
            composer.q(true)
        }
        return Unit
    }

    /**
     * Slot 12 body. It draws a row of two stat cells, distance and calories, from
     * PedometerUiState. o1 is only type-checked, so the call fails if the caller passes a
     * different scope type.
     */
    private fun renderStats(o1: Any?, o2: Any?, o3: Any?): Any {
        o1 as androidx.compose.foundation.lazy.a_2
        val composer = o2 as U.p_2
        val changed = (o3 as Number).toInt()
        // This skip test is shared by every body except renderReviews, and it inspects only bits
        // 0x10 and 0x1 of changed. For example, changed 16 gives 16 and 0x11 equal to 16, so
        // composer.C() decides whether composer.P() runs instead. Changed 17 or 0 never equals 16,
        // so the body always renders.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val emptyModifier = g0.o.a
            val rowModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
            // The row policy gets spacing from z.m_2.g(12f) and the alignment g0.b_2.n. The flag
            // value 6 is passed through unchanged.
            val rowPolicy = z.T_2.a(z.m_2.g(12f), g0.b_2.n, composer, 6)
            val keyHash = composer.P
            val localMap: h0_2 = composer.n()
            val materialized = g0.a_2.d(composer, rowModifier)
            val nodeFactory = F0.i.b
            composer.Z()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            U.d_2.W(composer, F0.i.f, rowPolicy)
            U.d_2.W(composer, F0.i.e, localMap)
            val setKeyHash = F0.i.i
            if (composer.O || composer.L() != keyHash) {
                r3.c_2.l(keyHash, composer, keyHash, setKeyHash)
            }
            U.d_2.W(composer, F0.i.c, materialized)
            val rowScope = z.V_2.a
            // Icon vectors are built once and cached in their static field
            var walkIcon = a.a_2.a
            // Because the cached field is checked first, edits to the path commands below take
            // effect only while a.a_2.a is still null. Once it is set, the stored vector is
            // returned unchanged.
            if (walkIcon == null) {
                // The builder gets the icon name, four 24.0f values and a boolean. In this file
                // only the two icons whose names start with AutoMirrored pass true there, and
                // every other icon passes false.
                val iconBuilder = t0.e_2(
                    "AutoMirrored.Filled.DirectionsWalk", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true,
                    96
                )
                val fillType = t0.G_2.a
                val fill = n0.W_2(n0.v_2.b)
                // B.a_2.e starts the path, the calls below extend it in order, and its collected
                // node list path.a is what t0.e_2.a later adds with the fill. Reordering the calls
                // changes the drawn shape.
                val path = B.a_2.e(13.5f, 5.5f)
                path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.k(-0.9f, -2.0f, -2.0f, -2.0f)
                path.k(-2.0f, 0.9f, -2.0f, 2.0f)
                path.k(0.9f, 2.0f, 2.0f, 2.0f)
                B.a_2.p(path, 9.8f, 8.9f, 7.0f, 23.0f)
                path.e(2.1f)
                path.g(1.8f, -8.0f)
                path.g(2.1f, 2.0f)
                path.m(6.0f)
                path.e(2.0f)
                path.m(-7.5f)
                path.g(-2.1f, -2.0f)
                path.g(0.6f, -3.0f)
                path.b(14.8f, 12.0f, 16.8f, 13.0f, 19.0f, 13.0f)
                path.m(-2.0f)
                path.c(-1.9f, 0.0f, -3.5f, -1.0f, -4.3f, -2.4f)
                path.g(-1.0f, -1.6f)
                path.c(-0.4f, -0.6f, -1.0f, -1.0f, -1.7f, -1.0f)
                path.c(-0.3f, 0.0f, -0.5f, 0.1f, -0.8f, 0.1f)
                path.f(6.0f, 8.3f)
                path.l(13.0f)
                path.e(2.0f)
                path.l(9.6f)
                path.g(1.8f, -0.7f)
                // t0.e_2.a attaches the path's nodes and fill to the builder, and iconBuilder.b()
                // produces the vector that is stored back into a.a_2.a for later passes.
                t0.e_2.a(iconBuilder, path.a, fill)
                walkIcon = iconBuilder.b()
                a.a_2.a = walkIcon
            }
            val pedometerState: S0_2<*> = this.stateHolder
            // String.format without a locale uses the default locale, so 3.456 km is shown as
            // "3.46 km", or with a comma separator under locales that use one. Two decimals are
            // always kept, so 0.0 becomes "0.00 km".
            val distance = String.format("%.2f km", (pedometerState.value as PedometerUiState).distanceKm)
            // Each stat cell gets its icon, the formatted value, a caption, a colour, and a
            // modifier from z.V_2.a(rowScope, emptyModifier, 1.0f). Both cells pass the same 1.0f,
            // so changing only one makes them differ.
            com.google.android.gms.common.api.internal.z_2.l(
                walkIcon, distance,
                "Distance", AppColors.primary, z.V_2.a(rowScope, emptyModifier, 1.0f), composer, 384
            )
            // The fire icon is cached in P6.C_2.j and built from two parts, each added with its
            // own fill: first an explicit node list, then a drawn path.
            var fireIcon = P6.C_2.j
            if (fireIcon == null) {
                val iconBuilder = t0.e_2("Filled.LocalFireDepartment", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = t0.G_2.a
                val black = n0.v_2.b
                val fill = n0.W_2(black)
                // The inner part is assembled as a list of t0 node objects rather than through
                // path calls. The list ends with t0.j_2.c and is attached before the outer path,
                // so it is the first part of the icon.
                val nodes = ArrayList<Any?>(32)
                nodes.add(t0.n_2(12.0f, 12.9f))
                nodes.add(t0.u_2(-2.13f, 2.09f))
                nodes.add(t0.k_2(9.31f, 15.55f, 9.0f, 16.28f, 9.0f, 17.06f))
                nodes.add(t0.k_2(9.0f, 18.68f, 10.35f, 20.0f, 12.0f, 20.0f))
                nodes.add(t0.x_2(3.0f, -1.32f, 3.0f, -2.94f))
                nodes.add(t0.s_2(0.0f, -0.78f, -0.31f, -1.52f, -0.87f, -2.07f))
                nodes.add(t0.m_2(12.0f, 12.9f))
                nodes.add(t0.j_2.c)
                t0.e_2.a(iconBuilder, nodes, fill)
                val outerFill = n0.W_2(black)
                val path = f6.e_2(2)
                path.h(16.0f, 6.0f)
                path.g(-0.44f, 0.55f)
                path.b(14.38f, 8.02f, 12.0f, 7.19f, 12.0f, 5.3f)
                path.l(2.0f)
                path.c(0.0f, 0.0f, -8.0f, 4.0f, -8.0f, 11.0f)
                path.c(0.0f, 2.92f, 1.56f, 5.47f, 3.89f, 6.86f)
                path.b(7.33f, 19.07f, 7.0f, 18.1f, 7.0f, 17.06f)
                path.c(0.0f, -1.32f, 0.52f, -2.56f, 1.47f, -3.5f)
                path.f(12.0f, 10.1f)
                path.g(3.53f, 3.47f)
                path.c(0.95f, 0.93f, 1.47f, 2.17f, 1.47f, 3.5f)
                path.c(0.0f, 1.02f, -0.31f, 1.96f, -0.85f, 2.75f)
                path.c(1.89f, -1.15f, 3.29f, -3.06f, 3.71f, -5.3f)
                path.b(20.52f, 10.97f, 18.79f, 7.62f, 16.0f, 6.0f)
                path.a()
                t0.e_2.a(iconBuilder, path.a, outerFill)
                fireIcon = iconBuilder.b()
                P6.C_2.j = fireIcon
            }
            com.google.android.gms.common.api.internal.z_2.l(
                fireIcon,
                String.format("%.0f cal", (pedometerState.value as PedometerUiState).caloriesBurned),
                "Calories", AppColors.warning, z.V_2.a(rowScope, emptyModifier, 1.0f), composer, 384
            )
            // Closes the row node opened before the first icon, after both cells are emitted.
            composer.q(true)
        }
        return Unit
    }

    /**
     * Slot 14 body. It passes the whole PredictiveUiState to messaging.e_2.v with flag 8, and a
     * value of any other type makes the cast throw.
     */
    private fun renderInfoHeader(o1: Any?, o2: Any?, o3: Any?): Any {
        o1 as androidx.compose.foundation.lazy.a_2
        val composer = o2 as U.p_2
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            com.google.firebase.messaging.e_2.v(stateHolder.value as PredictiveUiState, composer, 8)
        }
        return Unit
    }

    /**
     * Slot 15 body. Unlike slots 13, 14 and 16, it passes only the alerts field, and it uses flag
     * 0.
     */
    private fun renderDescription(o1: Any?, o2: Any?, o3: Any?): Any {
        o1 as androidx.compose.foundation.lazy.a_2
        val composer = o2 as U.p_2
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            com.google.firebase.messaging.e_2.a((stateHolder.value as PredictiveUiState).alerts, composer, 0)
        }
        return Unit
    }

    /**
     * Slot 16 body. Like slot 14, it passes the whole PredictiveUiState with flag 8, this time to
     * messaging.e_2.q.
     */
    private fun renderInfoItem(o1: Any?, o2: Any?, o3: Any?): Any {
        o1 as androidx.compose.foundation.lazy.a_2
        val composer = o2 as U.p_2
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            com.google.firebase.messaging.e_2.q(stateHolder.value as PredictiveUiState, composer, 8)
        }
        return Unit
    }

    /**
     * Slot 17 body. A null trendDescription becomes an empty string, so a text element is still
     * emitted with the style taken from field k of the i3_2 read through j3_2.a.
     */
    private fun renderTitle(o1: Any?, o2: Any?, o3: Any?): Any {
        o1 as androidx.compose.foundation.lazy.a_2
        val composer = o2 as U.p_2
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val description = (stateHolder.value as PredictiveUiState).trendDescription
            a3_2.b(
                description ?: "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.l(j3_2.a) as i3_2).k, composer, 0, 0, 65534
            )
        }
        return Unit
    }

    /**
     * Slot 18 body. Here stateHolder holds a Boolean rather than a state object. True shows a
     * spinner with one label, false shows the location icon with another, and a null or
     * non-Boolean value makes the cast throw.
     */
    private fun renderPrimaryButton(o1: Any?, o2: Any?, o3: Any?): Any {
        o1 as z.V_2
        val composer = o2 as U.p_2
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val isLocating = stateHolder.value as Boolean
            val emptyModifier = g0.o.a
            if (isLocating) {
                composer.V(-2062116431)
                // The spinner gets a 16f-sized modifier, n0.v_2.d and 2f, followed by a 10f spacer
                // built with c_2.o, before the label.
                Q1_2.a(androidx.compose.foundation.layout.c_2.k(emptyModifier, 16f), n0.v_2.d, 2f, 0L, 0, composer, 438, 24)
                z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(emptyModifier, 10f))
                // y2.e_2.y resolves the label from an integer id through the composer. The two
                // branches use different ids, so the text changes together with the icon.
                val label = y2.e_2.y(2131690042, composer)
                a3_2.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070
                )
                composer.q(false)
            } else {
                composer.V(-2061702736)
                // The location icon shares the holder class a.a_2 with the walk icon but is cached
                // in a separate field, k. Its path has three closed sub-shapes, each ended by
                // path.a().
                var locationIcon = a.a_2.k
                if (locationIcon == null) {
                    val iconBuilder = t0.e_2("Filled.MyLocation", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = t0.G_2.a
                    val fill = n0.W_2(n0.v_2.b)
                    val path = B.a_2.e(12.0f, 8.0f)
                    path.c(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                    path.k(1.79f, 4.0f, 4.0f, 4.0f)
                    path.k(4.0f, -1.79f, 4.0f, -4.0f)
                    path.k(-1.79f, -4.0f, -4.0f, -4.0f)
                    path.a()
                    path.h(20.94f, 11.0f)
                    path.c(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f)
                    B.a_2.r(path, 13.0f, 1.0f, -2.0f, 2.06f)
                    path.b(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11.0f)
                    path.f(1.0f, 11.0f)
                    path.m(2.0f)
                    path.e(2.06f)
                    path.c(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f)
                    B.a_2.r(path, 11.0f, 23.0f, 2.0f, -2.06f)
                    path.c(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f)
                    path.f(23.0f, 13.0f)
                    path.m(-2.0f)
                    path.e(-2.06f)
                    path.a()
                    path.h(12.0f, 19.0f)
                    path.c(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f)
                    path.k(3.13f, -7.0f, 7.0f, -7.0f)
                    path.k(7.0f, 3.13f, 7.0f, 7.0f)
                    path.k(-3.13f, 7.0f, -7.0f, 7.0f)
                    path.a()
                    t0.e_2.a(iconBuilder, path.a, fill)
                    locationIcon = iconBuilder.b()
                    a.a_2.k = locationIcon
                }
                // The icon is given an 18f-sized modifier and no content description. The spacer
                // after it is 8f, against 10f in the spinner branch.
                e1_2.a(locationIcon, null, androidx.compose.foundation.layout.c_2.k(emptyModifier, 18f), 0L, composer, 432, 8)
                z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(emptyModifier, 8f))
                val label = y2.e_2.y(2131690048, composer)
                a3_2.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070
                )
                composer.q(false)
            }
        }
        return Unit
    }

    /**
     * Slot 19 body. It reads AuthUiState.isLoading: when loading, only a 20f spinner is shown;
     * otherwise the u0_2.t() icon, a spacer, and a label drawn with the weight T0.l_2.l.
     */
    private fun renderSecondaryButton(o1: Any?, o2: Any?, o3: Any?): Any {
        o1 as z.V_2
        val composer = o2 as U.p_2
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val stableKey = MealComponents.ZERO
            val isLoading = (stateHolder.value as AuthUiState).isLoading
            val emptyModifier = g0.o.a
            if (isLoading) {
                composer.V(-915353602)
                Q1_2.a(androidx.compose.foundation.layout.c_2.k(emptyModifier, 20f), n0.v_2.d, 2f, 0L, 0, composer, 438, 24)
                composer.q(false)
            } else {
                composer.V(-915069611)
                e1_2.a(u0_2.t(), null, null, 0L, composer, 48, 12)
                z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(emptyModifier, 8f))
                val label = y2.e_2.y(2131690074, composer)
                val weight = T0.l_2.l
                a3_2.b(
                    label, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0,
                    131038
                )
                composer.q(false)
            }
        }
        return Unit
    }

    /**
     * Slot 20 body. It shows an idle icon and label only when the DocumentState is neither
     * generating a PDF nor sending, and a spinner with a progress message otherwise.
     */
    private fun renderSendingState(o1: Any?, o2: Any?, o3: Any?): Any {
        o1 as z.V_2
        val composer = o2 as U.p_2
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val documentState: S0_2<*> = this.stateHolder
            val isGeneratingPdf = (documentState.value as DocumentState).isGeneratingPdf
            val emptyModifier = g0.o.a
            // The idle branch needs both flags false. For example, isSending true with
            // isGeneratingPdf false goes to the spinner branch.
            if (!isGeneratingPdf && !(documentState.value as DocumentState).isSending) {
                composer.V(1317745358)
                e1_2.a(p2.D_2.q(), null, null, 0L, composer, 48, 12)
                z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(emptyModifier, 8f))
                val label = y2.e_2.y(2131690092, composer)
                a3_2.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070
                )
                composer.q(false)
            } else {
                composer.V(1317343877)
                // The spinner colour here is field b of the i0_2 read through k0_2.a, instead of
                // the fixed n0.v_2.d used by the other spinners.
                Q1_2.a(
                    androidx.compose.foundation.layout.c_2.k(emptyModifier, 18f), (composer.l(k0_2.a) as i0_2).b, 2f, 0L, 0,
                    composer, 390, 24
                )
                z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(emptyModifier, 10f))
                // PDF generation takes priority in the message. When both flags are true,
                // "Generation du PDF..." is shown, and "Envoi en cours..." appears only while
                // sending alone is set.
                val str = if ((documentState.value as DocumentState).isGeneratingPdf) "Generation du PDF..." else "Envoi en cours..."
                a3_2.b(
                    str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070
                )
                composer.q(false)
            }
        }
        return Unit
    }

    /**
     * Slot 21 body. stateHolder holds a nullable Uri: null shows "Choisir un fichier", and any Uri
     * shows "Changer de fichier". The icon and 6f spacer are the same in both cases.
     */
    private fun renderAttachButton(o1: Any?, o2: Any?, o3: Any?): Any {
        o1 as z.V_2
        val composer = o2 as U.p_2
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            e1_2.a(a.a_2.p(), null, null, 0L, composer, 48, 12)
            z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(g0.o.a, 6f))
            a3_2.b(
                if ((stateHolder.value as Uri?) == null) "Choisir un fichier" else "Changer de fichier", null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        }
        return Unit
    }

    /**
     * Slot 22 body. It emits d0.a_2.h only when latestReading is non-null; when it is null nothing
     * is drawn, but the skip test still runs first.
     */
    private fun renderDocumentPreview(o1: Any?, o2: Any?, o3: Any?): Any {
        o1 as androidx.compose.foundation.lazy.a_2
        val composer = o2 as U.p_2
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val latestReading = (this.stateHolder.value as SharedPatientUiState).latestReading
            if (latestReading != null) {
                d0.a_2.h(latestReading, composer, 0)
            }
        }
        return Unit
    }

    /**
     * Slot 23 body. It passes a fixed title, the P6.C_2.x() icon and the glucose reading count to
     * d0.a_2.j, so an empty list still produces the element with a count of 0.
     */
    private fun renderGlycemia(o1: Any?, o2: Any?, o3: Any?): Any {
        o1 as androidx.compose.foundation.lazy.a_2
        val composer = o2 as U.p_2
        val changed = (o3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            d0.a_2.j("Glycemie", P6.C_2.x(), (stateHolder.value as SharedPatientUiState).glucoseReadings.size, composer, 6)
        }
        return Unit
    }

    /**
     * Dispatches on slot and returns Unit for every branch. The state is only read here, never
     * written; writing happens only through the callbacks built in slots 0 and 8.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val emptyModifier = g0.o.a
        val state: U.X_2<*> = this.stateHolder
        // Slots 8, 12 and 14 to 23 forward to the private methods above, and the rest run inline.
        // Any slot value outside 0 to 23, including a negative one, falls into the else branch,
        // which shows the meal analyses.
        when (slot) {
            0 -> {
                // Each branch casts o1 to the scope type its caller must pass. The bare cast still
                // throws ClassCastException on a mismatch even though its result is unused.
                o1 as z.w_2
                val composer = o2 as U.p_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Slot 0 body. It draws a prompt, a row of four dots reflecting how many
                    // characters the String state holds, and a keypad wired to callbacks over the
                    // same holder.
                    a3_2.b(
                        "Entrez votre code PIN", null, n0.v_2.d, p2.D_2.s(14), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058
                    )
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, 16f))
                    // The dot row uses z.m_2.g(14f) spacing and emptyModifier directly, so it is
                    // sized only by its four children.
                    val rowPolicy = z.T_2.a(z.m_2.g(14f), g0.b_2.n, composer, 6)
                    val keyHash = composer.P
                    val localMap: h0_2 = composer.n()
                    val materialized = g0.a_2.d(composer, emptyModifier)
                    val nodeFactory = F0.i.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, F0.i.f, rowPolicy)
                    U.d_2.W(composer, F0.i.e, localMap)
                    val setKeyHash = F0.i.i
                    if (composer.O || composer.L() != keyHash) {
                        r3.c_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    U.d_2.W(composer, F0.i.c, materialized)
                    composer.V(94592773)
                    // One dot per PIN digit, filled for digits already entered
                    for (index in 0 until 4) {
                        // For example, a value of "12" fills dots 0 and 1 with n0.v_2.d and draws
                        // dots 2 and 3 with n0.v_2.b(0.3f, n0.v_2.d). An empty string fills none,
                        // and five or more characters fill all four, because the loop count is
                        // fixed at 4.
                        z.q_2.a(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.c_2.k(emptyModifier, 18f),
                                if (index < (state.value as String).length) n0.v_2.d else n0.v_2.b(0.3f, n0.v_2.d),
                                G.e_2.a
                            ), composer, 0
                        )
                    }
                    // q(false) closes the loop's V group and q(true) closes the dot row node, in
                    // that order.
                    composer.q(false)
                    composer.q(true)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(emptyModifier, 28f))
                    composer.V(-1247751055)
                    // The digit callback is built once, as ScreenSlotAction(state, 1), when the
                    // slot holds the U.l_2.a marker. It is never rebuilt when the state changes,
                    // so it depends on keeping the same holder object.
                    var digitAction = composer.L()
                    val emptySlot = U.l_2.a
                    if (digitAction === emptySlot) {
                        digitAction = ScreenSlotAction(state as U.X_2<Any?>, 1)
                        composer.f0(digitAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDigit = digitAction as (Any?) -> Any?
                    var deleteAction = P4.k_2.i(composer, false, -1247748965)
                    if (deleteAction === emptySlot) {
                        // This cast requires the holder to also be a MutableState, or it throws.
                        // The digit callback above instead takes the holder as U.X_2.
                        deleteAction = ScreenSlotCallback(state as androidx.compose.runtime.MutableState<Any?>, 1)
                        composer.f0(deleteAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDelete = deleteAction as () -> Any?
                    composer.q(false)
                    // pinKeypad receives 54, the composer, the delete callback and then the digit
                    // callback. Keep this argument order when changing either callback.
                    LockScreenContent.pinKeypad(54, composer, onDelete, onDigit)
                }
                return Unit
            }
            // Slot 1 body. A Boolean state drives the icon, its content description, and the
            // label, all drawn with n0.v_2.b(0.7f, AppColors.primary).
            1 -> {
                o1 as z.V_2
                val composer = o2 as U.p_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    var speakerIcon: t0.f_2?
                    if (state.value as Boolean) {
                        speakerIcon = a4.g_2.p()
                    } else {
                        speakerIcon = a4.g_2.c
                        if (speakerIcon == null) {
                            val iconBuilder = t0.e_2(
                                "AutoMirrored.Filled.VolumeUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L,
                                0, true, 96
                            )
                            val fillType = t0.G_2.a
                            val fill = n0.W_2(n0.v_2.b)
                            val path = f6.e_2(2)
                            path.h(3.0f, 9.0f)
                            path.m(6.0f)
                            path.e(4.0f)
                            path.g(5.0f, 5.0f)
                            path.f(12.0f, 4.0f)
                            B.a_2.q(path, 7.0f, 9.0f, 3.0f, 9.0f)
                            path.h(16.5f, 12.0f)
                            path.c(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f)
                            path.m(8.05f)
                            path.c(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f)
                            path.a()
                            path.h(14.0f, 3.23f)
                            path.m(2.06f)
                            path.c(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f)
                            path.k(-2.11f, 5.85f, -5.0f, 6.71f)
                            path.m(2.06f)
                            path.c(4.01f, -0.91f, 7.0f, -4.49f, 7.0f, -8.77f)
                            path.k(-2.99f, -7.86f, -7.0f, -8.77f)
                            path.a()
                            t0.e_2.a(iconBuilder, path.a, fill)
                            speakerIcon = iconBuilder.b()
                            a4.g_2.c = speakerIcon
                        }
                    }
                    // The description and the label both come from the same flag. True gives
                    // "Stop" for both, while false gives "Lire a voix haute" as the description
                    // and "Ecouter" as the visible label.
                    val description = if ((state.value as Boolean)) "Stop" else "Lire a voix haute"
                    val iconModifier = androidx.compose.foundation.layout.c_2.k(emptyModifier, 14f)
                    val primary = AppColors.primary
                    e1_2.a(speakerIcon, description, iconModifier, n0.v_2.b(0.7f, primary), composer, 384, 0)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(emptyModifier, 4f))
                    val label = if ((state.value as Boolean)) "Stop" else "Ecouter"
                    val fontSize = p2.D_2.s(11)
                    a3_2.b(
                        label, null, n0.v_2.b(0.7f, primary), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3072, 0, 131058
                    )
                }
                return Unit
            }
            // Slot 2 body. It is a padded full-width row: a column on the left with a title and a
            // value row, and a 64f box on the right holding the heart icon.
            2 -> {
                o1 as z.w_2
                val composer = o2 as U.p_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val baseModifier = g0.o.a
                    val rowModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f), 18f
                    )
                    // The row policy uses the field z.m_2.g, not a call to it as in other slots,
                    // together with the alignment g0.b_2.o and flag 54.
                    val rowPolicy = z.T_2.a(z.m_2.g, g0.b_2.o, composer, 54)
                    val keyHash = composer.P
                    val localMap: h0_2 = composer.n()
                    val materialized = g0.a_2.d(composer, rowModifier)
                    val nodeFactory = F0.i.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = F0.i.f
                    U.d_2.W(composer, setMeasurePolicy, rowPolicy)
                    val setLocalMap = F0.i.e
                    U.d_2.W(composer, setLocalMap, localMap)
                    val setKeyHash = F0.i.i
                    if (composer.O || composer.L() != keyHash) {
                        r3.c_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = F0.i.c
                    U.d_2.W(composer, setModifier, materialized)
                    // The column is the row's first child and uses baseModifier without padding.
                    // Its policy matches the one built in renderReviews.
                    val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocalMap: h0_2 = composer.n()
                    val columnMaterialized = g0.a_2.d(composer, baseModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, columnPolicy)
                    U.d_2.W(composer, setLocalMap, columnLocalMap)
                    if (composer.O || composer.L() != columnKeyHash) {
                        r3.c_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    U.d_2.W(composer, setModifier, columnMaterialized)
                    val title = y2.e_2.y(2131689643, composer)
                    val titleSize = p2.D_2.s(12)
                    val white = n0.v_2.d
                    a3_2.b(
                        title, null, n0.v_2.b(0.7f, white), titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3456, 0, 131058
                    )
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, 4f))
                    val bottomAlignment = g0.b_2.p
                    // The value row puts the number and the unit side by side using z.m_2.a and
                    // g0.b_2.p, with the unit separated by the 6f spacer.
                    val valueRowPolicy = z.T_2.a(z.m_2.a, bottomAlignment, composer, 48)
                    val valueKeyHash = composer.P
                    val valueLocalMap: h0_2 = composer.n()
                    val valueMaterialized = g0.a_2.d(composer, baseModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, valueRowPolicy)
                    U.d_2.W(composer, setLocalMap, valueLocalMap)
                    if (composer.O || composer.L() != valueKeyHash) {
                        r3.c_2.l(valueKeyHash, composer, valueKeyHash, setKeyHash)
                    }
                    U.d_2.W(composer, setModifier, valueMaterialized)
                    // A lastValue of 0.0 or below shows "--". Positive values go through the
                    // unit's format function, for example lastValue 5.4 becomes unit.format(5.4),
                    // so a zero reading never reaches the formatter.
                    a3_2.b(
                        if ((state.value as GlucoseUiState).lastValue > 0.0) (state.value as GlucoseUiState).unit.format((state.value as GlucoseUiState).lastValue)
                        else "--", null, white, p2.D_2.s(38), null, T0.l_2.l, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 200064, 0, 131026
                    )
                    val unitGap = 6f
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(baseModifier, unitGap))
                    val unitLabel = (state.value as GlucoseUiState).unit.label
                    val unitSize = p2.D_2.s(14)
                    val unitColor = n0.v_2.b(0.7f, white)
                    // The unit label reuses unitGap: it appears as the spacer width and again in
                    // a_2.n with the mask value 7, so the label's offset stays equal to that gap.
                    a3_2.b(
                        unitLabel, androidx.compose.foundation.layout.a_2.n(baseModifier, 0.0f, 0.0f, 0.0f, unitGap, 7), unitColor, unitSize, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056
                    )
                    // These two calls close the value row and then the column. Only after that is
                    // the box opened, which makes the box the outer row's second child.
                    composer.q(true)
                    composer.q(true)
                    // The box background is n0.v_2.b(0.15f, white) with shape G.e_2.a, at size
                    // 64f, and the policy comes from z.q_2.e with g0.b_2.e.
                    val boxModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.k(baseModifier, 64f),
                        n0.v_2.b(0.15f, white), G.e_2.a
                    )
                    val boxPolicy = z.q_2.e(g0.b_2.e, false)
                    val boxKeyHash = composer.P
                    val boxLocalMap: h0_2 = composer.n()
                    val boxMaterialized = g0.a_2.d(composer, boxModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, boxPolicy)
                    U.d_2.W(composer, setLocalMap, boxLocalMap)
                    if (composer.O || composer.L() != boxKeyHash) {
                        r3.c_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    U.d_2.W(composer, setModifier, boxMaterialized)
                    // The heart icon is cached in J5.G_2.r and built from three parts, a top path,
                    // a bottom path and a pulse path, each attached with its own fill in that
                    // order.
                    var heartIcon = J5.G_2.r
                    if (heartIcon == null) {
                        val iconBuilder = t0.e_2(
                            "Outlined.MonitorHeart", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                            96
                        )
                        val fillType = t0.G_2.a
                        val black = n0.v_2.b
                        val topFill = n0.W_2(black)
                        val topPath = f6.e_2(2)
                        topPath.h(20.0f, 4.0f)
                        topPath.d(4.0f)
                        topPath.b(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f)
                        topPath.m(3.0f)
                        topPath.e(2.0f)
                        topPath.l(6.0f)
                        topPath.e(16.0f)
                        topPath.m(3.0f)
                        topPath.e(2.0f)
                        topPath.l(6.0f)
                        topPath.b(22.0f, 4.9f, 21.1f, 4.0f, 20.0f, 4.0f)
                        topPath.a()
                        t0.e_2.a(iconBuilder, topPath.a, topFill)
                        val bottomFill = n0.W_2(black)
                        val bottomPath = f6.e_2(2)
                        bottomPath.h(20.0f, 18.0f)
                        bottomPath.d(4.0f)
                        bottomPath.m(-3.0f)
                        bottomPath.d(2.0f)
                        bottomPath.m(3.0f)
                        bottomPath.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        bottomPath.e(16.0f)
                        bottomPath.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        bottomPath.m(-3.0f)
                        bottomPath.e(-2.0f)
                        bottomPath.l(18.0f)
                        bottomPath.a()
                        t0.e_2.a(iconBuilder, bottomPath.a, bottomFill)
                        val pulseFill = n0.W_2(black)
                        val pulsePath = B.a_2.e(14.89f, 7.55f)
                        pulsePath.c(-0.34f, -0.68f, -1.45f, -0.68f, -1.79f, 0.0f)
                        pulsePath.f(10.0f, 13.76f)
                        pulsePath.g(-1.11f, -2.21f)
                        pulsePath.b(8.72f, 11.21f, 8.38f, 11.0f, 8.0f, 11.0f)
                        pulsePath.d(2.0f)
                        pulsePath.m(2.0f)
                        pulsePath.e(5.38f)
                        pulsePath.g(1.72f, 3.45f)
                        pulsePath.b(9.28f, 16.79f, 9.62f, 17.0f, 10.0f, 17.0f)
                        pulsePath.k(0.72f, -0.21f, 0.89f, -0.55f)
                        pulsePath.f(14.0f, 10.24f)
                        pulsePath.g(1.11f, 2.21f)
                        pulsePath.b(15.28f, 12.79f, 15.62f, 13.0f, 16.0f, 13.0f)
                        pulsePath.e(6.0f)
                        pulsePath.m(-2.0f)
                        pulsePath.e(-5.38f)
                        pulsePath.f(14.89f, 7.55f)
                        pulsePath.a()
                        t0.e_2.a(iconBuilder, pulsePath.a, pulseFill)
                        heartIcon = iconBuilder.b()
                        J5.G_2.r = heartIcon
                    }
                    e1_2.a(
                        heartIcon, "Suivi glyc\u00e9mique", androidx.compose.foundation.layout.c_2.k(baseModifier, 32f), white, composer,
                        3504, 0
                    )
                    // The first call closes the icon box and the second closes the outer row
                    // opened at the start of this slot.
                    composer.q(true)
                    composer.q(true)
                }
                return Unit
            }
            // Slot 3 body. It passes the title "Mes aidants" and the caregiver count to
            // messaging.s_2.s, so an empty list shows a count of 0.
            3 -> {
                o1 as androidx.compose.foundation.lazy.a_2
                val composer = o2 as U.p_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    com.google.firebase.messaging.s_2.s("Mes aidants", (state.value as FamilyUiState).caregivers.size, composer, 6)
                }
                return Unit
            }
            // Slot 4 body. It calls the same section header as slot 3, with the title "Patients
            // que j'aide" and the patient count.
            4 -> {
                o1 as androidx.compose.foundation.lazy.a_2
                val composer = o2 as U.p_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    com.google.firebase.messaging.s_2.s(
                        "Patients que j'aide", (state.value as FamilyUiState).patients.size, composer,
                        6
                    )
                }
                return Unit
            }
            // Slot 5 body. A null statusMessage becomes an empty string, and the text is styled
            // like slot 17's, from field k of i3_2.
            5 -> {
                o1 as androidx.compose.foundation.lazy.a_2
                val composer = o2 as U.p_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val message = (state.value as HbA1cState).statusMessage
                    a3_2.b(
                        message ?: "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (composer.l(j3_2.a) as i3_2).k, composer, 0, 0, 65534
                    )
                }
                return Unit
            }
            // Slot 6 body. isAlternateMethod selects the icon, with a4.g_2.l() when true and
            // u0_2.w() otherwise, as well as the label. Both are tinted with AppColors.primary.
            6 -> {
                o1 as z.V_2
                val composer = o2 as U.p_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    e1_2.a(
                        if ((state.value as LoginUiState).isAlternateMethod) a4.g_2.l() else u0_2.w(), null,
                        androidx.compose.foundation.layout.c_2.k(emptyModifier, 18f), AppColors.primary, composer, 3504, 0
                    )
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(emptyModifier, 8f))
                    // The group key and the string id are chosen as a pair, so each branch calls
                    // internal.a_2.w with its own key. Changing the id of one branch should not
                    // reuse the other branch's key.
                    val groupKey: Int
                    val stringId: Int
                    if ((state.value as LoginUiState).isAlternateMethod) {
                        groupKey = -1125058916
                        stringId = 2131689516
                    } else {
                        groupKey = -1125057289
                        stringId = 2131689528
                    }
                    val label = com.google.android.recaptcha.internal.a_2.w(composer, groupKey, stringId, composer, false)
                    val weight = T0.l_2.k
                    a3_2.b(
                        label, null, 0L, p2.D_2.s(14), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 199680, 0, 131030
                    )
                }
                return Unit
            }
            // Slot 7 body. It draws a full-width button face with a gradient: a spinner while
            // loading, and otherwise a row with an icon and a label picked from the login mode.
            7 -> {
                o1 as z.V_2
                val composer = o2 as U.p_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.c
                    // While loading, the gradient gets two copies of AppColors.buttonDisabled, so
                    // it is uniform. Otherwise it uses three fixed colours built by n0.M_2.d. Both
                    // lists go through P6.n_2.L and then l4.z_2.b.
                    val gradientColors = if ((state.value as LoginUiState).isLoading) {
                        val disabled = AppColors.buttonDisabled
                        P6.n_2.L(*arrayOf(n0.v_2(disabled), n0.v_2(disabled)))
                    } else {
                        val first = n0.M_2.d(4286343935L)
                        val second = n0.M_2.d(4284173567L)
                        val third = n0.M_2.d(4282922196L)
                        P6.n_2.L(*arrayOf(n0.v_2(first), n0.v_2(second), n0.v_2(third)))
                    }
                    // The modifier combines the full-width element, the gradient brush and
                    // G.e_2.a(16f). The box policy centres its child using g0.b_2.e.
                    val boxModifier = androidx.compose.foundation.a_2.a(fillWidth, l4.z_2.b(gradientColors), G.e_2.a(16f), 4)
                    val boxPolicy = z.q_2.e(g0.b_2.e, false)
                    val keyHash = composer.P
                    val localMap: h0_2 = composer.n()
                    val materialized = g0.a_2.d(composer, boxModifier)
                    val nodeFactory = F0.i.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = F0.i.f
                    U.d_2.W(composer, setMeasurePolicy, boxPolicy)
                    val setLocalMap = F0.i.e
                    U.d_2.W(composer, setLocalMap, localMap)
                    val setKeyHash = F0.i.i
                    if (composer.O || composer.L() != keyHash) {
                        r3.c_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = F0.i.c
                    U.d_2.W(composer, setModifier, materialized)
                    // This re-reads isLoading rather than reusing the gradient decision. The
                    // loading branch shows only a 22f spinner and never builds the inner row.
                    if ((state.value as LoginUiState).isLoading) {
                        composer.V(-2033336217)
                        Q1_2.a(
                            androidx.compose.foundation.layout.c_2.k(emptyModifier, 22f), n0.v_2.d, 2.5f, 0L, 0, composer,
                            438, 24
                        )
                        composer.q(false)
                    } else {
                        composer.V(-2033113203)
                        val centerVertically = g0.b_2.o
                        val rowPolicy = z.T_2.a(z.m_2.a, centerVertically, composer, 48)
                        val rowKeyHash = composer.P
                        val rowLocalMap: h0_2 = composer.n()
                        val rowMaterialized = g0.a_2.d(composer, emptyModifier)
                        composer.Z()
                        if (composer.O) {
                            composer.m(nodeFactory)
                        } else {
                            composer.i0()
                        }
                        U.d_2.W(composer, setMeasurePolicy, rowPolicy)
                        U.d_2.W(composer, setLocalMap, rowLocalMap)
                        if (composer.O || composer.L() != rowKeyHash) {
                            r3.c_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        U.d_2.W(composer, setModifier, rowMaterialized)
                        var buttonIcon: t0.f_2?
                        if ((state.value as LoginUiState).isAlternateMethod) {
                            buttonIcon = u0_2.w()
                        } else {
                            val method = (state.value as LoginUiState).contactMethod
                            val phone = UserRole.PHONE
                            if (method == phone && (state.value as LoginUiState).isCodeSent) {
                                buttonIcon = x0.c_2.y()
                            } else if ((state.value as LoginUiState).contactMethod == phone) {
                                buttonIcon = J5.G_2.o_2
                                // The Sms icon is cached in J5.G_2.o_2. Its path is one outline
                                // followed by three small closed shapes, each ended by path.a().
                                if (buttonIcon == null) {
                                    val iconBuilder = t0.e_2(
                                        "Filled.Sms", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                                        96
                                    )
                                    val fillType = t0.G_2.a
                                    val fill = n0.W_2(n0.v_2.b)
                                    val path = B.a_2.f(20.0f, 2.0f, 4.0f, 2.0f)
                                    path.c(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                                    path.f(2.0f, 22.0f)
                                    path.g(4.0f, -4.0f)
                                    path.e(14.0f)
                                    path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                                    path.f(22.0f, 4.0f)
                                    path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                                    B.a_2.p(path, 9.0f, 11.0f, 7.0f, 11.0f)
                                    path.f(7.0f, 9.0f)
                                    path.e(2.0f)
                                    path.m(2.0f)
                                    path.a()
                                    path.h(13.0f, 11.0f)
                                    path.e(-2.0f)
                                    path.f(11.0f, 9.0f)
                                    path.e(2.0f)
                                    path.m(2.0f)
                                    path.a()
                                    path.h(17.0f, 11.0f)
                                    path.e(-2.0f)
                                    path.f(15.0f, 9.0f)
                                    path.e(2.0f)
                                    path.m(2.0f)
                                    path.a()
                                    t0.e_2.a(iconBuilder, path.a, fill)
                                    buttonIcon = iconBuilder.b()
                                    J5.G_2.o_2 = buttonIcon
                                }
                            } else {
                                buttonIcon = a4.g_2.l()
                            }
                        }
                        val white = n0.v_2.d
                        e1_2.a(buttonIcon, null, androidx.compose.foundation.layout.c_2.k(emptyModifier, 20f), white, composer, 3504, 0)
                        z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(emptyModifier, 10f))
                        val label: String
                        // The label follows the same branch order as the icon, each branch with
                        // its own group key, so the two must be changed together. For example,
                        // alternate mode always takes the first label regardless of the contact
                        // method.
                        if ((state.value as LoginUiState).isAlternateMethod) {
                            label = com.google.android.recaptcha.internal.a_2.w(composer, 602049948, 2131689519, composer, false)
                        } else {
                            val method = (state.value as LoginUiState).contactMethod
                            val phone = UserRole.PHONE
                            label = if (method == phone && (state.value as LoginUiState).isCodeSent)
                                com.google.android.recaptcha.internal.a_2.w(composer, 602054998, 2131689544, composer, false)
                            else if ((state.value as LoginUiState).contactMethod == phone)
                                com.google.android.recaptcha.internal.a_2.w(composer, 602059155, 2131689539, composer, false)
                            else
                                com.google.android.recaptcha.internal.a_2.w(composer, 602062194, 2131689540, composer, false)
                        }
                        val weight = T0.l_2.l
                        a3_2.b(
                            label, null, white, p2.D_2.s(16), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 200064, 0, 131026
                        )
                        // These calls close the inner row, then the branch's V group; the q(true)
                        // after the if-else closes the gradient box.
                        composer.q(true)
                        composer.q(false)
                    }
                    composer.q(true)
                }
                return Unit
            }
            8 -> return renderReviews(o1, o2, o3)
            // Slot 9 body. The skip test and the isSaving check share one if-else chain, so
            // exactly one of skip, spinner or "Sauvegarder" runs.
            9 -> {
                o1 as z.V_2
                val composer = o2 as U.p_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else if ((state.value as PatientEditUiState).isSaving) {
                    composer.V(-1214872165)
                    // This spinner passes 0L where other spinners pass a colour, with flags 390
                    // and 26 instead of 438 and 24.
                    Q1_2.a(androidx.compose.foundation.layout.c_2.k(emptyModifier, 20f), 0L, 2f, 0L, 0, composer, 390, 26)
                    composer.q(false)
                } else {
                    composer.V(-1214664248)
                    a3_2.b(
                        "Sauvegarder", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070
                    )
                    composer.q(false)
                }
                return Unit
            }
            // Slot 10 body. It passes the step count, the step goal and the tracking flag to
            // api.internal.z_2.m and reads the state three times.
            10 -> {
                o1 as androidx.compose.foundation.lazy.a_2
                val composer = o2 as U.p_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    com.google.android.gms.common.api.internal.z_2.m(
                        (state.value as PedometerUiState).stepCount,
                        (state.value as PedometerUiState).stepGoal, (state.value as PedometerUiState).isTracking, composer, 0
                    )
                }
                return Unit
            }
            // Slot 11 body. isTracking drives the icon, its description and the label. The
            // description uses internal.a_2.i and the label uses internal.a_2.w with the same pair
            // of string ids but distinct group keys.
            11 -> {
                o1 as z.V_2
                val composer = o2 as U.p_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    e1_2.a(
                        if ((state.value as PedometerUiState).isTracking) a4.g_2.p() else y2.e_2.r(),
                        if ((state.value as PedometerUiState).isTracking)
                            com.google.android.recaptcha.internal.a_2.i(composer, -1390709065, 2131690020, composer, false)
                        else com.google.android.recaptcha.internal.a_2.i(composer, -1390707624, 2131690018, composer, false),
                        androidx.compose.foundation.layout.c_2.k(emptyModifier, 24f), 0L, composer, 384, 8
                    )
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(emptyModifier, 8f))
                    a3_2.b(
                        if ((state.value as PedometerUiState).isTracking)
                            com.google.android.recaptcha.internal.a_2.w(composer, -1390699497, 2131690020, composer, false)
                        else com.google.android.recaptcha.internal.a_2.w(composer, -1390698056, 2131690018, composer, false),
                        null, 0L, 0L, null, T0.l_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        196608, 0, 131038
                    )
                }
                return Unit
            }
            12 -> return renderStats(o1, o2, o3)
            // Slot 13 body. It passes the whole PredictiveUiState to messaging.e_2.g with flag 8,
            // like slots 14 and 16.
            13 -> {
                o1 as androidx.compose.foundation.lazy.a_2
                val composer = o2 as U.p_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    com.google.firebase.messaging.e_2.g(state.value as PredictiveUiState, composer, 8)
                }
                return Unit
            }
            14 -> return renderInfoHeader(o1, o2, o3)
            15 -> return renderDescription(o1, o2, o3)
            16 -> return renderInfoItem(o1, o2, o3)
            17 -> return renderTitle(o1, o2, o3)
            18 -> return renderPrimaryButton(o1, o2, o3)
            19 -> return renderSecondaryButton(o1, o2, o3)
            20 -> return renderSendingState(o1, o2, o3)
            21 -> return renderAttachButton(o1, o2, o3)
            22 -> return renderDocumentPreview(o1, o2, o3)
            23 -> return renderGlycemia(o1, o2, o3)
            else -> {
                // This default branch is reached by any slot value not listed above, not only by
                // 24. The constructor does not check the range, so such values silently show the
                // meal analyses section.
                o1 as androidx.compose.foundation.lazy.a_2
                val composer = o2 as U.p_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // It passes a fixed title, the a.a_2.t() icon and the number of meal analyses
                    // to d0.a_2.j, the same call slot 23 makes for glucose readings.
                    d0.a_2.j("Analyse de repas", a.a_2.t(), (state.value as SharedPatientUiState).mealAnalyses.size, composer, 6)
                }
                return Unit
            }
        }
    }
}
