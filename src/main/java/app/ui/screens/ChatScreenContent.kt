/*
 * Draws two parts of the chat screen from one callable class: kind 0 lays out the message input
 * row and any other kind the top app bar. The input row reads inputText and isLoading from uiState
 * and connects typing, the keyboard send action, voice results and the send button to the
 * ChatbotViewModel. The callbacks given to child widgets are stored with composer.f0 and read back
 * with composer.L(), so they are rebuilt only when the checks on chatViewModel (and, for voice,
 * uiState) return true or the stored value is U.l_2.a. The top bar passes colours, uiState and
 * onBack to separate title, navigation and action content.
 */
package app.ui.screens

import app.ui.components.VoiceInput
import app.ui.theme.AppColors
import app.viewmodel.ChatbotUiState as ChatUiState
import app.viewmodel.ChatbotViewModel
import kotlin.reflect.KFunction

/**
 * The primary constructor is private, so kind always comes from one of the two constructors below:
 * 1 carries onBack with a null viewModel, and 0 carries viewModel with a null onBack.
 */
class ChatScreenContent private constructor(
    val kind: Int,
    val containerColor: Long,
    val contentColor: Long,
    val dark: Boolean,
    val uiState: U.X_2<*>,
    val viewModel: ChatbotViewModel?,
    val onBack: (() -> Unit)?
) : Function2<U.p_2, Int, Unit> {

    /**
     * Top-bar variant; kind 1 sends invoke to its else branch.
     */
    constructor(
        containerColor: Long,
        contentColor: Long,
        dark: Boolean,
        uiState: U.X_2<*>,
        onBack: () -> Unit
    ) : this(1, containerColor, contentColor, dark, uiState, null, onBack)

    /**
     * Input-row variant; its parameter order differs from the other constructor, so callers must
     * match it exactly.
     */
    constructor(
        viewModel: ChatbotViewModel,
        dark: Boolean,
        containerColor: Long,
        contentColor: Long,
        uiState: U.X_2<*>
    ) : this(0, containerColor, contentColor, dark, uiState, viewModel, null)

    /**
     * Any kind other than 0 takes the top-bar branch.
     */
    override fun invoke(composer: U.p_2, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and composer.C() returns true, only
                // composer.P() runs and nothing else is emitted.
                if ((changed and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val modifier = g0.o.a
                    val rowModifier = g0.a_2.b(
                        androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 12f, 10f
                        ),
                        z.e0_2(3, 0)
                    )
                    val verticalAlignment = g0.b_2.p
                    // The row policy takes z.m_2.g(8f) with the vertical alignment g0.b_2.p.
                    val rowPolicy = z.T_2.a(z.m_2.g(8f), verticalAlignment, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = g0.a_2.d(composer, rowModifier)
                    val nodeFactory = F0.i.b
                    // Create the row node on first composition, reuse it afterwards
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, F0.i.f, rowPolicy)
                    U.d_2.W(composer, F0.i.e, localMap)
                    val setKeyHash = F0.i.i
                    // The key hash is written when composer.O is true or when the value read by
                    // composer.L() no longer equals keyHash.
                    if (composer.O || composer.L() != keyHash) {
                        r3.c_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    U.d_2.W(composer, F0.i.c, materializedModifier)
                    val rowScope = z.V_2.a
                    // uiState.value must hold a ChatbotUiState, or this cast throws.
                    val inputText = (uiState.value as ChatUiState).inputText
                    composer.V(1762899694)
                    // Never null here: only the kind-0 constructor reaches this branch, and it
                    // always passes a viewModel.
                    val chatViewModel = viewModel as ChatbotViewModel
                    val inputChanged = composer.i(chatViewModel)
                    var rememberedInputChange = composer.L()
                    val empty = U.l_2.a
                    // A new bound reference is stored only if composer.i(chatViewModel) returns
                    // true or nothing but U.l_2.a was read; otherwise the earlier object is
                    // reused.
                    if (inputChanged || rememberedInputChange === empty) {
                        rememberedInputChange = chatViewModel::onMessageChange
                        composer.f0(rememberedInputChange)
                    }
                    // The stored bound reference to onMessageChange is cast to (String) -> Unit
                    // before it goes to the text field.
                    val onInputChange = rememberedInputChange as KFunction<*>
                    composer.q(false)
                    val fieldModifier = z.V_2.a(rowScope, modifier, 1.0f)
                    val keyboardOptions = H.c0_2(0, 4, 119)
                    composer.V(1762919444)
                    val sendActionChanged = composer.i(chatViewModel)
                    var rememberedSendAction = composer.L()
                    if (sendActionChanged || rememberedSendAction === empty) {
                        // The stored SendKeyboardAction wraps chatViewModel and becomes the send
                        // entry of keyboardActions.
                        rememberedSendAction = SendKeyboardAction(chatViewModel, 2)
                        composer.f0(rememberedSendAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val sendAction = rememberedSendAction as (Any?) -> Unit
                    composer.q(false)
                    val keyboardActions = H.b0_2(null, sendAction, 31)
                    val shape = G.e_2.a(24f)
                    val accentColor = AppColors.Accent
                    // Both text colours follow one rule: n0.v_2.d when dark, AppColors.TextOnLight
                    // otherwise.
                    val textColor = if (dark) n0.v_2.d else AppColors.TextOnLight
                    val unfocusedTextColor = if (dark) n0.v_2.d else AppColors.TextOnLight
                    // containerColor fills two colour slots and accentColor two more; the other
                    // colour slots receive 0L.
                    val colors = R.D1.c(
                        textColor, unfocusedTextColor, 0L, containerColor, containerColor, accentColor, accentColor,
                        contentColor, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147477196
                    )
                    @Suppress("UNCHECKED_CAST")
                    R.K1_2.a(
                        inputText, onInputChange as (String) -> Unit, fieldModifier, false, false, null, null,
                        c0.b_2.c(1919334126, PlaceholderContent(1, dark), composer), null, null, null, null, null,
                        false, null, keyboardOptions, keyboardActions, false, 4, 0, null, shape, colors, composer,
                        12582912, 100859904, 0, 1736568
                    )
                    composer.V(1762947929)
                    // The infix or evaluates both operands, so composer.g(uiState) and
                    // composer.i(chatViewModel) are both called every time, whichever returns
                    // true.
                    val voiceChanged = composer.g(uiState) or composer.i(chatViewModel)
                    var rememberedVoiceResult = composer.L()
                    if (voiceChanged || rememberedVoiceResult === empty) {
                        rememberedVoiceResult = ScreenContentLambda2(chatViewModel, uiState, 2)
                        composer.f0(rememberedVoiceResult)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onVoiceResult = rememberedVoiceResult as (Any?) -> Unit
                    composer.q(false)
                    // The voice button uses accentColor, and its result callback is the stored
                    // ScreenContentLambda2 holding chatViewModel and uiState.
                    VoiceInput.button(onVoiceResult, null, accentColor, "Parle \u00e0 ROLLY...", composer, 3072)
                    composer.V(1762968047)
                    val sendChanged = composer.i(chatViewModel)
                    var rememberedSend = composer.L()
                    if (sendChanged || rememberedSend === empty) {
                        rememberedSend = chatViewModel::envoyerMessage
                        composer.f0(rememberedSend)
                    }
                    // Send colour precedence, traced: isLoading true with text "hi" still gives
                    // n0.v_2.b(0.4f, AppColors.Muted); not loading with "hi" gives accentColor;
                    // not loading with "  " gives n0.v_2.b(0.15f, n0.v_2.d) when dark and
                    // AppColors.Inactive when light.
                    val onSend = rememberedSend as KFunction<*>
                    composer.q(false)
                    // Send button colour: dimmed while loading, accent when there is text to send
                    @Suppress("UNCHECKED_CAST")
                    R.Z0_2.b(
                        onSend as () -> Unit,
                        androidx.compose.foundation.layout.c_2.k(modifier, 48f),
                        G.e_2.a,
                        if ((uiState.value as ChatUiState).isLoading) n0.v_2.b(0.4f, AppColors.Muted)
                        else if (!(uiState.value as ChatUiState).inputText.isBlank()) accentColor
                        else if (dark) n0.v_2.b(0.15f, n0.v_2.d)
                        else AppColors.Inactive,
                        0L, R.N0_2.a(14f, 0f), null,
                        c0.b_2.c(-1112147593, SendIconContent(dark, uiState), composer),
                        composer, 12582960, 80
                    )
                    // Ends the group begun by composer.Z(), so the field, the voice button and the
                    // send button emitted in between belong to that row node.
                    composer.q(true)
                }
            }
            else -> {
                // Same check as in the input branch: when it holds, only composer.P() runs.
                if ((changed and 3) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // All three top-bar slots use contentColor as titleColor, and contentColor is
                    // passed again to R.h3_2.b together with containerColor.
                    val titleColor = contentColor
                    val title = c0.b_2.c(1100812091, ChatTopBarTitle(dark, titleColor), composer)
                    val navigationIcon = c0.b_2.c(1230676669, ChatTopBarNavigation(uiState, 1, titleColor), composer)
                    // onBack goes to the actions content; the navigation content receives uiState
                    // instead.
                    val actions = c0.b_2.c(1947029030, ChatTopBarActions(onBack, 3, titleColor), composer)
                    R.v_2.b(
                        title, null, navigationIcon, actions, 0.0f, null,
                        R.h3_2.b(containerColor, 0L, 0L, contentColor, 0L, composer, 22),
                        composer, 3462, 178
                    )
                }
            }
        }
    }
}
