package app.viewmodel

import com.branerex.data.entity.ContexteGlucose
import com.branerex.data.entity.LectureGlucoseEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Ajoute aux lectures du patient la glycémie saisie avant ([glycemie]) et après ([glycemieApres])
 * le repas enregistré, quand l'utilisateur l'accepte (MealScreenActionAdapter 10).
 */
class SaveGlycemiaAction(
    private val viewModel: ConfirmationController,
    private val glycemie: Double?,
    private val glycemieApres: Double?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /** Launched by the meals screen; the continuation argument (null) is not used. */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Sans patient propre au compte, rien n'est ajouté ; la question se ferme quand même.
            val patient = viewModel.patientSync.getOwnPatient()
            if (patient != null) {
                // Le repas qui vient d'être enregistré est le plus récent de la liste.
                val note = "Repas : ${viewModel.state.value.analyses.firstOrNull()?.analysis?.nomRepas.orEmpty()}"
                for ((valeur, contexte) in listOf(glycemie to ContexteGlucose.AVANT_REPAS, glycemieApres to ContexteGlucose.APRES_REPAS)) {
                    if (valeur != null) {
                        viewModel.glucoseRepository.glucoseDao.insertLecture(
                            LectureGlucoseEntity(patientId = patient.id, valeur = valeur, contexte = contexte, notes = note)
                        )
                    }
                }
            }
            viewModel.state.update { it.copy(pendingGlycemia = null, pendingInsulin = null, showGlycemiaPrompt = false) }
        } catch (e: Exception) {
            viewModel.state.update { it.copy(errorMessage = e.message) }
        }
    }
}
