package app.model

import com.google.firebase.Timestamp

/**
 * Une conversation entre un patient et un médecin, document de la collection "conversations".
 * Chaque côté a son compteur de messages non lus.
 */
data class PatientConversation(
    val id: String,
    val patientId: String,
    val medecinId: String,
    val patientNom: String,
    val medecinNom: String,
    val dernierMessage: String,
    val dernierMessageAt: Timestamp,
    val nonLusPatient: Int,
    val nonLusMedecin: Int,
) {
    /** Vue du patient : le nom de son médecin et ses messages non lus. */
    val labelForPatient: String get() = medecinNom
    val countForPatient: Int get() = nonLusPatient

    /** Vue du médecin : le nom du patient et ses messages non lus. */
    val labelForOthers: String get() = patientNom
    val countForOthers: Int get() = nonLusMedecin

    /** Le titre de la conversation : les deux interlocuteurs. */
    val title: String get() = listOf(patientNom, medecinNom).filter { it.isNotBlank() }.joinToString(" - ")
}
