/*
 * Holds a patient's name, email, period label and four untyped entry lists for one report.
 */
package app.report

data class PatientReportData(
    val patientNom: String,
    val patientEmail: String,
    val periodLabel: String,
    val glucoseLectures: List<Any?>,
    val medicaments: List<Any?>,
    val repas: List<Any?>,
    val journal: List<Any?>,
)
