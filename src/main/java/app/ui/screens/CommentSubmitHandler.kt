/*
 * Turns a typed comment into a reply to one validation. It builds an UpdateSettingJob from the
 * summary's validationId and the comment, then passes that job to m7.G_2.B together with
 * androidx.lifecycle.X_2.i(model).
 */
package app.ui.screens

import app.model.PatientSummary
import app.viewmodel.UpdateSettingJob
import app.viewmodel.ValidationViewModel

/** Envoie la réponse à une validation avec le commentaire saisi (kind 0 : acceptée, sinon refusée). */
class CommentSubmitHandler(
    val model: ValidationViewModel,
    val validation: PatientSummary,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(comment: String) {
        val validationId = validation.validationId
        // Only kind 0 sends true as the job's third argument. Every other kind, for example 1 or
        // 7, sends false, and nothing else differs.
        when (kind) {
            0 -> {
                m7.G_2.B(
                    androidx.lifecycle.X_2.i(model),
                    null,
                    null,
                    UpdateSettingJob(model, validationId, true, comment, null),
                    3,
                )
            }
            else -> {
                m7.G_2.B(
                    androidx.lifecycle.X_2.i(model),
                    null,
                    null,
                    UpdateSettingJob(model, validationId, false, comment, null),
                    3,
                )
            }
        }
    }
}
