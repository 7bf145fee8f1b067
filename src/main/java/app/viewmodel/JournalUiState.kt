package app.viewmodel

import com.branerex.data.entity.Humeur
import com.branerex.data.entity.JournalEntity
import com.branerex.data.entity.NiveauStress
import com.branerex.data.entity.QualiteSommeil

/** JournalViewModel builds its state under this name. */
typealias EntriesUiState = JournalUiState

/**
 * Journal du jour : les entrées du patient (messages), l'entrée d'aujourd'hui quand elle existe et
 * le formulaire (heures de sommeil et minutes d'activité gardées en texte, tels que saisis).
 */
data class JournalUiState(
    val messages: List<JournalEntity> = emptyList(),
    val existingEntry: JournalEntity? = null,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val humeur: Humeur = Humeur.NEUTRE,
    val niveauStress: NiveauStress = NiveauStress.AUCUN,
    val qualiteSommeil: QualiteSommeil = QualiteSommeil.BONNE,
    val heuresSommeil: String? = "7.0",
    val activitePhysique: Boolean = false,
    val minutesActivite: String? = "0",
    val notes: String = "",
    val glycemiesJour: Double? = null,
    val error: String? = null,
    val saveSuccess: Boolean = false,
    val showDeleteDialog: Boolean = false,
    val isEditing: Boolean = false
) {
    /** saveSuccess under the name the journal screen reads. */
    val isSaved: Boolean get() = saveSuccess

    /** Les noms sous lesquels la liste du journal lit l'état (MultiplexLambda kind 7). */
    val entries: List<JournalEntity> get() = messages
    val selectedEntry: JournalEntity? get() = existingEntry
    val glucose: Double? get() = glycemiesJour

    /** Le formulaire du jour est ouvert tant qu'aucune entrée n'existe pour aujourd'hui, ou pour la modifier. */
    val showForm: Boolean get() = existingEntry == null || isEditing

    companion object {
        /**
         * copy in the form the screen's actions call it: each field whose bit is set in [mask]
         * keeps the value of [state]; the others take the given value.
         */
        @JvmStatic
        fun copyWith(
            state: JournalUiState, messages: List<JournalEntity>?, existingEntry: JournalEntity?,
            isLoading: Boolean, isSaving: Boolean, humeur: Humeur?, niveauStress: NiveauStress?,
            qualiteSommeil: QualiteSommeil?, heuresSommeil: String?, activitePhysique: Boolean,
            minutesActivite: String?, notes: String?, glycemiesJour: Double?, error: String?,
            saveSuccess: Boolean, mask: Int
        ): JournalUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return JournalUiState(
                if (keep(0)) state.messages else messages!!,
                if (keep(1)) state.existingEntry else existingEntry,
                if (keep(2)) state.isLoading else isLoading,
                if (keep(3)) state.isSaving else isSaving,
                if (keep(4)) state.humeur else humeur!!,
                if (keep(5)) state.niveauStress else niveauStress!!,
                if (keep(6)) state.qualiteSommeil else qualiteSommeil!!,
                if (keep(7)) state.heuresSommeil else heuresSommeil,
                if (keep(8)) state.activitePhysique else activitePhysique,
                if (keep(9)) state.minutesActivite else minutesActivite,
                if (keep(10)) state.notes else notes!!,
                if (keep(11)) state.glycemiesJour else glycemiesJour,
                if (keep(12)) state.error else error,
                if (keep(13)) state.saveSuccess else saveSuccess,
                state.showDeleteDialog,
                state.isEditing
            )
        }
    }
}
