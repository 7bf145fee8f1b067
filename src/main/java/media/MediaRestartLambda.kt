package media

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.firebase.messaging.MessagingUi
import runtime.ComposerImpl
import styling.MediaStyle

/** Relance de la vue d'un média de MessagingUi : elle est recomposée avec les mêmes arguments. */
class MediaRestartLambda(
    private val state: MediaState, private val onSelect: () -> Unit, private val modifier: Modifier?, private val style: MediaStyle,
    private val changed: Int, private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        MessagingUi.LoadedMediaView(state, onSelect, modifier, style, composer as ComposerImpl, changed or 1)
}
