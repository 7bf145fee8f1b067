/*
 * Immutable holder of the names, email and text sections of one doctor report.
 */
package app.report

data class DoctorReportData(
    val medecinNom: String,
    val patientNom: String,
    val patientEmail: String,
    val ordonnance: String,
    val compteRendu: String,
    val recommandations: String,
)
