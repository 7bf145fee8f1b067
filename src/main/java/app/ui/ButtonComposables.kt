/*
 * Renders one of five pieces of text-based UI, chosen by an index fixed at construction, and every
 * variant shows the same text string. The invoke operator is the entry point. The caller passes
 * the layout scope it is composing in, and invoke casts that scope to the type the chosen variant
 * declares. No variant holds state, so the output depends only on the text, the index and the
 * theme values read from AppColors and MealComponents.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.icons.AppIcons
import app.ui.screens.MealComponents
import app.ui.theme.AppColors

/**
 * Contenus composables affichant un texte : touche de clavier, en-têtes de liste,
 * bouton texte avec flèche ou carte avec icône.
 *
 * @property text Texte affiché.
 * @property indexB Indice du contenu à afficher.
 */
class ButtonComposables(private val text: String, private val indexB: Int) {

    /**
     * Index 0 needs a BoxScope, 1 and 3 need a LazyItemScope and 2 needs a RowScope. Every other
     * value, negatives included, needs a ColumnScope. Passing a scope of another type makes the
     * cast throw ClassCastException.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (indexB) {
            0 -> keypadKey(scope as BoxScope)
            1 -> item(scope as LazyItemScope)
            2 -> textButton(scope as RowScope)
            3 -> item3(scope as LazyItemScope)
            else -> card(scope as ColumnScope)
        }
    }

    @Composable
    fun keypadKey(fillWidth: BoxScope) {
        Text(
            text = text,
            color = Color.d,
            fontSize = 24.sp,
            fontWeight = FontWeight.k
        )
    }

    @Composable
    fun item(indexD: LazyItemScope) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            color = Color.b(0.4f, Color.d),
            fontSize = 11.sp,
            fontWeight = FontWeight.f
        )
    }

    /**
     * Emits sibling nodes, so the caller's Row lays them out in order: the text, a 2 dp gap, then
     * a 16 dp arrow. Both take the accent colour, which is read once into color so the text and
     * icon always match.
     */
    @Composable
    fun textButton(showDatePicker: RowScope) {
        val color = AppColors.accent
        Text(
            text = text,
            color = color,
            fontWeight = FontWeight.k,
            fontSize = 13.sp
        )
        Spacer(modifier = Modifier.width(2.dp))
        Icon(
            imageVector = Icons.Filled.ArrowForward,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color
        )
    }

    /**
     * The padding is uneven, 12 dp above and 4 dp below, so this header sits nearer to whatever is
     * composed after it than to what comes before.
     */
    @Composable
    fun item3(indexD: LazyItemScope) {
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp, top = 12.dp, bottom = 4.dp),
            color = Color(MealComponents.colorPressedAlpha),
            fontWeight = FontWeight.f,
            fontSize = 11.sp
        )
    }

    /**
     * The Row spans the full width with 16 dp of padding on every side and centres the icon and
     * text vertically, with an 8 dp gap between them.
     */
    @Composable
    fun card(pluralDialog: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.e,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = AppIcons.cardIcon(),
                contentDescription = null,
                tint = Color.b(0.5f, AppColors.muted)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = text,
                color = AppColors.muted,
                fontSize = 14.sp
            )
        }
    }

}
