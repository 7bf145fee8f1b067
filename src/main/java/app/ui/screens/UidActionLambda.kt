package app.ui.screens

import app.model.FamilyMember
import app.viewmodel.FamilyViewModel

/**
 * Each function returns a deferred call; the view model sees nothing until that lambda runs.
 */
fun acceptInvitationAction(viewModel: FamilyViewModel, member: FamilyMember): () -> Unit =
    { viewModel.acceptInvitation(member.uid) }

fun declineInvitationAction(viewModel: FamilyViewModel, member: FamilyMember): () -> Unit =
    { viewModel.declineInvitation(member.uid) }

fun removeMemberAction(viewModel: FamilyViewModel, member: FamilyMember): () -> Unit =
    { viewModel.removeMember(member.uid) }
