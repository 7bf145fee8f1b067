package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.BotAvatar
import models.NotificationLog

// Les morceaux de HomeScreenContent : bannière d'aide refermable, carte d'élément,
// ligne de notification, avatar ROLLY et chiffre de statistique.

/** Une aide [title] / [text] montrée tant que [visible] ; [onDismiss] la referme. */
@Composable
fun InfoBanner(visible: Boolean, title: String, text: String, onDismiss: () -> Unit) {
    if (!visible) return
    Card(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(title, fontWeight = FontWeight.Bold)
            Text(text, style = MaterialTheme.typography.bodySmall)
            TextButton(onClick = onDismiss) { Text("Compris") }
        }
    }
}

/** Un élément d'une liste ; [onClick] le choisit. */
@Composable
fun ListItemCard(item: Any?, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(item.toString(), modifier = Modifier.padding(16.dp))
    }
}

/** Une notification : [onRead] la marque lue, [onDelete] la supprime. */
@Composable
fun NotificationRow(notification: NotificationLog, onRead: () -> Unit, onDelete: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(notification.title, modifier = Modifier.weight(1f), fontWeight = if (notification.read) FontWeight.Normal else FontWeight.Bold)
        if (!notification.read) TextButton(onClick = onRead) { Text("Lu") }
        TextButton(onClick = onDelete) { Text("Supprimer") }
    }
}

/** Le badge de l'assistant ROLLY. */
@Composable
fun RollyAvatar(size: Dp, animated: Boolean) = BotAvatar(size, animated)

/** Un chiffre [value] avec son unité et son libellé. */
@Composable
fun StatItem(value: String, unit: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text("$value $unit", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(label, style = MaterialTheme.typography.bodySmall)
    }
}
