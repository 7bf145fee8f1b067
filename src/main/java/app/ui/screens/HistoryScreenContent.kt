/*
 * Builds the history screen as a column inside the padding the caller passes in. From top to
 * bottom it holds: a one-time effect, an alert dialog driven by PreferencesViewModel, an optional
 * limit banner, analysis and validation dialogs, a loading row, an entry-count banner, the history
 * list, a sync or pending banner, and a bottom bar. Everything shown is derived on each run from
 * state.value and the constructor colors. Callbacks and content objects are cached in the composer
 * and rebuilt only when their inputs change. Each optional section is bracketed by a composer.V
 * call with its own key and a composer.q(false) that runs whether or not the section appears.
 */
package app.ui.screens

import r3.c_2 as ComposerHelper
import app.ui.ColorPalette
import app.ui.ComposeScreens.ShowAlertDialog
import app.ui.components.StateBannerContent
import app.viewmodel.ChatbotUiState as ChatUiState
import app.viewmodel.ChatbotViewModel
import app.viewmodel.PreferencesViewModel
import kotlin.reflect.KFunction0

/**
 * Content of the history screen: loading state, validation and analysis dialogs.
 */
class HistoryScreenContent(
    val limit: Long?,
    val backgroundColor: Long,
    val viewModel: ChatbotViewModel,
    val state: U.X_2<ChatUiState>,
    val highlighted: Boolean,
    val shape: A.G_2,
    val textColor: Long,
    val accentColor: Long,
    val warningColor: Long,
    val errorColor: Long,
    val contentColor: Long,
    val iconColor: Long,
) : Function3<z.N, U.p_2, Int, Unit> {

    override fun invoke(padding: z.N, composer: U.p_2, intValue: Int) {
        // If the 6 bits of intValue are clear, the code adds 4 when composer.g(padding) is true
        // and 2 otherwise, then masks the result with 0x13. For example, intValue 0 with g false
        // gives 2, so the screen builds; with g true it gives 4 and 0x13 = 0. intValue 0x12 is
        // kept as-is and masks to 18.
        val dirty = (if ((intValue and 6) == 0) intValue or (if (composer.g(padding)) 4 else 2) else intValue) and 0x13
        // Only dirty == 18 together with composer.C() true leads to composer.P(). Any other value
        // builds the screen.
        if (dirty == 18 && composer.C()) {
            composer.P()
        } else {
            composer.V(-664339584)
            var effect = composer.L()
            // HistoryLaunchedEffect(2, null) is created only while the slot holds U.l_2.a, because
            // no input is checked here. U.d_2.g then receives it together with Unit.
            if (effect === U.l_2.a) {
                effect = HistoryLaunchedEffect(2, null)
                composer.f0(effect)
            }
            composer.q(false)
            U.d_2.g(composer, effect as HistoryLaunchedEffect, Unit)

            val modifier = g0.o.a
            // The column is padded by the caller's padding, so every section below sits inside it.
            val paddedModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, padding)
            val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = g0.a_2.d(composer, paddedModifier)
            val constructor = F0.i.b
            composer.Z()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.i0()
            }
            // These setters are kept in named locals because the loading box and row further down
            // reuse them, along with constructor.
            val setMeasurePolicy = F0.i.f
            U.d_2.W(composer, setMeasurePolicy, columnPolicy)
            val setLocals = F0.i.e
            U.d_2.W(composer, setLocals, localMap)
            val setKeyHash = F0.i.i
            if (composer.O || composer.L() != keyHash) {
                ComposerHelper.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = F0.i.c
            U.d_2.W(composer, setModifier, materialized)

            // Resolve the preferences view model from the current ViewModelStoreOwner
            composer.W(1890788296)
            // If no owner is available, this throws IllegalStateException, so the screen must be
            // hosted where S1.b_2.a can return one.
            val owner = S1.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val scope = d7.a_2.m(owner, composer)
            composer.W(1729797275)
            // An owner of type androidx.lifecycle.j_2 supplies its own
            // defaultViewModelCreationExtras; any other owner falls back to R1.a_2.b.
            val extras = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else R1.a_2.b
            val resolved = p2.D_2.A(PreferencesViewModel::class.java, owner, scope, extras, composer)
            // These two calls pair, in reverse order, with the two composer.W calls above.
            composer.q(false)
            composer.q(false)
            val preferencesViewModel = resolved as PreferencesViewModel

            // Rolly dialog
            val rollyVisible = !(d7.a_2.i(preferencesViewModel.rollyDismissed, composer).value as Boolean)
            // Both dialog texts come from string resources. The dialog is visible while the
            // collected rollyDismissed value is false, and the cast assumes that value is a
            // Boolean.
            val rollyTitle = y2.e_2.y(2131689597, composer)
            val rollyMessage = y2.e_2.y(2131689946, composer)
            composer.V(8534226)
            val preferencesChanged = composer.i(preferencesViewModel)
            var dismissRolly = composer.L()
            // dismissRolly is cached like the other references. It is rebuilt only when composer.i
            // reports preferencesViewModel as changed, or when the slot holds U.l_2.a.
            if (preferencesChanged || dismissRolly === U.l_2.a) {
                dismissRolly = preferencesViewModel::dismissRolly
                composer.f0(dismissRolly)
            }
            composer.q(false)
            ShowAlertDialog(rollyVisible, rollyTitle, rollyMessage, dismissRolly as KFunction0<Unit>, null, composer, 0)

            // Banner shown when a limit is set
            composer.V(8538516)
            val chat = this.viewModel
            val uiState = this.state
            val currentLimit = limit
            // A null, zero or negative limit shows no banner. For example, a limit of 5 shows it
            // and a limit of 0 does not.
            if (currentLimit != null && currentLimit > 0L) {
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
                val bannerShape = n0.M_2.a
                // The banner is full width, filled with backgroundColor in shape n0.M_2.a, and
                // then inset by 12f and 10f.
                val bannerModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.b(fullWidth, this.backgroundColor, bannerShape),
                    12f, 10f,
                )
                val bannerSpacing = z.m_2.g(8f)
                composer.V(8549538)
                // Kotlin's or does not short-circuit, so both composer.i(chat) and
                // composer.g(uiState) are always evaluated before the cache check.
                val bannerInvalid = composer.i(chat) or composer.g(uiState)
                var bannerContent = composer.L()
                if (bannerInvalid || bannerContent === U.l_2.a) {
                    bannerContent = LimitBannerContent(chat, uiState, 0)
                    composer.f0(bannerContent)
                }
                composer.q(false)
                J5.G_2.d(bannerModifier, null, null, false, bannerSpacing, null, null, false,
                    bannerContent as LimitBannerContent, composer, 24576, 238)
            }
            // This runs even when the limit is null, so it pairs with composer.V(8538516) in both
            // cases.
            composer.q(false)

            // Analysis dialog
            composer.V(8585737)
            // highlighted acts as the dark flag. It picks the container color for both dialogs and
            // the background of the bottom bar.
            val isDark = this.highlighted
            // The dialog needs showAnalysis and also a non-null analysis; showAnalysis alone shows
            // nothing.
            if (uiState.value.showAnalysis && uiState.value.analysis != null) {
                composer.V(8588081)
                val analyseChanged = composer.i(chat)
                var dismissAnalyse = composer.L()
                if (analyseChanged || dismissAnalyse === U.l_2.a) {
                    dismissAnalyse = chat::dismissAnalyse
                    composer.f0(dismissAnalyse)
                }
                composer.q(false)
                // In dark mode the container uses a fixed packed color literal through n0.M_2.d;
                // otherwise it uses n0.v_2.d.
                val containerColor = if (isDark) n0.M_2.d(4279900718L) else n0.v_2.d
                // DialogButtonContent(chat, 0) goes in the second slot and the next three slots
                // are null. The title and text are wrapped by c0.b_2.c under fixed integer keys.
                R.U1_2.a(
                    dismissAnalyse as KFunction0<Unit>,
                    c0.b_2.c(-829099838, DialogButtonContent(chat, 0), composer),
                    null, null, null,
                    c0.b_2.c(-1643146810, DialogTitleContent(2, isDark), composer),
                    c0.b_2.c(300825095, AnalysisDialogText(uiState, isDark), composer),
                    null, containerColor, 0L, 0L, 0L, 0.0F, null, composer, 1769520, 0, 16028,
                )
            }
            composer.q(false)

            // Validation dialog
            composer.V(8647955)
            // Validation shows only when showValidation is set and validationIssues is non-empty;
            // an empty list hides the dialog even when the flag is true.
            if (uiState.value.showValidation && !uiState.value.validationIssues.isEmpty()) {
                composer.V(8647252)
                val validationChanged = composer.i(chat)
                var dismissValidation = composer.L()
                if (validationChanged || dismissValidation === U.l_2.a) {
                    dismissValidation = chat::dismissValidation
                    composer.f0(dismissValidation)
                }
                composer.q(false)
                val containerColor = if (isDark) n0.M_2.d(4279900718L) else n0.v_2.d
                // Unlike the analysis dialog, this one puts
                // HistoryScreenSingletons.validationConfirmButton in the second slot and
                // DialogButtonContent(chat, 1) in the fourth, with ValidationDialogText as its
                // body.
                R.U1_2.a(
                    dismissValidation as KFunction0<Unit>,
                    HistoryScreenSingletons.validationConfirmButton,
                    null,
                    c0.b_2.c(-577740445, DialogButtonContent(chat, 1), composer),
                    null,
                    c0.b_2.c(-984763931, DialogTitleContent(3, isDark), composer),
                    c0.b_2.c(959207974, ValidationDialogText(0, uiState, chat), composer),
                    null, containerColor, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 0, 16020,
                )
            }
            composer.q(false)

            // History loading indicator
            composer.V(8817032)
            val textColor = this.textColor
            // The loading section is a box holding a row spaced 8f apart. The row contains an
            // indicator in ColorPalette.primary with a 16f modifier, followed by a fixed French
            // label in textColor at size 13.
            if (uiState.value.isLoadingHistory) {
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
                val loadingSpacing = 16f
                val loadingModifier = androidx.compose.foundation.layout.a_2.j(fullWidth, loadingSpacing)
                val boxPolicy = z.q_2.e(g0.b_2.e, false)
                val boxKeyHash = composer.P
                val boxLocalMap = composer.n()
                val boxMaterialized = g0.a_2.d(composer, loadingModifier)
                composer.Z()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, setMeasurePolicy, boxPolicy)
                U.d_2.W(composer, setLocals, boxLocalMap)
                // This is the same conditional key-hash write as for the column, using the box's
                // own hash; the row below repeats it with rowKeyHash.
                if (composer.O || composer.L() != boxKeyHash) {
                    ComposerHelper.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                U.d_2.W(composer, setModifier, boxMaterialized)
                val rowPolicy = z.T_2.a(z.m_2.g(8f), g0.b_2.o, composer, 54)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.n()
                val rowMaterialized = g0.a_2.d(composer, modifier)
                composer.Z()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, setMeasurePolicy, rowPolicy)
                U.d_2.W(composer, setLocals, rowLocalMap)
                if (composer.O || composer.L() != rowKeyHash) {
                    ComposerHelper.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                U.d_2.W(composer, setModifier, rowMaterialized)
                R.Q1_2.a(androidx.compose.foundation.layout.c_2.k(modifier, loadingSpacing), ColorPalette.primary, 2f, 0L, 0,
                    composer, 390, 24)
                R.a3_2.b("Chargement de l'historique...", null, textColor, p2.D_2.s(13), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
                // These two calls pair with the row's and the box's composer.Z(), the row first.
                composer.q(true)
                composer.q(true)
            }
            composer.q(false)

            // Entry count banner
            composer.V(8848858)
            // The count banner needs a positive entryCount and is hidden while history loads, so
            // the loading row and the count banner never appear together.
            if (uiState.value.entryCount > 0L && !uiState.value.isLoadingHistory) {
                val countModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0F),
                    16f, 4f,
                )
                // The banner tint is n0.v_2.b applied to 0.08F and ColorPalette.primary.
                val countTint = n0.v_2.b(0.08F, ColorPalette.primary)
                R.D2_2.a(countModifier, G.e_2.a(8f), countTint, 0L, 0.0F, 0.0F, null,
                    c0.b_2.c(-1232609316, StateBannerContent(uiState, 2), composer), composer, 12582918, 120)
            }
            composer.q(false)

            // History list
            val listModifier = z.w_2.b()
            val horizontalPadding = 12f
            val verticalPadding = 16f
            // The 12f and 16f values alternate in the padding, and 16f is also reused as the
            // spacing between list items.
            val contentPadding = z.O(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            val listSpacing = z.m_2.g(verticalPadding)
            composer.V(8885281)
            val accentColor = this.accentColor
            val warningColor = this.warningColor
            val errorColor = this.errorColor
            // Six checks, one per value captured by HistoryListContent, are all evaluated. A
            // change in any of them rebuilds the list content.
            val listInvalid = composer.g(uiState) or composer.f(textColor) or composer.i(chat) or
                composer.f(accentColor) or composer.f(warningColor) or composer.f(errorColor)
            var listContent = composer.L()
            if (listInvalid || listContent === U.l_2.a) {
                listContent = HistoryListContent(uiState, textColor, chat, accentColor, warningColor, errorColor)
                composer.f0(listContent)
            }
            composer.q(false)
            // The list receives the shape from the constructor, together with the padding and
            // spacing built above.
            J5.G_2.c(listModifier, shape, contentPadding, false, listSpacing, null, null, false,
                listContent as HistoryListContent, composer, 24960, 232)

            // Status banner
            if (uiState.value.syncState.isSyncing) {
                // Syncing takes priority: while isSyncing is true, pendingCount is not read at
                // all.
                composer.V(277462960)
                val syncTint = n0.v_2.b(0.12F, ColorPalette.syncing)
                R.D2_2.a(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), null, syncTint, 0L, 0.0F, 0.0F, null,
                    c0.b_2.c(-574226437, StateBannerContent(uiState, 3), composer), composer, 12582918, 122)
                composer.q(false)
            } else {
                val pendingCount = uiState.value.syncState.pendingCount
                // The pending banner shows only for counts 1 to 3. For example, 2 shows it, while
                // 0 or 4 and above fall to the empty branch.
                if (1 <= pendingCount && pendingCount < 4) {
                    composer.V(278138512)
                    val pendingTint = n0.v_2.b(0.1F, ColorPalette.warning)
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F)
                    val pendingContent = c0.b_2.c(-122784718, StateBannerContent(uiState, 4), composer)
                    R.D2_2.a(fullWidth, null, pendingTint, 0L, 0.0F, 0.0F, null, pendingContent, composer, 12582918, 122)
                    composer.q(false)
                } else {
                    // When no banner is shown, the code still calls composer.V with its own key
                    // followed by composer.q(false), mirroring the other two branches.
                    composer.V(278686282)
                    composer.q(false)
                }
            }

            // Bottom bar
            R.D2_2.a(
                null, null, if (isDark) ColorPalette.darkBackground else ColorPalette.lightBackground, 0L, 0.0F, 8f, null,
                c0.b_2.c(57562129, ChatScreenContent(chat, isDark, contentColor, iconColor, uiState), composer),
                composer, 12779520, 91,
            )
            // This pairs with the column's composer.Z() near the top, so it must stay after the
            // bottom bar, which is the column's last child.
            composer.q(true)
        }
    }
}
