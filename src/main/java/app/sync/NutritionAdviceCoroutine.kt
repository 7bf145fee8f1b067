/*
 * Builds a short text summary of the patient and streams AI nutrition advice for it, passing each
 * chunk through unchanged. If no chunk carries non-blank text, a fallback message is emitted once
 * the stream ends.
 */
package app.sync

import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.PatientEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

    suspend fun nutritionAdvice(
        repository: AnalysisRepository,
        patient: PatientEntity,
        lastGlucose: LectureGlucoseEntity?,
        hba1c: HbA1cEntity?
    ): Flow<String> = flow {
        // Once a non-blank chunk has arrived this stays true, so the fallback is skipped.
        var foundAny = false
        val system = "Donne des conseils nutritionnels personnalisés."
        val context = buildString {
            // Underscores in the enum name become spaces for display.
            append("Patient : ${patient.nomComplet}, Diabète ${patient.typeDiabete.name.replace("_", " ")}, ${patient.age} ans\n")
            lastGlucose?.let { append("Dernière glycémie : ${it.valeur.toInt()} mg/dL (${it.contexte.displayName})\n") }
                ?: append("Pas de lecture récente\n")
            hba1c?.let { append("Dernière HbA1c : ${it.valeur}% (${it.interpretation.name.replace("_", " ").lowercase()})\n") }
        }
        streamAiResponse(repository.context, "nutrition_advice", system, context.trim())
            .collect {
                foundAny = foundAny || it.isNotBlank()
                emit(it)
            }
        if (!foundAny) emit("Conseils indisponibles.")
    }
