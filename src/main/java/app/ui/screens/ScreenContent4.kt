/*
 * Renders one of sixteen fixed UI fragments chosen by an integer index, with a theme flag that
 * sets colors and, in several cases, also chooses which icon or text appears. Because the class
 * implements a composable function type, an instance can be passed wherever a composable lambda is
 * expected, and composing it runs the when over caseIndex. Both values are fixed at construction,
 * so showing another fragment or theme needs a new instance. The fragments include icons, hint
 * text, loading rows, bold headings and a scrollable account-deletion warning.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EventBusy
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.LoadingIcons.loadingSpinner
import g3.AppColorPalette
import com.branerex.R

/**
 * Every branch reads isDarkTheme; in cases 4, 5, 6, 9, 10 and the fallback it also picks the icon
 * or string itself.
 */
class ScreenContent4(
    private val caseIndex: Int,
    private val isDarkTheme: Boolean
) : @Composable () -> Unit {

    /**
     * Each call emits exactly one root node (an Icon, Text, Row, Box or Column), whichever branch
     * is taken.
     */
    @Composable
    override fun invoke() {
        when (caseIndex) {
            // The tint is accent on dark and white on light, and the content description is loaded
            // by a numeric resource id.
            0 -> Icon(
                imageVector = J5.G_2.q(),
                contentDescription = stringResource(2131689602),
                tint = if (isDarkTheme) AppColorPalette.accent else Color.White
            )

            // On dark the hint is white at 35% alpha rather than a palette color, so it shows as
            // faded text.
            1 -> Text(
                text = "Demandez à ROLLY...",
                color = if (isDarkTheme) Color.White.copy(alpha = 0.35f) else AppColorPalette.hintLight,
                fontSize = 14.sp
            )

            // Cases 2 and 3 share this layout: a visible spinner of size 28f, a 10 dp gap and a
            // bold title; case 3 adds an accent subtitle under the title in a Column.
            2 -> Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                loadingSpinner(
                    size = 28f,
                    visible = true
                )

                Spacer(modifier = Modifier.width(10.dp))

                Text(
                    text = "Analyse ROLLY",
                    color = if (isDarkTheme) AppColorPalette.titleDark else AppColorPalette.titleLight,
                    fontWeight = FontWeight.Bold
                )
            }

            3 -> Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                loadingSpinner(
                    size = 28f,
                    visible = true
                )

                Spacer(modifier = Modifier.width(10.dp))

                Column {
                    Text(
                        text = "Validation médicale",
                        color = if (isDarkTheme) AppColorPalette.titleDark else AppColorPalette.titleLight,
                        fontWeight = FontWeight.Bold
                    )

                    Text(
                        text = "Collaboration IA-Médecin",
                        color = AppColorPalette.accent,
                        fontSize = 11.sp
                    )
                }
            }

            // The icon source changes with the theme, but the 20 dp size and titleLight tint stay
            // the same.
            4 -> Icon(
                imageVector = if (isDarkTheme) {
                    P6.C_2.D()
                } else {
                    J5.G_2.C()
                },
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppColorPalette.titleLight
            )

            // The Material EventBusy icon with alertTint is used on dark, another vector with
            // neutralTint on light, both at 40 dp.
            5 -> Icon(
                imageVector = if (isDarkTheme) {
                    Icons.Filled.EventBusy
                } else {
                    X4.u0_2.u()
                },
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = if (isDarkTheme) {
                    AppColorPalette.alertTint
                } else {
                    AppColorPalette.neutralTint
                }
            )

            // The flag chooses the wording, not the color: true gives the cancel prompt, false the
            // confirm prompt. No color is set, so the text follows the titleLarge style and the
            // surrounding content color.
            6 -> Text(
                text = if (isDarkTheme) {
                    "Annuler la validation ?"
                } else {
                    "Valider ce rendez-vous ?"
                },
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )

            7 -> Icon(
                imageVector = z4.b_2.y(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = if (isDarkTheme) AppColors.selectedTint else AppColorPalette.secondaryLight
            )

            // The Box only centers the 20 dp icon; like case 0 and the fallback, this icon has a
            // content description, so screen readers announce it.
            8 -> Box(
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = a.a_2.t(),
                    contentDescription = "Analyse repas",
                    modifier = Modifier.size(20.dp),
                    tint = if (isDarkTheme) AppColors.activeTint else Color.White
                )
            }

            // The label names the opposite theme: dark shows the switch-to-light string and light
            // the switch-to-dark one.
            9 -> Text(
                text = if (isDarkTheme) {
                    stringResource(R.string.settings_theme_switch_to_light)
                } else {
                    stringResource(R.string.settings_theme_switch_to_dark)
                }
            )

            // The flag selects the wording: PIN text when true and password text when false, both
            // hard-coded literals.
            10 -> Text(
                text = if (isDarkTheme) {
                    "Code PIN"
                } else {
                    "Mot de passe"
                }
            )

            // Cases 11, 12, 13 and 15 share one heading style, 20 sp bold in titleDark or
            // titleLight, and differ only in their text.
            11 -> Text(
                text = "Exporter mes données",
                color = if (isDarkTheme) AppColorPalette.titleDark else AppColorPalette.titleLight,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            12 -> Text(
                text = "Objectif glycémique",
                color = if (isDarkTheme) AppColorPalette.titleDark else AppColorPalette.titleLight,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            13 -> Text(
                text = "Supprimer mon compte ?",
                color = if (isDarkTheme) AppColorPalette.titleDark else AppColorPalette.titleLight,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            // The height is capped at 380 dp and the scroll state is remembered across
            // recompositions, so the long list scrolls within that height instead of growing.
            14 -> Column(
                modifier = Modifier
                    .heightIn(max = 380.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = "Cette action est DEFINITIVE et IRREVERSIBLE. Seront supprimes :",
                    color = if (isDarkTheme) AppColorPalette.titleDark else AppColorPalette.titleLight,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )

                Spacer(modifier = Modifier.height(6.dp))

                // Each of the nine entries becomes its own bulleted Text line in the secondary
                // color.
                listOf(
                    "Profil utilisateur",
                    "Toutes vos lectures glycemiques + HbA1c",
                    "Tous vos repas, medicaments, RDV, journal",
                    "Conversations + messages (patient/medecin)",
                    "Avis donnes ou recus",
                    "Liens de partage (patients/medecins)",
                    "Notifications FCM",
                    "Backup cloud + rapports PDF",
                    "Compte Firebase Auth"
                ).forEach { item ->
                    Text(
                        text = "• $item",
                        color = if (isDarkTheme) AppColorPalette.secondaryDark else AppColorPalette.secondaryLight,
                        fontSize = 13.sp
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = "Un recu RGPD signe vous sera fourni comme preuve legale.",
                    color = AppColorPalette.noteText,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Italic
                )
            }

            15 -> Text(
                text = "Recu RGPD",
                color = if (isDarkTheme) AppColorPalette.titleDark else AppColorPalette.titleLight,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            else -> Icon(
                imageVector = if (isDarkTheme) {
                    // This is the fallback for every other index, negative ones included: a 32 dp
                    // icon with no tint set, so it takes the default icon tint.
                    y2.e_2.t()
                } else {
                    y2.e_2.n()
                },
                contentDescription = "Accepter",
                modifier = Modifier.size(32.dp)
            )
        }
    }
}
