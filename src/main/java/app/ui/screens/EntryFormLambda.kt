/*
 * Composes the journal entry screen in one of two ways, chosen only by which public constructor
 * was used. Kind 0 reads the current JournalUiState from the shared MutableState and passes each
 * field to a form renderer, along with the matching view-model method. Kind 1 builds a padded,
 * spaced LazyColumn and fills it with a MultiplexLambda of kind 7 that shares the same state and
 * view model.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.viewmodel.JournalUiState as EntryUiState
import app.viewmodel.JournalViewModel

/**
 * Kept private so that `kind` can only be set through the two overloads below.
 */
class EntryFormLambda private constructor(
    private val kind: Int,
    private val state: MutableState<*>,
    private val viewModel: JournalViewModel,
) {

    /**
     * The two overloads differ only in argument order: (state, viewModel) gives kind 1, and
     * swapping the arguments gives kind 0 with a different layout.
     */
    constructor(state: MutableState<*>, viewModel: JournalViewModel) : this(1, state, viewModel)
    constructor(viewModel: JournalViewModel, state: MutableState<*>) : this(0, state, viewModel)

    @Composable
    operator fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // `state.value` must hold a JournalUiState or the cast throws, and reading it
                // during composition ties this call to later changes of that state.
                val entryState = state.value as EntryUiState
                val humeur = entryState.humeur
                val stress = entryState.niveauStress
                val sommeil = entryState.qualiteSommeil
                val heures = entryState.heuresSommeil
                val activite = entryState.activitePhysique
                val minutes = entryState.minutesActivite
                val notes = entryState.notes
                val sauvegarde = entryState.isSaving
                // Each value goes with the view-model method that changes it, so edits, saving and
                // cancelling go through the view model instead of writing to `state` here.
                com.google.firebase.storage.b_2.m(
                    humeur,
                    stress,
                    sommeil,
                    heures,
                    activite,
                    minutes,
                    notes,
                    sauvegarde,
                    viewModel::setHumeur,
                    viewModel::setStress,
                    viewModel::setSommeil,
                    viewModel::setHeuresSommeil,
                    viewModel::setActivitePhysique,
                    viewModel::setMinutesActivite,
                    viewModel::setNotes,
                    viewModel::saveEntry,
                    viewModel::cancelEditing,
                )
            }
            else -> {
                val padding = p1 as PaddingValues
                // The incoming padding is applied first and then another 16dp on each side, and
                // items are separated by 12dp.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = { com.google.firebase.firestore.pipeline.MultiplexLambda(7, state, viewModel).invoke(this) },
                )
            }
        }
    }
}
