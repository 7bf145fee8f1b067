package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import app.model.ConfirmationStatus
import app.model.UserProfile
import app.units.FontSizes
import app.viewmodel.ReportViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Les parts que ComposeSectionLambda compose : l'avatar et les pastilles d'un médecin (kind 0),
// la carte du destinataire (kind 1) et l'écran des rapports (kind 2).

/** L'avatar d'un profil : l'initiale de son nom, ou de son e-mail. */
class TextDisplayHelper(private val profile: UserProfile, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Nodes.call(@Composable {
        Text(profile.fullName().ifBlank { profile.email }.take(1).uppercase(), Modifier.padding(14.dp))
    }, composer, null)
}

/** La place de chaque état d'un partage dans le choix du kind 0 : 1 accepté, 2 en attente, 3 refusé ou révoqué. */
object ConfirmationStatusMapping {
    @JvmField
    val indices = IntArray(ConfirmationStatus.entries.size).also {
        it[ConfirmationStatus.ACCEPTED.ordinal] = 1
        it[ConfirmationStatus.PENDING.ordinal] = 2
        it[ConfirmationStatus.REFUSED.ordinal] = 3
        it[ConfirmationStatus.REVOKED.ordinal] = 3
    }
}

/** Les pastilles d'un partage et le libellé du bouton qui le redemande. */
object TextSpecHolder {
    @JvmField val successBadge = TextContent("Partagé")
    @JvmField val warningBadge = TextContent("En attente")
    @JvmField val textButtonContent = TextContent("Redemander")
}

/** La carte du destinataire sans destinataire possible (kind 2) : EmptyStateContent, sous le nom que ComposeSectionLambda appelle. */
typealias MenuItemHelper = EmptyStateContent

/** Le libellé et l'indication du champ de l'adresse e-mail. */
object EmailFieldTexts {
    @JvmField val label = TextContent("Adresse e-mail")
    @JvmField val placeholder = TextContent("Laisser vide pour celle du destinataire")
}

/** L'effet lancé à l'ouverture de l'écran des rapports : il note l'écran vu. */
class StartupEffect(private val arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FontSizes.logScreenView("ReportsScreen")
}

/** La carte d'erreur des rapports : le message, et « OK » l'efface. */
class ErrorCardContent(private val kind: Int, private val message: String, private val viewModel: ReportViewModel) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Nodes.call(@Composable {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(message, Modifier.weight(1f), color = Color(0xFFDC2626))
            TextButton(onClick = { viewModel.clearMessages() }) { Text("OK") }
        }
    }, composer, null)
}

/** Le clic du bouton d'envoi d'un rapport (ActionLambda2, kind 1) sous ce nom. */
typealias SubmitClickAction = ActionLambda2
