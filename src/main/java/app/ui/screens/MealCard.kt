/*
 * Provides the body of a meal-name card: a header row with an icon and a label in MealAccent,
 * followed by a single-line text field showing title. The field is controlled: each edit is handed
 * to onClick, and only a new title from the caller changes what it shows. highlighted goes to the
 * leading icon and, with mealId, to mealFieldColors, while tint goes to the placeholder and
 * supporting text.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import app.functions.ContentFunction3
import app.ui.icons.AppIcons
import androidx.compose.foundation.layout.ColumnScope as CardScope

/**
 * onClick serves as the text change handler and receives the full new field text, not a click.
 */
class MealCard(
    val highlighted: Boolean,
    val mealId: Long,
    val title: String,
    val onClick: (String) -> Unit,
    val tint: Long
) : ContentFunction3<CardScope, Composer, Int, Unit> {
    override operator fun invoke(p1: CardScope, p2: Composer, p3: Int) = androidx.compose.ui.node.Nodes.call(@Composable {
        // spacedBy puts 8dp between the header row and the field, and the padding insets all card
        // content by 16dp.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(16.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = AppIcons.mealNameIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MealAccent
                )
                // Fixed 8dp gap between the 20dp icon and the label.
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Nom du repas identifie",
                    color = MealAccent,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
                )
            }
            OutlinedTextField(
                value = title,
                onValueChange = onClick,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { MealNamePlaceholder(tint) },
                leadingIcon = { MealNameLeadingIcon(highlighted) },
                supportingText = { MealNameSupportingText(tint) },
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = mealFieldColors(highlighted, mealId)
            )
        }
    }, p2, null)

}
