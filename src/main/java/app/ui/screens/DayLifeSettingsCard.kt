/*
 * Supplies the content of a settings card for notification and reminder preferences. Every entry
 * gets an icon, a fixed tint, a title and subtitle resolved through the composer p2, a checked
 * value read from the shared SettingsUiState, and a view-model setter as its change handler.
 * Before each later entry, b_2.c is called with dividerColor. The three reminder entries are
 * enabled only while notifications are on, and the medication and measurement entries can be left
 * out altogether.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.functions.ContentFunction3
import androidx.compose.foundation.layout.ColumnScope as CardScope
import app.units.FontSizes
import app.viewmodel.MainViewModel
import app.viewmodel.SettingsUiState
import com.branerex.R
import com.google.firebase.storage.b_2

/**
 * textColor, iconColor and compact are passed unchanged to every entry; state is read during
 * composition, so a new SettingsUiState value recomposes the card.
 */
class DayLifeSettingsCard(
    val viewModel: MainViewModel,
    val textColor: Long,
    val iconColor: Long,
    val compact: Boolean,
    val dividerColor: Long,
    val state: MutableState<SettingsUiState>
) : ContentFunction3<CardScope, Composer, Int, Unit> {
    override operator fun invoke(p1: CardScope, p2: Composer, p3: Int) = androidx.compose.ui.node.Nodes.call(@Composable {
        // The notifications entry passes no enabled argument, unlike the three reminder entries,
        // which take their enabled value from this entry's setting.
        b_2.k(
            painter = JwtParser.notificationsIcon(),
            iconTint = PathFactory.color(4294937666L),
            title = DocumentMapper.resourceString(R.string.settings_notifications, p2),
            subtitle = DocumentMapper.resourceString(
                R.string.settings_notifications_description,
                p2
            ),
            checked = state.value.notificationsEnabled,
            onCheckedChange = remember(this.viewModel) {
                // remember keyed on viewModel keeps the same method reference across
                // recompositions and makes a new one only when the view model instance changes.
                this.viewModel::setNotificationsEnabled
            },
            textColor = textColor,
            iconColor = iconColor,
            compact = compact
        )
        // Medication and measurement reminders are left out when the settings state hides them
        if (!state.value.hideHealthReminders) {
            b_2.c(dividerColor)
            // Receives enabled = notificationsEnabled, so with notifications off it still shows
            // its stored checked value but is passed enabled false.
            b_2.k(
                painter = QwertyPainter.medicationIcon(),
                iconTint = PathFactory.color(4293870660L),
                title = DocumentMapper.resourceString(R.string.settings_medication_reminders, p2),
                subtitle = DocumentMapper.resourceString(
                    R.string.settings_medication_reminders_description,
                    p2
                ),
                checked = state.value.medicationReminders,
                onCheckedChange = remember(this.viewModel) {
                    this.viewModel::setMedicationReminders
                },
                enabled = state.value.notificationsEnabled,
                textColor = textColor,
                iconColor = iconColor,
                compact = compact
            )
            b_2.c(dividerColor)
            b_2.k(
                painter = ReminderIcons.measurementIcon(),
                iconTint = PathFactory.color(4284969444L),
                title = DocumentMapper.resourceString(
                    R.string.settings_measurement_reminders,
                    p2
                ),
                subtitle = DocumentMapper.resourceString(
                    R.string.settings_measurement_reminders_description,
                    p2
                ),
                checked = state.value.measurementReminders,
                onCheckedChange = remember(this.viewModel) {
                    this.viewModel::setMeasurementReminders
                },
                enabled = state.value.notificationsEnabled,
                textColor = textColor,
                iconColor = iconColor,
                compact = compact
            )
        }
        // This call runs in both cases, so the appointment entry always follows one b_2.c call:
        // after the measurement entry, or directly after notifications when hideHealthReminders is
        // true.
        b_2.c(dividerColor)
        b_2.k(
            painter = FontSizes.appointmentIcon(),
            iconTint = PathFactory.color(4279548070L),
            title = DocumentMapper.resourceString(
                R.string.settings_appointment_reminders,
                p2
            ),
            subtitle = DocumentMapper.resourceString(
                R.string.settings_appointment_reminders_description,
                p2
            ),
            checked = state.value.appointmentReminders,
            onCheckedChange = remember(this.viewModel) {
                // The appointment entry follows the same enabled rule as the health reminders but
                // is never hidden by hideHealthReminders.
                this.viewModel::setAppointmentReminders
            },
            enabled = state.value.notificationsEnabled,
            textColor = textColor,
            iconColor = iconColor,
            compact = compact
        )
    }, p2, p1)

}
