/*
 * Draws one of several layouts for a doctor profile, chosen by index when the object is invoked
 * inside composition. Index 0 is a single-letter initial, 1 a row with a round avatar plus name
 * and specialty, 2 a review header with a rating line, 3 and any other value two-letter initials
 * at different sizes, 4 the name with an optional description, 5 a compact name and specialty.
 * Layout 1 reuses layout 0 by building a second instance for the same doctor.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.messaging.e_2.stars as B
import model.*
import theme.AppColorPalette

// Renders one part of a doctor card; index selects the part.
class DoctorCardContent(private val index: Int, private val doctor: UserProfile) {
    @Composable
    operator fun invoke() {
        // Any index outside 0 to 5, negative values included, falls through to the else branch.
        when (index) {
            0 -> Box(contentAlignment = Alignment.Center) {
                // take(1) never throws: an empty fullName yields an empty initial, while "marie"
                // yields "M".
                Text(
                    text = doctor.fullName.take(1).uppercase(),
                    color = AppColorPalette.Primary,
                    fontWeight = FontWeight.Bold
                )
            }
            1 -> Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Surface(
                    modifier = Modifier.size(40.dp),
                    shape = CircleShape,
                    color = AppColorPalette.Primary.copy(alpha = 0.15f)
                ) {
                    // Builds a new instance with index 0 and invokes it at once, so the circle
                    // holds the same first-letter initial as layout 0.
                    DoctorCardContent(0, doctor)()
                }
                Column {
                    Text(
                        text = "Dr. ${doctor.fullName}",
                        color = AppColorPalette.TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        text = doctor.specialty,
                        color = AppColorPalette.TextSecondary,
                        fontSize = 12.sp
                    )
                }
            }
            2 -> Column {
                val title = "Avis sur Dr. ${doctor.fullName}"
                Text(
                    text = if (title.isBlank()) "Avis patients" else title,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    B(doctor.rating, 16)
                    Spacer(Modifier.width(6.dp))
                    // Uses the default locale, so rating 4.5 and reviewCount 12 give "4.5 / 5 · 12
                    // avis", or "4,5" where the locale uses a decimal comma; rating must be
                    // floating point and reviewCount integral, or format throws.
                    Text(
                        text = String.format("%.1f / 5 \u00b7 %d avis", doctor.rating, doctor.reviewCount),
                        color = AppColorPalette.TextMuted,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            // Same two-letter initials as the else branch but at 16sp instead of 20sp; "marie"
            // becomes "MA", and a one-letter name stays one letter.
            3 -> Box(contentAlignment = Alignment.Center) {
                Text(
                    text = doctor.fullName.take(2).uppercase(),
                    color = AppColorPalette.Primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            4 -> Column {
                Text(text = "Dr. ${doctor.fullName}")
                // A blank description, including one of only whitespace, hides the second line
                // entirely rather than leaving an empty gap.
                if (doctor.description.isNotBlank()) {
                    Text(
                        text = doctor.description,
                        color = AppColorPalette.TextMuted,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            5 -> Column {
                // Unlike layouts 1 and 4, the name here has no "Dr." prefix.
                Text(text = doctor.fullName, fontWeight = FontWeight.Medium)
                Text(
                    text = doctor.specialty,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp
                )
            }
            else -> Box(contentAlignment = Alignment.Center) {
                Text(
                    text = doctor.fullName.take(2).uppercase(),
                    color = AppColorPalette.Primary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
