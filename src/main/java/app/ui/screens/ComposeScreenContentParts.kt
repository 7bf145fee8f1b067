package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import app.model.UserProfile
import app.viewmodel.DashboardState
import app.viewmodel.MedicamentViewModel
import app.viewmodel.MessagerieUiState
import app.viewmodel.MessagerieViewModel
import app.viewmodel.SelectionViewModel
import com.vanpra.composematerialdialogs.MaterialDialogState

// Les parts des écrans de ComposeScreenContent : libellés, actions et listes qu'il compose.

/** Un libellé fixe. */
class TextContent(private val text: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Nodes.call(@Composable { Text(text) }, composer, null)
}

/** Le formulaire de médicament (cas 2) : les champs du formulaire sous les noms que le cas lit. */
internal val DashboardState.name: String get() = nom
internal val DashboardState.detail: String get() = dosage
internal val DashboardState.note: String get() = notes
internal val DashboardState.checked: Boolean get() = rappelActive

object EntryFormContents {
    @JvmField val nameLabel = LambdaHolderFour.lambdaJ
    @JvmField val detailLabel = LambdaHolderFour.lambdaK
    @JvmField val timeLabel = TextContent("Heure de prise")
    @JvmField val noteLabel = LambdaHolderFour.lambdaO
}

/** Met à jour un champ du formulaire de médicament : 0 nom, 1 dosage, 2 rappel, 3 notes. */
class EntryFieldSetter(private val viewModel: MedicamentViewModel, private val field: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) =
        viewModel.updateField(value, arrayOf("nom", "dosage", "rappelActive", "notes")[field])
}

/** Le rappel d'un champ en lecture seule : la saisie ne change rien. */
class StaticValueCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/** L'icône d'un champ qui ouvre son dialogue (l'heure de prise) : le calendrier de LambdaHolderFour. */
class DialogIconContent(private val dialogState: MaterialDialogState, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Nodes.call(@Composable {
        IconButton(onClick = { dialogState.show() }) { Nodes.call(LambdaHolderFour.lambdaN, composer, null) }
    }, composer, null)
}

/** Ouvre le dialogue de [dialogState]. */
class DialogAction(private val dialogState: MaterialDialogState, private val kind: Int) : () -> Unit {
    override fun invoke() = dialogState.show()
}

/** La liste des contacts de la messagerie (cas 3) : un contact touché est passé à [onSelect]. */
class ContactListContent(
    private val state: U.S0_2<*>,
    private val viewModel: MessagerieViewModel,
    private val onSelect: (Any?) -> Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items((state.value as MessagerieUiState).contacts) { contact: UserProfile ->
            Text(contact.displayName, Modifier.clickable { onSelect(contact) })
        }
        return Unit
    }
}

object ContactContents {
    @JvmField val buttonLabel = TextContent("Enregistrer")
}

object ActionsContents {
    @JvmField val title = TextContent("Actions")
}

object TopBarContents {
    @JvmField val title = TextContent("Actions")
}

object SelectionContents {
    @JvmField val selectionButtonLabel = TextContent("Effacer")
    @JvmField val dialogButtonLabel = TextContent("Choisir")
}

object InputContents {
    @JvmField val submitLabel = TextContent("Envoyer")
}

object DialogContents {
    @JvmField val confirmLabel = TextContent("Confirmer")
}

/** Les actions d'une barre de titre (cas 1) : un bouton qui ouvre ou ferme le menu tenu par [menuState]. */
class ViewModelActionsContent(
    private val viewModel: androidx.lifecycle.ViewModel,
    private val menuState: U.X_2<*>,
    private val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = Nodes.call(@Composable {
        val open = menuState as U.X_2<Any?>
        TextButton(onClick = { open.value = !(open.value as Boolean) }) { Text("Options") }
    }, composer as Composer, null)
}

/** Les actions d'une barre de titre (cas 4) : un bouton qui lance [onAction], inactif tant que [busyState] est vrai. */
class CallbackActionsContent(
    private val onAction: () -> Any?,
    private val busyState: U.X_2<*>,
    private val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = Nodes.call(@Composable {
        TextButton(onClick = { onAction() }, enabled = !(busyState.value as Boolean)) { Text("Valider") }
    }, composer as Composer, null)
}

/** Efface la sélection (cas 5). */
class SelectionAction(private val viewModel: SelectionViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.clearSelection()
}

/** L'en-tête d'un écran (cas 6). */
class HeaderModel(@JvmField val title: String)

/** Le titre de l'en-tête : le titre de [titleState] quand il en tient un, sinon celui de [header]. */
class HeaderTitleContent(private val header: HeaderModel, private val titleState: U.X_2<*>, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        Nodes.call(@Composable { Text((titleState.value as? String) ?: header.title) }, composer, null)
}

/** Confirme un dialogue (cas par défaut) : [onConfirm] reçoit les valeurs des deux états. */
class ConfirmAction(
    private val onConfirm: (Any?, Any?) -> Any?,
    private val firstState: U.X_2<*>,
    private val secondState: U.X_2<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        onConfirm(firstState.value, secondState.value)
    }
}
