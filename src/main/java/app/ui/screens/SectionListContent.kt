/*
 * Draws a simple text table as a column of rows, where the first row of cells is a bold header and
 * the rest are body rows. The cells in a row share its width equally, rows get alternating
 * backgrounds, and a thin divider separates consecutive rows.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight

class SectionListContent(
    val rows: ArrayList<List<String>>,
    val highlightColor: Color,
    val lowlightColor: Color,
    val dividerColor: Color,
    val textColorA: Color,
    val textColorB: Color,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        Nodes.call(@androidx.compose.runtime.Composable { Column {
            rows.forEachIndexed { index, cells ->
                val isHeader = index == 0
                // Header row and every even row get a background, odd rows stay plain.
                val rowBackground = when {
                    isHeader -> Modifier.background(highlightColor)
                    // For four rows: index 0 uses highlightColor, 1 is plain, 2 uses lowlightColor
                    // and 3 is plain.
                    index % 2 == 0 -> Modifier.background(lowlightColor)
                    else -> Modifier
                }
                // Background is applied before padding, so the colored area includes the 8 dp and
                // 6 dp insets.
                val rowModifier = Modifier.fillMaxWidth()
                    .then(rowBackground)
                    .padding(horizontal = 8.dp, vertical = 6.dp)

                Row(modifier = rowModifier) {
                    cells.forEach { cellText ->
                        val clean = cellText.replace("**", "")
                        // Double asterisks are removed from each cell, so "**Total**" shows as
                        // "Total". Weight 1f gives every cell in a row the same width, however
                        // long its text is.
                        Text(
                            text = clean,
                            modifier = Modifier.weight(1f).padding(horizontal = 4.dp),
                            color = if (isHeader) textColorA else textColorB,
                            fontSize = (if (isHeader) 11 else 12).sp,
                            fontWeight = if (isHeader) FontWeight.Bold else FontWeight.Normal,
                            lineHeight = 16.sp,
                        )
                    }
                }

                // Dividers go only between rows: three rows give two dividers, and an empty rows
                // list draws nothing.
                if (index < rows.size - 1) {
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = dividerColor,
                    )
                }
            }
        } }, composer, null)
    }
}
