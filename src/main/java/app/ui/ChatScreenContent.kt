/*
 * Builds one of 29 small pieces of UI content, chosen by index from 0 to 28, plus a fallback for
 * any other index. Each piece reads the value of the shared state holder under the one type that
 * case expects: a Boolean, a String, or one of several screen UI-state classes. A wrong or null
 * value makes that cast throw. Every piece passes through the same gate: when the low two bits of
 * the change flags equal 2 and composer.C() returns true, it only calls composer.P(). Click
 * handlers are cached with a composer.L()/composer.f0() pair opened by composer.V(key) and closed
 * by composer.q(false). Layout pieces open a node with composer.Z() and set its measure policy,
 * locals, compound key and modifier in that fixed order.
 */
package app.ui

import R.B0_2
import R.D2_2
import R.Q1_2
import R.U1_2
import R.Z0_2
import R.a3_2
import R.e1_2
import R.i0_2
import R.k0_2
import app.model.UserRole
import screens.DialogLambdas
import app.ui.screens.LocalStyleKeys
import app.ui.screens.OptionLambdas
import screens.PrimaryActionLambdas
import app.ui.screens.ReviewsUiState
import screens.ScreenActions
import app.ui.screens.SectionSlots
import app.ui.screens.StyleKeys3
import R.AppColors
import viewmodel.ChatbotState
import app.viewmodel.CommunityUiState
import app.viewmodel.ConversationUiState
import viewmodel.EntriesUiState
import app.viewmodel.HbA1cState
import app.viewmodel.MessagerieUiState
import viewmodel.ProfileUiState
import app.viewmodel.RendezVousUiState
import java.util.Arrays

/**
 * Composable content for several screens; [index] selects which block is rendered
 * from the value held in [state].
 */
class ChatScreenContent(
    val state: U.X_2<Any?>,
    val index: Int,
) : b7.e_2<Any?, Any?, Any?> {
    /**
     * Dispatches on index. Indices 22 through 28 are delegated to the private helpers below, which
     * receive the already-cast composer and flags.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        // Both arguments arrive untyped. If the composer has another type, or flags is not a
        // Number, these casts throw before any branch runs.
        val composer = composerArg as U.p_2
        // Only the low two bits of flags are tested below. Flags 2 or 6 give 2, which is the skip
        // case when composer.C() also returns true. Flags 0, 1, 3 or 7 never skip.
        val flags = (changed as Number).toInt()
        // An index outside 0..28, including a negative one, reaches the else branch, which expects
        // a RendezVousUiState.
        when (index) {
            0 -> {
                // Index 0 expects a Boolean in state. It is also used as the button content of
                // index 1, so both read the same flag.
                if ((3 and flags) != 2 || !composer.C()) {
                    // true picks P6.C_2.D() and false picks J5.G_2.C(). The block below reads the
                    // same flag again to pick the matching group key and label resource number, so
                    // each icon travels with its own pair.
                    val icon = if (state.value as Boolean) P6.C_2.D() else J5.G_2.C()
                    val groupKey: Int
                    val labelRes: Int
                    if (state.value as Boolean) {
                        groupKey = 685148592
                        labelRes = 2131689812
                    } else {
                        groupKey = 685149872
                        labelRes = 2131689816
                    }
                    // The chosen group key and resource number go into
                    // com.google.android.recaptcha.internal.a_2.i together with the composer. Its
                    // result is the second argument of e1_2.a. The fourth argument is n0.v_2.d
                    // passed through n0.v_2.b with 0.85f.
                    e1_2.a(
                        icon,
                        com.google.android.recaptcha.internal.a_2.i(
                            composer,
                            groupKey,
                            labelRes,
                            composer,
                            false,
                        ),
                        null,
                        n0.v_2.b(0.85f, n0.v_2.d),
                        composer,
                        3072,
                        4,
                    )
                } else {
                    // Reached only when the low two bits of flags are 2 and composer.C() returns
                    // true. Nothing else is emitted on this pass, and every other case ends its
                    // gate the same way.
                    composer.P()
                }
            }
            1 -> {
                // Index 1 builds a button. Its click handler is a StateUpdater over this same
                // state with index 0, and its content is a new ChatScreenContent at index 0.
                if ((3 and flags) != 2 || !composer.C()) {
                    // Between V(1111886949) and q(false), the stored slot is read with L(). A
                    // StateUpdater is created and stored with f0 only when L() returns the
                    // sentinel U.l_2.a. Later passes therefore reuse that first instance, with the
                    // state it was built with.
                    composer.V(1111886949)
                    var remembered = composer.L()
                    if (remembered == U.l_2.a) {
                        remembered = StateUpdater(state, 0)
                        composer.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as b7.a_2<Unit>
                    composer.q(false)
                    // The sixth argument wraps ChatScreenContent(state, 0) through c0.b_2.c under
                    // a fixed key, so index 0's icon appears inside this button.
                    U1_2.i(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        c0.b_2.c(810571982, ChatScreenContent(state, 0), composer),
                        composer,
                        196614,
                        30,
                    )
                } else {
                    composer.P()
                }
            }
            2 -> {
                // Index 2 expects a ChatbotState and inserts savedMessageCount into a fixed French
                // sentence. For example, a count of 12 appears right after the leading scroll
                // emoji, as "12 messages enregistrés".
                if ((flags and 3) != 2 || !composer.C()) {
                    // Indices 2, 3 and 4 all pass Z0.i(3) in the tenth slot and differ in padding,
                    // colour and size. This one uses 12/6 padding, textColor scaled by 0.7f and
                    // size 11. Index 3 uses 16/8, warningColor and size 12. Index 4 uses 16/6,
                    // infoColor and size 11.
                    a3_2.b(
                        "\uD83D\uDCDC ${(state.value as ChatbotState).savedMessageCount} messages enregistr\u00E9s \u2014 ROLLY se souvient de vos \u00E9changes",
                        androidx.compose.foundation.layout.a_2.k(g0.o.a, 12, 6),
                        n0.v_2.b(0.7f, AppColors.textColor),
                        p2.D_2.s(11),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        Z0.i(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3120,
                        0,
                        130544,
                    )
                } else {
                    composer.P()
                }
            }
            3 -> {
                // Index 3 reads quota.dailyLimit from a ChatbotState and builds the text from that
                // number and the two surrounding French strings, saying the daily request limit is
                // reached.
                if ((flags and 3) != 2 || !composer.C()) {
                    // Unlike index 4, this call also passes T0.l_2.f in the sixth slot.
                    a3_2.b(
                        B.a_2.h(
                            (state.value as ChatbotState).quota.dailyLimit,
                            "\u26A0\uFE0F Limite de ",
                            " requ\u00EAtes/jour atteinte. Revenez demain !",
                        ),
                        androidx.compose.foundation.layout.a_2.k(g0.o.a, 16, 8),
                        AppColors.warningColor,
                        p2.D_2.s(12),
                        null,
                        T0.l_2.f,
                        null,
                        0L,
                        null,
                        Z0.i(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199728,
                        0,
                        130512,
                    )
                } else {
                    composer.P()
                }
            }
            4 -> {
                // Index 4 reads quota.remainingRequests from the same state type. For example, 3
                // is placed between "Il vous reste " and " requête(s) aujourd'hui". Whether index
                // 3 or 4 is shown depends on which index the constructing code passes; nothing
                // here chooses between them.
                if ((flags and 3) != 2 || !composer.C()) {
                    a3_2.b(
                        B.a_2.h(
                            (state.value as ChatbotState).quota.remainingRequests,
                            "Il vous reste ",
                            " requ\u00EAte(s) aujourd'hui",
                        ),
                        androidx.compose.foundation.layout.a_2.k(g0.o.a, 16, 6),
                        AppColors.infoColor,
                        p2.D_2.s(11),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        Z0.i(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3120,
                        0,
                        130544,
                    )
                } else {
                    composer.P()
                }
            }
            5 -> {
                // Cases 5 through 8 write the gate the other way round, skipping first and drawing
                // in the else branch. By De Morgan's law it is the same test as in cases 0 to 4.
                if ((3 and flags) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // Index 5 builds a node with this policy. It holds a 36-sized surface, a
                    // 10-wide spacer, and an inner column with a title and a member count read
                    // from a CommunityUiState.
                    val rowPolicy = z.T_2.a(
                        z.m_2.a,
                        g0.b_2.o,
                        composer,
                        48,
                    )
                    // The compound key, the locals and the materialized modifier are captured
                    // before composer.Z(), because they are written into the node right after it
                    // is opened.
                    val rowKey = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = g0.a_2.d(composer, g0.o.a)
                    val nodeFactory = F0.i.b
                    composer.Z()
                    // composer.O selects how the node is obtained: true calls
                    // composer.m(nodeFactory), false calls composer.i0(). The same nodeFactory is
                    // reused for the inner column below.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    // Every node in this file runs these setters in the same order: measure
                    // policy, locals, compound key, then modifier.
                    val setMeasurePolicy = F0.i.f
                    U.d_2.W(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = F0.i.e
                    U.d_2.W(composer, setLocals, rowLocals)
                    val setCompositeKey = F0.i.i
                    // The compound key is written only when composer.O is true or the value from
                    // composer.L() differs from rowKey. An unchanged key is left as it is.
                    if (composer.O || !kotlin.jvm.internal.l_2.a(composer.L(), rowKey)) {
                        r3.c_2.l(rowKey, composer, rowKey, setCompositeKey)
                    }
                    val setModifier = F0.i.c
                    U.d_2.W(composer, setModifier, rowModifier)
                    val shape = G.e_2.a
                    val accent = AppColors.accentColor
                    // The surface colour is accentColor scaled by 0.15f through n0.v_2.b. The
                    // member-count text below uses accentColor unchanged.
                    val avatarColor = n0.v_2.b(0.15f, accent)
                    // The surface takes a 36 square modifier, shape G.e_2.a and the shared
                    // SectionSlots.avatarContent slot as its content.
                    D2_2.a(
                        androidx.compose.foundation.layout.c_2.k(g0.o.a, 36),
                        shape,
                        avatarColor,
                        0L,
                        0f,
                        0f,
                        null,
                        SectionSlots.avatarContent,
                        composer,
                        12582918,
                        120,
                    )
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(g0.o.a, 10))
                    // The inner column repeats the open-and-set sequence with its own policy, key,
                    // locals and modifier, but reuses nodeFactory and the setter keys captured for
                    // the outer node.
                    val columnPolicy = z.u_2.a(
                        z.m_2.c,
                        g0.b_2.q,
                        composer,
                        0,
                    )
                    val columnKey = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = g0.a_2.d(composer, g0.o.a)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, columnPolicy)
                    U.d_2.W(composer, setLocals, columnLocals)
                    if (composer.O || !kotlin.jvm.internal.l_2.a(composer.L(), columnKey)) {
                        r3.c_2.l(columnKey, composer, columnKey, setCompositeKey)
                    }
                    U.d_2.W(composer, setModifier, columnModifier)
                    // The title comes from y2.e_2.y with a fixed resource number, at size 16, with
                    // T0.l_2.l in the sixth slot.
                    a3_2.b(
                        y2.e_2.y(2131689639, composer),
                        null,
                        0L,
                        p2.D_2.s(16),
                        null,
                        T0.l_2.l,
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
                        199680,
                        0,
                        131030,
                    )
                    // The member count is combined with " membres" by r3.c_2.e. For example, a
                    // memberCount of 42 is placed before that suffix.
                    a3_2.b(
                        r3.c_2.e((state.value as CommunityUiState).memberCount, " membres"),
                        null,
                        accent,
                        p2.D_2.s(11),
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
                        131058,
                    )
                    // These two q(true) calls match the two Z() openings above, innermost column
                    // first and then the outer node, so they must stay paired with them.
                    composer.q(true)
                    composer.q(true)
                }
            }
            6 -> {
                // Index 6 reads isSending from a CommunityUiState. true shows Q1_2.a at size 18
                // and false shows the p2.D_2.q() icon described as "Envoyer".
                if ((3 and flags) == 2 && composer.C()) {
                    composer.P()
                } else if ((state.value as CommunityUiState).isSending) {
                    // Each alternative opens its own V key and closes it with q(false) before
                    // leaving, so the two branches never close each other's group.
                    composer.V(948333705)
                    Q1_2.a(
                        androidx.compose.foundation.layout.c_2.k(g0.o.a, 18),
                        n0.v_2.d,
                        2,
                        0L,
                        0,
                        composer,
                        438,
                        24,
                    )
                    composer.q(false)
                } else {
                    composer.V(948473546)
                    e1_2.a(
                        p2.D_2.q(),
                        "Envoyer",
                        null,
                        n0.v_2.d,
                        composer,
                        3120,
                        4,
                    )
                    composer.q(false)
                }
            }
            7 -> {
                // Index 7 expects a String and combines "Version " with it through
                // com.google.android.recaptcha.internal.a_2.x. A null or non-String value makes
                // the cast throw.
                if ((3 and flags) == 2 && composer.C()) {
                    composer.P()
                } else {
                    a3_2.b(
                        com.google.android.recaptcha.internal.a_2.x("Version ", state.value as String),
                        androidx.compose.foundation.layout.a_2.k(g0.o.a, 16, 8),
                        AppColors.textColor,
                        0L,
                        null,
                        T0.l_2.l,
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
                        196656,
                        0,
                        131032,
                    )
                }
            }
            8 -> {
                // Index 8 reads isPatient from a ConversationUiState. A patient sees "Médecin" and
                // anyone else sees "Mes patients". All other text arguments are left at their
                // defaults.
                if ((3 and flags) == 2 && composer.C()) {
                    composer.P()
                } else {
                    a3_2.b(
                        if ((state.value as ConversationUiState).isPatient) {
                            "Médecin"
                        } else {
                            "Mes patients"
                        },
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
                }
            }
            9 -> {
                // Cases 9 to 14, 22, 24 and 28 share one shape: a cached click handler passed to
                // U1_2.l (Z0_2.a for index 13) with a fixed content slot. Only the V key, the
                // handler and the slot differ. The StateUpdater indices are 9→10, 10→11, 11→12,
                // 12→17, 13→18, 14→19, 22→27 and 24→29.
                if ((3 and flags) != 2 || !composer.C()) {
                    composer.V(585227176)
                    var remembered = composer.L()
                    if (remembered == U.l_2.a) {
                        remembered = StateUpdater(state, 10)
                        composer.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as b7.a_2<Unit>
                    composer.q(false)
                    // The content is LocalStyleKeys.actionIcon. Index 10 uses navigationIcon and
                    // index 11 uses menuIcon from the same object.
                    U1_2.l(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        LocalStyleKeys.actionIcon,
                        composer,
                        805306374,
                        510,
                    )
                } else {
                    composer.P()
                }
            }
            10 -> {
                if ((3 and flags) != 2 || !composer.C()) {
                    composer.V(585259404)
                    var remembered = composer.L()
                    if (remembered == U.l_2.a) {
                        remembered = StateUpdater(state, 11)
                        composer.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as b7.a_2<Unit>
                    composer.q(false)
                    U1_2.l(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        LocalStyleKeys.navigationIcon,
                        composer,
                        805306374,
                        510,
                    )
                } else {
                    composer.P()
                }
            }
            11 -> {
                if ((3 and flags) != 2 || !composer.C()) {
                    composer.V(395470418)
                    var remembered = composer.L()
                    if (remembered == U.l_2.a) {
                        remembered = StateUpdater(state, 12)
                        composer.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as b7.a_2<Unit>
                    composer.q(false)
                    U1_2.l(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        LocalStyleKeys.menuIcon,
                        composer,
                        805306374,
                        510,
                    )
                } else {
                    composer.P()
                }
            }
            12 -> {
                // Indices 12 and 14 switch to the StyleKeys3 slots, actionIcon and navigationIcon,
                // paired with StateUpdater indices 17 and 19.
                if ((3 and flags) != 2 || !composer.C()) {
                    composer.V(1247856454)
                    var remembered = composer.L()
                    if (remembered == U.l_2.a) {
                        remembered = StateUpdater(state, 17)
                        composer.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as b7.a_2<Unit>
                    composer.q(false)
                    U1_2.l(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        StyleKeys3.actionIcon,
                        composer,
                        805306374,
                        510,
                    )
                } else {
                    composer.P()
                }
            }
            13 -> {
                if ((3 and flags) != 2 || !composer.C()) {
                    // fabText and fabIcon are read before the cached handler is set up. All three
                    // are then passed to Z0_2.a, which no other case in this file calls.
                    val fabText = StyleKeys3.fabText
                    val fabIcon = StyleKeys3.fabIcon
                    composer.V(-1913585782)
                    var remembered = composer.L()
                    if (remembered == U.l_2.a) {
                        remembered = StateUpdater(state, 18)
                        composer.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as b7.a_2<Unit>
                    composer.q(false)
                    Z0_2.a(
                        fabText,
                        fabIcon,
                        onClick,
                        null,
                        false,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        composer,
                        438,
                        1016,
                    )
                } else {
                    composer.P()
                }
            }
            14 -> {
                if ((3 and flags) != 2 || !composer.C()) {
                    composer.V(1247822278)
                    var remembered = composer.L()
                    if (remembered == U.l_2.a) {
                        remembered = StateUpdater(state, 19)
                        composer.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as b7.a_2<Unit>
                    composer.q(false)
                    U1_2.l(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        StyleKeys3.navigationIcon,
                        composer,
                        805306374,
                        510,
                    )
                } else {
                    composer.P()
                }
            }
            15 -> {
                // Index 15 builds a column with modifier c_2.g(g0.o.a, 0f, 400, 1) containing a
                // single J5.G_2.c call whose callback is built from StateUpdateLambda(state, 7).
                if ((3 and flags) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.c_2.g(g0.o.a, 0f, 400, 1)
                    val columnPolicy = z.u_2.a(
                        z.m_2.c,
                        g0.b_2.q,
                        composer,
                        0,
                    )
                    val compoundKey = composer.P
                    val locals = composer.n()
                    val materialized = g0.a_2.d(composer, columnModifier)
                    val nodeFactory = F0.i.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, F0.i.f, columnPolicy)
                    U.d_2.W(composer, F0.i.e, locals)
                    val setCompositeKey = F0.i.i
                    if (composer.O || !kotlin.jvm.internal.l_2.a(composer.L(), compoundKey)) {
                        r3.c_2.l(compoundKey, composer, compoundKey, setCompositeKey)
                    }
                    U.d_2.W(composer, F0.i.c, materialized)
                    composer.V(18151242)
                    // Unlike the StateUpdater caches, this one also checks composer.g(state).
                    // Whenever that returns true the lambda is rebuilt, even if a value is already
                    // stored.
                    val stateChanged = composer.g(state)
                    var remembered = composer.L()
                    if (stateChanged || remembered == U.l_2.a) {
                        remembered = StateUpdateLambda(state, 7)
                        composer.f0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val callback = remembered as b7.c_2<Any?, Unit>
                    composer.q(false)
                    J5.G_2.c(
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        callback,
                        composer,
                        0,
                        255,
                    )
                    // Closes the column opened with Z(). The earlier q(false) only closes
                    // V(18151242).
                    composer.q(true)
                }
            }
            16 -> {
                // Index 16 reads isChartView from a HbA1cState. true shows the list icon held in
                // J5.G_2.k and false shows z4.b_2.F(). Both use the description "Vue".
                if ((3 and flags) == 2 && composer.C()) {
                    composer.P()
                } else {
                    val viewIcon: t0.f_2
                    if ((state.value as HbA1cState).isChartView) {
                        // Builds the "Filled.List" icon once and caches it
                        var listIcon = J5.G_2.k
                        // J5.G_2.k is a static field shared by every instance. The first call that
                        // reaches this point with isChartView true builds the icon, and later
                        // calls from any instance skip the build.
                        if (listIcon == null) {
                            // The builder is named "Filled.List" and given size and viewport
                            // values of 24. The path commands below are added in sequence, then
                            // handed to t0.e_2.a with the fill n0.W_2(n0.v_2.b).
                            val builder = t0.e_2("Filled.List", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = t0.G_2.a
                            val fill = n0.W_2(n0.v_2.b)
                            val path = f6.e_2(2)
                            path.h(3.0f, 13.0f)
                            path.e(2.0f)
                            path.m(-2.0f)
                            path.f(3.0f, 11.0f)
                            path.m(2.0f)
                            path.a()
                            B.a_2.n(path, 3.0f, 17.0f, 2.0f, -2.0f)
                            path.f(3.0f, 15.0f)
                            path.m(2.0f)
                            path.a()
                            path.h(3.0f, 9.0f)
                            path.e(2.0f)
                            path.f(5.0f, 7.0f)
                            path.f(3.0f, 7.0f)
                            path.m(2.0f)
                            path.a()
                            B.a_2.n(path, 7.0f, 13.0f, 14.0f, -2.0f)
                            path.f(7.0f, 11.0f)
                            path.m(2.0f)
                            path.a()
                            B.a_2.n(path, 7.0f, 17.0f, 14.0f, -2.0f)
                            path.f(7.0f, 15.0f)
                            path.m(2.0f)
                            path.a()
                            path.h(7.0f, 7.0f)
                            path.m(2.0f)
                            path.e(14.0f)
                            B.a_2.q(path, 21.0f, 7.0f, 7.0f, 7.0f)
                            t0.e_2.a(builder, path.a, fill)
                            // The result of builder.b() is stored in J5.G_2.k, so the null check
                            // above fails on every later call.
                            listIcon = builder.b()
                            J5.G_2.k = listIcon
                        }
                        viewIcon = listIcon
                    } else {
                        viewIcon = z4.b_2.F()
                    }
                    e1_2.a(
                        viewIcon,
                        "Vue",
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                }
            }
            17 -> {
                if ((3 and flags) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // Index 17: an EntriesUiState with a non-null editingEntry shows z4.b_2.y(),
                    // otherwise J5.G_2.q(). The description comes from the same resource number in
                    // both cases.
                    e1_2.a(
                        if ((state.value as EntriesUiState).editingEntry != null) {
                            z4.b_2.y()
                        } else {
                            J5.G_2.q()
                        },
                        y2.e_2.y(2131689582, composer),
                        null,
                        n0.v_2.d,
                        composer,
                        3072,
                        4,
                    )
                }
            }
            18 -> {
                if ((3 and flags) != 2 || !composer.C()) {
                    // Index 18 passes the Boolean state straight to B0_2.a.a. renderToggleIcon and
                    // renderBadge, for indices 26 and 27, make exactly the same call.
                    B0_2.a.a(state.value as Boolean, null, composer, 0)
                } else {
                    composer.P()
                }
            }
            19 -> {
                // Index 19 expects a ReviewsUiState and builds a column padded 16 on every side.
                // It shows a muted "Note moyenne" label and a 4-high spacer, then either Q1_2.a at
                // size 28 while isLoading is true, or the rating block.
                if ((flags and 3) != 2 || !composer.C()) {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(g0.o.a, 16)
                    val columnPolicy = z.u_2.a(
                        z.m_2.c,
                        g0.b_2.r,
                        composer,
                        48,
                    )
                    val compoundKey = composer.P
                    val locals = composer.n()
                    val materialized = g0.a_2.d(composer, paddedModifier)
                    val nodeFactory = F0.i.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, F0.i.f, columnPolicy)
                    U.d_2.W(composer, F0.i.e, locals)
                    val setCompositeKey = F0.i.i
                    if (composer.O || !kotlin.jvm.internal.l_2.a(composer.L(), compoundKey)) {
                        r3.c_2.l(compoundKey, composer, compoundKey, setCompositeKey)
                    }
                    U.d_2.W(composer, F0.i.c, materialized)
                    val labelSize = p2.D_2.s(13)
                    val mutedColor = AppColors.mutedTextColor
                    a3_2.b(
                        "Note moyenne",
                        null,
                        mutedColor,
                        labelSize,
                        null,
                        T0.l_2.f,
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
                        199686,
                        0,
                        131026,
                    )
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(g0.o.a, 4))
                    // Each alternative opens its own V key and closes it with q(false). The
                    // column's own q(true) comes after this if/else, so it runs in both cases.
                    if ((state.value as ReviewsUiState).isLoading) {
                        composer.V(-646251838)
                        Q1_2.a(
                            androidx.compose.foundation.layout.c_2.k(g0.o.a, 28),
                            0L,
                            3,
                            0L,
                            0,
                            composer,
                            390,
                            26,
                        )
                        composer.q(false)
                    } else {
                        composer.V(-646103503)
                        // %.1f rounds averageRating to one decimal: 4.26 gives "4.3 / 5". Kotlin's
                        // String.format uses the default locale, so the separator may be a comma.
                        // Arrays.copyOf only copies the one-element array at the same length.
                        a3_2.b(
                            "%.1f / 5".format(
                                *Arrays.copyOf(
                                    arrayOf<Any?>((state.value as ReviewsUiState).averageRating),
                                    1,
                                ),
                            ),
                            null,
                            0L,
                            p2.D_2.s(32),
                            null,
                            T0.l_2.l,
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
                            199680,
                            0,
                            131030,
                        )
                        z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(g0.o.a, 6))
                        // The same averageRating is passed, with 22, to
                        // com.google.firebase.messaging.e_2.B between spacers of 6 and 8.
                        com.google.firebase.messaging.e_2.B(
                            (state.value as ReviewsUiState).averageRating,
                            22,
                            composer,
                            48,
                        )
                        z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(g0.o.a, 8))
                        // The plural "s" is added only when reviewCount is above 1: 0 or 1 give
                        // "avis reçu", while 2 gives "avis reçus".
                        a3_2.b(
                            "${(state.value as ReviewsUiState).reviewCount} avis reçu${if ((state.value as ReviewsUiState).reviewCount > 1) "s" else ""}",
                            null,
                            mutedColor,
                            p2.D_2.s(13),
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
                            131058,
                        )
                        composer.q(false)
                    }
                    // Closes the column node in both the loading and loaded cases.
                    composer.q(true)
                } else {
                    composer.P()
                }
            }
            20 -> {
                if ((3 and flags) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // Index 20 follows index 6 for a MessagerieUiState. Q1_2.a is sized 22 while
                    // sending; otherwise the icon takes its description from a resource instead of
                    // the literal "Envoyer".
                    if ((state.value as MessagerieUiState).isSending) {
                        composer.V(2029425070)
                        Q1_2.a(
                            androidx.compose.foundation.layout.c_2.k(g0.o.a, 22),
                            n0.v_2.d,
                            2,
                            0L,
                            0,
                            composer,
                            438,
                            24,
                        )
                        composer.q(false)
                    } else {
                        composer.V(2029705868)
                        e1_2.a(
                            p2.D_2.q(),
                            y2.e_2.y(2131689594, composer),
                            null,
                            n0.v_2.d,
                            composer,
                            3072,
                            4,
                        )
                        composer.q(false)
                    }
                }
            }
            21 -> {
                if ((3 and flags) == 2 && composer.C()) {
                    composer.P()
                } else {
                    // Index 21 builds a column with a title taken from a resource, followed by an
                    // optional line of name and role from a ProfileUiState.
                    val columnPolicy = z.u_2.a(
                        z.m_2.c,
                        g0.b_2.q,
                        composer,
                        0,
                    )
                    val compoundKey = composer.P
                    val locals = composer.n()
                    val materialized = g0.a_2.d(composer, g0.o.a)
                    val nodeFactory = F0.i.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, F0.i.f, columnPolicy)
                    U.d_2.W(composer, F0.i.e, locals)
                    val setCompositeKey = F0.i.i
                    if (composer.O || !kotlin.jvm.internal.l_2.a(composer.L(), compoundKey)) {
                        r3.c_2.l(compoundKey, composer, compoundKey, setCompositeKey)
                    }
                    U.d_2.W(composer, F0.i.c, materialized)
                    a3_2.b(
                        y2.e_2.y(2131689916, composer),
                        null,
                        0L,
                        0L,
                        null,
                        T0.l_2.l,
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
                    // The V(-126322612)/q(false) pair wraps the optional line. It is opened and
                    // closed even when currentUser is null and nothing is drawn inside.
                    composer.V(-126322612)
                    val currentUser = (state.value as ProfileUiState).currentUser
                    if (currentUser != null) {
                        val displayName = currentUser.fullName()
                        // state.value is read again here rather than reusing currentUser. A
                        // MEDECIN role appends " · Médecin" to fullName(), and any other role
                        // appends " · Patient".
                        val roleLabel =
                            (state.value as ProfileUiState).currentUser!!.role
                        val label = com.google.android.recaptcha.internal.a_2.k(
                            displayName,
                            if (roleLabel == UserRole.MEDECIN) {
                                " · Médecin"
                            } else {
                                " · Patient"
                            },
                        )
                        val labelSize = p2.D_2.s(11)
                        // The colour is field q of the i0_2 obtained from composer.l(k0_2.a),
                        // scaled by 0.6f through n0.v_2.b, at size 11.
                        a3_2.b(
                            label,
                            null,
                            n0.v_2.b(
                                0.6f,
                                (composer.l(k0_2.a) as i0_2).q,
                            ),
                            labelSize,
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
                            131058,
                        )
                    }
                    composer.q(false)
                    // Closes the column node opened with Z() above.
                    composer.q(true)
                }
            }
            // Indices 22 to 28 are handled by the private helpers below. Each helper applies the
            // same flags gate itself.
            22 -> renderSheet(composer, flags)
            23 -> renderHeader(composer, flags)
            24 -> renderDialog(composer, flags)
            25 -> renderTitle(composer, flags)
            26 -> renderToggleIcon(composer, flags)
            27 -> renderBadge(composer, flags)
            28 -> renderPrimaryAction(composer, flags)
            else -> {
                // The else branch treats state as a RendezVousUiState and covers index 29, -1 or
                // any other unmatched value. An empty patientOptions list shows "Aucun patient
                // disponible", and a non-empty one shows "Selectionner un patient".
                if ((3 and flags) == 2 && composer.C()) {
                    composer.P()
                } else {
                    a3_2.b(
                        if ((state.value as RendezVousUiState).patientOptions.isEmpty()) {
                            "Aucun patient disponible"
                        } else {
                            "Selectionner un patient"
                        },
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
                }
            }
        }
        // Every branch falls through to here, so invoke always returns Unit.
        return Unit
    }

    /**
     * Index 22: a cached StateUpdater(state, 27) drives U1_2.l with
     * OptionLambdas.iconButtonContent. As with the other sentinel-only caches, the handler is
     * built once and keeps the state it was given.
     */
    private fun renderSheet(composer: U.p_2, flags: Int) {
        if ((flags and 3) != 2 || !composer.C()) {
            composer.V(341786173)
            var remembered = composer.L()
            if (remembered == U.l_2.a) {
                remembered = StateUpdater(state, 27)
                composer.f0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as b7.a_2<Unit>
            composer.q(false)
            U1_2.l(
                onClick,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                OptionLambdas.iconButtonContent,
                composer,
                805306374,
                510,
            )
        } else {
            composer.P()
        }
    }

    /**
     * Index 23 repeats index 15's column and J5.G_2.c layout, but uses key 637333618 and
     * StateUpdateLambda index 12.
     */
    private fun renderHeader(composer: U.p_2, flags: Int) {
        if ((flags and 3) != 2 || !composer.C()) {
            val columnModifier = androidx.compose.foundation.layout.c_2.g(g0.o.a, 0f, 400, 1)
            val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
            val compoundKey = composer.P
            val locals = composer.n()
            val materialized = g0.a_2.d(composer, columnModifier)
            val nodeFactory = F0.i.b
            composer.Z()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            U.d_2.W(composer, F0.i.f, columnPolicy)
            U.d_2.W(composer, F0.i.e, locals)
            val setCompositeKey = F0.i.i
            if (composer.O || !kotlin.jvm.internal.l_2.a(composer.L(), compoundKey)) {
                r3.c_2.l(compoundKey, composer, compoundKey, setCompositeKey)
            }
            U.d_2.W(composer, F0.i.c, materialized)
            composer.V(637333618)
            // state is read into a local once, so the composer.g check and the new lambda use the
            // same reference.
            val currentState = this.state
            val stateChanged = composer.g(currentState)
            var remembered = composer.L()
            if (stateChanged || remembered == U.l_2.a) {
                remembered = StateUpdateLambda(currentState, 12)
                composer.f0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val callback = remembered as b7.c_2<Any?, Unit>
            composer.q(false)
            J5.G_2.c(
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                callback,
                composer,
                0,
                255,
            )
            // Closes the column node. The q(false) above only closes V(637333618).
            composer.q(true)
        } else {
            composer.P()
        }
    }

    /**
     * Index 24 matches index 22, but uses StateUpdater(state, 29) under key 25786606 and
     * DialogLambdas.iconButtonContent.
     */
    private fun renderDialog(composer: U.p_2, flags: Int) {
        if ((flags and 3) != 2 || !composer.C()) {
            composer.V(25786606)
            var remembered = composer.L()
            if (remembered == U.l_2.a) {
                remembered = StateUpdater(state, 29)
                composer.f0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as b7.a_2<Unit>
            composer.q(false)
            U1_2.l(
                onClick,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                DialogLambdas.iconButtonContent,
                composer,
                805306374,
                510,
            )
        } else {
            composer.P()
        }
    }

    /**
     * Index 25 shows state.value directly as text with every style argument left at its default.
     * Unlike index 7 it adds no prefix, and a null or non-String value makes the cast throw.
     */
    private fun renderTitle(composer: U.p_2, flags: Int) {
        if ((flags and 3) != 2 || !composer.C()) {
            a3_2.b(
                state.value as String,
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
            composer.P()
        }
    }

    /**
     * Index 26 makes the same B0_2.a.a call with the Boolean state as index 18.
     */
    private fun renderToggleIcon(composer: U.p_2, flags: Int) {
        if ((flags and 3) != 2 || !composer.C()) {
            B0_2.a.a(state.value as Boolean, null, composer, 0)
        } else {
            composer.P()
        }
    }

    /**
     * Index 27 makes the same call again, so indices 18, 26 and 27 produce identical output for
     * the same state.
     */
    private fun renderBadge(composer: U.p_2, flags: Int) {
        if ((flags and 3) != 2 || !composer.C()) {
            B0_2.a.a(state.value as Boolean, null, composer, 0)
        } else {
            composer.P()
        }
    }

    /**
     * Index 28 follows index 22's cached-handler shape, with key 659513200 and
     * PrimaryActionLambdas.iconButtonContent as content.
     */
    private fun renderPrimaryAction(composer: U.p_2, flags: Int) {
        if ((flags and 3) != 2 || !composer.C()) {
            composer.V(659513200)
            var remembered = composer.L()
            if (remembered == U.l_2.a) {
                // This branch builds a ScreenActions, not a StateUpdater, with index 3.
                remembered = ScreenActions(state, 3)
                composer.f0(remembered)
            }
            // The same unchecked cast to b7.a_2<Unit> is applied to the stored ScreenActions as to
            // the StateUpdater handlers.
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as b7.a_2<Unit>
            composer.q(false)
            U1_2.l(
                onClick,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                PrimaryActionLambdas.iconButtonContent,
                composer,
                805306374,
                510,
            )
        } else {
            composer.P()
        }
    }
}
