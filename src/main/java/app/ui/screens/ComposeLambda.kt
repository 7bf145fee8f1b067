/*
 * Builds several pieces of screen content behind one three-argument invoke: the variant field
 * picks a branch, and the four untyped fields first to fourth hold whatever that branch casts them
 * to. Each constructor fixes where its arguments land, so a branch only works when the object was
 * built with values placed where its casts expect them; a mismatch fails with a cast exception at
 * invoke time. Every branch first derives a flags value from its third argument and may call
 * composer.P() instead of drawing. Otherwise it reads the captured values, reuses or rebuilds
 * callback objects through composer.L() and composer.f0, and emits nested layout nodes opened with
 * composer.Z() and later closed with composer.q(true), in strict order.
 */
package app.ui.screens

import androidx.compose.foundation.layout.FillElement
import com.branerex.data.entity.PatientEntity
import components.AppointmentContent
import components.FieldStyles
import components.PatientDetail
import app.ui.components.StateContent
import components.StateSlot
import components.SubmitAction
import app.model.Appointment
import theme.AppColors
import viewmodel.FieldState
import viewmodel.FormUiState
import viewmodel.FormViewModel
import viewmodel.ListViewModel
import viewmodel.PatientUiState
import viewmodel.SelectOption
import viewmodel.SelectionViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Composable content of several screens, chosen by [variant] and fed by the captured values.
 */
class ComposeLambda : b7.f_2<Any?, Any?, Any?, Any> {
    /**
     * Selects the branch of invoke: the three typed constructors set 0, 2 and 5, the other two
     * take the number from the caller, and any value outside 0 to 6 runs the final else branch.
     */
    @JvmField
    val variant: Int

    /**
     * Holds, per branch: a state for 0, the PatientUiState state for 1, the form state for 2, the
     * expanded state for 3 and 6, the selected state for 5, the Appointment for 4, and the title
     * String for the else branch.
     */
    @JvmField
    val first: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(firstState: U.X_2<*>, viewModel: ListViewModel, secondState: U.X_2<*>, thirdState: U.X_2<*>) {
        // Branch 0 casts fourth to ListViewModel and hands first, second and third to
        // ListContentLambda in that order, which is why the three states are spread this way.
        variant = 0
        first = firstState
        fourth = viewModel
        second = secondState
        third = thirdState
    }

    constructor(firstState: U.X_2<*>, viewModel: FormViewModel, launcher: c.g_2, secondState: U.X_2<*>) {
        // Unlike the list constructor, the view model goes to third and the launcher to fourth;
        // branch 2 casts them in exactly this placement and passes second only into SubmitAction.
        variant = 2
        first = firstState
        third = viewModel
        fourth = launcher
        second = secondState
    }

    constructor(option: SelectOption?, firstState: U.X_2<*>, secondState: U.X_2<*>, viewModel: SelectionViewModel) {
        // The option may be null; branch 5 then shows an empty label. The SelectionViewModel sits
        // in fourth, where branch 5 passes it to SelectionMenuLambda.
        variant = 5
        third = option
        first = firstState
        second = secondState
        fourth = viewModel
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, variant: Int) {
        // Stores the arguments unchanged, so the caller must put each value where the chosen
        // branch casts it, for example the Appointment in first and the LocalDateTime? in second
        // for branch 4.
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(value: Any?, items: List<*>, expanded: U.X_2<*>, onSelect: b7.e_2<*, *, *>, variant: Int) {
        // Places arguments in a different order from the general constructor: value goes to
        // second, items to third, expanded to first and onSelect to fourth, which is the layout
        // branches 3 and 6 cast from.
        this.variant = variant
        second = value
        third = items
        first = expanded
        fourth = onSelect
    }

    /**
     * Only branches 0 and 1 (as z.N padding) and 3, 5 and 6 (as R.F0_2 scope) use receiverArg;
     * branches 2, 4 and else ignore it.
     */
    override fun invoke(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // A value read from composer.L() is reused unless it is identical to empty or an input
        // check reported a change; only then is a new callback object built and handed to
        // composer.f0 for later passes.
        val empty = U.l_2.a
        // Starting value for most modifier chains below; the list in branch 0 and the patient
        // views in branch 1 start from c_2.c instead.
        val modifier = g0.o.a
        val unit = O6.B_2.a
        when (variant) {
            0 -> {
                val padding = receiverArg as z.N
                val composer = composerArg as U.p_2
                val changed = (flagsArg as Number).toInt()
                // When mask 6 is clear, changed holds no status for padding yet, so 4 or 2 is ORed
                // in from composer.g(padding): changed 0 becomes 4 if g is true or 2 if false,
                // while changed 4 stays 4.
                val dirty = if ((6 and changed) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                // Calls composer.P() and emits nothing else only when dirty & 0x13 equals 18 and
                // composer.C() is true; dirty 18 (16 or 2) can skip, while dirty 20 gives 20 &
                // 0x13 = 16 and always draws.
                if ((dirty and 0x13) == 18 && composer.C()) {
                    composer.P()
                } else {
                    composer.V(-1913576843)
                    // EffectLambda(2, null) is created only the first time, when composer.L()
                    // yields empty, since it depends on no input; later passes reuse the stored
                    // one with U.d_2.g.
                    var effect = composer.L()
                    if (effect === empty) {
                        effect = EffectLambda(2, null)
                        composer.f0(effect)
                    }
                    val block = effect as b7.e_2<Any?, Any?, Any?>
                    composer.q(false)
                    U.d_2.g(composer, block, unit)
                    val fill = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c,
                            padding)
                    val spacing = 16f
                    // The same 16f goes on all four sides, and 10f is passed to z.m_2.g as the
                    // arrangement between list items.
                    val contentPadding = z.O(spacing, spacing, spacing, spacing)
                    val arrangement = z.m_2.g(10f)
                    composer.V(-1913564851)
                    val firstState = first as U.X_2<*>
                    val viewModel = fourth as ListViewModel
                    // Uses `or`, not `||`, so composer.g(firstState) and composer.i(viewModel)
                    // both run on every pass; if either returns true a fresh ListContentLambda
                    // replaces the stored one.
                    val invalid = composer.g(firstState) or composer.i(viewModel)
                    var content = composer.L()
                    if (invalid || content === empty) {
                        content = ListContentLambda(firstState, second as U.X_2<*>, viewModel, third as U.X_2<*>, 2)
                        composer.f0(content)
                    }
                    val listContent = content as b7.c_2<Any?, Unit>
                    composer.q(false)
                    J5.G_2.c(fill, null, contentPadding, false, arrangement, null, null, false, listContent, composer,
                            24960, 234)
                }
            }
            1 -> {
                val padding = receiverArg as z.N
                val composer = composerArg as U.p_2
                val changed = (flagsArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.C()) {
                    composer.P()
                } else {
                    val state = first as U.X_2<*>
                    // The patient is read once here; a null patient takes the fallback path below,
                    // a non-null one is passed to both patientHeader and patientInfo.
                    val patient = (state.value as PatientUiState).patient
                    composer.V(341718570)
                    // `shown` is unit when the detail column was drawn and null otherwise, so the
                    // check after composer.q(false) picks the fallback without testing the patient
                    // a second time.
                    val shown: Unit? = if (patient == null) {
                        null
                    } else {
                        // The chain order is fixed: c_2.c with padding, then t_2.Q with
                        // t_2.L(composer), then 16f through a_2.j before the column node is opened
                        // with it.
                        val scrolled = com.google.firebase.messaging.t_2.Q(
                                androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c,
                                        padding), com.google.firebase.messaging.t_2.L(composer))
                        val spacing = 16f
                        val padded = androidx.compose.foundation.layout.a_2.j(scrolled, spacing)
                        val measurePolicy = z.u_2.a(z.m_2.g(spacing), g0.b_2.q, composer, 6)
                        val keyHash = composer.P
                        val localMap = composer.n()
                        val materialized = g0.a_2.d(composer, padded)
                        val constructor = F0.i.b
                        // Opens a layout node: composer.Z(), then composer.m(constructor) when
                        // composer.O is true or composer.i0() otherwise, then U.d_2.W writes the
                        // measure policy, locals and modifier; the same sequence repeats for each
                        // node in this file.
                        composer.Z()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.i0()
                        }
                        U.d_2.W(composer, F0.i.f, measurePolicy)
                        U.d_2.W(composer, F0.i.e, localMap)
                        val setHash = F0.i.i
                        // r3.c_2.l is called only when composer.O is true or composer.L() returns
                        // something other than keyHash.
                        if (composer.O || composer.L() != keyHash) {
                            r3.c_2.l(keyHash, composer, keyHash, setHash)
                        }
                        U.d_2.W(composer, F0.i.c, materialized)
                        val stable = 0
                        PatientDetail.patientHeader(patient, composer, stable)
                        // statsSection takes primaryData and secondaryData from the state itself,
                        // not from the patient local, casting state.value again for each field.
                        PatientDetail.statsSection((state.value as PatientUiState).primaryData,
                                (state.value as PatientUiState).secondaryData, composer, 0)
                        // second, third and fourth must be the three actions in the order
                        // actionButtons expects; swapping them in construction swaps which button
                        // runs which action.
                        val thirdAction = fourth as b7.a_2<Unit>
                        PatientDetail.actionButtons(second as b7.a_2<Unit>, third as b7.a_2<Unit>, thirdAction,
                                composer, 0)
                        PatientDetail.patientInfo(patient, composer, stable)
                        // The 16f spacer from c_2.e is the last child before composer.q(true)
                        // closes the detail column node.
                        z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                        composer.q(true)
                        unit
                    }
                    // Runs on both paths, after any detail node has been closed and before the
                    // fallback check.
                    composer.q(false)
                    // No patient loaded yet: show a centered progress indicator
                    if (shown == null) {
                        val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                        // Unlike the detail column, the fallback node's modifier is c_2.c alone,
                        // so padding is not applied to the centered R.Q1_2.a content.
                        val measurePolicy = z.q_2.e(g0.b_2.e, false)
                        val keyHash = composer.P
                        val localMap = composer.n()
                        val materialized = g0.a_2.d(composer, fill)
                        val constructor = F0.i.b
                        composer.Z()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.i0()
                        }
                        U.d_2.W(composer, F0.i.f, measurePolicy)
                        U.d_2.W(composer, F0.i.e, localMap)
                        val setHash = F0.i.i
                        if (composer.O || composer.L() != keyHash) {
                            r3.c_2.l(keyHash, composer, keyHash, setHash)
                        }
                        U.d_2.W(composer, F0.i.c, materialized)
                        R.Q1_2.a(null, 0L, 0f, 0L, 0, composer, 0, 31)
                        composer.q(true)
                    }
                }
            }
            2 -> {
                val composer = composerArg as U.p_2
                val changed = (flagsArg as Number).toInt()
                // With no receiver to check, this branch skips only when changed & 0x11 equals 16
                // and composer.C() is true; changed 16 can skip, while 17 or 0 always draws.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val formState = first as U.X_2<*>
                    // enabled and highlighted both come from the current FormUiState; highlighted
                    // picks AppColors.secondary over AppColors.primary for the button colors.
                    val enabled = (formState.value as FormUiState).enabled
                    val buttonModifier = androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1f), 50f)
                    val shape = G.e_2.a(25)
                    val colors = R.y_2.a(
                            if ((formState.value as FormUiState).highlighted) AppColors.secondary else AppColors.primary,
                            0L, composer, 14)
                    composer.V(-793358103)
                    val viewModel = third as FormViewModel
                    val launcher = fourth as c.g_2
                    // All three checks run because `or` does not short-circuit; if any returns
                    // true, SubmitAction is rebuilt with the current view model, states and
                    // launcher.
                    val invalid = composer.g(formState) or composer.i(viewModel) or composer.i(launcher)
                    var action = composer.L()
                    if (invalid || action === empty) {
                        action = SubmitAction(viewModel, formState, second as U.X_2<*>, launcher, 1)
                        composer.f0(action)
                    }
                    val onClick = action as b7.a_2<Unit>
                    composer.q(false)
                    R.U1_2.b(onClick, buttonModifier, enabled, shape, colors, null, null, null, null,
                            c0.b_2.c(1778065714, StateContent(formState, 11), composer), composer, 805306416, 480)
                }
            }
            3 -> {
                val scope = receiverArg as R.F0_2
                val composer = composerArg as U.p_2
                var changed = (flagsArg as Number).toInt()
                // When mask 6 is clear, bit 8 of changed decides how scope is checked: composer.g
                // when the bit is clear, composer.i when set, and the result ORs in 4 or 2 as in
                // branch 0.
                if ((changed and 6) == 0) {
                    changed = changed or
                            (if (if ((8 and changed) == 0) composer.g(scope) else composer.i(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.P()
                } else {
                    // The field shows the FieldState's value, replaced by an empty string when
                    // j7.l_2.t0 accepts it.
                    val value = (second as FieldState).value
                    val text = if (j7.l_2.t0(value)) "" else value
                    val fieldModifier = scope.b(androidx.compose.foundation.layout.c_2.c(modifier, 1f))
                    val colors = FieldStyles.textFieldColors(composer)
                    composer.V(-347229986)
                    var valueChange = composer.L()
                    // ValueChangeLambda(23) has no input check, so it is built once and reused on
                    // every later pass.
                    if (valueChange === empty) {
                        valueChange = ValueChangeLambda(23)
                        composer.f0(valueChange)
                    }
                    val onValueChange = valueChange as b7.c_2<Any?, Unit>
                    composer.q(false)
                    val items = third as List<*>
                    val expanded = first as U.X_2<*>
                    // items reach the field only through LabelLambda(0, items), and expanded only
                    // through StateSlot(expanded, 26); the remaining positional arguments are
                    // fixed literals.
                    R.K1_2.a(text, onValueChange, fieldModifier, false, true, null, ComposableSingletons.dropdownLabel,
                            c0.b_2.c(572732856, LabelLambda(0, items), composer), null,
                            c0.b_2.c(-727342218, StateSlot(expanded, 26), composer), null, null, null, false, null,
                            null, null, false, 0, 0, null, null, colors, composer, 819486768, 0, 0, 4193576)
                    // expanded.value must be a Boolean or the cast fails; it becomes the first
                    // argument of scope.a.
                    val isExpanded = expanded.value as Boolean
                    composer.V(-347200106)
                    var dismiss = composer.L()
                    if (dismiss === empty) {
                        // Built once with the expanded object captured at that time, then reused
                        // from composer.L() on later passes.
                        dismiss = StateActionLambda(expanded, 1)
                        composer.f0(dismiss)
                    }
                    val onDismiss = dismiss as b7.a_2<Unit>
                    composer.q(false)
                    // The last argument is 6 or ((changed shl 3) and 0x70): changed 4 gives 6 or
                    // 32 = 38, changed 2 gives 6 or 16 = 22, and changed 18 gives 144 & 0x70 = 16,
                    // so 22 again.
                    scope.a(isExpanded, onDismiss, null, null, false, null, 0L, 0f, 0f, null,
                            c0.b_2.c(54378621,
                                    MenuItemsLambda(items, fourth as b7.e_2<Any?, Any?, Any?>, expanded, 0), composer),
                            composer, 48, 6 or ((changed shl 3) and 0x70))
                }
            }
            4 -> {
                val composer = composerArg as U.p_2
                val changed = (flagsArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // Branch 4 builds a column padded by 16f holding a header row, the reason
                    // text, a time row, a duration row and a button row; each row is closed by its
                    // own composer.q(true), and the final composer.q(true) closes the column.
                    val spacing = 16f
                    val padded = androidx.compose.foundation.layout.a_2.j(modifier, spacing)
                    val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = g0.a_2.d(composer, padded)
                    val constructor = F0.i.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(constructor)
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
                    U.d_2.W(composer, setModifier, columnModifier)
                    val centerVertically = g0.b_2.o
                    val start = z.m_2.a
                    // The header row places personIcon, a 6f spacer and the patient's name, all
                    // tinted with AppColors.primary, vertically centered by g0.b_2.o.
                    val headerPolicy = z.T_2.a(start, centerVertically, composer, 48)
                    val headerHash = composer.P
                    val headerLocals = composer.n()
                    val headerModifier = g0.a_2.d(composer, modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, headerPolicy)
                    U.d_2.W(composer, setLocals, headerLocals)
                    if (composer.O || composer.L() != headerHash) {
                        r3.c_2.l(headerHash, composer, headerHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, headerModifier)
                    val personIcon = Y3.b_2.t()
                    val personIconModifier = androidx.compose.foundation.layout.c_2.k(modifier, spacing)
                    val primary = AppColors.primary
                    R.e1_2.a(personIcon, "Patient", personIconModifier, primary, composer, 432, 0)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 6f))
                    // first must be the Appointment; its patientName, reason, time and duration
                    // are all read from this one object.
                    val appointment = first as Appointment
                    val name = appointment.patientName
                    val typography = R.j3_2.a
                    val nameStyle = (composer.l(typography) as R.i3_2).k
                    R.a3_2.b(name, null, primary, 0L, null, T0.l_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            nameStyle, composer, 196608, 0, 65498)
                    composer.q(true)
                    val smallSpacing = 4f
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallSpacing))
                    val reason = appointment.reason
                    // A reason accepted by j7.l_2.t0 is shown as "Demande de consultation"
                    // instead.
                    val reasonText = if (j7.l_2.t0(reason)) "Demande de consultation" else reason
                    val reasonStyle = (composer.l(typography) as R.i3_2).h
                    R.a3_2.b(reasonText, null, 0L, 0L, null, T0.l_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            reasonStyle, composer, 196608, 0, 65502)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallSpacing))
                    val timePolicy = z.T_2.a(start, centerVertically, composer, 48)
                    val timeHash = composer.P
                    val timeLocals = composer.n()
                    val timeModifier = g0.a_2.d(composer, modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, timePolicy)
                    U.d_2.W(composer, setLocals, timeLocals)
                    if (composer.O || composer.L() != timeHash) {
                        r3.c_2.l(timeHash, composer, timeHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, timeModifier)
                    val clockIcon = a4.g_2.o()
                    val clockIconModifier = androidx.compose.foundation.layout.c_2.k(modifier, spacing)
                    val muted = AppColors.textSecondary
                    R.e1_2.a(clockIcon, "Horaire", clockIconModifier, muted, composer, 432, 0)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, smallSpacing))
                    // second may be null. The pattern prints the full weekday name, a two-digit
                    // day and the full month name in the default locale, then a literal "à" and a
                    // 24-hour HH:mm, so 9:05 in the morning ends in "à 09:05"; a new formatter is
                    // built on every pass.
                    val time = second as LocalDateTime?
                    // Falls back to the stored time text when no date is given
                    val timeText = time?.format(DateTimeFormatter.ofPattern("EEEE dd MMMM \u00e0 HH:mm"))
                            ?: appointment.time
                    val timeStyle = (composer.l(typography) as R.i3_2).k
                    R.a3_2.b(timeText, null, AppColors.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, timeStyle, composer, 0, 0, 65530)
                    composer.q(true)
                    val durationPolicy = z.T_2.a(start, centerVertically, composer, 48)
                    val durationHash = composer.P
                    val durationLocals = composer.n()
                    val durationModifier = g0.a_2.d(composer, modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, durationPolicy)
                    U.d_2.W(composer, setLocals, durationLocals)
                    if (composer.O || composer.L() != durationHash) {
                        r3.c_2.l(durationHash, composer, durationHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, durationModifier)
                    // The duration row starts with an R.D2_2.a surface whose color is
                    // AppColors.primary passed through n0.v_2.b with 0.1f, holding
                    // AppointmentContent(appointment, 12).
                    R.D2_2.a(null, (composer.l(R.i2_2.a) as R.h2_2).b, n0.v_2.b(0.1f, primary), 0L, 0f, 0f, null,
                            c0.b_2.c(1861090266, AppointmentContent(appointment, 12), composer), composer, 12582912,
                            121)
                    val gap = 8f
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, gap))
                    // A fresh StringBuilder goes to P4.k_2.l together with appointment.duration
                    // and " min" on each pass, and its result is the duration text.
                    val builder = StringBuilder()
                    R.a3_2.b(P4.k_2.l(appointment.duration, " min", builder), null, muted, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, (composer.l(typography) as R.i3_2).l, composer, 0, 0,
                            65530)
                    composer.q(true)
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap))
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
                    // The button row spans the width (c_2.c with 1f) and spaces its children by
                    // 8f; both buttons get the same z.V_2.a(rowScope, modifier, 1f) modifier.
                    val buttonsPolicy = z.T_2.a(z.m_2.g(gap), g0.b_2.n, composer, 6)
                    val buttonsHash = composer.P
                    val buttonsLocals = composer.n()
                    val buttonsModifier = g0.a_2.d(composer, rowModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, buttonsPolicy)
                    U.d_2.W(composer, setLocals, buttonsLocals)
                    if (composer.O || composer.L() != buttonsHash) {
                        r3.c_2.l(buttonsHash, composer, buttonsHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, buttonsModifier)
                    val rowScope = z.V_2.a
                    val firstButtonModifier = z.V_2.a(rowScope, modifier, 1f)
                    val outlinedColors = R.y_2.e(0L, AppColors.secondary, composer, 13)
                    val outlinedLabel = ComposableSingletons.outlinedButtonLabel
                    // third runs from the outlined button drawn by R.U1_2.j, and fourth from the
                    // accent-colored button drawn by R.U1_2.b; placing them the other way round in
                    // construction swaps the actions.
                    R.U1_2.j(third as b7.a_2<Unit>, firstButtonModifier, false, null, outlinedColors, null, null, null,
                            null, outlinedLabel, composer, 805306368, 492)
                    val secondButtonModifier = z.V_2.a(rowScope, modifier, 1f)
                    val buttonColors = R.y_2.a(AppColors.accent, 0L, composer, 14)
                    val buttonLabel = ComposableSingletons.buttonLabel
                    R.U1_2.b(fourth as b7.a_2<Unit>, secondButtonModifier, false, null, buttonColors, null, null, null,
                            null, buttonLabel, composer, 805306368, 492)
                    // The first composer.q(true) closes the button row and the second closes the
                    // outer column opened at the start of this branch.
                    composer.q(true)
                    composer.q(true)
                }
            }
            5 -> {
                val scope = receiverArg as R.F0_2
                val composer = composerArg as U.p_2
                var changed = (flagsArg as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or
                            (if (if ((8 and changed) == 0) composer.g(scope) else composer.i(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.P()
                } else {
                    // The option is fixed at construction, so the label only changes when a new
                    // instance is made; a null option shows an empty label.
                    val option = third as SelectOption?
                    val label = option?.label ?: ""
                    val fieldModifier = scope.b(androidx.compose.foundation.layout.c_2.c(modifier, 1f))
                    val colors = FieldStyles.textFieldColors(composer)
                    composer.V(-656149)
                    var valueChange = composer.L()
                    if (valueChange === empty) {
                        valueChange = ValueChangeLambda(27)
                        composer.f0(valueChange)
                    }
                    val onValueChange = valueChange as b7.c_2<Any?, Unit>
                    composer.q(false)
                    // selectedState feeds both StateSlot(selectedState, 29) in the field and
                    // SelectionMenuLambda in the menu, together with the view model from fourth
                    // and expanded.
                    val selectedState = first as U.X_2<*>
                    val expanded = second as U.X_2<*>
                    R.K1_2.a(label, onValueChange, fieldModifier, false, true, null, ComposableSingletons.selectionLabel,
                            c0.b_2.c(-1469464934, StateSlot(selectedState, 29), composer), null,
                            c0.b_2.c(-1432611428, IconLambda(expanded, 0), composer), null, null, null, false, null,
                            null, null, false, 0, 0, null, null, colors, composer, 819486768, 0, 0, 4193576)
                    val isExpanded = expanded.value as Boolean
                    composer.V(-626404)
                    var dismiss = composer.L()
                    if (dismiss === empty) {
                        // Like the other branches, the close action is built once and reused;
                        // nothing here rebuilds it when a different expanded object is captured.
                        dismiss = StateActionLambda(expanded, 5)
                        composer.f0(dismiss)
                    }
                    val onDismiss = dismiss as b7.a_2<Unit>
                    composer.q(false)
                    scope.a(isExpanded, onDismiss, null, null, false, null, 0L, 0f, 0f, null,
                            c0.b_2.c(1072405493,
                                    SelectionMenuLambda(selectedState, fourth as SelectionViewModel, expanded), composer),
                            composer, 48, 6 or ((changed shl 3) and 0x70))
                }
            }
            // Same shape as branch 5 but reads the option from second and the items from third,
            // uses ValueCallbackLambda(6), LabelLambda(1, items), IconLambda(expanded, 3) and
            // MenuItemsLambda with 1, and takes the item callback from fourth.
            6 -> {
                val scope = receiverArg as R.F0_2
                val composer = composerArg as U.p_2
                var changed = (flagsArg as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or
                            (if (if ((8 and changed) == 0) composer.g(scope) else composer.i(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.C()) {
                    composer.P()
                } else {
                    val option = second as SelectOption?
                    val label = option?.label ?: ""
                    val fieldModifier = scope.b(androidx.compose.foundation.layout.c_2.c(modifier, 1f))
                    val colors = FieldStyles.textFieldColors(composer)
                    composer.V(1892840432)
                    var valueChange = composer.L()
                    if (valueChange === empty) {
                        valueChange = ValueCallbackLambda(6)
                        composer.f0(valueChange)
                    }
                    val onValueChange = valueChange as b7.c_2<Any?, Unit>
                    composer.q(false)
                    val items = third as List<*>
                    val expanded = first as U.X_2<*>
                    R.K1_2.a(label, onValueChange, fieldModifier, false, true, null,
                            ComposableSingletons.secondSelectionLabel,
                            c0.b_2.c(266157201, LabelLambda(1, items), composer), null,
                            c0.b_2.c(1932018323, IconLambda(expanded, 3), composer), null, null, null, false, null,
                            null, null, false, 0, 0, null, null, colors, composer, 819486768, 0, 0, 4193576)
                    val isExpanded = expanded.value as Boolean
                    composer.V(1892872648)
                    var dismiss = composer.L()
                    if (dismiss === empty) {
                        dismiss = StateActionLambda(expanded, 7)
                        composer.f0(dismiss)
                    }
                    val onDismiss = dismiss as b7.a_2<Unit>
                    composer.q(false)
                    scope.a(isExpanded, onDismiss, null, null, false, null, 0L, 0f, 0f, null,
                            c0.b_2.c(774567020,
                                    MenuItemsLambda(items, fourth as b7.e_2<Any?, Any?, Any?>, expanded, 1), composer),
                            composer, 48, 6 or ((changed shl 3) and 0x70))
                }
            }
            else -> {
                // Handles every variant number not matched above: a column padded by 12f with the
                // title String from first, a 6f gap, then a row spaced by 12f holding whichever of
                // score, carbs and glycemic index are non-null.
                val composer = composerArg as U.p_2
                val changed = (flagsArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val spacing = 12f
                    val padded = androidx.compose.foundation.layout.a_2.j(modifier, spacing)
                    val columnPolicy = z.u_2.a(z.m_2.c, g0.b_2.q, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = g0.a_2.d(composer, padded)
                    val constructor = F0.i.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(constructor)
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
                    U.d_2.W(composer, setModifier, columnModifier)
                    val medium = T0.l_2.k
                    R.a3_2.b(first as String, null, 0L, 0L, null, medium, null, 0L, null, null, 0L, 2, false, 2, 0,
                            null, null, composer, 196608, 3120, 120798)
                    val smallSpacing = 6f
                    z.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallSpacing))
                    val rowPolicy = z.T_2.a(z.m_2.g(spacing), g0.b_2.n, composer, 6)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = g0.a_2.d(composer, modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.i0()
                    }
                    U.d_2.W(composer, setMeasurePolicy, rowPolicy)
                    U.d_2.W(composer, setLocals, rowLocals)
                    if (composer.O || composer.L() != rowHash) {
                        r3.c_2.l(rowHash, composer, rowHash, setHash)
                    }
                    U.d_2.W(composer, setModifier, rowModifier)
                    composer.V(1445692611)
                    // A null score draws no badge. Otherwise 7 or more uses AppColors.levelHigh, 4
                    // to 6 levelMedium and anything below 4, negatives included, levelLow, each
                    // passed through n0.v_2.b with 0.15f; for example 6 gives levelMedium and 7
                    // gives levelHigh.
                    val score = second as Int?
                    if (score != null) {
                        R.D2_2.a(null, G.e_2.a(smallSpacing),
                                if (score >= 7) n0.v_2.b(0.15f, AppColors.levelHigh)
                                else if (score >= 4) n0.v_2.b(0.15f, AppColors.levelMedium)
                                else n0.v_2.b(0.15f, AppColors.levelLow), 0L, 0f,
                                0f, null, c0.b_2.c(1840370324, BadgeLambda(score, 3), composer), composer, 12582912,
                                121)
                    }
                    composer.q(false)
                    composer.V(1445716318)
                    // carbs is truncated toward zero before formatting with "Glucides: " and "g",
                    // so 45.9 shows 45 and -0.5 shows 0; NaN becomes 0 under Kotlin's
                    // Double.toInt.
                    val carbs = third as Double?
                    if (carbs != null) {
                        val carbsText = B.a_2.h(carbs.toInt(), "Glucides: ", "g")
                        val fontSize = p2.D_2.s(12)
                        R.a3_2.b(carbsText, null, AppColors.textSecondary, fontSize, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
                    }
                    composer.q(false)
                    composer.V(1445720813)
                    // Drawn with the prefix "IG: " in the same 12-size AppColors.textSecondary
                    // style as carbs; a null value adds nothing to the row.
                    val glycemicIndex = fourth as Int?
                    if (glycemicIndex != null) {
                        val indexText = com.google.android.recaptcha.internal.a_2.h(glycemicIndex, "IG: ")
                        val fontSize = p2.D_2.s(12)
                        R.a3_2.b(indexText, null, AppColors.textSecondary, fontSize, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
                    }
                    P4.k_2.v(composer, false, true, true)
                }
            }
        }
        // Every variant returns this same value, including passes that only called composer.P().
        return unit
    }
}
