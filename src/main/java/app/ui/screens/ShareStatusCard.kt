/*
 * Lays out one patient entry with no state of its own. A circular avatar holds the name's first
 * letter, next to the name (or a fallback), an optional subtitle and a status line. Below that
 * comes at most one action row. isCaregiver and isFollowing choose both the status text and the
 * actions, and the click lambdas are only handed to the buttons.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.RdvRequest
import app.ui.theme.TextSecondary

/**
 * Content of the card showing the sharing relationship with a patient.
 * - Pending invitation: accept and decline buttons.
 * - Active sharing: text button to stop it.
 * - Revoked access: optional text button to request it again.
 */
class ShareStatusCard(
    val isCaregiver: Boolean,
    val isFollowing: Boolean,
    val onStopSharingClick: () -> Unit,
    val showRequestButton: Boolean,
    val onRequestClick: () -> Unit,
    val textColor: Color,
    val patient: RdvRequest,
    val onAcceptClick: () -> Unit,
    val onDeclineClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Surface(
                    modifier = Modifier.size(40.dp),
                    shape = CircleShape,
                    color = textColor.copy(alpha = 0.15f)
                ) {
                    // Initial of the patient's name
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // take(1) on an empty name yields an empty string, so the circle stays
                        // blank instead of failing; for "anna" it shows "A".
                        Text(
                            text = patient.name.take(1).uppercase(),
                            color = textColor,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) gives the text column all row width left after the 40dp circle and
                // 12dp spacer.
                Column(modifier = Modifier.weight(1f)) {
                    // A blank name, including whitespace only, falls back to "Patient", while the
                    // avatar above still uses the raw name, so "  " shows a blank initial.
                    Text(
                        text = if (patient.name.isBlank()) "Patient" else patient.name,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The subtitle line is left out entirely when blank, so it takes no space.
                    if (!patient.subtitle.isBlank()) {
                        Text(text = patient.subtitle, color = TextSecondary, fontSize = 11.sp)
                    }
                    // isFollowing takes priority over isCaregiver here; with both false the entry
                    // reads as revoked.
                    val statusText = if (isFollowing) {
                        "Tu suis ses donnees"
                    } else if (isCaregiver) {
                        "T'invite a etre aidant"
                    } else {
                        "Acces revoque"
                    }
                    Text(text = statusText, color = textColor, fontSize = 11.sp)
                }
            }
            // The actions test isCaregiver first, then isFollowing. Only when both are false can
            // showRequestButton add the request button; otherwise no spacer or action row is
            // emitted.
            if (isCaregiver) {
                Spacer(modifier = Modifier.height(10.dp))
                // Both buttons take weight 1f, so they split the row width equally with an 8dp
                // gap.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = onAcceptClick, modifier = Modifier.weight(1f)) {
                        Text("Accepter")
                    }
                    OutlinedButton(onClick = onDeclineClick, modifier = Modifier.weight(1f)) {
                        Text("Refuser")
                    }
                }
            } else if (isFollowing) {
                Spacer(modifier = Modifier.height(8.dp))
                // The content color comes from the theme's error color rather than the default
                // text button color.
                TextButton(
                    onClick = onStopSharingClick,
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
                ) {
                    Text("Arrêter le suivi")
                }
            } else if (showRequestButton) {
                Spacer(modifier = Modifier.height(8.dp))
                TextButton(onClick = onRequestClick) {
                    Text("Demander l'accès")
                }
            }
        }
    }
}
