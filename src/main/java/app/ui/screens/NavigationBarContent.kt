/*
 * Renders the bottom navigation bar inside a RowScope supplied by the caller. invoke resolves the
 * tab labels and picks a four-item list in compact mode or a five-item list otherwise. It then
 * pairs each item, by position, with a click callback. Selection is purely positional: the item
 * whose index equals selectedIndex is highlighted, and every item uses the same colour scheme.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.People
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import R.AppColors
import com.branerex.R

/** Contenu de la barre de navigation basse ; les onglets affichés dépendent du mode compact. */
class NavigationBarContent(
    private val compact: Boolean,
    private val onFirstTab: () -> Unit,
    private val onSecondTab: () -> Unit,
    private val onThirdTab: () -> Unit,
    private val onLastTab: () -> Unit,
    private val onFourthTab: () -> Unit,
    private val onFifthTab: () -> Unit,
    private val selectedIndex: Int
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Labels are resolved during composition because stringResource is composable; all six are
        // read even though each mode shows only some of them.
        val homeLabel = stringResource(R.string.nav_home)
        val apptLabel = stringResource(R.string.nav_appointments)
        val patientsLabel = stringResource(R.string.nav_patients)
        val docsLabel = stringResource(R.string.nav_documents)
        val moreLabel = stringResource(R.string.nav_more)
        val profileLabel = stringResource(R.string.nav_profile)
        val items = if (compact) {
            listOf(
                NavItem(homeLabel, J5.G_2.s(), p2.D_2.l(), false),
                NavItem(apptLabel, P6.C_2.z(), Icons.Filled.People, false),
                NavItem(patientsLabel, y2.e_2.m(), p2.D_2.k(), false),
                NavItem(docsLabel, a4.g_2.k(), x0.c_2.u(), false)
            )
        } else listOf(
            NavItem(homeLabel, J5.G_2.s(), p2.D_2.l(), false),
            NavItem(moreLabel, x0.c_2.w(), p2.D_2.n(), false),
            NavItem(patientsLabel, y2.e_2.m(), p2.D_2.k(), false),
            NavItem(profileLabel, J5.G_2.s(), p2.D_2.l(), true),
            NavItem(docsLabel, a4.g_2.k(), x0.c_2.u(), false)
        )
        // Must stay parallel to items, with the same length and order, or callbacks[index] throws.
        // For example, in wide mode tapping index 1, the moreLabel tab, runs onFourthTab, while
        // onLastTab drives the documents tab in both modes.
        val callbacks = if (compact) listOf(onFirstTab, onSecondTab, onThirdTab, onLastTab) else listOf(onFirstTab, onFourthTab, onThirdTab, onFifthTab, onLastTab)
        items.forEachIndexed { index, item ->
            val isSelected = selectedIndex == index
            rowScope.NavigationBarItem(
                selected = isSelected,
                onClick = callbacks[index],
                icon = { NavItemSlot(item, selectedIndex, index, 0)() },
                label = { NavItemSlot(item, selectedIndex, index, 1)() },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = AppColors.NavSelected,
                    selectedTextColor = AppColors.NavSelected,
                    indicatorColor = AppColors.NavIndicator,
                    unselectedIconColor = AppColors.NavUnselected,
                    unselectedTextColor = AppColors.NavUnselected
                )
            )
        }
    }
}
