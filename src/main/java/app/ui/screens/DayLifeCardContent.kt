/*
 * Draws one of two card bodies chosen by kind. Kind 0 shows a round badge with a short label over
 * a title and a state line. Kind 1 builds a lock settings entry from a MainViewModel and two U.X_2
 * holders, plus a timer entry while the lock is on. The private primary constructor keeps every
 * argument in untyped fields, and invoke casts them back by kind, so only the two public
 * constructors produce field sets that match their branch.
 */
package app.ui.screens

import theme.AppColors
import app.viewmodel.MainViewModel
import app.viewmodel.SettingsUiState

/**
 * value, state and title are Strings for kind 0. For kind 1, value is the MainViewModel, state
 * holds the SettingsUiState and title is the holder given to both callbacks.
 */
class DayLifeCardContent private constructor(
    val kind: Int,
    val color: Long,
    val value: Any,
    val primaryColor: Long,
    val state: Any,
    val secondaryColor: Long,
    val active: Boolean,
    val title: Any,
) : (z.w_2, U.p_2, Int) -> Unit {

    constructor(
        color: Long,
        value: String,
        primaryColor: Long,
        state: String,
        secondaryColor: Long,
        active: Boolean,
        title: String,
    ) : this(0, color, value, primaryColor, state, secondaryColor, active, title)

    /**
     * Fixes kind to 1. state's value must be a SettingsUiState, because invoke casts it to that
     * type at every read.
     */
    constructor(
        value: MainViewModel,
        color: Long,
        primaryColor: Long,
        active: Boolean,
        secondaryColor: Long,
        state: U.X_2<*>,
        title: U.X_2<*>,
    ) : this(1, color, value, primaryColor, state, secondaryColor, active, title)

    override fun invoke(scope: z.w_2, composer: U.p_2, changed: Int) {
        when (kind) {
            0 -> {
                // nothing changed and the composer may skip this group
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val modifier = g0.o.a
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, 14f)
                    val centerHorizontally = g0.b_2.r
                    val columnPolicy = z.u_2.a(z.m_2.c, centerHorizontally, composer, 48)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = g0.a_2.d(composer, paddedModifier)
                    val nodeFactory = F0.i.b
                    // The badge box below repeats the same steps: Z, then m or i0 depending on
                    // composer.O, then the W writes for policy, locals, hash and modifier. Keep
                    // that order for any new node.
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = F0.i.f
                    U.d_2.W(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = F0.i.e
                    U.d_2.W(composer, setLocals, columnLocals)
                    val setHash = F0.i.i
                    // The hash is passed to r3.c_2.l only when composer.O is true or composer.L()
                    // differs from columnHash.
                    if (composer.O || composer.L() != columnHash) {
                        r3.c_2.l(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = F0.i.c
                    U.d_2.W(composer, setModifier, columnModifier)

                    // round badge holding the short label
                    val sizedModifier = androidx.compose.foundation.layout.c_2.k(modifier, 44f)
                    val circleShape = G.e_2.a
                    val badgeModifier = androidx.compose.foundation.a_2.b(sizedModifier, color, circleShape)
                    val boxPolicy = z.q_2.e(g0.b_2.e, false)
                    val boxHash = composer.P
                    val boxLocals = composer.n()
                    val boxModifier = g0.a_2.d(composer, badgeModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, boxPolicy)
                    U.d_2.W(composer, setLocals, boxLocals)
                    if (composer.O || composer.L() != boxHash) {
                        r3.c_2.l(boxHash, composer, boxHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, boxModifier)
                    // The badge label is title, not value. When active is true it takes a fixed
                    // color from n0.M_2.d, otherwise AppColors.Primary.
                    val badgeTextColor = if (active) n0.M_2.d(4288516607L) else AppColors.Primary
                    val badgeWeight = T0.l_2.l
                    val badgeFontSize = p2.D_2.s(16)
                    R.a3_2.b(title as String, null, badgeTextColor, badgeFontSize, null, badgeWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 199680, 0, 131026)
                    // This q(true) matches the badge's Z and the final one matches the column's Z,
                    // so the two Z calls and two q(true) calls must stay paired.
                    composer.q(true)

                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
                    val titleWeight = T0.l_2.k
                    val titleFontSize = p2.D_2.s(13)
                    val textAlign = Z0.i(3)
                    val titleText = value as String
                    val titleColor = primaryColor
                    R.a3_2.b(titleText, null, titleColor, titleFontSize, null, titleWeight, null, 0L, null, textAlign, 0L, 2, false, 1, 0, null, null, composer,
                        199680, 3120, 120274)
                    val subtitleFontSize = p2.D_2.s(11)
                    R.a3_2.b(state as String, null, secondaryColor, subtitleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 3072, 0, 131058)
                    composer.q(true)
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val settingsState = state as U.X_2<Any?>
                    // The label follows lockType's ordinal, so reordering that enum changes which
                    // text each type gets, and an ordinal above 3 throws K0.e_2(). Ordinal 2 with
                    // lockEnabled true gives statusText "Active — Code PIN (4 chiffres)".
                    val lockLabel = when ((settingsState.value as SettingsUiState).lockType.ordinal) {
                        0 -> "Aucune"
                        1 -> "Empreinte digitale"
                        2 -> "Code PIN (4 chiffres)"
                        3 -> "Mot de passe"
                        else -> throw K0.e_2()
                    }
                    val icon = a.a_2.r()
                    val iconColor = n0.M_2.d(4284969444L)
                    val label = y2.e_2.y(2131690142, composer)
                    composer.V(55879246)
                    val statusText = if ((settingsState.value as SettingsUiState).lockEnabled) {
                        "Active \u2014 ".plus(lockLabel)
                    } else {
                        y2.e_2.y(2131690138, composer)
                    }
                    composer.q(false)
                    val enabled = (settingsState.value as SettingsUiState).lockEnabled
                    composer.V(55886875)
                    val viewModel = value as MainViewModel
                    // A new ActionCallback over viewModel and dialogState is stored with
                    // composer.f0 only when composer.i(viewModel) is true or composer.L() returned
                    // the empty marker. Otherwise the stored callback is reused.
                    val viewModelChanged = composer.i(viewModel)
                    var toggleCallback = composer.L()
                    val empty = U.l_2.a
                    val dialogState = title as U.X_2<Any?>
                    if (viewModelChanged || toggleCallback === empty) {
                        toggleCallback = ActionCallback(viewModel, dialogState, 4)
                        composer.f0(toggleCallback)
                    }
                    val onToggle = toggleCallback as (Any?) -> Any?
                    composer.q(false)
                    com.google.firebase.storage.b_2.k(icon, iconColor, label, statusText, enabled, onToggle, false, color, primaryColor, active, composer, 48, 64)
                    // The b_2.c call and the timer entry call run only while lockEnabled is true,
                    // which is read again from settingsState here.
                    if ((settingsState.value as SettingsUiState).lockEnabled) {
                        com.google.firebase.storage.b_2.c(secondaryColor, composer, 0)
                        val timerIcon = z4.b_2.y()
                        val timerColor = n0.M_2.d(4287337456L)
                        val timerLabel = y2.e_2.y(2131690139, composer)
                        val timerDescription = y2.e_2.y(2131690140, composer)
                        composer.V(55919815)
                        // This callback depends only on the empty marker check, so the first
                        // ClickCallback made over dialogState is reused on later runs.
                        var clickCallback = composer.L()
                        if (clickCallback === empty) {
                            clickCallback = ClickCallback(dialogState, 29)
                            composer.f0(clickCallback)
                        }
                        val onClick = clickCallback as () -> Any?
                        composer.q(false)
                        com.google.firebase.storage.b_2.i(timerIcon, timerColor, timerLabel, timerDescription, color, primaryColor, onClick, composer, 1572912)
                    }
                }
            }
        }
    }
}
