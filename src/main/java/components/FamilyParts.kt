package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import app.ui.screens.ShareStatusCard
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Appointment
import app.model.RdvRequest
import app.viewmodel.FamilyUiState
import app.viewmodel.FamilyViewModel
import app.ui.screens.MeasureListBuilder
import app.ui.screens.SharingRevokeAction
import com.google.firebase.messaging.MessagingUi
import com.google.firebase.messaging.s_2
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope

// Les morceaux de l'écran de partage familial (MessagingUi) : corps, cartes, dialogues, effets.

/** Le message de réussite du partage, montré puis effacé (UiStateLoadCoroutine). */
class SuccessEffect(
    private val uiState: State<FamilyUiState>, private val snackbar: SnackbarHostState,
    private val viewModel: FamilyViewModel, continuation: Any?
) : ScreenEffect() {
    override suspend fun invoke(scope: CoroutineScope) = app.ui.screens.UiStateLoadCoroutine(uiState, snackbar, viewModel).invoke(scope)
}

/** L'erreur du partage, montrée puis effacée (errorSnackbarEffect). */
class ErrorEffect(
    private val uiState: State<FamilyUiState>, private val snackbar: SnackbarHostState,
    private val viewModel: FamilyViewModel, continuation: Any?
) : ScreenEffect() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        app.ui.screens.errorSnackbarEffect(uiState as MutableState<FamilyUiState>, snackbar, viewModel)
}

/** Le nom montré pour un lien : l'aidant pour le patient qui partage, le patient pour l'aidant. */
internal fun RdvRequest.shownName(asOwner: Boolean): String =
    if (asOwner) viewerName.ifBlank { aidantEmail.ifBlank { "Aidant en attente" } } else ownerName.ifBlank { ownerUid }

/**
 * Le corps de l'écran de partage familial (avec [uiState], [viewModel] et les cibles des dialogues
 * de révocation et de retrait), ou le contenu d'une demande de rendez-vous reçue (4).
 */
class ContentLambda private constructor(private val body: ScreenPart) : ScreenPart() {
    constructor(
        uiState: State<FamilyUiState>, viewModel: FamilyViewModel, revokeTarget: MutableState<Any?>, removeTarget: MutableState<Any?>
    ) : this(FamilyList(uiState, viewModel, revokeTarget, removeTarget))

    constructor(request: Appointment, dateTime: LocalDateTime?, onReject: () -> Unit, onAccept: () -> Unit, kind: Int) :
        this(RequestContent(request, dateTime, onReject, onAccept))

    @Composable
    override fun Content(scope: Any?) = body.Content(scope)
}

/** La liste du partage familial (MeasureListBuilder 2) : mes aidants, puis les patients que j'aide. */
private class FamilyList(
    private val uiState: State<FamilyUiState>, private val viewModel: FamilyViewModel,
    private val revokeTarget: MutableState<Any?>, private val removeTarget: MutableState<Any?>
) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) = LazyColumn(modifier = Modifier.padding(scope as PaddingValues).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        MeasureListBuilder(2, uiState, revokeTarget, viewModel, removeTarget)(this)
    }
}

/** Le contenu de la carte d'un de mes aidants : son nom, l'état du lien ; un appui propose de révoquer. */
class SharingCardContent(private val color: Long, private val invitation: RdvRequest, private val onClick: () -> Unit, private val text: String) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) = Row(modifier = Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Column {
            Text(invitation.shownName(true), fontWeight = FontWeight.Bold)
            Text(text, color = Color(color), fontSize = 13.sp)
        }
        if (invitation.status != "REVOKED") TextButton(onClick = onClick) { Text("Révoquer") }
    }
}

/** Le contenu de la carte d'un patient que j'aide : accepter ou refuser une invitation, retirer un lien. */
class FamilyMemberContent(
    private val isPending: Boolean, private val isActive: Boolean, private val onDelete: () -> Unit, private val isRejected: Boolean,
    private val onConfirmDelete: () -> Unit, private val color: Long, private val member: RdvRequest,
    private val onAccept: () -> Unit, private val onReject: () -> Unit
) : ScreenPart() {
    // ShareStatusCard : une invitation à accepter ou refuser, un suivi à arrêter (onDelete) ; aucune demande d'accès.
    @Composable
    override fun Content(scope: Any?) =
        ShareStatusCard(isPending, isActive, onDelete, false, onConfirmDelete, Color(color), member, onAccept, onReject)(scope as ColumnScope)
}

/** Le bouton qui révoque l'accès d'un aidant (1) ou retire un patient aidé (0), puis ferme le dialogue. */
class ConfirmRevokeButton(
    private val viewModel: FamilyViewModel, private val target: RdvRequest, private val state: MutableState<Any?>, private val kind: Int
) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) = Button(onClick = { SharingRevokeAction(viewModel, target, state, kind)() }) { Text(if (kind == 1) "Révoquer" else "Retirer") }
}

/** La question du dialogue de révocation (1) ou de retrait (0). */
class ConfirmText(private val target: RdvRequest, private val kind: Int) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) = Text(
        if (kind == 1) "${target.shownName(true)} ne verra plus vos données." else "Vous n'aiderez plus ${target.shownName(false)}."
    )
}

/** Les icônes et titres des dialogues du partage familial. */
class DialogParts private constructor(private val title: String?, private val delete: Boolean) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) {
        if (title != null) Text(title, fontWeight = FontWeight.Bold)
        else Icon(if (delete) Icons.Default.Delete else Icons.Default.PersonAdd, contentDescription = null)
    }

    companion object {
        @JvmField val revokeIcon = DialogParts(null, true)
        @JvmField val revokeTitle = DialogParts("Révoquer l'accès ?", true)
        @JvmField val removeIcon = DialogParts(null, true)
        @JvmField val removeTitle = DialogParts("Ne plus aider ce patient ?", true)
        @JvmField val inviteIcon = DialogParts(null, false)
        @JvmField val inviteTitle = DialogParts("Inviter un aidant", false)
    }
}

/** Le bouton « Inviter » du dialogue d'invitation, actif dès qu'un e-mail est saisi. */
class InviteConfirmButton(
    private val kind: Int, private val onSubmit: Function2<*, *, *>, private val code: MutableState<Any?>,
    private val name: MutableState<Any?>, private val isLoading: Boolean
) : ScreenPart() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(scope: Any?) = Button(
        onClick = { (onSubmit as (Any?, Any?) -> Unit)(code.value, name.value) },
        enabled = !isLoading && (code.value as String).isNotBlank()
    ) { Text("Inviter") }
}

/** Invite l'aidant dont l'e-mail et le nom sont saisis (InviteFormContent), puis ferme le dialogue. */
class InviteSubmit(private val viewModel: FamilyViewModel, private val showDialog: MutableState<Any?>, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(email: Any?, name: Any?) {
        viewModel.invite(email as String, name as String)
        showDialog.value = false
    }
}
