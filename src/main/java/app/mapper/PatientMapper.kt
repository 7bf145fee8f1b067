package app.mapper

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PersonOutline
import androidx.compose.ui.graphics.vector.ImageVector
import app.model.PatientSummary
import app.model.PatientSummaryStatus

/** Lecture des demandes de validation ("validations") pour les cartes du patient et du médecin. */
object PatientMapper {

    /** L'icône de la carte « aucun patient ». */
    fun emptyStateIcon(): ImageVector = Icons.Outlined.PersonOutline

    /** Les champs écrits par sendValidation, puis le statut et le commentaire de la réponse. */
    fun toPatientSummary(id: String, data: Map<String, Any?>): PatientSummary = PatientSummary(
        validationId = data["id"] as? String ?: id,
        requestId = data["requestId"] as? String ?: "",
        patientUid = data["patientUid"] as? String ?: "",
        patientName = data["patientNom"] as? String ?: "",
        medecinUid = data["medecinUid"] as? String ?: "",
        doctorName = data["medecinNom"] as? String ?: "",
        status = PatientSummaryStatus.fromString(data["status"] as? String),
        notes = data["commentaire"] as? String ?: "",
        createdAt = (data["createdAt"] as? Number)?.toLong() ?: 0L,
        respondedAt = (data["respondedAt"] as? Number)?.toLong(),
        question = data["question"] as? String ?: "",
        reponse = data["reponse"] as? String ?: "",
    )
}
