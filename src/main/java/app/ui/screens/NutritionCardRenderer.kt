/*
 * Draws one of several Compose card or button bodies from a single renderer object. The kind
 * number picks the layout, and state is cast to the type that layout reads. Kind 0 draws a
 * confirmation item row, 1 a booking button label, 2 an appointment card, 3 a nutrition report
 * summary, 4 a meal validation card with cancel and save buttons, and 5 a document upload button
 * label. Any other kind runs state as a ColumnScope content lambda. The caller must pair each kind
 * with its matching state type, because the unchecked pairing is only enforced by casts that throw
 * at composition time.
 */
package app.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import app.sync.ConfirmationItem
import app.data.ReportStateContent
import com.branerex.R
import app.ui.theme.ThemeColors
import app.viewmodel.BookAppointmentState
import app.viewmodel.ConfirmationController
import app.viewmodel.DocumentUiState
import app.viewmodel.RendezVousPatientItem

/**
 * Card and button contents; [kind] selects which content is drawn for [state].
 */
class NutritionCardRenderer(
    val state: Any?,
    val kind: Int,
) {
    /**
     * Renders the layout chosen by kind straight into the caller's composition. Nothing is
     * remembered between recompositions: state is re-cast and re-read each time, so a new state
     * object only shows up through a new renderer instance. The columnScope argument is only
     * forwarded to renderConfirmationCard and is never read.
     */
    @Composable
    operator fun invoke(
        columnScope: Any?,
    ) {
        // Branches 1 and 5 emit bare children with no container of their own, so their arrangement
        // depends on the layout the caller invokes them in. The other branches wrap their content
        // in a Row or Column.
        when (kind) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The cast sits inside the Row lambda, so the Row is already emitted when a
                    // state of the wrong type throws ClassCastException here.
                    val item = state as ConfirmationItem
                    // The 48dp circle shows the same label text that is repeated as the title
                    // beside it, on a 20% alpha accent fill.
                    Surface(
                        modifier = Modifier.size(48.dp),
                        shape = CircleShape,
                        color = ThemeColors.accent.copy(alpha = 0.2f),
                    ) { Text(item.label) }
                    Spacer(modifier = Modifier.width(12.dp))
                    // weight(1f) makes this column take all width left after the circle and
                    // spacer, which pushes the Add icon to the row's right edge.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = item.label,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Text(
                            text = stringResource(R.string.rdv_aucun_medecin),
                            color = ThemeColors.textMuted,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = null,
                        tint = ThemeColors.textSecondary,
                    )
                }
            }
            1 -> {
                // State must be a BookAppointmentState here; any other type throws before anything
                // is drawn for this branch.
                val bookingState = state as BookAppointmentState
                // While a submission is running, the label is swapped for an 18dp spinner tinted
                // onPrimary. Once isSubmitting turns false, the text comes back on the next
                // recomposition.
                if (bookingState.isSubmitting) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text(
                        text = stringResource(R.string.confidence_medium),
                    )
                }
            }
            2 -> {
                Column(
                    modifier = Modifier.padding(16.dp),
                ) {
                    Row(
                        modifier = Modifier.padding(bottom = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Person,
                            contentDescription = "Médecin",
                            modifier = Modifier.size(16.dp),
                            tint = ThemeColors.accent,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // This cast is scoped to the header Row lambda, so the column below casts
                        // state again to get its own reference to the same appointment.
                        val rendezVous = state as RendezVousPatientItem
                        Text(
                            text = rendezVous.medecinNom,
                            color = ThemeColors.accent,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    // Both casts read the same state object, so the doctor name above and the
                    // motif, time, place, duration and notes below always describe one
                    // appointment.
                    val rendezVous = state as RendezVousPatientItem
                    Text(
                        text = rendezVous.motif,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // dateHeure is compared with today's date from the system clock on each
                    // composition. An appointment dated today gets the highlight colour on both
                    // the icon and the text. The check only runs when this card recomposes, so the
                    // colour does not change on its own at midnight.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val dateHeure = rendezVous.dateHeure
                        Icon(
                            imageVector = Icons.Default.Event,
                            contentDescription = "Horaire",
                            modifier = Modifier.size(16.dp),
                            tint = if (dateHeure.toLocalDate() == LocalDate.now()) {
                                ThemeColors.highlight
                            } else {
                                ThemeColors.textSecondary
                            },
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // The pattern prints the full weekday, a two-digit day, the full month
                        // name and a 24-hour time. Day and month names follow the default locale,
                        // so 14:05 on the ninth of a month shows as day name, 09, month name, then
                        // 14:05.
                        Text(
                            text = dateHeure
                                .format(DateTimeFormatter.ofPattern("EEEE dd MMMM à HH:mm")),
                            color = if (dateHeure.toLocalDate() == LocalDate.now()) {
                                ThemeColors.highlight
                            } else {
                                ThemeColors.textPrimary
                            },
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    // isNotBlank hides the place row when lieu is empty or only whitespace, and
                    // the card then closes the gap with no blank line.
                    if (rendezVous.lieu.isNotBlank()) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                imageVector = Icons.Default.LocationOn,
                                contentDescription = "Lieu",
                                modifier = Modifier.size(16.dp),
                                tint = ThemeColors.textSecondary,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = rendezVous.lieu,
                                color = ThemeColors.textSecondary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A small tinted chip with a clock icon marks the duration text that
                        // follows.
                        Surface(
                            shape = MaterialTheme.shapes.small,
                            color = ThemeColors.accent.copy(alpha = 0.1f),
                        ) {
                            Icon(
                                imageVector = Icons.Default.Schedule,
                                contentDescription = null,
                                modifier = Modifier.padding(4.dp).size(14.dp),
                                tint = ThemeColors.accent,
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        // dureeMinutes is printed as is with a " min" suffix, so a value of 30
                        // shows as "30 min". No conversion to hours is done.
                        Text(
                            text = "${rendezVous.dureeMinutes} min",
                            color = ThemeColors.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // The weighted spacer takes every free pixel in the row, which pins the
                        // confirmation badge to the right edge whatever the duration text's width.
                        Spacer(modifier = Modifier.weight(1f))
                        // confirme drives three things together: a success or warning fill at 15%
                        // alpha, a CheckCircle or Schedule icon, and the matching tint. A
                        // confirmed appointment therefore shows a green-family check, and an
                        // unconfirmed one shows a clock in the warning colour.
                        Surface(
                            shape = MaterialTheme.shapes.small,
                            color = (if (rendezVous.confirme) ThemeColors.success else ThemeColors.warning)
                                .copy(alpha = 0.15f),
                        ) {
                            Icon(
                                imageVector = if (rendezVous.confirme) Icons.Default.CheckCircle else Icons.Default.Schedule,
                                contentDescription = null,
                                modifier = Modifier.padding(4.dp).size(14.dp),
                                tint = if (rendezVous.confirme) ThemeColors.success else ThemeColors.warning,
                            )
                        }
                    }
                    // Like the place row, notes made only of whitespace are skipped together with
                    // their 6dp spacer.
                    if (rendezVous.notes.isNotBlank()) {
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            text = rendezVous.notes,
                            color = ThemeColors.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            3 -> {
                Column(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    HorizontalDivider(color = Color.White.copy(alpha = 0.1f))
                    // The cast comes after the divider, so a mismatched state throws only once the
                    // divider has been emitted.
                    val reportState = state as ReportStateContent
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // The score is shown over a fixed 100, and its colour comes from
                        // AppColors.scoreColor for that same value. Calories sit on the same row,
                        // pushed to the far end by SpaceBetween.
                        Text(
                            text = "Score: ${reportState.score}/100",
                            color = AppColors.scoreColor(reportState.score),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = "${reportState.calories} kcal",
                            color = AppColors.colorSuccess,
                            fontSize = 12.sp,
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                    ) {
                        // Each macro is formatted with toInt(), which drops any fraction toward
                        // zero: 12.7 grams of carbohydrate shows as "12g", and 0.9 grams of fibre
                        // as "0g".
                        AppColors.NutrientItem("Gluc.", "${reportState.glucides.toInt()}g", AppColors.colorAccent)
                        AppColors.NutrientItem("Prot.", "${reportState.proteines.toInt()}g", AppColors.colorProtein)
                        AppColors.NutrientItem("Lip.", "${reportState.lipides.toInt()}g", AppColors.colorSuccess)
                        AppColors.NutrientItem("Fib.", "${reportState.fibres.toInt()}g", AppColors.colorIconTint)
                    }
                    // The index value and its category both go into the label, and the category
                    // alone picks the colour through glycemicIndexColor.
                    Text(
                        text = "Index Glycemique: ${reportState.indexGlycemique} (${reportState.categorieIg})",
                        color = AppColors.glycemicIndexColor(reportState.categorieIg),
                        fontSize = 11.sp,
                    )
                    // Both readings are copied to locals so the null checks below can smart-cast
                    // them and test the same values that get printed.
                    val glycemieApres = reportState.glycemieApres
                    val glycemieAvant = reportState.glycemieAvant
                    // The readings row is emitted only if at least one value is present. With only
                    // the after-meal reading set, the row holds just the "Apres" text and no empty
                    // slot.
                    if (glycemieAvant != null || glycemieApres != null) {
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            if (glycemieAvant != null) {
                                // toInt() truncates the reading, so 142.8 mg/dL is shown as "142
                                // mg/dL".
                                Text(
                                    text = "Avant: ${glycemieAvant.toInt()} mg/dL",
                                    color = AppColors.colorAccent,
                                    fontSize = 11.sp,
                                )
                            }
                            if (glycemieApres != null) {
                                Text(
                                    text = "Apres: ${glycemieApres.toInt()} mg/dL",
                                    color = AppColors.colorSuccess,
                                    fontSize = 11.sp,
                                )
                            }
                        }
                    }
                    // A blank comment is skipped. A long one is cut to two lines ending in an
                    // ellipsis, so this card's height stays bounded by the comment.
                    if (reportState.commentaire.isNotBlank()) {
                        Text(
                            text = reportState.commentaire,
                            color = AppColors.colorTextSecondary,
                            fontSize = 10.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                    // Each advice string becomes its own line prefixed with "- ", in list order.
                    // An empty list adds nothing below the comment.
                    val conseils = reportState.conseils
                    if (conseils.isNotEmpty()) {
                        for (conseil in conseils) {
                            Text(
                                text = "- $conseil",
                                color = AppColors.colorTextSecondary,
                                fontSize = 10.sp,
                            )
                        }
                    }
                }
            }
            // The validation card is long enough that it lives in its own method, and it reads
            // state the same way the inline branches do.
            4 -> renderConfirmationCard(columnScope)
            5 -> {
                // Kind 5 emits its children side by side with width spacers, so it is laid out as
                // intended only inside a horizontal parent such as a button's content row.
                val uiState = state as DocumentUiState
                // While isAnalyzing is true, a 16dp primary-coloured spinner and the analyze label
                // replace the upload icon and the choose-file label.
                if (uiState.isAnalyzing) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 2.dp,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.xray_analyze),
                    )
                } else {
                    Icon(
                        imageVector = Icons.Default.Upload,
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = stringResource(R.string.add_choose_file),
                    )
                }
            }
            else -> {
                // This fallback covers every kind not matched above, including negative numbers.
                // The caller's lambda runs inside a Column with 4dp vertical padding, which
                // supplies the ColumnScope receiver it needs.
                Column(
                    modifier = Modifier.padding(vertical = 4.dp),
                ) {
                    // A function type's parameter and receiver types can't be checked at runtime,
                    // so this cast only confirms state is a function. A lambda of a different
                    // shape fails when it is invoked, not here.
                    @Suppress("UNCHECKED_CAST")
                    val content = state as @Composable ColumnScope.() -> Unit
                    content()
                }
            }
        }
    }

    /**
     * Builds the medical validation card for a meal analysis: a header, a notice, a fixed
     * checklist, a warning, and a cancel/save button pair wired to the controller held in state.
     * Everything above the buttons is static text and resources, and state is read only for the
     * two click handlers.
     */
    @Composable
    private fun renderConfirmationCard(
        columnScope: Any?,
    ) {
        // Its 24dp padding and 14dp spacing between sections set this card apart from the 16dp
        // padding used by the appointment card.
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Surface(
                    modifier = Modifier.size(46.dp),
                    shape = CircleShape,
                    color = AppColors.colorAccent.copy(alpha = 0.15f),
                ) {
                    Icon(
                        imageVector = Icons.Default.CheckCircle,
                        contentDescription = null,
                        modifier = Modifier.padding(11.dp),
                        tint = AppColors.colorAccent,
                    )
                }
                Column {
                    Text(
                        text = "Validation medicale",
                        color = Color.White,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = "ROLLY — Analyse nutritionnelle",
                        color = AppColors.colorAccent,
                        fontSize = 12.sp,
                    )
                }
            }
            // A 10% alpha white divider separates the header from the body. This assumes a dark
            // background, as the white title text does too.
            HorizontalDivider(color = Color.White.copy(alpha = 0.1f))
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = AppColors.colorSuccess.copy(alpha = 0.1f),
            ) {
                Text(
                    text = stringResource(R.string.meal_validation_notice),
                    modifier = Modifier.padding(12.dp),
                    color = AppColors.colorSuccess,
                    fontSize = 12.sp,
                )
            }
            Text(
                text = "Verifiez avant de confirmer :",
                color = AppColors.colorTextSecondary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The checklist is a fixed list of four strings. Each is drawn with the same check
                // icon as a static reminder, and none of them is tied to a value or toggle.
                listOf(
                    "Nom du repas identifie correctement",
                    "Glucides estimes coherents",
                    "Index glycemique raisonnable",
                    "Valeurs corrigees si necessaire",
                ).forEach { item ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = AppColors.colorIconTint,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = item,
                            color = AppColors.colorTextSecondary,
                            fontSize = 13.sp,
                        )
                    }
                }
            }
            Surface(
                shape = RoundedCornerShape(10.dp),
                color = AppColors.colorAccent.copy(alpha = 0.08f),
            ) {
                Text(
                    text = stringResource(R.string.meal_validation_warning),
                    modifier = Modifier.padding(12.dp),
                    color = AppColors.colorAccent,
                    fontSize = 12.sp,
                )
            }
            HorizontalDivider(color = Color.White.copy(alpha = 0.1f))
            // Both buttons use weight(1f) in a full-width row, so they split the width evenly
            // minus the 12dp gap between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The controller cast happens only here, after the whole card body has been
                // emitted. A wrong state type therefore fails late in this composition, not at the
                // start of the branch.
                val confirmationController = state as ConfirmationController
                // Cancel calls annulerConfirmation on the controller. The lambda captures the cast
                // reference, so the click goes to the controller that was in state when this
                // composition ran.
                OutlinedButton(
                    onClick = { confirmationController.annulerConfirmation() },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = AppColors.colorAccent),
                    border = BorderStroke(1.dp, AppColors.colorAccent.copy(alpha = 0.5f)),
                ) {
                    Text(
                        text = stringResource(
                            R.string.add_meal_cancel,
                        ),
                    )
                }
                // The filled button calls confirmerEtSauvegarder. Whatever the card shows after
                // either click depends on what the controller does, since nothing here changes
                // kind or state.
                Button(
                    onClick = { confirmationController.confirmerEtSauvegarder() },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.colorIconTint),
                ) {
                    Text(
                        text = stringResource(
                            R.string.save_meal_entry,
                        ),
                    )
                }
            }
        }
    }

}
