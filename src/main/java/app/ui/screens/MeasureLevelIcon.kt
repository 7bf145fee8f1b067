package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Icon centred in a measure's badge: a check inside the target range (70-180 mg/dL), a warning
 * outside it, tinted with the measure's color.
 */
@Composable
fun MeasureLevelIcon(value: Double, color: Color) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Icon(
            imageVector = if (value < 70.0 || value > 180.0) Icons.Default.Warning else Icons.Default.CheckCircle,
            contentDescription = if (value < 70.0) "Hypo" else if (value > 180.0) "Hyper" else "Cible",
            modifier = Modifier.size(22.dp),
            tint = color
        )
    }
}
