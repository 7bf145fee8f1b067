package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.model.RdvRequest

/** Le nom que montre la carte d'un lien (CardLambda kind 0), son repli et si elle offre une action. */
internal val RdvRequest.displayName: String get() = name
internal val RdvRequest.fallbackName: String get() = aidantEmail.ifBlank { "Patient" }
internal val RdvRequest.actionable: Boolean get() = active

/** L'avatar de la carte : l'initiale du nom, dans la teinte de la carte. */
class RdvAvatarLambda(private val req: RdvRequest, private val tint: Color, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(req.displayName.ifBlank { req.fallbackName }.take(1).uppercase(), color = tint, fontWeight = FontWeight.Bold)
        }
    }
}

object ScreenSingletons {
    /** Le contenu du bouton d'action des cartes. */
    val actionButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, contentDescription = "Actions") }
}
