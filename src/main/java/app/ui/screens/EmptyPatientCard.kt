/*
 * Renders the empty-patient placeholder by taking the icon from PatientMapper and one of two
 * palette icon colors, then passing the fixed French label, the icon and all three colors to d.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.mapper.PatientMapper

/**
 * Card shown when no patient is registered.
 */
internal class EmptyPatientCard(
    private val containerColor: Color,
    private val contentColor: Color,
    private val useAlternateColor: Boolean,
) {
    @Composable
    operator fun invoke(receiver: ColumnScope) {
        val f = PatientMapper.emptyStateIcon()
        // useAlternateColor only switches this color; the container and content colors come from
        // the constructor unchanged.
        val l = if (useAlternateColor) AppColorPalette.alternateIconColor else AppColorPalette.defaultIconColor
        com.google.android.gms.common.api.internal.z_2.d(
            "Aucun patient enregistré",
            f,
            containerColor,
            contentColor,
            l
        )
    }
}
