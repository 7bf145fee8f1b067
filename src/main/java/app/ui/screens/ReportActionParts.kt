package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ChatMessageItem

/** Envoie le texte saisi à l'adresse saisie : [callback] reçoit l'e-mail puis le texte. */
class SubmitCallback(
    private val callback: Function2<*, *, *>,
    private val emailState: MutableState<*>,
    private val textState: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?, Any?) -> Any?)(emailState.value, textState.value)
    }
}

/** La pièce jointe d'un message : son icône et son nom, en blanc dans les bulles envoyées ([fromMe]). */
class PdfRow(private val fromMe: Boolean, private val icon: ImageVector, private val chat: ChatMessageItem, private val kind: Int) {
    @Composable
    operator fun invoke() {
        val color = if (fromMe) Color.White else Color.Unspecified
        Row(Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(24.dp), color)
            Spacer(Modifier.width(8.dp))
            Text(chat.attachmentName.ifBlank { "Pièce jointe" }, color = color, fontSize = 13.sp)
        }
    }
}

/** Le titre de la barre du haut. */
class TitleRow(private val title: String, private val kind: Int, private val enabled: Boolean) {
    @Composable
    operator fun invoke() = Text(title, fontWeight = FontWeight.Bold)
}

/** Le bouton de retour de la barre du haut. */
class BodyRow(private val onBack: () -> Unit, private val state: MutableState<*>, private val kind: Int) {
    @Composable
    operator fun invoke() = TextButton(onClick = onBack) { Text("Retour") }
}

/** L'action de la barre du haut : ouvre le choix de l'export ([state] passe à vrai). */
class FooterRow(private val onBack: () -> Unit, private val state: MutableState<*>, private val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: RowScope) = IconButton(onClick = { (state as MutableState<Any?>).value = true }) { Icon(Icons.Filled.FileDownload, "Exporter") }
}
