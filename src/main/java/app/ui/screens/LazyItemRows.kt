/*
 * Shows a proposed doctor as a padded column: the bold name after "Dr.", then one line with the
 * details that are not blank.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.UserProfile

/** Un médecin proposé pour valider une réponse : son nom, sa spécialité et sa structure. */
@Composable
fun LinearProgressBarContent(profile: UserProfile) {
    Column(Modifier.padding(12.dp)) {
        Text("Dr. ${profile.displayName}", fontWeight = FontWeight.Bold)
        // For example, "Cardiologie" with a blank structure gives "Cardiologie". Two blank values
        // give no second line at all.
        val details = listOf(profile.specialite, profile.structureSante).filter { it.isNotBlank() }
        if (details.isNotEmpty()) Text(details.joinToString(" - "))
    }
}
