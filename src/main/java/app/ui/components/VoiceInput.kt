package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import app.ui.ChatUiHelpers

/** Le bouton micro : le texte reconnu va à [onResult] ; [prompt] est montré pendant l'écoute. */
object VoiceInput {
    fun button(onResult: (Any?) -> Unit, modifier: Modifier?, tint: Long, prompt: String?, composer: U.p_2, changed: Int) =
        Nodes.call(@Composable { ChatUiHelpers.VoiceInputButton({ onResult(it) }, modifier ?: Modifier, Color(tint), prompt) }, composer, null)
}
