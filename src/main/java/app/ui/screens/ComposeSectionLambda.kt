/*
 * Renders one of three Compose sections through a single function object: a profile row with a
 * trailing control that depends on confirmation status, a recipient and delivery-channel picker
 * for a document, or the full report body with a dialog, an error card, option sections and a
 * submit control. Each constructor fixes kind and stores its arguments in the shared fields, so
 * what each field holds depends on kind. invoke casts the fields back and branches on kind. It
 * expects its second argument to be a U.p_2 and its third a Number of change flags, uses the first
 * argument only in the third branch, and always returns Unit. Each layout block and each
 * conditional or remembered piece is opened and closed by paired composer calls.
 */
package app.ui.screens

import app.data.ConfirmationItem
import app.data.UserProfile
import app.ui.components.ActionButtonHelper
import app.ui.components.ComposeSectionLambda_State
import app.ui.components.MessageDialog
import app.ui.components.SubmitButtonContent
import app.ui.theme.AppColorPalette
import app.util.PhoneFormatter
import app.viewmodel.DocumentUiState
import app.viewmodel.ReportViewModel
import app.viewmodel.UserProfileViewModel

/**
 * Implements a three-argument function type so an instance can stand where such a lambda is
 * expected. All five fields are read-only and set once by whichever constructor ran, so the object
 * holds no changing state of its own.
 */
class ComposeSectionLambda : (Any?, Any?, Any?) -> Any? {

    /**
     * Selects the branch in invoke: 0, 1 or 2 from the three constructors. invoke treats any value
     * other than 0 and 1 as the third branch.
     */
    val kind: Int

    /**
     * Holds a ConfirmationItem? for kind 0, a DocumentUiState for kind 1 and a ReportViewModel for
     * kind 2; invoke casts it to match, and a wrong type would throw ClassCastException.
     */
    val state: Any?

    val onClick: () -> Unit

    /**
     * For kind 0 this is negated to give the enabled argument of the trailing controls, so true
     * disables them; for kinds 1 and 2 it is read as showAlertDialog and picks texts and sections.
     */
    val enabled: Boolean

    /**
     * Holds the UserProfile for kind 0, the ReportViewModel for kind 1 and, for kind 2, a U.X_2
     * whose value is cast to DocumentUiState on every read.
     */
    val item: Any?

    constructor(item: ConfirmationItem?, onClick: () -> Unit, enabled: Boolean, state: UserProfile) {
        // Kind 0 stores the ConfirmationItem in state and the UserProfile in item, crosswise to
        // the parameter names; the kind 0 branch reads them back with exactly these casts.
        this.kind = 0
        this.state = item
        this.onClick = onClick
        this.enabled = enabled
        this.item = state
    }

    constructor(destination: Boolean, viewModel: DocumentUiState, onMicrophone: ReportViewModel, onDismiss: () -> Unit) {
        // Kind 1 maps destination to enabled, the DocumentUiState to state, the ReportViewModel to
        // item and the dismiss lambda to onClick.
        this.kind = 1
        this.enabled = destination
        this.state = viewModel
        this.item = onMicrophone
        this.onClick = onDismiss
    }

    constructor(value: Boolean, onDecimalPointPressed: ReportViewModel, onExamClick: () -> Unit, selectedFilterLabel: U.X_2<*>) {
        // Kind 2 maps value to enabled, the ReportViewModel to state, the click lambda to onClick
        // and the U.X_2 holder to item.
        this.kind = 2
        this.enabled = value
        this.state = onDecimalPointPressed
        this.onClick = onExamClick
        this.item = selectedFilterLabel
    }

    /**
     * The suppression covers the casts to U.X_2<Any?> and to function types below, which are not
     * checked at run time beyond the erased class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerPadding: Any?, scaffoldState: Any?, isOnline: Any?): Any? {
        // Kind 2 and any other value fall into the else branch, which also casts the first
        // argument to z.N.
        when (this.kind) {
            0 -> {
                val composer = scaffoldState as U.p_2
                val changed = (isOnline as Number).toInt()
                // Worked numbers: changed = 16 gives 16 and 0x11 = 16, so composer.C() decides
                // between P() and the full body; changed = 17 gives 17, which is not 16, so the
                // body always runs.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val modifier = g0.o.a
                    // Applies c_2.c with 1.0f to the base modifier and then a_2.j with 16f, in
                    // that order, for the outer row.
                    val rowModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        16f
                    )
                    val centerVertically = g0.b_2.o
                    val rowPolicy = z.T_2.a(z.m_2.a, centerVertically, composer, 48)
                    // The hash and locals are read before Z() is called; the hash comparison after
                    // the node is set up uses this captured value.
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = g0.a_2.d(composer, rowModifier)
                    val nodeFactory = F0.i.b
                    // After Z(), a true O leads to m(nodeFactory) and a false one to i0(). This
                    // row stays open until the final q(true) of the branch, and the column opened
                    // later is closed by the q(true) after the e-mail text.
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = F0.i.f
                    U.d_2.W(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = F0.i.e
                    U.d_2.W(composer, setLocals, rowLocals)
                    val setHash = F0.i.i
                    // The hash setter runs only when O is true or L() returns something other than
                    // the hash captured before Z(). Otherwise it is not called.
                    if (composer.O || composer.L() != rowHash) {
                        r3.c_2.l(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = F0.i.c
                    U.d_2.W(composer, setModifier, rowMaterialized)
                    val rowScope = z.V_2.a
                    val circle = G.e_2.a
                    val primary = AppColorPalette.primary.value
                    val avatarBackground = n0.v_2.b(0.15f, primary)
                    // A non-UserProfile in item throws ClassCastException here, before anything
                    // inside the row is emitted.
                    val profile = this.item as UserProfile
                    // Avatar
                    R.D2_2.a(
                        androidx.compose.foundation.layout.c_2.k(modifier, 48f),
                        circle,
                        avatarBackground,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        c0.b_2.c(-315017719, TextDisplayHelper(profile, 3), composer),
                        composer,
                        12582918,
                        120
                    )
                    // The same 12f is used for this spacer and for the horizontal parts of the
                    // trailing controls' padding.
                    val spacing = 12f
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, spacing))

                    // Name and e-mail column
                    val weighted = z.V_2.a(rowScope, modifier, 1.0f)
                    val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = g0.a_2.d(composer, weighted)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, columnPolicy)
                    U.d_2.W(composer, setLocals, columnLocals)
                    if (composer.O || composer.L() != columnHash) {
                        r3.c_2.l(columnHash, composer, columnHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, columnMaterialized)
                    // When fullName() is blank, for example "" or "  ", the first line shows the
                    // e-mail instead, so the e-mail appears on both lines.
                    val fullName = profile.fullName()
                    R.a3_2.b(
                        if (fullName.isBlank()) profile.email else fullName,
                        null,
                        0L,
                        0L,
                        null,
                        T0.l_2.k,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        196608,
                        3120,
                        120798
                    )
                    // The second line's style is field l of the R.i3_2 value read from
                    // composer.l(R.j3_2.a), and its color comes from
                    // AppColorPalette.textSecondary.
                    val bodyStyle = (composer.l(R.j3_2.a) as R.i3_2).l
                    val secondaryText = AppColorPalette.textSecondary.value
                    R.a3_2.b(
                        profile.email,
                        null,
                        secondaryText,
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
                        bodyStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // This q(true) closes the name column; the outer row remains open for the
                    // trailing content.
                    composer.q(true)
                    val smallSpacing = 8f
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, smallSpacing))

                    // Trailing content depends on the confirmation status; -1 means no status
                    val confirmation = this.state as ConfirmationItem?
                    val status = confirmation?.status
                    // A null confirmation or a null status gives -1. Otherwise the status ordinal
                    // indexes ConfirmationStatusMapping.indices, and an ordinal past the array's
                    // end throws ArrayIndexOutOfBoundsException.
                    val statusIndex = if (status == null) {
                        -1
                    } else {
                        ConfirmationStatusMapping.indices[status.ordinal]
                    }
                    val action = onClick
                    // busy is negated before it is passed on, so busy = true hands false to
                    // whichever trailing control is shown.
                    val busy = this.enabled
                    when (statusIndex) {
                        -1 -> {
                            // With no status, R.U1_2.b gets the action, !busy, a primary-based
                            // color set and the buttonPadding of 12f, 4f, 12f, 4f. Its content is
                            // ActionButtonHelper(5, busy).
                            composer.V(-1986476579)
                            val buttonPadding = z.O(spacing, 4f, spacing, 4f)
                            R.U1_2.b(
                                action,
                                null,
                                !busy,
                                null,
                                R.y_2.a(primary, 0L, composer, 14),
                                null,
                                null,
                                buttonPadding,
                                null,
                                c0.b_2.c(2045253501, ActionButtonHelper(5, busy), composer),
                                composer,
                                817889280,
                                362
                            )
                            composer.q(false)
                        }
                        1 -> {
                            composer.V(-1988287289)
                            // The badge background is AppColorPalette.success at 0.15 on a shape
                            // from G.e_2.a(8f). Its content is the shared
                            // TextSpecHolder.successBadge, which carries no per-item data.
                            R.D2_2.a(
                                null,
                                G.e_2.a(smallSpacing),
                                n0.v_2.b(0.15f, AppColorPalette.success),
                                0L,
                                0.0f,
                                0.0f,
                                null,
                                TextSpecHolder.successBadge,
                                composer,
                                12582912,
                                121
                            )
                            composer.q(false)
                        }
                        2 -> {
                            composer.V(-1987553488)
                            // Same layout as the previous badge, with AppColorPalette.warning and
                            // TextSpecHolder.warningBadge.
                            R.D2_2.a(
                                null,
                                G.e_2.a(smallSpacing),
                                n0.v_2.b(0.15f, AppColorPalette.warning),
                                0L,
                                0.0f,
                                0.0f,
                                null,
                                TextSpecHolder.warningBadge,
                                composer,
                                12582912,
                                121
                            )
                            composer.q(false)
                        }
                        3 -> {
                            composer.V(-1986867520)
                            // Index 3 calls R.U1_2.j rather than R.U1_2.b, with the same action,
                            // !busy and padding, and TextSpecHolder.textButtonContent as content.
                            R.U1_2.j(
                                action,
                                null,
                                !busy,
                                null,
                                null,
                                null,
                                null,
                                z.O(spacing, 4f, spacing, 4f),
                                null,
                                TextSpecHolder.textButtonContent,
                                composer,
                                817889280,
                                378
                            )
                            composer.q(false)
                        }
                        else -> {
                            // Any other index, such as 0 or 4, reaches this branch. q(false) runs
                            // before the throw so this V call is matched, but the row's closing
                            // q(true) is never reached.
                            composer.V(-1449611725)
                            composer.q(false)
                            throw K0.e_2()
                        }
                    }
                    // Closes the outer row opened at the start of this branch.
                    composer.q(true)
                }
            }

            1 -> {
                val composer = scaffoldState as U.p_2
                val changed = (isOnline as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val modifier = g0.o.a
                    // The column is padded by 16f. sectionSpacing (10f) sets the column's
                    // arrangement and also the shape of the no-recipient surface.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, 16f)
                    val sectionSpacing = 10f
                    val columnPolicy = z.u_2.a(z.m_2.g(sectionSpacing), g0.b_2.q, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = g0.a_2.d(composer, paddedModifier)
                    val nodeFactory = F0.i.b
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
                    if (composer.O || composer.L() != columnHash) {
                        r3.c_2.l(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = F0.i.c
                    U.d_2.W(composer, setModifier, columnMaterialized)
                    // showAlertDialog picks a group key and a title resource as a pair, so both
                    // change together when the flag flips.
                    val showAlertDialog = this.enabled
                    val titleGroup: Int
                    val titleRes: Int
                    if (showAlertDialog) {
                        titleGroup = 1909988373
                        titleRes = 2131690106
                    } else {
                        titleGroup = 1909989942
                        titleRes = 2131690107
                    }
                    R.a3_2.b(
                        com.google.android.recaptcha.internal.a_2.w(composer, titleGroup, titleRes, composer, false),
                        null,
                        0L,
                        0L,
                        null,
                        T0.l_2.k,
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
                        131038
                    )
                    val content = this.state as DocumentUiState
                    // There are three outcomes. With no recipients, a placeholder surface shows
                    // MenuItemHelper(showAlertDialog, onClick, 2). Otherwise a card is shown for
                    // selectedRecipient when it is non-null, and a selector is shown when there is
                    // more than one recipient.
                    val noRecipients = content.recipients.isEmpty()
                    // Each slot read from L() is compared with this marker to decide whether a
                    // value must be built and stored with f0.
                    val empty = U.l_2.a
                    val viewModel = this.item as ReportViewModel
                    val recipient = content.selectedRecipient
                    if (noRecipients) {
                        composer.V(-919631236)
                        val background = n0.v_2.b(0.4f, (composer.l(R.k0_2.a) as R.i0_2).y)
                        val shape = G.e_2.a(sectionSpacing)
                        R.D2_2.a(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            shape,
                            background,
                            0L,
                            0.0f,
                            0.0f,
                            null,
                            c0.b_2.c(-62433240, MenuItemHelper(showAlertDialog, this.onClick, 2), composer),
                            composer,
                            12582918,
                            120
                        )
                        composer.q(false)
                    } else {
                        composer.V(-917247274)
                        // Two V calls are nested here. The inner one is closed right after the
                        // recipient card and the outer one after the selector block, whether or
                        // not either part rendered.
                        composer.V(1910077086)
                        // Example: one recipient with selectedRecipient null renders neither the
                        // card nor the selector, yet both V calls are still matched by q(false).
                        if (recipient != null) {
                            val cardColor = (composer.l(R.k0_2.a) as R.i0_2).c
                            val shape = G.e_2.a(12f)
                            R.D2_2.a(
                                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                                shape,
                                cardColor,
                                0L,
                                0.0f,
                                0.0f,
                                null,
                                c0.b_2.c(896064260, ComposeContentLambda(recipient, showAlertDialog, 4), composer),
                                composer,
                                12582918,
                                120
                            )
                        }
                        composer.q(false)
                        // Recipient selector only when there is a choice
                        if (content.recipients.size > 1) {
                            composer.V(1910162700)
                            // The expanded holder is built with U.d_2.P(false, U.Q_2.f) only when
                            // L() returns the empty marker, and then stored with f0. Later passes
                            // reuse whatever L() returns, so the selector's expansion is not reset
                            // to false.
                            var expandedSlot = composer.L()
                            if (expandedSlot == empty) {
                                expandedSlot = U.d_2.P(false, U.Q_2.f)
                                composer.f0(expandedSlot)
                            }
                            val expanded = expandedSlot as U.X_2<Any?>
                            composer.q(false)
                            val isExpanded = expanded.value as Boolean
                            composer.V(1910166466)
                            // The toggle is built once and wraps the same expanded holder. It is
                            // keyed on nothing else, which holds because expanded is itself built
                            // only once.
                            var toggleSlot = composer.L()
                            if (toggleSlot == empty) {
                                toggleSlot = ComposeSectionLambda_State(expanded, 20)
                                composer.f0(toggleSlot)
                            }
                            val onExpandedChange = toggleSlot as (Boolean) -> Unit
                            composer.q(false)
                            // R.J0_2.a receives the current expansion and the toggle. Its content,
                            // SelectorMenuContent, gets the document state, the expanded holder
                            // and the view model so it can act on a selection.
                            R.J0_2.a(
                                isExpanded,
                                onExpandedChange,
                                null,
                                c0.b_2.c(-1067910126, SelectorMenuContent(content, expanded, viewModel), composer),
                                composer,
                                3120
                            )
                        }
                        composer.q(false)
                    }
                    // Vertical gap of 2f between the recipient part and the channel rows.
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 2f))

                    // Messagerie option
                    val centerVertically = g0.b_2.o
                    val start = z.m_2.a
                    val messagerieRowPolicy = z.T_2.a(start, centerVertically, composer, 48)
                    val messagerieHash = composer.P
                    val messagerieLocals = composer.n()
                    val messagerieMaterialized = g0.a_2.d(composer, modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, messagerieRowPolicy)
                    U.d_2.W(composer, setLocals, messagerieLocals)
                    if (composer.O || composer.L() != messagerieHash) {
                        r3.c_2.l(messagerieHash, composer, messagerieHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, messagerieMaterialized)
                    composer.V(-1038676000)
                    // The setSendByMessagerie reference is rebuilt when composer.i(viewModel) is
                    // true or the slot is still the empty marker. Otherwise the stored reference
                    // is reused, and the e-mail and WhatsApp rows follow the same pattern.
                    val messagerieChanged = composer.i(viewModel)
                    var messagerieSlot = composer.L()
                    if (messagerieChanged || messagerieSlot == empty) {
                        val reference = viewModel::setSendByMessagerie
                        composer.f0(reference)
                        messagerieSlot = reference
                    }
                    composer.q(false)
                    val onMessagerieChange = messagerieSlot as (Boolean) -> Unit
                    // The control shows content.sendByMessagerie and reports changes through the
                    // view model. Its fourth argument is the constant false here, while the
                    // WhatsApp row passes canUseWhatsapp in that position.
                    R.Q_2.a(content.sendByMessagerie, onMessagerieChange, null, false, null, null, composer, 0, 60)
                    val messagerieIcon = x0.c_2.u()
                    val iconSize = 18f
                    R.e1_2.a(
                        messagerieIcon,
                        null,
                        androidx.compose.foundation.layout.c_2.k(modifier, iconSize),
                        0L,
                        composer,
                        432,
                        8
                    )
                    val labelSpacing = 6f
                    // The label text comes from a_2.j with the 6f spacing and a resource id. The
                    // e-mail row repeats this with its own id.
                    R.a3_2.b(
                        com.google.android.recaptcha.internal.a_2.j(modifier, labelSpacing, composer, 2131690105, composer),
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
                        131070
                    )
                    composer.q(true)

                    // E-mail option
                    val emailRowPolicy = z.T_2.a(start, centerVertically, composer, 48)
                    val emailHash = composer.P
                    val emailLocals = composer.n()
                    val emailMaterialized = g0.a_2.d(composer, modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, emailRowPolicy)
                    U.d_2.W(composer, setLocals, emailLocals)
                    if (composer.O || composer.L() != emailHash) {
                        r3.c_2.l(emailHash, composer, emailHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, emailMaterialized)
                    composer.V(-1038663653)
                    val emailChanged = composer.i(viewModel)
                    var emailSlot = composer.L()
                    if (emailChanged || emailSlot == empty) {
                        val reference = viewModel::setSendByEmail
                        composer.f0(reference)
                        emailSlot = reference
                    }
                    composer.q(false)
                    val onEmailChange = emailSlot as (Boolean) -> Unit
                    R.Q_2.a(content.sendByEmail, onEmailChange, null, false, null, null, composer, 0, 60)
                    R.e1_2.a(
                        J5.G_2.t(),
                        null,
                        androidx.compose.foundation.layout.c_2.k(modifier, iconSize),
                        0L,
                        composer,
                        432,
                        8
                    )
                    R.a3_2.b(
                        com.google.android.recaptcha.internal.a_2.j(modifier, labelSpacing, composer, 2131690104, composer),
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
                        131070
                    )
                    composer.q(true)

                    // Optional e-mail address override
                    composer.V(1910238957)
                    // The override field appears only while sendByEmail is true. The surrounding V
                    // and q(false) run either way, so the call count does not depend on the flag.
                    if (content.sendByEmail) {
                        composer.V(1910243102)
                        val overrideChanged = composer.i(viewModel)
                        var overrideSlot = composer.L()
                        if (overrideChanged || overrideSlot == empty) {
                            overrideSlot = viewModel::setEmailOverride
                            composer.f0(overrideSlot)
                        }
                        composer.q(false)
                        // The field gets keyboard options built from H.c0_2(6, 0, 123), the
                        // full-width modifier, and the label and placeholder from EmailFieldTexts.
                        val keyboardOptions = H.c0_2(6, 0, 123)
                        val fieldModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        val onOverrideChange = overrideSlot as (String) -> Unit
                        val label = EmailFieldTexts.label
                        val placeholder = EmailFieldTexts.placeholder
                        // The field shows content.emailOverride and passes each edit to
                        // setEmailOverride. The reference is rebuilt under the same i(viewModel)
                        // or empty-marker rule as the toggles.
                        R.K1_2.a(
                            content.emailOverride,
                            onOverrideChange,
                            fieldModifier,
                            false,
                            false,
                            null,
                            label,
                            placeholder,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            keyboardOptions,
                            null,
                            false,
                            0,
                            0,
                            null,
                            null,
                            null,
                            composer,
                            14156160,
                            196608,
                            0,
                            8355640
                        )
                    }
                    composer.q(false)

                    // WhatsApp needs a plausible phone number for the recipient
                    val phone = recipient?.phone
                    // A null selectedRecipient or a null phone both yield an empty string, which
                    // the blank check treats as unusable.
                    val phoneNumber = phone ?: ""
                    val canUseWhatsapp: Boolean
                    // Only the normalized length is checked: 9 to 15 characters passes. For
                    // example, 10 gives true, while 8 or 16 gives false. A blank phone is rejected
                    // without calling PhoneFormatter.
                    if (!phoneNumber.isBlank()) {
                        val length = PhoneFormatter.normalize(phoneNumber).length
                        canUseWhatsapp = 9 <= length && length < 16
                    } else {
                        canUseWhatsapp = false
                    }
                    val whatsappRowPolicy = z.T_2.a(start, centerVertically, composer, 48)
                    val whatsappHash = composer.P
                    val whatsappLocals = composer.n()
                    val whatsappMaterialized = g0.a_2.d(composer, modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, whatsappRowPolicy)
                    U.d_2.W(composer, setLocals, whatsappLocals)
                    if (composer.O || composer.L() != whatsappHash) {
                        r3.c_2.l(whatsappHash, composer, whatsappHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, whatsappMaterialized)
                    composer.V(-1038625090)
                    val whatsappChanged = composer.i(viewModel)
                    var whatsappSlot = composer.L()
                    if (whatsappChanged || whatsappSlot == empty) {
                        val reference = viewModel::setSendByWhatsapp
                        composer.f0(reference)
                        whatsappSlot = reference
                    }
                    composer.q(false)
                    val onWhatsappChange = whatsappSlot as (Boolean) -> Unit
                    // canUseWhatsapp goes in the fourth position. The first argument is still
                    // content.sendByWhatsapp, whatever canUseWhatsapp is.
                    R.Q_2.a(content.sendByWhatsapp, onWhatsappChange, null, canUseWhatsapp, null, null, composer, 0, 52)
                    R.e1_2.a(
                        P6.C_2.t(),
                        null,
                        androidx.compose.foundation.layout.c_2.k(modifier, iconSize),
                        0L,
                        composer,
                        432,
                        8
                    )
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, labelSpacing))
                    // The label shows phoneNumber as held on the recipient, not the normalized
                    // form that was measured.
                    val whatsappLabel = if (canUseWhatsapp) {
                        r3.c_2.h("Envoyer sur WhatsApp (", phoneNumber, ")")
                    } else {
                        "WhatsApp indisponible (numero du destinataire absent)"
                    }
                    val labelSize = p2.D_2.s(13)
                    val labelColor: Long
                    // The label color is theme field q when WhatsApp is usable and field s
                    // otherwise. Each lookup sits in its own V and q(false) pair.
                    if (canUseWhatsapp) {
                        composer.V(-1038603342)
                        labelColor = (composer.l(R.k0_2.a) as R.i0_2).q
                        composer.q(false)
                    } else {
                        composer.V(-1038601255)
                        labelColor = (composer.l(R.k0_2.a) as R.i0_2).s
                        composer.q(false)
                    }
                    R.a3_2.b(
                        whatsappLabel,
                        null,
                        labelColor,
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
                        131058
                    )
                    // The first q(true) closes the WhatsApp row and the second closes the column
                    // opened at the start of this branch.
                    composer.q(true)
                    composer.q(true)
                }
            }

            else -> {
                // Only this branch uses the first argument; a non-z.N value throws
                // ClassCastException.
                val padding = innerPadding as z.N
                val composer = scaffoldState as U.p_2
                val changed = (isOnline as Number).toInt()
                // Worked numbers: changed = 0 has (0 and 6) == 0, so g(padding) is asked. If it
                // returns false, 0 or 2 = 2, and 2 and 0x13 = 2, which is not 18, so the body
                // runs. With changed = 18, (18 and 6) = 2, so changed is kept, and 18 and 0x13 =
                // 18, so C() decides.
                val dirty = (if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed) and 0x13
                if (dirty == 18 && composer.C()) {
                    composer.P()
                } else {
                    composer.V(1016872241)
                    // StartupEffect(2, null) is built only when the slot is empty. The same object
                    // is handed to U.d_2.g with Unit as its key on every pass.
                    var effectSlot = composer.L()
                    val empty = U.l_2.a
                    if (effectSlot == empty) {
                        effectSlot = StartupEffect(2, null)
                        composer.f0(effectSlot)
                    }
                    val effect = effectSlot as Function2<Any?, Any?, Any?>
                    composer.q(false)
                    U.d_2.g(composer, effect, Unit)
                    val modifier = g0.o.a
                    // The order is fixed: a_2.i applies the padding, .k(c_2.c) follows, then t_2.Q
                    // with t_2.L(composer), and a_2.j adds 16f last.
                    val contentModifier = androidx.compose.foundation.layout.a_2.j(
                        com.google.firebase.messaging.t_2.Q(
                            androidx.compose.foundation.layout.a_2.i(modifier, padding)
                                .k(androidx.compose.foundation.layout.c_2.c),
                            com.google.firebase.messaging.t_2.L(composer)
                        ),
                        16f
                    )
                    val columnPolicy = z.u_2.a(z.m_2.g(12f), g0.b_2.q, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = g0.a_2.d(composer, contentModifier)
                    val nodeFactory = F0.i.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, F0.i.f, columnPolicy)
                    U.d_2.W(composer, F0.i.e, columnLocals)
                    val setHash = F0.i.i
                    if (composer.O || composer.L() != columnHash) {
                        r3.c_2.l(columnHash, composer, columnHash, setHash)
                    }
                    U.d_2.W(composer, F0.i.c, columnMaterialized)

                    // Resolve the profile view model from the current ViewModelStoreOwner
                    composer.W(1890788296)
                    // A null owner stops composition with IllegalStateException. No fallback view
                    // model is created.
                    val owner = S1.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val scope = d7.a_2.m(owner, composer)
                    composer.W(1729797275)
                    // The owner's own defaultViewModelCreationExtras are used when it is an
                    // androidx.lifecycle.j_2; otherwise R1.a_2.b is used.
                    val extras = if (owner is androidx.lifecycle.j_2) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        R1.a_2.b
                    }
                    val resolved = p2.D_2.A(UserProfileViewModel::class.java, owner, scope, extras, composer)
                    // These two q(false) calls match the two W calls made before the owner lookup
                    // and the extras choice.
                    composer.q(false)
                    composer.q(false)
                    val profileViewModel = resolved as UserProfileViewModel
                    // The dialog is requested while reportsDismissed is false and hidden once it
                    // turns true.
                    val showDialog = !(d7.a_2.i(profileViewModel.reportsDismissed, composer).value as Boolean)
                    val dialogTitle = y2.e_2.y(2131690109, composer)
                    val showAlertDialog = this.enabled
                    val messageGroup: Int
                    val messageRes: Int
                    // As in kind 1, showAlertDialog picks a group key and a message resource as a
                    // pair.
                    if (showAlertDialog) {
                        messageGroup = 2120750389
                        messageRes = 2131690112
                    } else {
                        messageGroup = 2120751988
                        messageRes = 2131690111
                    }
                    val dialogMessage =
                        com.google.android.recaptcha.internal.a_2.i(composer, messageGroup, messageRes, composer, false)
                    composer.V(2120754309)
                    // The dismissReports reference is rebuilt only when i(profileViewModel) is
                    // true or the slot is empty, and is then passed to MessageDialog.show.
                    val profileChanged = composer.i(profileViewModel)
                    var dismissSlot = composer.L()
                    if (profileChanged || dismissSlot == empty) {
                        val reference = profileViewModel::dismissReports
                        composer.f0(reference)
                        dismissSlot = reference
                    }
                    composer.q(false)
                    MessageDialog.show(showDialog, dialogTitle, dialogMessage, dismissSlot as () -> Unit, null, composer, 0)

                    // item must be a U.X_2 and state a ReportViewModel. Each later section reads
                    // uiState.value again and casts it to DocumentUiState.
                    val uiState = this.item as U.X_2<Any?>
                    val errorMessage = (uiState.value as DocumentUiState).errorMessage
                    composer.V(2120762035)
                    val reportViewModel = this.state as ReportViewModel
                    // The error card appears only for a non-null errorMessage. Its colors are
                    // built from theme field y, and its content gets the message and the report
                    // view model.
                    if (errorMessage != null) {
                        val errorColors = R.U1_2.m((composer.l(R.k0_2.a) as R.i0_2).y, composer, 0)
                        R.U1_2.d(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            null,
                            errorColors,
                            null,
                            null,
                            c0.b_2.c(1940564181, ErrorCardContent(6, errorMessage, reportViewModel), composer),
                            composer,
                            196614,
                            26
                        )
                    }
                    composer.q(false)
                    // A true showAlertDialog renders the t_2.q and t_2.e sections; false renders
                    // only t_2.c. Each case is in its own V and q(false) pair.
                    if (showAlertDialog) {
                        composer.V(1319924576)
                        com.google.firebase.messaging.t_2.q(uiState.value as DocumentUiState, reportViewModel, composer, 72)
                        com.google.firebase.messaging.t_2.e(uiState.value as DocumentUiState, reportViewModel, composer, 72)
                        composer.q(false)
                    } else {
                        composer.V(1320048948)
                        com.google.firebase.messaging.t_2.c(uiState.value as DocumentUiState, reportViewModel, composer, 72)
                        composer.q(false)
                    }
                    // Both following sections run in every case. t_2.r also receives onClick, and
                    // both receive showAlertDialog.
                    com.google.firebase.messaging.t_2.r(
                        uiState.value as DocumentUiState,
                        reportViewModel,
                        showAlertDialog,
                        onClick,
                        composer,
                        72
                    )
                    com.google.firebase.messaging.t_2.t(
                        uiState.value as DocumentUiState,
                        reportViewModel,
                        showAlertDialog,
                        composer,
                        72
                    )

                    // Submit button, disabled while loading or sending
                    val canSubmit = !(uiState.value as DocumentUiState).isLoading &&
                        !(uiState.value as DocumentUiState).isSending
                    val submitModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    composer.V(2120808637)
                    // Kotlin's or on Booleans evaluates both sides, so h(showAlertDialog) and
                    // i(reportViewModel) are both called on every pass. The action is rebuilt when
                    // either reports true or the slot is empty.
                    val submitChanged = composer.h(showAlertDialog) or composer.i(reportViewModel)
                    var submitSlot = composer.L()
                    if (submitChanged || submitSlot == empty) {
                        submitSlot = SubmitClickAction(showAlertDialog, reportViewModel, 1)
                        composer.f0(submitSlot)
                    }
                    val onSubmit = submitSlot as () -> Unit
                    composer.q(false)
                    // The enabled argument is canSubmit: isLoading or isSending being true gives
                    // false. For example, isLoading false and isSending true disables submission.
                    R.U1_2.b(
                        onSubmit,
                        submitModifier,
                        canSubmit,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        c0.b_2.c(-116212811, SubmitButtonContent(uiState, 20), composer),
                        composer,
                        805306416,
                        504
                    )
                    // t_2.m runs after the submit control and receives the latest uiState value.
                    // The q(true) after it closes the column.
                    com.google.firebase.messaging.t_2.m(uiState.value as DocumentUiState, composer, 8)
                    composer.q(true)
                }
            }
        }
        // Unit is returned from every kind; nothing here uses a return value.
        return Unit
    }
}
