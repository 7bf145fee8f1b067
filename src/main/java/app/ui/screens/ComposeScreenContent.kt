/*
 * Draws one of nine composable blocks chosen by caseIndex, so one Function2 type serves as the
 * content lambda for several screens: headers with back navigation, a contact list, an entry form,
 * selection controls and single actions. The secondary constructors fix the order in which state,
 * model and handler arrive and map them onto the primary one. invoke then casts those three
 * untyped fields to the types its branch expects, so pairing a caseIndex with the wrong objects
 * fails with a ClassCastException. Every branch gates its work on the low bits of p2 and
 * composer.C(), and caches its callbacks in composer slots keyed on the objects they capture.
 */
package app.ui.screens

import app.ui.actions.RepositoryAction
import app.ui.components.BackNavigationIcon
import app.ui.components.DropdownContent
import app.ui.StateSetter
import app.ui.components.TextFieldStyles
import app.ui.theme.AppColors
import app.viewmodel.ActionsViewModel
import app.viewmodel.ContactRepository
import app.viewmodel.EntryFormState
import app.viewmodel.EntryFormViewModel
import app.viewmodel.InputState
import app.viewmodel.MessagerieUiState
import app.viewmodel.MessagerieViewModel
import app.viewmodel.SelectionUiState
import app.viewmodel.SelectionViewModel
import java.time.format.DateTimeFormatter

// Composable content for several screens; caseIndex selects which one is drawn.
class ComposeScreenContent private constructor(
    val caseIndex: Int,
    val state: Any?,
    val model: Any?,
    val handler: Any?
) : Function2<Any, Any, Any?> {

    /**
     * Fixes caseIndex to 3, the contact list branch: state is the contacts holder, model the
     * MessagerieViewModel, and handler the selection callback that branch 3 casts to (Any?) ->
     * Any?.
     */
    constructor(state: U.X_2<*>, model: MessagerieViewModel, handler: (Any?) -> Any?) : this(3, state, model, handler)

    /**
     * Arguments arrive as model, handler, state, caseIndex and are reordered into the primary
     * constructor; state must already be a U.X_2 here.
     */
    constructor(model: Any?, handler: Any?, state: U.X_2<*>, caseIndex: Int) : this(caseIndex, state, model, handler)

    /**
     * Same reordering with state and handler swapped and state left untyped, which lets callers
     * pass a non-U.X_2 state such as the InputState that branch 7 expects.
     */
    constructor(model: Any?, state: Any?, handler: Any?, caseIndex: Int) : this(caseIndex, state, model, handler)

    /**
     * p1 is cast to U.p_2 and p2 to Number in every branch, and each branch returns Unit, so the
     * declared Any? result is always Unit.
     */
    override fun invoke(p1: Any, p2: Any): Any? {

    // empty is the marker compared with composer.L() results: a slot equal to it means nothing has
    // been cached yet, so a fresh callback is built and stored with composer.f0.
    val modifier = g0.o.a
    val empty = U.l_2.a
    val handlerValue = handler
    val stateValue = state
    val modelValue = model
    // Example: caseIndex 3 draws the contact list, and any value outside 0..7 falls through to the
    // else branch.
    return when (caseIndex) {
        0 -> { val composer = p1 as U.p_2
            // Skip when the group is unchanged.
            if (((p2 as Number).toInt() and 0b11) != 0b10 || !composer.C()) {
                // Nothing is drawn while the Boolean in state is true; only when it is false is
                // the action built and passed on.
                if (!((stateValue as U.X_2<*>).value as Boolean)) {
                    composer.V(-143111362)
                    val key = modelValue as ContactRepository
                    // The RepositoryAction is rebuilt only when composer.i reports a changed
                    // repository or the slot still holds the empty marker. Otherwise the instance
                    // cached on an earlier call is reused, so the same lambda object reaches
                    // R.U1_2.l.
                    val changed = composer.i(key)
                    var slot = composer.L()
                    if (changed || slot === empty) {
                        slot = RepositoryAction(5, key, handlerValue as U.X_2<*>)
                        composer.f0(slot)
                    }
                    val onClick = slot as () -> Any?
                    composer.q(false)
                    // The cached click lambda and ContactContents.buttonLabel go to R.U1_2.l; the
                    // trailing integers are passed through unchanged.
                    R.U1_2.l(onClick, null, false, null, null, null, null, null, null, ContactContents.buttonLabel,
                            composer, 805306368, 510)
                }
            } else {
                // When the gate fails, composer.P() is the only call and the rest of the branch is
                // not run.
                composer.P()
            }
            Unit
        }
        1 -> { val composer = p1 as U.p_2
            // Same gate as branch 0. With p2 = 2 the low bits are 0b10, so the body runs only if
            // composer.C() returns false; with p2 = 3 or 0 the body always runs.
            if (((p2 as Number).toInt() and 0b11) != 0b10 || !composer.C()) {
                val title = ActionsContents.title
                val onBack = modelValue as () -> Any?
                val navigationIcon = c0.b_2.c(1937610563, BackNavigationIcon(onBack, 8), composer)
                val viewModel = handlerValue as ActionsViewModel
                val actionsState = stateValue as U.X_2<*>
                // Here model carries the back callback and handler the ActionsViewModel, which is
                // paired with the state holder in ViewModelActionsContent. Branch 4 uses a plain
                // callback in that position instead.
                R.v_2.b(title, null, navigationIcon,
                        c0.b_2.c(-2066915910, ViewModelActionsContent(viewModel, actionsState, 0), composer), 0.0f, null,
                        com.google.firebase.messaging.t_2.z(composer), composer, 3462, 178)
            } else {
                composer.P()
            }
            Unit
        }
        2 -> { val composer = p1 as U.p_2
            if (((p2 as Number).toInt() and 0b11) != 0b10 || !composer.C()) {
                val scrollModifier = com.google.firebase.messaging.t_2.Q(
                        androidx.compose.foundation.layout.c_2.g(modifier, 0.0f, 400, 1),
                        com.google.firebase.messaging.t_2.L(composer))
                // The column's policy, composer.P value, n() locals and modifier are all taken
                // before Z. Each is then written through U.d_2.W with its F0.i setter, and the row
                // below reuses the same setters and nodeFactory.
                val columnPolicy = z.u_2.a(z.m_2.g(12), g0.b_2.q, composer, 6)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnModifier = g0.a_2.d(composer, scrollModifier)
                val nodeFactory = F0.i.b
                composer.Z()
                // composer.O decides between m(nodeFactory) and i0(); the setters that follow run
                // on both paths.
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
                // The hash setter runs only when composer.O is true or the stored value differs
                // from columnHash, so an unchanged hash is not written again.
                if (composer.O || composer.L() != columnHash) {
                    r3.c_2.l(columnHash, composer, columnHash, setHash)
                }
                val setModifier = F0.i.c
                U.d_2.W(composer, setModifier, columnModifier)

                val entryState = stateValue as U.X_2<*>
                // name, detail, checked and note each come from the EntryFormState in entryState
                // and each gets its own cached EntryFieldSetter, with tags 0, 1, 2 and 3
                // respectively.
                val name = (entryState.value as EntryFormState).name
                val nameModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val nameColors = TextFieldStyles.outlinedColors(composer)
                composer.V(1467604011)
                val viewModel = modelValue as EntryFormViewModel
                // Keyed on the view model: if another EntryFormViewModel is passed, composer.i
                // reports a change and a setter bound to the new instance replaces the cached one.
                val nameChanged = composer.i(viewModel)
                var nameSlot = composer.L()
                if (nameChanged || nameSlot === empty) {
                    nameSlot = EntryFieldSetter(viewModel, 0)
                    composer.f0(nameSlot)
                }
                val onNameChange = nameSlot as (Any?) -> Any?
                composer.q(false)
                R.K1_2.a(name, onNameChange, nameModifier, false, false, null, EntryFormContents.nameLabel, null, null,
                        null, null, null, null, false, null, null, null, true, 0, 0, null, null, nameColors, composer,
                        1573248, 12582912, 0, 4063160)

                val detail = (entryState.value as EntryFormState).detail
                val detailModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val detailColors = TextFieldStyles.outlinedColors(composer)
                composer.V(1467617902)
                val detailChanged = composer.i(viewModel)
                var detailSlot = composer.L()
                if (detailChanged || detailSlot === empty) {
                    detailSlot = EntryFieldSetter(viewModel, 1)
                    composer.f0(detailSlot)
                }
                val onDetailChange = detailSlot as (Any?) -> Any?
                composer.q(false)
                R.K1_2.a(detail, onDetailChange, detailModifier, false, false, null, EntryFormContents.detailLabel,
                        null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null,
                        detailColors, composer, 1573248, 12582912, 0, 4063160)

                // The expanded holder is cached only on the empty marker, with no key, so it is
                // created once with false and survives later calls. The StateSetter with tag 9 is
                // likewise built once around that same holder.
                composer.V(1467631110)
                var expandedSlot = composer.L()
                if (expandedSlot === empty) {
                    expandedSlot = U.d_2.P(false, U.Q_2.f)
                    composer.f0(expandedSlot)
                }
                val expandedState = expandedSlot as U.X_2<*>
                composer.q(false)
                val expanded = expandedState.value as Boolean
                composer.V(1467636437)
                var expandSlot = composer.L()
                if (expandSlot === empty) {
                    expandSlot = StateSetter(expandedState, 9)
                    composer.f0(expandSlot)
                }
                val onExpandedChange = expandSlot as (Any?) -> Any?
                composer.q(false)
                // The expanded flag, its change callback, and a DropdownContent capturing
                // entryState, expandedState and the view model go to R.J0_2.a.
                R.J0_2.a(expanded, onExpandedChange, null,
                        c0.b_2.c(1760282137, DropdownContent(entryState, expandedState, viewModel), composer), composer,
                        3120)

                // Shown as a 24-hour string without seconds: 9:05 formats as 09:05 and 21:30 as
                // 21:30.
                val time = (entryState.value as EntryFormState).time.format(DateTimeFormatter.ofPattern("HH:mm"))
                val timeModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val timeColors = TextFieldStyles.outlinedColors(composer)
                composer.V(1467687847)
                var timeSlot = composer.L()
                if (timeSlot === empty) {
                    // StaticValueCallback(7) captures nothing from this call, so it is cached
                    // without a key.
                    timeSlot = StaticValueCallback(7)
                    composer.f0(timeSlot)
                }
                val onTimeChange = timeSlot as (Any?) -> Any?
                composer.q(false)
                val timeLabel = EntryFormContents.timeLabel
                // In this branch handler carries the dialog state. DialogIconContent built from it
                // is passed as a content argument of the time field.
                val dialogState = handlerValue as O5.t_2
                R.K1_2.a(time, onTimeChange, timeModifier, false, true, null, timeLabel, null, null,
                        c0.b_2.c(1667025586, DialogIconContent(dialogState, 0), composer), null, null, null, false,
                        null, null, null, false, 0, 0, null, null, timeColors, composer, 806904240, 0, 0, 4193704)

                val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val rowAlignment = g0.b_2.o
                // The row repeats the column's node sequence with its own policy, hash, locals and
                // modifier.
                val rowPolicy = z.T_2.a(z.m_2.a, rowAlignment, composer, 48)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowNodeModifier = g0.a_2.d(composer, rowModifier)
                composer.Z()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, setMeasurePolicy, rowPolicy)
                U.d_2.W(composer, setLocals, rowLocals)
                if (composer.O || composer.L() != rowHash) {
                    r3.c_2.l(rowHash, composer, rowHash, setHash)
                }
                U.d_2.W(composer, setModifier, rowNodeModifier)
                val checked = (entryState.value as EntryFormState).checked
                composer.V(809060627)
                val checkedChanged = composer.i(viewModel)
                var checkedSlot = composer.L()
                if (checkedChanged || checkedSlot === empty) {
                    checkedSlot = EntryFieldSetter(viewModel, 2)
                    composer.f0(checkedSlot)
                }
                val onCheckedChange = checkedSlot as (Any?) -> Any?
                composer.q(false)
                R.Q_2.a(checked, onCheckedChange, null, false, null, null, composer, 0, 60)
                // The text beside the checked control comes from resource id 2131689875, resolved
                // through y2.e_2.y.
                R.a3_2.b(y2.e_2.y(2131689875, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                // Follows the row's children and mirrors the Z call that began the row; the
                // q(true) at the end of the branch mirrors the column's Z.
                composer.q(true)

                val note = (entryState.value as EntryFormState).note
                val noteModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val noteColors = TextFieldStyles.outlinedColors(composer)
                composer.V(1467729197)
                val noteChanged = composer.i(viewModel)
                var noteSlot = composer.L()
                if (noteChanged || noteSlot === empty) {
                    noteSlot = EntryFieldSetter(viewModel, 3)
                    composer.f0(noteSlot)
                }
                val onNoteChange = noteSlot as (Any?) -> Any?
                composer.q(false)
                R.K1_2.a(note, onNoteChange, noteModifier, false, false, null, EntryFormContents.noteLabel, null, null,
                        null, null, null, null, false, null, null, null, false, 0, 2, null, null, noteColors, composer,
                        1573248, 805306368, 0, 3669944)
                composer.q(true)
            } else {
                composer.P()
            }
            Unit
        }
        3 -> { val composer = p1 as U.p_2
            if (((p2 as Number).toInt() and 0b11) != 0b10 || !composer.C()) {
                val flow: U.S0_2<*> = stateValue as U.X_2<*>
                // An empty contacts list shows text from resource 2131689905 instead of the list.
                // Each alternative sits in its own V/q(false) pair with a distinct key.
                if ((flow.value as MessagerieUiState).contacts.isEmpty()) {
                    composer.V(-1527831044)
                    R.a3_2.b(y2.e_2.y(2131689905, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 131070)
                    composer.q(false)
                } else {
                    composer.V(-1527722451)
                    val listModifier = androidx.compose.foundation.layout.c_2.g(modifier, 0.0f, 300, 1)
                    composer.V(-1711846986)
                    // The list lambda is rebuilt if the flow (checked with g), the view model
                    // (checked with i) or onSelect changed. The or operator does not
                    // short-circuit, so all three checks run on every call.
                    val flowChanged = composer.g(flow)
                    val viewModel = modelValue as MessagerieViewModel
                    val viewModelChanged = flowChanged or composer.i(viewModel)
                    val onSelect = handlerValue as (Any?) -> Any?
                    val anyChanged = viewModelChanged or composer.g(onSelect)
                    var slot = composer.L()
                    if (anyChanged || slot === empty) {
                        slot = ContactListContent(flow, viewModel, onSelect, 1)
                        composer.f0(slot)
                    }
                    val listContent = slot as (Any?) -> Any?
                    composer.q(false)
                    // listModifier and the cached ContactListContent go to J5.G_2.c.
                    J5.G_2.c(listModifier, null, null, false, null, null, null, false, listContent, composer, 6, 254)
                    // Matches the outer V call; the earlier q(false) matched the inner V that
                    // wraps the cache lookup.
                    composer.q(false)
                }
            } else {
                composer.P()
            }
            Unit
        }
        4 -> { val composer = p1 as U.p_2
            if (((p2 as Number).toInt() and 0b11) != 0b10 || !composer.C()) {
                val title = TopBarContents.title
                val onBack = modelValue as () -> Any?
                val navigationIcon = c0.b_2.c(-745088716, BackNavigationIcon(onBack, 17), composer)
                // Unlike branch 1, handler here is a plain callback, combined with actionState in
                // CallbackActionsContent.
                val onAction = handlerValue as () -> Any?
                val actionState = stateValue as U.X_2<*>
                R.v_2.b(title, null, navigationIcon,
                        c0.b_2.c(-774638613, CallbackActionsContent(onAction, actionState, 0), composer), 0.0f, null,
                        com.google.firebase.messaging.t_2.z(composer), composer, 3462, 178)
            } else {
                composer.P()
            }
            Unit
        }
        5 -> { val composer = p1 as U.p_2
            if (((p2 as Number).toInt() and 0b11) != 0b10 || !composer.C()) {
                // The row node is set up with the same sequence as in branch 2, using modifier
                // directly.
                val rowPolicy = z.T_2.a(z.m_2.a, g0.b_2.n, composer, 0)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowModifier = g0.a_2.d(composer, modifier)
                val nodeFactory = F0.i.b
                composer.Z()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                U.d_2.W(composer, F0.i.f, rowPolicy)
                U.d_2.W(composer, F0.i.e, rowLocals)
                val setHash = F0.i.i
                if (composer.O || composer.L() != rowHash) {
                    r3.c_2.l(rowHash, composer, rowHash, setHash)
                }
                U.d_2.W(composer, F0.i.c, rowModifier)
                composer.V(-316471244)
                // The selection action appears only when SelectionUiState.selection is non-null,
                // and only on that path is the inner V/q(false) pair emitted. The outer pair runs
                // either way. Example: with selection null, only the dialog action follows.
                if (((stateValue as U.X_2<*>).value as SelectionUiState).selection != null) {
                    composer.V(-316468696)
                    val viewModel = modelValue as SelectionViewModel
                    val changed = composer.i(viewModel)
                    var slot = composer.L()
                    if (changed || slot === empty) {
                        slot = SelectionAction(viewModel, 1)
                        composer.f0(slot)
                    }
                    val onClick = slot as () -> Any?
                    composer.q(false)
                    R.U1_2.i(onClick, null, false, null, null, SelectionContents.selectionButtonLabel, composer,
                            196608, 30)
                }
                composer.q(false)
                composer.V(-316460901)
                val dialogState = handlerValue as O5.t_2
                // The DialogAction is keyed on the dialog state and rebuilt when composer.i
                // reports a different instance.
                val dialogChanged = composer.i(dialogState)
                var dialogSlot = composer.L()
                if (dialogChanged || dialogSlot === empty) {
                    dialogSlot = DialogAction(dialogState, 1)
                    composer.f0(dialogSlot)
                }
                val onDialogClick = dialogSlot as () -> Any?
                composer.q(false)
                R.U1_2.i(onDialogClick, null, false, null, null, SelectionContents.dialogButtonLabel, composer, 196608,
                        30)
                composer.q(true)
            } else {
                composer.P()
            }
            Unit
        }
        6 -> { val composer = p1 as U.p_2
            if (((p2 as Number).toInt() and 0b11) != 0b10 || !composer.C()) {
                val titleState = stateValue as U.X_2<*>
                val header = modelValue as HeaderModel
                // model is the HeaderModel and handler the back callback here, the reverse of
                // branches 1 and 4. The header content combines the model with titleState under
                // tag 9.
                val title = c0.b_2.c(-609214545, HeaderTitleContent(header, titleState, 9), composer)
                val onBack = handlerValue as () -> Any?
                R.v_2.b(title, null, c0.b_2.c(-1579105043, BackNavigationIcon(onBack, 20), composer), null, 0.0f, null,
                        com.google.firebase.messaging.t_2.z(composer), composer, 390, 186)
            } else {
                composer.P()
            }
            Unit
        }
        7 -> { val composer = p1 as U.p_2
            if (((p2 as Number).toInt() and 0b11) != 0b10 || !composer.C()) {
                val form = stateValue as InputState
                // Example: with handler null and form.number 0 the action stays disabled whatever
                // the text. With number 5, or any non-null handler value, it is enabled when
                // j7.l_2.t0(form.text) returns false.
                val enabled = !j7.l_2.t0(form.text) && ((handlerValue as Long?) != null || form.number > 0L)
                val label = InputContents.submitLabel
                R.U1_2.b(modelValue as () -> Any?, null, enabled, null, null, null, null, null, null, label, composer,
                        805306368, 506)
            } else {
                composer.P()
            }
            Unit
        }
        else -> { val composer = p1 as U.p_2
            if (((p2 as Number).toInt() and 0b11) != 0b10 || !composer.C()) {
                val buttonDefaults: z.O = R.y_2.a
                // Colors are derived from AppColors.buttonColor, and the shape comes from
                // G.e_2.a(14).
                val colors = R.y_2.a(AppColors.buttonColor, 0L, composer, 14)
                val shape = G.e_2.a(14)
                composer.V(606336215)
                val onConfirm = modelValue as (Any?, Any?) -> Any?
                val changed = composer.g(onConfirm)
                var slot = composer.L()
                if (changed || slot === empty) {
                    val firstState = stateValue as U.X_2<*>
                    val secondState = handlerValue as U.X_2<*>
                    slot = ConfirmAction(onConfirm, firstState, secondState, 1)
                    composer.f0(slot)
                }
                val onClick = slot as () -> Any?
                composer.q(false)
                // The confirm label and the cached action go to R.U1_2.b together with the shape
                // and colors built above.
                R.U1_2.b(onClick, null, false, shape, colors, null, null, null, null, DialogContents.confirmLabel,
                        composer, 805306368, 486)
            } else {
                composer.P()
            }
            Unit
        }
    }
    }
}
