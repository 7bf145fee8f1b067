/*
 * Three suspend function objects, each holding the view model and one medicine. When invoked, they
 * forward to toggleActif, toggleRappel or deleteMedicamentWithReload.
 */
package app.viewmodel

import com.branerex.data.entity.MedicamentEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Corps lancés par MedicamentAction dans le viewModelScope de MedicamentViewModel, un par action
 * sur un médicament de la liste.
 */
class ToggleMedicamentActiveCoroutine(
    private val viewModel: MedicamentViewModel,
    private val medicament: MedicamentEntity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Flips estActif from the value held when this object was built.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.toggleActif(medicament)
}

class ToggleRappelCoroutine(
    private val viewModel: MedicamentViewModel,
    private val medicament: MedicamentEntity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Flips rappelActive the same way, then reloads the list.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.toggleRappel(medicament)
}

class MedicamentDeleter(
    private val viewModel: MedicamentViewModel,
    private val medicament: MedicamentEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteMedicamentWithReload(viewModel, medicament)
}
