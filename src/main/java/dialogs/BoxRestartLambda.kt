/*
 * Keeps the arguments of one MessagingUi.MediaBox call so the box can be composed again. invoke
 * passes the arguments back unchanged, casts the Composer to ComposerImpl and sets bit 0 of the
 * saved flags. The flags given to invoke are not read.
 */
package dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.firebase.messaging.MessagingUi
import composelambda.ComposableLambda
import media.MediaState
import runtime.ComposerImpl
import styling.MediaStyle

/** Relance de la boîte d'un média de MessagingUi : elle est recomposée avec les mêmes arguments. */
class BoxRestartLambda(
    private val state: MediaState, private val onMarkAsRead: () -> Unit, private val style: MediaStyle, private val modifier: Modifier?,
    private val isMessageSentBySupport: Boolean, private val content: ComposableLambda, private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        MessagingUi.MediaBox(state, onMarkAsRead, style, modifier, isMessageSentBySupport, content, composer as ComposerImpl, changed or 1)
}
