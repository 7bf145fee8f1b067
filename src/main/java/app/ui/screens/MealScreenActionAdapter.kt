/*
 * Dispatches a no-argument callback to the branch chosen by actionIndex and casts the function
 * reference's receiver to the type that branch expects. The meal branches read the current state
 * snapshot and check the input. They then either write an error into state with update or launch a
 * job in the view model's scope. The report and preferences branches launch export or refresh
 * work, or clear the share fields. Branch 15 runs a three-phase pass over collections held by an
 * l0.e_2 receiver: the properties walk fills targetNodes, the event phase fills
 * invalidatedTargets, and the target phase reads both before everything is reset and checked.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.viewmodel.ConfirmationController
import app.viewmodel.MealRepository
import app.viewmodel.ReadAnalysisJob
import app.viewmodel.ScanProcessor
import app.viewmodel.PatientEditComputeCoroutine
import app.viewmodel.SaveGlycemiaAction
import app.viewmodel.ReportViewModel
import app.viewmodel.exportCsv
import app.viewmodel.RefreshSession
import app.viewmodel.PreferencesViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * actionIndex alone selects the branch in invoke. The receiver handed to FunctionReferenceImpl
 * must match the type that branch casts to, otherwise the cast throws ClassCastException. Any
 * value outside 0 to 15 falls through to the final branch.
 */
class MealScreenActionAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, val actionIndex: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        when (actionIndex) {

            // Indexes 0 and 1 lead to the same reload call.
            0 -> (receiver as MealRepository).reload()

            1 -> (receiver as MealRepository).reload()

            2 -> {
                val vm = receiver as ConfirmationController
                val s = vm.state
                // The description is trimmed once, and the trimmed text serves both as the blank
                // check and as the value handed to ReadAnalysisJob, so surrounding spaces never
                // reach the analysis. For example, three spaces become empty and set the error
                // instead.
                val t = s.value.mealDescription.trim()
                if (t.isBlank()) {
                    s.update {
                        it.copy(
                            errorMessage = "Veuillez decrire votre repas."
                        )
                    }
                    // Returning here changes only errorMessage and starts no job.
                    return
                }
                vm.viewModelScope.launch { ReadAnalysisJob(vm, t).run() }
            }

            3 -> {
                val vm = receiver as ConfirmationController
                // A null image writes an error and returns before ScanProcessor is built, so the
                // processor always receives a non-null image.
                val img = vm.state.value.selectedImage
                if (img == null) {
                    vm.state.update {
                        it.copy(
                            errorMessage = "Aucune image selectionnee."
                        )
                    }
                    return
                }
                vm.viewModelScope.launch { ScanProcessor(vm, img).process() }
            }

            // selectedImage and imageSelected are cleared in the same copy, so the two fields
            // change together in one update.
            4 -> (receiver as ConfirmationController).state.update { it.copy(selectedImage = null, imageSelected = false) }

            5 -> (receiver as ConfirmationController).state.update { it.copy(showCamera = true) }

            // Indexes 6 and 7 both call resetAnalysis.
            6 -> (receiver as ConfirmationController).resetAnalysis()

            7 -> (receiver as ConfirmationController).resetAnalysis()

            8 -> {
                val vm = receiver as ConfirmationController
                val s = vm.state.value
                // Without an analysis result there is nothing to edit, so the branch returns
                // silently and sets no error message.
                val b = s.analysis ?: return
                vm.viewModelScope.launch { PatientEditComputeCoroutine(vm, b.copy(nomRepas = s.editedName.ifBlank { b.nomRepas }, carbGrams = s.editedCarbs.toDoubleOrNull() ?: b.carbGrams, gi = s.editedGi.toIntOrNull() ?: b.gi, glycemicLoad = ConfirmationController.glycemicLoad(s.editedCarbs.toDoubleOrNull() ?: b.carbGrams, s.editedGi.toIntOrNull() ?: b.gi), proteins = s.editedProteins.toDoubleOrNull() ?: b.proteins, fat = s.editedFat.toDoubleOrNull() ?: b.fat, calories = s.editedCalories.toDoubleOrNull() ?: b.calories, fibres = s.editedFibres.toDoubleOrNull() ?: b.fibres), s.glycemiaInput.toDoubleOrNull(), s.insulinInput.toDoubleOrNull()) }
            }

            // Indexes 9 and 11 both only close the dialog.
            9 -> (receiver as ConfirmationController).closeDialog()

            10 -> {
                val vm = receiver as ConfirmationController
                val v = vm.state.value
                val g = v.pendingGlycemia
                val i = v.pendingInsulin
                // Saving needs at least one pending value. When both are null, nothing is launched
                // and state stays unchanged.
                if (g != null || i != null) {
                    // SaveGlycemiaAction itself is the launch block, built with null as its last
                    // argument.
                    vm.viewModelScope.launch(block = SaveGlycemiaAction(vm, g, i, null))
                }
            }

            11 -> (receiver as ConfirmationController).closeDialog()

            12 -> {
                val vm = receiver as ReportViewModel
                // exportCsv runs in the view model's scope, so its lifetime follows that scope
                // rather than the caller.
                vm.viewModelScope.launch { vm.exportCsv() }
            }

            13 -> {
                val vm = receiver as PreferencesViewModel
                // RefreshSession itself is the launch block, built with null as its second
                // argument.
                vm.viewModelScope.launch(block = RefreshSession(vm, null))
            }

            // The URI and the file name are cleared in one copy, so the share fields stay paired.
            14 -> (receiver as ReportViewModel).state.update { it.copy(csvShareUri = null, csvShareFileName = null) }

            // Applies pending focus invalidations: properties nodes first, then event nodes, then target nodes
            15 -> {
                // manager.e, manager.d and manager.c are read as the properties, event and target
                // collections, and manager.f gathers targets for the last phase. Each collection
                // exposes its elements in field b and its metadata words in field a.
                val manager = receiver as l0.e_2
                val propertiesNodes = manager.e
                val propertiesElements = propertiesNodes.b
                val propertiesMetadata = propertiesNodes.a
                // lastIndex is the metadata size minus 2, so the final metadata word is never
                // scanned. A metadata array of size 0 or 1 gives a negative value and skips this
                // phase's loop.
                val propertiesLastIndex = propertiesMetadata.size - 2
                val targetNodes = manager.c
                if (propertiesLastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        // Each Long holds metadata bytes for eight slots, lowest byte first,
                        // matched to elements at groupIndex * 8 + slotIndex. Per byte, inv shl 7
                        // moves the inverted low bit into the high position. So a word whose every
                        // byte is 0x80 yields the mask and is skipped, while any byte like 0x01
                        // breaks the match and forces a scan.
                        var slot = propertiesMetadata[groupIndex]
                        // Skips metadata groups without any occupied slot
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // slotCount is 8 for every group before lastIndex and 7 for the last
                            // one. With lastIndex 2, group 1 gives (1 - 2).inv() = 0, so 8 - 0.
                            // Group 2 gives 0.inv() = -1, whose ushr 31 is 1.
                            val slotCount = 8 - ((groupIndex - propertiesLastIndex).inv() ushr 31)
                            for (slotIndex in 0 until slotCount) {
                                // A byte below 128 counts as occupied; bytes with the high bit set
                                // are passed over.
                                if ((slot and 0xffL) < 128L) {
                                    val propertiesNode = propertiesElements[(groupIndex shl 3) + slotIndex] as l0.l_2 as g0.q_2
                                    val self = propertiesNode.a_3
                                    // Nodes whose a_3.q is false are passed over without a walk.
                                    if (self.q) {
                                        // 0x400 marks nodes of the focus target kind
                                        var stack: W.d_2? = null
                                        var current: g0.q_2? = self
                                        // Walks self and its delegates. Any l0.r_2 reached goes
                                        // into targetNodes, and an F0.m_2 with bit 0x400 in c has
                                        // its delegate chain scanned through the s and f links.
                                        while (current != null) {
                                            if (current is l0.r_2) {
                                                targetNodes.a(current)
                                            } else if ((current.c and 0x400) != 0 && current is F0.m_2) {
                                                var delegate: g0.q_2? = current.s
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.c and 0x400) != 0) {
                                                        // With exactly one matching delegate, current
                                                        // becomes that delegate and the continue below
                                                        // re-examines it without touching stack. A second
                                                        // match moves current and every further match into
                                                        // stack, and current becomes null.
                                                        if (++count == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = W.d_2(arrayOfNulls<g0.q_2>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.b(current)
                                                                current = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.f
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            // Once current is handled, the next node comes from
                                            // F0.f_2.f(stack); the walk ends when that yields
                                            // null.
                                            current = F0.f_2.f(stack)
                                        }
                                        val attachedSelf = propertiesNode.a_3
                                        if (!attachedSelf.q) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // Child traversal seeds branches with attachedSelf.f when
                                        // there is one, otherwise with what F0.f_2.b adds for
                                        // attachedSelf.
                                        val branches = W.d_2(arrayOfNulls<g0.q_2>(16))
                                        val child = attachedSelf.f
                                        if (child == null) {
                                            F0.f_2.b(branches, attachedSelf)
                                        } else {
                                            branches.b(child)
                                        }
                                        while (branches.m()) {
                                            var branch: g0.q_2? = branches.o(branches.c - 1) as g0.q_2
                                            // An entry whose d lacks bit 0x400 is not walked; only
                                            // F0.f_2.b is applied to it before the next round.
                                            if ((branch!!.d and 0x400) == 0) {
                                                F0.f_2.b(branches, branch)
                                                continue
                                            }
                                            // Along the f sibling chain, only the first node with
                                            // bit 0x400 in c is expanded, using the same delegate
                                            // walk as self. The break after that walk leaves its
                                            // later siblings unvisited in this round.
                                            while (branch != null) {
                                                if ((branch.c and 0x400) != 0) {
                                                    var branchStack: W.d_2? = null
                                                    while (branch != null) {
                                                        if (branch is l0.r_2) {
                                                            targetNodes.a(branch)
                                                        } else if ((branch.c and 0x400) != 0 && branch is F0.m_2) {
                                                            var delegate: g0.q_2? = branch.s
                                                            var count = 0
                                                            while (delegate != null) {
                                                                if ((delegate.c and 0x400) != 0) {
                                                                    if (++count == 1) {
                                                                        branch = delegate
                                                                    } else {
                                                                        if (branchStack == null) {
                                                                            branchStack = W.d_2(arrayOfNulls<g0.q_2>(16))
                                                                        }
                                                                        if (branch != null) {
                                                                            branchStack.b(branch)
                                                                            branch = null
                                                                        }
                                                                        branchStack.b(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.f
                                                            }
                                                            if (count == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch = F0.f_2.f(branchStack)
                                                    }
                                                    break
                                                }
                                                branch = branch.f
                                            }
                                        }
                                    }
                                }
                                // Shifting by 8 brings the next slot's byte into the low position,
                                // so bytes are read in slot order.
                                slot = slot shr 8
                            }
                            // A group shorter than 8 is the last one, so the scan stops after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == propertiesLastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
                // The event phase below passes targets to targetNodes.c, which must already see
                // every entry added through a in the walk above, so this phase has to finish
                // first.
                propertiesNodes.b()
                val eventNodes = manager.d
                val eventElements = eventNodes.b
                val eventMetadata = eventNodes.a
                val eventLastIndex = eventMetadata.size - 2
                // invalidatedTargets receives targets that targetNodes.c accepts during the event
                // phase; the target phase reads it afterwards.
                val invalidatedTargets = manager.f
                if (eventLastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var slot = eventMetadata[groupIndex]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slotCount = 8 - ((groupIndex - eventLastIndex).inv() ushr 31)
                            for (slotIndex in 0 until slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    val eventNode = eventElements[(groupIndex shl 3) + slotIndex] as l0.c_2
                                    val eventModifierNode = eventNode as g0.q_2
                                    val self = eventModifierNode.a_3
                                    val attached = self.q
                                    val inactive = l0.q_2.Inactive
                                    // An event node whose a_3.q is false gets F(Inactive)
                                    // directly, with no walk.
                                    if (!attached) {
                                        eventNode.F(inactive)
                                    } else {
                                        // focusTarget keeps the last l0.r_2 seen, and
                                        // hasMultipleTargets turns true on the second one.
                                        // requiresUpdate turns false as soon as any target passes
                                        // targetNodes.c, and that target goes into
                                        // invalidatedTargets.
                                        var hasMultipleTargets = false
                                        var requiresUpdate = true
                                        var focusTarget: l0.r_2? = null
                                        var stack: W.d_2? = null
                                        var current: g0.q_2? = self
                                        while (current != null) {
                                            if (current is l0.r_2) {
                                                val target = current
                                                if (focusTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                if (targetNodes.c(target)) {
                                                    invalidatedTargets.a(target)
                                                    requiresUpdate = false
                                                }
                                                focusTarget = target
                                            } else if ((current.c and 0x400) != 0 && current is F0.m_2) {
                                                var delegate: g0.q_2? = current.s
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.c and 0x400) != 0) {
                                                        if (++count == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = W.d_2(arrayOfNulls<g0.q_2>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.b(current)
                                                                current = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.f
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            current = F0.f_2.f(stack)
                                        }
                                        val attachedSelf = eventModifierNode.a_3
                                        if (!attachedSelf.q) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = W.d_2(arrayOfNulls<g0.q_2>(16))
                                        val child = attachedSelf.f
                                        if (child == null) {
                                            F0.f_2.b(branches, attachedSelf)
                                        } else {
                                            branches.b(child)
                                        }
                                        while (branches.m()) {
                                            var branch: g0.q_2? = branches.o(branches.c - 1) as g0.q_2
                                            // Uses the same pruning and first-match sibling walk
                                            // as the properties phase, but the targets found here
                                            // feed focusTarget, hasMultipleTargets and
                                            // invalidatedTargets instead of targetNodes.
                                            if ((branch!!.d and 0x400) == 0) {
                                                F0.f_2.b(branches, branch)
                                            } else {
                                                while (branch != null) {
                                                    if ((branch.c and 0x400) != 0) {
                                                        var branchStack: W.d_2? = null
                                                        while (branch != null) {
                                                            if (branch is l0.r_2) {
                                                                val target = branch
                                                                if (focusTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (targetNodes.c(target)) {
                                                                    invalidatedTargets.a(target)
                                                                    requiresUpdate = false
                                                                }
                                                                focusTarget = target
                                                            } else if ((branch.c and 0x400) != 0 && branch is F0.m_2) {
                                                                var delegate: g0.q_2? = branch.s
                                                                var count = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.c and 0x400) != 0) {
                                                                        if (++count == 1) {
                                                                            branch = delegate
                                                                        } else {
                                                                            if (branchStack == null) {
                                                                                branchStack = W.d_2(arrayOfNulls<g0.q_2>(16))
                                                                            }
                                                                            if (branch != null) {
                                                                                branchStack.b(branch)
                                                                                branch = null
                                                                            }
                                                                            branchStack.b(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.f
                                                                }
                                                                if (count == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            branch = F0.f_2.f(branchStack)
                                                        }
                                                        break
                                                    }
                                                    branch = branch.f
                                                }
                                            }
                                        }
                                        // F is called only when no target found passed
                                        // targetNodes.c. It receives l0.d_2.o(eventNode) for two
                                        // or more targets, that target's K0() for exactly one, and
                                        // Inactive for none. For example, a single target rejected
                                        // by targetNodes.c hands its K0() value to F.
                                        if (requiresUpdate) {
                                            eventNode.F(if (hasMultipleTargets) l0.d_2.o(eventNode) else if (focusTarget != null) focusTarget.K0() else inactive)
                                        }
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == eventLastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
                eventNodes.b()
                val targetElements = targetNodes.b
                val targetMetadata = targetNodes.a
                val targetLastIndex = targetMetadata.size - 2
                if (targetLastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var slot = targetMetadata[groupIndex]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slotCount = 8 - ((groupIndex - targetLastIndex).inv() ushr 31)
                            for (slotIndex in 0 until slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    val target = targetElements[(groupIndex shl 3) + slotIndex] as l0.r_2
                                    // Only targets whose q flag is set are refreshed.
                                    if (target.q) {
                                        // K0 is sampled before N0 so that a change can be
                                        // detected. l0.d_2.A runs when the value differs, and also
                                        // for an unchanged target that the event phase put into
                                        // invalidatedTargets.
                                        val previousState = target.K0()
                                        target.N0()
                                        if (previousState != target.K0() || invalidatedTargets.c(target)) {
                                            l0.d_2.A(target)
                                        }
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == targetLastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
                // b() is called on targetNodes and invalidatedTargets only after the target phase
                // has finished reading both, and manager.b is invoked after that.
                targetNodes.b()
                invalidatedTargets.b()
                manager.b.invoke()
                // After the callback, each of the three collections must return true from g,
                // checked in the order properties, event, target. Otherwise h7.p_2.z receives a
                // message naming that collection and a NullPointerException is thrown.
                if (!propertiesNodes.g()) {
                    h7.p_2.z("Unprocessed FocusProperties nodes")
                    throw NullPointerException()
                }
                if (!eventNodes.g()) {
                    h7.p_2.z("Unprocessed FocusEvent nodes")
                    throw NullPointerException()
                }
                if (!targetNodes.g()) {
                    h7.p_2.z("Unprocessed FocusTarget nodes")
                    throw NullPointerException()
                }
            }

            else -> {
                // Any actionIndex other than 0 to 15 lands here and needs an
                // androidx.compose.ui.focus.b_2 receiver. fm.c is invoked only when fm.f.K0()
                // equals Inactive.
                val fm = receiver as androidx.compose.ui.focus.b_2
                if (fm.f.K0() == l0.q_2.Inactive) fm.c.invoke()
            }
        }
    }
}
