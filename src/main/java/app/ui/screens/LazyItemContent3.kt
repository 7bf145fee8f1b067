/*
 * Draws the content of one row in a lazy list, where the constructor's kind picks which of nine
 * branches runs (0 to 7, plus every other value) and how items, selected and state are cast. Each
 * call receives a scope, an index, a composer and a changed bit mask as untyped arguments, folds
 * them into dirty flags, and either skips the row or looks up items[index] and draws it. Inside a
 * branch, each click or value callback is read back from the composer and reused unless an
 * identity check on its inputs reports a change or the stored value is U.l_2.a. The selected and
 * state objects are shared by every row built from one instance; only the index differs between
 * rows.
 */
package app.ui.screens

import app.state.*
import app.viewmodel.*
import app.ui.*
import app.splash.*
import com.branerex.data.entity.Humeur
import com.branerex.data.entity.NiveauStress
import com.branerex.data.entity.QualiteSommeil
import com.branerex.data.entity.RendezVousAvecPatient
import functions.ActionCallback
import app.functions.ValueCallback
import app.model.PatientConversation
import app.model.PatientSummary
import app.model.RdvRequest
import app.model.UserProfile
import app.model.UserRole
import app.sync.DataShare as ConfirmationItem
import app.viewmodel.MedecinUiState as SharingUiState

/**
 * Extends Lambda with arity 4 so an instance can be passed where a four-argument function is
 * expected. At every index that gets drawn, items must hold a non-null value of the type the
 * kind's branch casts to, or the cast throws.
 */
class LazyItemContent3(
    val items: List<Any?>,
    val selected: Any?,
    val state: Any?,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any>(4), b7.g_2<Any?, Any?, Any?, Any?, Any> {
    /**
     * The four parameters arrive as Any? and are shadowed by typed locals below, so an argument of
     * the wrong type fails at its cast before anything is drawn.
     */
    override fun invoke(
        scope: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        val scope = scope as androidx.compose.foundation.lazy.a_2
        val index = (index as Number).toInt()
        val composer = composer as U.p_2
        val changed = (changed as Number).toInt()
        // When the 6 bits of changed are clear, the scope is checked with g and contributes 4 if
        // it reports a change or 2 if not; when they are set, changed is kept unchanged.
        val dirty = if (changed and 6 == 0) (if (composer.g(scope)) 4 else 2) or changed else changed
        // Same step for the index with the 0x30 bits, adding 32 when e reports a change and 16
        // when it does not.
        val dirtyWithIndex = if (changed and 0x30 == 0) dirty or (if (composer.e(index)) 32 else 16) else dirty
        // Skip the item when neither scope nor index changed and the composer allows skipping
        if (dirtyWithIndex and 0x93 == 0x92 && composer.C()) {
            // Worked cases: with changed = 0x80 and both checks false, dirtyWithIndex is 0x80|2|16
            // = 0x92, the mask gives 0x92, and the row is skipped if C() returns true; with
            // changed = 0 and a changed index it is 2|32 = 0x22, the mask gives 0x02, and the row
            // is drawn. Bit 0x80 can only come from changed, so with changed = 0 the skip path is
            // never taken.
            composer.P()
        } else {
            // kind selects which list this item content renders
            when (kind) {
                // Builds four ActionCallbacks for the RdvRequest and passes them to s_2.m in a
                // fixed order. Three are UidActionLambda instances that differ only in their tag
                // 0, 1 or 2, so swapping tags or arguments changes which slot of s_2.m gets which
                // action.
                0 -> run {
                    val request = (items[index] as RdvRequest)
                    composer.V(477145402)
                    composer.V(2093603865)
                    val viewModel = selected as FamilyViewModel
                    val primaryInvalid = composer.i(viewModel) or composer.i(request)
                    var primaryCached = composer.L()
                    // A new UidActionLambda is built only when viewModel or request fails its
                    // check or the stored value is U.l_2.a. Otherwise the stored one is reused, so
                    // the same callback object survives between calls for an unchanged pair.
                    if (primaryInvalid || primaryCached == U.l_2.a) {
                        primaryCached = (UidActionLambda(viewModel, request, 0))
                        composer.f0(primaryCached)
                    }
                    val primaryAction = primaryCached as ActionCallback
                    composer.q(false)
                    composer.V(2093606361)
                    val secondaryInvalid = composer.i(viewModel) or composer.i(request)
                    var secondaryCached = composer.L()
                    if (secondaryInvalid || secondaryCached == U.l_2.a) {
                        secondaryCached = (UidActionLambda(viewModel, request, 1))
                        composer.f0(secondaryCached)
                    }
                    val secondaryAction = secondaryCached as ActionCallback
                    composer.q(false)
                    composer.V(2093608836)
                    val stateInvalid = composer.i(request)
                    var stateCached = composer.L()
                    if (stateInvalid || stateCached == U.l_2.a) {
                        // For kind 0, state must be a U.X_2, or this cast throws the first time
                        // this callback is built.
                        stateCached = (SetValueAction(request, state as U.X_2<Any?>, 1))
                        composer.f0(stateCached)
                    }
                    val stateAction = stateCached as ActionCallback
                    composer.q(false)
                    composer.V(2093610803)
                    val tertiaryInvalid = composer.i(viewModel) or composer.i(request)
                    var tertiaryCached = composer.L()
                    if (tertiaryInvalid || tertiaryCached == U.l_2.a) {
                        tertiaryCached = (UidActionLambda(viewModel, request, 2))
                        composer.f0(tertiaryCached)
                    }
                    val tertiaryAction = tertiaryCached as ActionCallback
                    composer.q(false)
                    com.google.firebase.messaging.s_2.m(request, primaryAction, secondaryAction, stateAction, tertiaryAction, composer, 8)
                    // Each branch closes every V call with a later q(false), innermost first. Kind
                    // 0 opens five and closes five, so a new cached callback needs its own V and
                    // q(false) around it.
                    composer.q(false)
                    Unit
                }

                // Kinds 1, 2 and 3 have one shape and differ in the enum type, the CallbackRunner
                // tag (4, 2, 3) and the DiaryScreenContent tag (6, 4, 5). Here selected holds the
                // chosen value and state holds the ValueCallback, the reverse of kind 4.
                1 -> run {
                    val sommeil = items[index] as QualiteSommeil
                    composer.V(-963789949)
                    // Equality comparison, so every row whose item equals selected gets true. A
                    // null selected marks no row, because the item itself is cast as non-null.
                    val isSelected = selected as QualiteSommeil? == sommeil
                    composer.V(-1693655146)
                    val onSelect = state as ValueCallback
                    val invalid = composer.g(onSelect) or composer.g(sommeil)
                    var cached = composer.L()
                    if (invalid || cached == U.l_2.a) {
                        cached = (CallbackRunner(4, onSelect, sommeil))
                        composer.f0(cached)
                    }
                    val onClick = cached as ActionCallback
                    composer.q(false)
                    // Only isSelected, onClick and the content block built from this row's sommeil
                    // vary from row to row.
                    R.g0_2.c(
                        isSelected, onClick, c0.b_2.c(1630065419, DiaryScreenContent(sommeil, 6), composer), null, false, null, null, null,
                        null, null, null, null, composer, 384, 0
                    )
                    composer.q(false)
                    Unit
                }

                2 -> run {
                    val humeur = items[index] as Humeur
                    composer.V(-964845499)
                    val isSelected = selected as Humeur? == humeur
                    composer.V(-1693689227)
                    val onSelect = state as ValueCallback
                    val invalid = composer.g(onSelect) or composer.g(humeur)
                    var cached = composer.L()
                    if (invalid || cached == U.l_2.a) {
                        // The same pattern as kind 1, with tag 2 for Humeur and the content tag 4
                        // below.
                        cached = (CallbackRunner(2, onSelect, humeur))
                        composer.f0(cached)
                    }
                    val onClick = cached as ActionCallback
                    composer.q(false)
                    R.g0_2.c(
                        isSelected, onClick, c0.b_2.c(-1135658606, DiaryScreenContent(humeur, 4), composer), null, false, null, null, null,
                        null, null, null, null, composer, 384, 0
                    )
                    composer.q(false)
                    Unit
                }

                3 -> run {
                    val stress = items[index] as NiveauStress
                    composer.V(-964312299)
                    val isSelected = selected as NiveauStress? == stress
                    composer.V(-1693672011)
                    val onSelect = state as ValueCallback
                    val invalid = composer.g(onSelect) or composer.g(stress)
                    var cached = composer.L()
                    if (invalid || cached == U.l_2.a) {
                        // Tag 3 for NiveauStress, paired with content tag 5 below.
                        cached = (CallbackRunner(3, onSelect, stress))
                        composer.f0(cached)
                    }
                    val onClick = cached as ActionCallback
                    composer.q(false)
                    R.g0_2.c(
                        isSelected, onClick, c0.b_2.c(811610329, DiaryScreenContent(stress, 5), composer), null, false, null, null, null,
                        null, null, null, null, composer, 384, 0
                    )
                    composer.q(false)
                    Unit
                }

                4 -> run {
                    val conversation = (items[index] as PatientConversation)
                    composer.V(-653059075)
                    // The current value of state is read on every draw and is cast to
                    // MessagerieUiState, so a different value type throws here.
                    val uiState = (state as MutableState2<Any?>).value as MessagerieUiState
                    // If currentUser is null, the safe call yields null, isPatient is false, and
                    // the row shows countForOthers and labelForOthers.
                    val isPatient = uiState.currentUser?.role == UserRole.PATIENT
                    val count = if (isPatient) conversation.countForPatient else conversation.countForOthers
                    val label = if (isPatient) conversation.labelForPatient else conversation.labelForOthers
                    composer.V(-159599270)
                    val onOpen = selected as ValueCallback
                    val invalid = composer.g(onOpen) or composer.i(conversation)
                    var cached = composer.L()
                    if (invalid || cached == U.l_2.a) {
                        cached = (CallbackRunner(5, onOpen, conversation))
                        composer.f0(cached)
                    }
                    val onClick = cached as ActionCallback
                    composer.q(false)
                    UiStates.ConversationItem(conversation, label, count, onClick, composer, 8)
                    // R.U1_2.h is called after every conversation row, the last included, with a
                    // modifier built from g0.o.a and 16f.
                    R.U1_2.h(androidx.compose.foundation.layout.a_2.l(g0.o.a, 16f, 0.0f, 2), 0.0f, 0L, composer, 6, 6)
                    composer.q(false)
                    Unit
                }

                5 -> run {
                    val profile = (items[index] as UserProfile)
                    composer.V(-540123507)
                    composer.V(1090958574)
                    val viewModel = selected as MessagerieViewModel
                    val invalidInstances = composer.i(viewModel) or composer.i(profile)
                    val callback = state as ValueCallback
                    // Reuse here depends on three inputs: the view model, the profile and the
                    // callback taken from state. A change in any of them builds a new
                    // BookingSubmitAction.
                    val invalid = invalidInstances or composer.g(callback)
                    var cached = composer.L()
                    if (invalid || cached == U.l_2.a) {
                        cached = (BookingSubmitAction(viewModel, profile, callback))
                        composer.f0(cached)
                    }
                    val onClick = cached as ActionCallback
                    composer.q(false)
                    UiStates.ContactItem(profile, onClick, composer, 8)
                    composer.q(false)
                    Unit
                }

                6 -> run {
                    val profile = items[index] as UserProfile
                    composer.V(1756588629)
                    val sharingState = state as MutableState2<Any?>
                    val confirmations = (sharingState.value as SharingUiState).confirmations
                    // Linear scan for the first confirmation whose patientUid equals profile.id.
                    // The break keeps the first of any duplicates, and when nothing matches,
                    // confirmation stays null and is passed on as null.
                    var match: Any? = null
                    val iterator = confirmations.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if ((next as ConfirmationItem).patientUid == profile.id) {
                            match = next
                            break
                        }
                    }
                    val confirmation = match as ConfirmationItem?
                    composer.V(887957435)
                    val viewModel = selected as SharingViewModel
                    val invalid = composer.i(viewModel) or composer.i(profile)
                    var cached = composer.L()
                    if (invalid || cached == U.l_2.a) {
                        // In this kind, CallbackRunner gets the view model in the slot that the
                        // other kinds fill with a ValueCallback, and tag 6.
                        cached = (CallbackRunner(6, viewModel, profile))
                        composer.f0(cached)
                    }
                    val onClick = cached as ActionCallback
                    composer.q(false)
                    // The state value is read again for the selection flag, which is true for the
                    // row whose id equals selectedPatientId.
                    DbUtil.ShareContactItem(profile, confirmation, onClick, (sharingState.value as SharingUiState).selectedPatientId == profile.id, composer, 72)
                    composer.q(false)
                    Unit
                }

                7 -> run {
                    val rendezVous = (items[index] as RendezVousAvecPatient)
                    composer.V(-1674724631)
                    // noSelection depends only on selected, not on the row, so every row drawn by
                    // one instance gets the same value. It is true only when selected is null.
                    val noSelection = (selected as Long?) == null
                    composer.V(1331455436)
                    val appointmentState = state as AppointmentState
                    val primaryInvalid = composer.i(appointmentState) or composer.i(rendezVous)
                    var primaryCached = composer.L()
                    if (primaryInvalid || primaryCached == U.l_2.a) {
                        // The two RendezVousClickAction callbacks differ only in tag 0 and 1, and
                        // s_2.k receives them in that order.
                        primaryCached = (RendezVousClickAction(appointmentState, rendezVous, 0))
                        composer.f0(primaryCached)
                    }
                    val primaryAction = primaryCached as ActionCallback
                    composer.q(false)
                    composer.V(1331458410)
                    val secondaryInvalid = composer.i(appointmentState) or composer.i(rendezVous)
                    var secondaryCached = composer.L()
                    if (secondaryInvalid || secondaryCached == U.l_2.a) {
                        secondaryCached = (RendezVousClickAction(appointmentState, rendezVous, 1))
                        composer.f0(secondaryCached)
                    }
                    val secondaryAction = secondaryCached as ActionCallback
                    composer.q(false)
                    com.google.firebase.messaging.s_2.k(rendezVous, noSelection, primaryAction, secondaryAction, composer, 0)
                    composer.q(false)
                    Unit
                }

                else -> run {
                    // Any kind outside 0 to 7, negative values included, ends up here. It expects
                    // PatientSummary items, a ValidationViewModel in selected, and a MutableState2
                    // holding ValidationsUiState in state.
                    val summary = (items[index] as PatientSummary)
                    composer.V(1110367095)
                    // isProcessing is read from the current state value on each draw and is the
                    // same for every row of this list.
                    val isProcessing = ((state as MutableState2<Any?>).value as ValidationsUiState).isProcessing
                    composer.V(-1349649920)
                    val viewModel = selected as ValidationViewModel
                    val primaryInvalid = composer.i(viewModel) or composer.i(summary)
                    var primaryCached = composer.L()
                    if (primaryInvalid || primaryCached == U.l_2.a) {
                        // The two CommentSubmitHandler callbacks differ only in tag 0 and 1.
                        // ValidationItem receives them as ValueCallback, not ActionCallback, in
                        // that order.
                        primaryCached = (CommentSubmitHandler(viewModel, summary, 0))
                        composer.f0(primaryCached)
                    }
                    val primaryCallback = primaryCached as ValueCallback
                    composer.q(false)
                    composer.V(-1349646591)
                    val secondaryInvalid = composer.i(viewModel) or composer.i(summary)
                    var secondaryCached = composer.L()
                    if (secondaryInvalid || secondaryCached == U.l_2.a) {
                        secondaryCached = (CommentSubmitHandler(viewModel, summary, 1))
                        composer.f0(secondaryCached)
                    }
                    val secondaryCallback = secondaryCached as ValueCallback
                    composer.q(false)
                    JournalItemContent.ValidationItem(summary, isProcessing, primaryCallback, secondaryCallback, composer, 8)
                    composer.q(false)
                    Unit
                }
            }
        }
        // Unit is returned on both the skip and the draw path, and the result of the when is
        // discarded.
        return Unit
    }
}
