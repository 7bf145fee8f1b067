/*
 * Draws one onboarding section chosen by kind. Kind 0 is a row of three equal-width buttons, and
 * kind 1 is a header row with an avatar, two text lines and one button. Any other kind wraps a new
 * kind 1 instance in a tinted card. Every click handler is a ScreenAction over the same view
 * model, remembered with viewState as its key, so it is rebuilt only when the view model instance
 * changes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColorPalette
import app.ui.BotAvatar as AssistantAvatar
import app.viewmodel.GlucoseViewModel

internal class OnboardingSectionContent(
    private val viewState: GlucoseViewModel,
    private val kind: Int,
) {
    // kind selects which section is drawn; 1 is the content of the card drawn by the default kind.
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // remember keeps one ScreenAction object across recompositions, so the Button
                    // gets a stable onClick; each button passes its own code, 13 to 16.
                    val appleSignInAction = remember(viewState) { ScreenAction(viewState, 13) }
                    // weight(1f) on all three buttons splits the width left after the two 8 dp
                    // gaps equally; a 344 dp row leaves 328 dp, about 109 dp each.
                    Button(
                        onClick = appleSignInAction,
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColorPalette.primary),
                        content = OnboardingButtonContents.first
                    )
                    val googleSignInAction = remember(viewState) { ScreenAction(viewState, 14) }
                    Button(
                        onClick = googleSignInAction,
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColorPalette.secondary),
                        content = OnboardingButtonContents.second
                    )
                    val continueAsGuestAction = remember(viewState) { ScreenAction(viewState, 15) }
                    // No colours are set here, so this button takes the theme's outlined style,
                    // unlike the two filled buttons before it.
                    OutlinedButton(
                        onClick = continueAsGuestAction,
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(12.dp),
                        content = OnboardingButtonContents.third
                    )
                }
            }
            1 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row's 16 dp padding, the 40 dp avatar and the 12 dp spacer start the
                    // text column 68 dp from the row's edge.
                    AssistantAvatar(size = 40.dp, animated = true)
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) gives the text column whatever width the avatar, spacer and
                    // button leave, so long text wraps rather than pushing the button off the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = "ROLLY - Prédiction IA",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = "Analyse vos données pour prédire votre glycémie",
                            color = AppColorPalette.textSecondary,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    val analyseAction = remember(viewState) { ScreenAction(viewState, 16) }
                    Button(
                        onClick = analyseAction,
                        shape = RoundedCornerShape(12.dp),
                        content = OnboardingButtonContents.analyse
                    )
                }
            }
            else -> {
                // The background is the primary colour at 8% alpha.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = AppColorPalette.primary.copy(alpha = 0.08f)),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {
                    // A fresh kind 1 instance is built and invoked on each composition; it holds
                    // only viewState and the kind, and its handler is remembered inside its own
                    // branch.
                    OnboardingSectionContent(viewState, 1)()
                }
            }
        }
    }
}
