/*
 * Lays out one onboarding page as a centred, padded column. Its rows are the icon, the title in
 * the page's accent colour, the subtitle, and one checkmarked line per feature.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object OnboardingScreens {
    /** Une page d'accueil : son icône, son titre, son sous-titre et ses points forts. */
    @JvmStatic
    fun OnboardingPageContent(page: OnboardingPage, composer: Composer?, changed: Int) =
        Nodes.call(@Composable {
            Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The icon is a string drawn as 56 sp text, not an image.
                Text(page.icon, fontSize = 56.sp)
                Text(page.title, color = page.accentColor, fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                Text(page.subtitle, fontSize = 15.sp, textAlign = TextAlign.Center)
                // Each feature gets its own line with 8 dp above it; an empty list adds no lines.
                page.features.forEach { Text("\u2713 $it", modifier = Modifier.padding(top = 8.dp)) }
            }
        }, composer!!, null)
}
