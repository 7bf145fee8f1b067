/*
 * Draws a patient's profile either as a compact header row (kind 0) or as a full card (any other
 * kind), reading UserProfile fields through the private aliases at the end of the file. The full
 * card stacks an avatar, the name, the e-mail and an optional address above a divider. Below it
 * sits a row of measure tiles, each shown only when the profile has that value, with BMI derived
 * from weight and height.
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import model.UserProfile
import theme.PrimaryColor
import theme.TextSecondaryColor

// kind 0 is the compact patient header, any other kind the full patient card.
@Composable
fun PatientCardRenderer(kind: Int, profile: UserProfile) {
    when (kind) {
        0 -> {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Icon's second argument is its content description, read from a string
                // resource.
                Icon(X4.u0_2.v(), stringResource(2131689586), tint = PrimaryColor)
                Column {
                    Text(profile.name, fontWeight = FontWeight.SemiBold)
                    Text(profile.subtitle, color = TextSecondaryColor, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        else -> {
            Column(Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Surface(
                        Modifier.size(56.dp),
                        shape = CircleShape,
                        color = PrimaryColor.copy(alpha = 0.2f)
                    ) {
                        // DoctorCardContent(6, profile) returns a value that is called at once to
                        // draw inside the 56 dp circle.
                        DoctorCardContent(6, profile)()
                    }
                    Spacer(Modifier.width(16.dp))
                    Column {
                        // A blank name, whether empty or whitespace-only, falls back to the
                        // literal "Patient"; the kind 0 header shows the name as it is.
                        var name = profile.name
                        if (name.isBlank()) {
                            name = "Patient"
                        }
                        Text(name, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        Text(profile.subtitle, color = TextSecondaryColor, fontSize = 13.sp)
                        // The address line is left out entirely when the address is blank.
                        if (profile.address.isNotBlank()) {
                            val address = profile.address
                            Text(address, color = TextSecondaryColor, fontSize = 13.sp)
                        }
                    }
                }
                HorizontalDivider(Modifier.padding(vertical = 12.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    val weight = profile.weight
                    if (weight != null) {
                        // toInt truncates toward zero, so 72.9 kg shows as "72 kg".
                        d0.a_2.g("Poids", "${weight.toInt()} kg")
                    }
                    val height = profile.height
                    if (height != null) {
                        d0.a_2.g("Taille", "${height.toInt()} cm")
                    }
                    // BMI is kg divided by height in metres squared, and the height > 0 check
                    // avoids dividing by zero. For example, 70 kg and 175 cm give 70 / (1.75 ×
                    // 1.75) ≈ 22.857, shown as "22.9" with the default locale's decimal separator.
                    if (weight != null && height != null && height > 0.0) {
                        val bmi = weight / (height / 100.0 * (height / 100.0))
                        val bmiFormatted = "%.1f".format(bmi)
                        d0.a_2.g("IMC", bmiFormatted)
                    }
                    val waist = profile.waist
                    if (waist != null) {
                        d0.a_2.g("Tour taille", "${waist.toInt()} cm")
                    }
                }
            }
        }
    }
}

// The card's names for the profile's fields: the subtitle is the e-mail, the measures are in kg and cm.
private val UserProfile.subtitle get() = email
/**
 * Weight, height and waist may be null, and a null value hides its tile; BMI needs both weight and
 * height.
 */
private val UserProfile.address get() = adresse
private val UserProfile.weight get() = poids
private val UserProfile.height get() = taille
private val UserProfile.waist get() = tourDeTaille
