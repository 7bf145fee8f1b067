/*
 * Draws a section header row for a lazy list: a small rounded accent bar, a 10 dp gap, then a
 * bold, letter-spaced title from a string resource. The title color is the only value set at
 * construction; bar color, sizes and text come from fixed values.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branerex.R
import g3.AppColorPalette

class LazyItemContent2(
    private val textColor: Color
) {

    /**
     * As an operator, invoke lets callers use an instance like a function, for example
     * header(this) inside an item block.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The 20 dp horizontal padding insets the whole header, and vertical centering lines up
        // the 18 dp bar with the middle of the title text.
        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Small accent bar in front of the section title
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .height(18.dp)
                    .background(AppColorPalette.accent, RoundedCornerShape(2.dp))
            )

            Spacer(modifier = Modifier.width(10.dp))

            // The title is fixed at 13 sp with 1 sp letter spacing; only its color comes from the
            // constructor.
            Text(
                text = stringResource(R.string.schedule_others),
                color = textColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.sp
            )
        }
    }
}
