/*
 * Loads the patient's journal entry for today into the form, together with the patient's average
 * glucose.
 */
package app.viewmodel

import android.util.Log
import java.time.LocalDate
import kotlinx.coroutines.flow.update

internal suspend fun JournalViewModel.loadTodayEntry() {
    try {
        val todayEntry = journalRepository.getEntryByDate(patientId, LocalDate.now())
        // An average of 0.0 or less becomes null, and a failing glucose query is logged and also
        // yields null, so the entry still loads.
        val avgGlucose = try {
            val avg = glucoseRepository.averageGlucose(patientId)
            if (avg > 0.0) avg else null
        } catch (e: Exception) {
            Log.w("JournalVM", "Glucose avg failed", e)
            null
        }

        if (todayEntry != null) {
            // Numbers go back into text fields, so 7.0 hours shows as "7.0" and 30 minutes as
            // "30".
            _uiState.update { jState ->
                jState.copy(
                    existingEntry = todayEntry,
                    humeur = todayEntry.humeur,
                    niveauStress = todayEntry.niveauStress,
                    qualiteSommeil = todayEntry.qualiteSommeil,
                    heuresSommeil = todayEntry.heuresSommeil.toString(),
                    activitePhysique = todayEntry.activitePhysique,
                    minutesActivite = todayEntry.minutesActivite.toString(),
                    notes = todayEntry.notes,
                    glycemiesJour = avgGlucose
                )
            }
        } else {
            // With no entry for today, only the glucose value changes and the rest of the form
            // keeps what it holds.
            _uiState.update { jState ->
                jState.copy(
                    glycemiesJour = avgGlucose
                )
            }
        }
    } catch (e: Exception) {
        // A failing date lookup leaves the state untouched and is only logged.
        Log.w("JournalVM", "Failed to load today entry", e)
    }
}
