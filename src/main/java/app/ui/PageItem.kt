package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A page of the pager (PagerPageLambda variant 0): its icon, title, description and points. */
class PageItem(val icon: ImageVector, val title: String, val description: String, val points: List<String> = emptyList())

/** The page's surface content: its points, one line each. */
class PageItemContentLambda(val item: PageItem, val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(Modifier.padding(16.dp)) {
            item.points.forEach { Text("\u2022 $it") }
        }
    }
}
