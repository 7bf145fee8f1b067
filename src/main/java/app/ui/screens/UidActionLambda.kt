/*
 * Builds no-argument callbacks that run one FamilyViewModel action on a member's uid, either
 * through the three factory functions or through UidActionLambda, which picks one of them by kind.
 */
package app.ui.screens

import app.model.RdvRequest as FamilyMember
import app.viewmodel.FamilyViewModel

/**
 * member.uid is read when the callback runs, not when it is built.
 */
fun acceptInvitationAction(viewModel: FamilyViewModel, member: FamilyMember): () -> Unit =
    { viewModel.acceptInvitation(member.uid) }

fun declineInvitationAction(viewModel: FamilyViewModel, member: FamilyMember): () -> Unit =
    { viewModel.declineInvitation(member.uid) }

fun removeMemberAction(viewModel: FamilyViewModel, member: FamilyMember): () -> Unit =
    { viewModel.removeMember(member.uid) }

/** The same three actions as one function object, chosen by [kind]: 0 accept, 1 decline, any other remove. */
class UidActionLambda(private val viewModel: FamilyViewModel, private val member: FamilyMember, private val kind: Int) : () -> Unit {
    /**
     * Builds the chosen callback anew on each call and runs it at once.
     */
    override fun invoke() = when (kind) {
        0 -> acceptInvitationAction(viewModel, member)
        1 -> declineInvitationAction(viewModel, member)
        else -> removeMemberAction(viewModel, member)
    }.invoke()
}
