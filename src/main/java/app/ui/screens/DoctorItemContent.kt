/*
 * Builds one item of a lazy dashboard list. The chosen kind yields either a gradient header or a
 * row of two equally wide cards. The header holds an avatar, two text lines, two icon buttons and
 * a translucent panel. Both callbacks are shared by every kind. Some cards wrap a callback in a
 * remembered StateBoundAction with the MutableState and a per-card number, while others call it
 * directly. Callers pick the kind through the primary constructor or through one of two secondary
 * constructors, and the parameter order of each secondary constructor fixes the kind.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Assessment
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.HeaderCardContent
import theme.ActionAccent
import theme.ActionBackground
import theme.GradientEnd
import theme.GradientStart
import theme.LinkAccent
import theme.NeutralAccent
import theme.NeutralBackground
import theme.ReportAccent
import theme.ReportBackground
import theme.WarningAccent
import app.viewmodel.DashboardUiState

// kind selects the list item: 0 is the gradient header, 1..3 are rows of two sharing cards.
internal class DoctorItemContent(
    private val state: MutableState<DashboardUiState>,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val kind: Int,
) {
    /**
     * The two secondary constructors differ only in parameter order. Putting state second selects
     * kind 3 (report card plus action card), so a caller who swaps arguments silently gets a
     * different item.
     */
    constructor(
        onPrimaryAction: () -> Unit,
        state: MutableState<DashboardUiState>,
        onSecondaryAction: () -> Unit,
    ) : this(state, onPrimaryAction, onSecondaryAction, 3)

    /**
     * With state last, the item is the header (kind 0). Kinds 1 and 2 can only be built through
     * the primary constructor.
     */
    constructor(
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        state: MutableState<DashboardUiState>,
    ) : this(state, onPrimaryAction, onSecondaryAction, 0)

    /**
     * The lambda is a property, so one instance per object is handed out. The delegated stateValue
     * is read only where a branch touches it, so the header branch never reads it here and leaves
     * that to HeaderCardContent.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        val it = kind
        val stateValue by state
        when (it) {
            0 -> {
                // The background is applied before the padding, so the gradient with its 32dp
                // rounded bottom corners spans the padded area. The content sits 24dp from the
                // sides and 28dp above the rounded edge.
                Box(
                    modifier = z.e_2.f(
                        Modifier
                            .fillMaxWidth()
                            .background(
                                brush = Brush.linearGradient(listOf(GradientStart, GradientEnd)),
                                shape = RoundedCornerShape(bottomEnd = 32.dp, bottomStart = 32.dp),
                            )
                    ).padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 28.dp)
                ) {
                    Column {
                        // SpaceBetween pushes the avatar-and-text group to the start and the two
                        // icon buttons to the end.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Crop scales the image to cover the whole 44dp square before it
                                // is clipped to a circle, so non-square images fill the circle
                                // instead of leaving gaps.
                                Image(
                                    painter = painterResource(2131230842),
                                    contentDescription = "RenraLin",
                                    modifier = Modifier
                                        .size(44.dp)
                                        .clip(CircleShape)
                                        .shadow(8.dp, CircleShape),
                                    contentScale = ContentScale.Crop,
                                )
                                Spacer(Modifier.width(14.dp))
                                Column {
                                    // The first line is white at 80% alpha, so it reads as
                                    // secondary to the name below it.
                                    Text(
                                        text = stringResource(2131689644),
                                        color = Color.White.copy(alpha = 0.8f),
                                        fontSize = 14.sp,
                                    )
                                    Text(
                                        text = "RenraLin",
                                        color = Color.White,
                                        fontSize = 22.sp,
                                        fontWeight = T0.l_2.l,
                                    )
                                }
                            }
                            Row {
                                // The icon buttons call the raw callbacks, not the state-bound
                                // wrappers the cards use.
                                IconButton(onClick = onPrimaryAction, content = HeaderIcons.primary)
                                IconButton(onClick = onSecondaryAction, content = HeaderIcons.secondary)
                            }
                        }
                        Spacer(Modifier.height(20.dp))
                        // HeaderCardContent receives the MutableState itself rather than a read
                        // value, so it reads and observes the state on its own.
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(20.dp),
                            colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.15f)),
                            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                        ) {
                            HeaderCardContent(state)
                        }
                    }
                }
            }

            1 -> {
                // Each card takes weight 1f, so the row splits evenly after the 20dp side padding
                // and the 12dp gap. For example, on a 400dp-wide item each card is (400 − 40 − 12)
                // / 2 = 174dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // isActive follows stateValue.isOnline, so this row recomposes when that flag
                    // flips. The click is a StateBoundAction remembered on state and callback, so
                    // the same object survives recomposition. Its last number (0 here; 1, 2 and 3
                    // in later cards) tells the cards apart.
                    com.google.android.gms.common.api.internal.z_2.e(
                        stringResource(2131689576),
                        stringResource(2131689575),
                        null,
                        true,
                        LinkAccent,
                        isActive = stateValue.isOnline,
                        onClick = remember(state, onPrimaryAction) { StateBoundAction(onPrimaryAction, state, 0) },
                        modifier = Modifier.weight(1f),
                    )
                    // This card has the same texts, icon and colours as the second card of the
                    // last row. Only the StateBoundAction number differs: 1 here, 3 there.
                    com.google.android.gms.common.api.internal.z_2.e(
                        stringResource(2131689564),
                        stringResource(2131689563),
                        a4.g_2.k(),
                        accentColor = ActionAccent,
                        backgroundColor = ActionBackground,
                        isActive = stateValue.isOnline,
                        onClick = remember(state, onSecondaryAction) { StateBoundAction(onSecondaryAction, state, 1) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }

            2 -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The background is a literal colour rather than a theme value.
                    com.google.android.gms.common.api.internal.z_2.e(
                        stringResource(2131689562),
                        stringResource(2131689561),
                        d7.a_2.x(),
                        accentColor = WarningAccent,
                        backgroundColor = Color(0xFFFF8E72),
                        isActive = stateValue.isOnline,
                        onClick = remember(state, onPrimaryAction) { StateBoundAction(onPrimaryAction, state, 2) },
                        modifier = Modifier.weight(1f),
                    )
                    // No isActive is passed, so this card takes the callee's default. Its click
                    // calls onSecondaryAction directly, without the state binding.
                    com.google.android.gms.common.api.internal.z_2.e(
                        stringResource(2131689566),
                        stringResource(2131689565),
                        x0.c_2.w(),
                        accentColor = NeutralAccent,
                        backgroundColor = NeutralBackground,
                        onClick = onSecondaryAction,
                        modifier = Modifier.weight(1f),
                    )
                }
            }

            else -> {
                // This branch is reached for kind 3 and for any unmatched value, such as -1 or 7,
                // so an unknown kind still renders this row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The report card passes no isActive and calls onPrimaryAction directly, like
                    // the neutral card in the row above.
                    com.google.android.gms.common.api.internal.z_2.e(
                        stringResource(2131689570),
                        stringResource(2131689569),
                        Icons.Outlined.Assessment,
                        accentColor = ReportAccent,
                        backgroundColor = ReportBackground,
                        onClick = onPrimaryAction,
                        modifier = Modifier.weight(1f),
                    )
                    com.google.android.gms.common.api.internal.z_2.e(
                        stringResource(2131689564),
                        stringResource(2131689563),
                        a4.g_2.k(),
                        accentColor = ActionAccent,
                        backgroundColor = ActionBackground,
                        isActive = stateValue.isOnline,
                        onClick = remember(state, onSecondaryAction) { StateBoundAction(onSecondaryAction, state, 3) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}
