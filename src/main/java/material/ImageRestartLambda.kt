/*
 * Holds every argument of one MessagingUi image call so the composer can run that image again;
 * invoke passes them unchanged to MessagingUi.PainterImage with the composer it receives.
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.firebase.messaging.MessagingUi
import graphics.ColorFilter
import layout.ContentScale
import painter.Painter
import runtime.ComposerImpl

/** Relance d'une image de MessagingUi : elle est recomposée avec les mêmes arguments. */
class ImageRestartLambda(
    private val painter: Painter, private val contentDescription: String?, private val modifier: Modifier, private val alignment: Alignment?,
    private val contentScale: ContentScale, private val alpha: Float, private val colorFilter: ColorFilter?, private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    /**
     * The flags argument is ignored and changed is sent with bit 1 set; the composer must be a
     * ComposerImpl, or the cast throws.
     */
    override fun invoke(composer: Composer, flags: Int) = MessagingUi.PainterImage(
        painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer as ComposerImpl, changed or 1, defaults
    )
}
