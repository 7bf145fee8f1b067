/*
 * Renders the inside of one card in one of three layouts chosen by the integer `kind`. `payload`
 * and `action` are untyped and cast in the matching branch, so the caller must pair each kind with
 * the right types or composition throws a ClassCastException. Kind 1 shows a centered icon with a
 * title and subtitle. Kind 0 shows a request row with avatar, name, details and an optional action
 * button. Any other kind shows an icon-and-heading header followed by caller-supplied column
 * content.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.RdvRequest
import app.model.RdvStatus
import app.ui.theme.TextSecondary

// Contenu d'une carte ; [kind] choisit la mise en page.
class CardLambda(
    private val payload: Any?,
    private val tint: Color,
    private val text: String,
    private val action: Any?,
    private val kind: Int,
) {

    /**
     * Puts `req` in `payload` and `onAction` in `action` with kind fixed at 0, which is exactly
     * what the casts in the kind 0 branch expect.
     */
    constructor(tint: Color, req: RdvRequest, onAction: () -> Unit, text: String) : this(req, tint, text, onAction, 0)

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only 0 and 1 have their own branches, so any other value, negatives included, gets the
        // header-plus-content layout.
        when (kind) {
            1 -> {
                // For kind 1, `payload` must be an ImageVector and `action` must be the subtitle
                // String.
                val icon = payload as ImageVector
                val color = tint
                val title = text
                val subtitle = action as String
                Column(
                    modifier = Modifier.padding(14.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // With a null contentDescription, accessibility services skip this icon.
                    Icon(icon, contentDescription = null, modifier = Modifier.size(28.dp), tint = color)
                    Spacer(Modifier.height(8.dp))
                    Text(title, fontSize = 16.sp, fontWeight = T0.l_2.l)
                    Text(subtitle, color = TextSecondary, fontSize = 12.sp)
                }
            }
            0 -> {
                // For kind 0, `payload` must be an RdvRequest and `action` a no-argument callback,
                // as the secondary constructor supplies.
                val req = payload as RdvRequest
                val actions = action as () -> Unit
                val tintColor = tint
                val formatted = text
                Row(
                    modifier = Modifier.padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The circle behind the avatar is the tint at 15% alpha, so it stays lighter
                    // than the full-strength tint used for the text below.
                    Surface(
                        modifier = Modifier.size(40.dp),
                        shape = CircleShape,
                        color = tintColor.copy(alpha = 0.15f),
                    ) {
                        // A kind 0 RdvAvatarLambda is built for this request and invoked at once
                        // inside the circle.
                        RdvAvatarLambda(req, tintColor, 0)()
                    }
                    Spacer(Modifier.width(12.dp))
                    // Weight 1f gives the text column all the width left over, which pushes the
                    // optional button to the row's right edge.
                    Column(Modifier.weight(1f)) {
                        // Nom affiché, ou libellé de repli s'il est vide
                        val name = if (req.displayName.isBlank()) req.fallbackName else req.displayName
                        Text(name, fontSize = 14.sp, fontWeight = T0.l_2.k)
                        // A subtitle that is empty or only whitespace is skipped entirely, so the
                        // card gets shorter instead of showing a blank line.
                        if (!req.subtitle.isBlank()) {
                            Text(req.subtitle, color = TextSecondary, fontSize = 11.sp)
                        }
                        // The caller's preformatted text is drawn in the card tint, unlike the
                        // subtitle's secondary color.
                        Text(formatted, color = tintColor, fontSize = 11.sp)
                    }
                    // Bouton d'action si la demande le permet ou est encore en attente
                    if (req.actionable || req.status == RdvStatus.PENDING) {
                        // A click runs the `action` callback, and the button's icon content is
                        // shared from ScreenSingletons.
                        IconButton(onClick = actions, content = ScreenSingletons.actionButtonContent)
                    }
                }
            }
            else -> {
                // In this branch the roles swap compared with kind 1: `payload` is the body
                // content lambda and `action` is the header icon.
                val content = payload as @Composable ColumnScope.() -> Unit
                val icon = action as ImageVector
                Column(Modifier.padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The header icon sits centered in a 32dp box with 10dp rounded corners,
                        // on the tint at 12% alpha.
                        Box(
                            modifier = com.google.firebase.storage.b_2.z(Modifier.size(32.dp), RoundedCornerShape(10.dp))
                                .background(tint.copy(alpha = 0.12f)),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = tint)
                        }
                        Spacer(Modifier.width(10.dp))
                        // `uppercase()` capitalizes the whole title, so "suivi" is shown as
                        // "SUIVI", in the tint with 1sp letter spacing.
                        Text(
                            text.uppercase(),
                            color = tint,
                            fontSize = 13.sp,
                            fontWeight = T0.l_2.l,
                            letterSpacing = 1.sp,
                        )
                    }
                    Spacer(Modifier.height(14.dp))
                    // The caller's content runs in this Column's scope, so its children stack
                    // below the header after the 14dp gap.
                    content()
                }
            }
        }
    }
}
