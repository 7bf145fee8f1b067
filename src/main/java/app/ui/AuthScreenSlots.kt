/*
 * Returns a composable lambda with an Any receiver whose content is picked by slotIndex when it
 * composes: slot 0 is a spacer and a white rounded button, slot 1 a padded row holding one tile
 * and an equal-weight spacer, and slot 2 and every other value a section header. Every slot hands
 * the same onAction to the button, tile or header it builds. The index is fixed when the lambda is
 * created.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.screens.AppColorPalette
import com.branerex.R

/**
 * ARGB packed as a Long, so Color(Long) reads the alpha from the top byte; it tints the button
 * content in slot 0.
 */
private const val AUTH_COL = 0xFF6771E4

/**
 * Contenus composables choisis par index : bouton de l'écran verrouillé,
 * ligne de tuiles et en-têtes de section.
 */
fun AuthScreenSlots(onAction: () -> Unit, slotIndex: Int): @Composable Any.() -> Unit {
    val content: @Composable Any.() -> Unit = {
        when (slotIndex) {
            0 -> {
                Spacer(Modifier.height(32.dp))
                // The button content is only an empty Spacer, so the button shows no label or
                // icon.
                Button(
                    onClick = onAction,
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                        contentColor = Color(AUTH_COL)
                    )
                ) { Spacer(Modifier) }
            }
            1 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val title = stringResource(2131689578)
                    val summary = stringResource(2131689577)
                    com.google.android.gms.common.api.internal.z_2.e(
                        title,
                        summary,
                        P6.C_2.u(),
                        false,
                        AppColorPalette.tileForeground,
                        AppColorPalette.tileBackground,
                        false,
                        onAction,
                        Modifier.weight(1f),
                        currentComposer,
                        0,
                        72
                    )
                    // This weighted spacer takes the other half of the row, and the tile, also
                    // weighted 1f, gets the rest minus the 12dp gap: on a 360dp row, 320dp after
                    // padding, each side gets 154dp.
                    Spacer(Modifier.weight(1f))
                }
            }
            2 -> {
                val title = stringResource(R.string.empty_records)
                val summary = stringResource(R.string.empty_records_desc)
                com.google.android.gms.common.api.internal.z_2.k(title, summary, onAction, currentComposer, 0)
            }
            else -> {
                val title = stringResource(R.string.dashboard_recent_records)
                com.google.android.gms.common.api.internal.z_2.k(title, "Voir tout", onAction, currentComposer, 48)
            }
        }
    }
    return content
}
