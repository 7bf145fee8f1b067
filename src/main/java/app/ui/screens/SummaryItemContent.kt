/*
 * Builds the body of one lazy-list item: a full-width row, padded 20dp horizontally, holding three
 * StatCards spaced 12dp apart. Every card reads its number from the same DashboardUiState
 * snapshot, turns it into text, and gets an equal Modifier.weight(1f) share of the width. When
 * isSelected is true, each card uses its Selected container and a fixed lighter accent color.
 * primaryColor, secondaryColor and accentColor pass through unchanged to all three cards.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Medication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.UserRole
import theme.Pink
import theme.PinkContainer
import theme.PinkContainerSelected
import theme.Purple
import theme.PurpleContainer
import theme.PurpleContainerSelected
import theme.Teal
import theme.TealContainer
import theme.TealContainerSelected
import app.viewmodel.DashboardUiState

/**
 * Row of three statistic cards shown as a lazy list item.
 */
internal fun summaryItemContent(
    isSelected: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
    accentColor: Color,
    dataState: State<DashboardUiState>,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = g0.b_2.n,
    ) {
        // The first card depends on the user's role
        // Le test était inversé : un médecin compte ses patients, un patient ses médecins liés.
        val isPatient = dataState.value.userRole != UserRole.PATIENT
        // isPatient is true for every role except UserRole.PATIENT, and then the card shows
        // totalPatients with the first label and icon. For a PATIENT user it is false, so the card
        // shows linkedDoctors, for example 3 as "3", with the second label and icon.
        StatCard(
            (if (isPatient) dataState.value.totalPatients else dataState.value.linkedDoctors).toString(),
            if (isPatient) stringResource(2131689651) else stringResource(2131689652),
            if (isPatient) x0.c_2.w() else P6.C_2.z(),
            if (isSelected) PurpleContainerSelected else PurpleContainer,
            if (isSelected) Color(0xFF9D91FF) else Purple,
            Modifier.weight(1f),
            primaryColor,
            secondaryColor,
            accentColor,
        )
        // The middle card shows secondStatCount in teal. With equal weights, the three cards split
        // the width left after the two 12dp gaps evenly.
        StatCard(
            dataState.value.secondStatCount.toString(),
            stringResource(2131689653),
            y2.e_2.m(),
            if (isSelected) TealContainerSelected else TealContainer,
            if (isSelected) Color(0xFF66E3CE) else Teal,
            Modifier.weight(1f),
            primaryColor,
            secondaryColor,
            accentColor,
        )
        // The last card shows medicationCount with the outlined Medication icon in pink, using the
        // same selected and unselected color switch.
        StatCard(
            dataState.value.medicationCount.toString(),
            stringResource(2131689654),
            Icons.Outlined.Medication,
            if (isSelected) PinkContainerSelected else PinkContainer,
            if (isSelected) Color(0xFFFFB3C6) else Pink,
            Modifier.weight(1f),
            primaryColor,
            secondaryColor,
            accentColor,
        )
    }
}
